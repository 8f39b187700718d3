/*
 * Runs LUN discovery for one storage backend on behalf of the task manager. The task's tenant id
 * is bound to the thread when it is present. The task content is converted to a
 * StorageBackendDiscoveryRequest, and StorageBackendsService.lunPopulateSBTaskResponse processes
 * it. Any exception in these steps is turned into a FAILED response carrying its localized
 * message. The finally block then empties the thread-local map before the response is returned.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.storage.service.StorageBackendsService;
import com.soltevo.storage.task.manager.model.StorageBackendDiscoveryRequest;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SBLunDiscoveryCallback implements DeliveryCallback {

	@Autowired
	StorageBackendsService storageBackendsService;
	@Autowired
	AuthorizationUtil authUtil;

	private static final Logger logger = LogManager.getLogger(SBLunDiscoveryCallback.class);

	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		// A new mapper is built on every call, so calls share no state through it.
		ObjectMapper objectMapper = new ObjectMapper();
		logger.info("SBLunDiscoveryCallback Start");
		final TaskResponse taskResponse = new TaskResponse();
		try {

			// A null tenant id means no binding is done, and discovery proceeds anyway.
			if (null != task.getTenantId()) {
				// Set the tenant id
				logger.debug("SBLunDiscoveryCallback: tenantID: " + task.getTenantId());
				authUtil.setTenantIDinThreadLocal(task.getTenantId());
			}

			// Jackson converts the raw content; content of the wrong shape throws and is reported
			// as FAILED.
			final StorageBackendDiscoveryRequest storageDiscoveryRequest = objectMapper.convertValue(task.getContent(),
					StorageBackendDiscoveryRequest.class);
			storageBackendsService.lunPopulateSBTaskResponse(storageDiscoveryRequest);
			taskResponse.setStatus(Status.COMPLETED);
			// On success, End is logged here and once more with the response after the finally
			// block.
			logger.info("SBLunDiscoveryCallback End");
		} catch (Exception e) {
			logger.info("SBLunDiscoveryCallback End with exception : " + e.getLocalizedMessage());
			taskResponse.setStatus(Status.FAILED);
			taskResponse.setErrorMessage(e.getLocalizedMessage());
		} finally {
			// Clearing threadlocalinfos
			logger.debug("SBLunDiscoveryCallback : Clearing all the values set at thread level");
			// This empties every thread-local entry on both paths, so values set for this task
			// don't remain on the thread.
			ThreadLocalInfo.getThreadLocalMap().clear();
		}
		// toString of the response puts the final status, and any error message, into the log.
		logger.info("SBLunDiscoveryCallback End, taskResponse: " + taskResponse.toString());
		return taskResponse;
	}

}
