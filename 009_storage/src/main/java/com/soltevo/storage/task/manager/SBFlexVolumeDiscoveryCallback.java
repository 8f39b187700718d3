/*
 * Performs flex-volume discovery for one storage backend when the task manager delivers a task.
 * The task's tenant id, when present, is bound to the thread. The content is converted to a
 * StorageBackendDiscoveryRequest and passed to
 * StorageBackendsService.flexVolumePopulateSBTaskResponse. Any exception inside the try becomes a
 * FAILED response with its localized message. The finally block empties the thread-local map
 * whether or not the call succeeded.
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
public class SBFlexVolumeDiscoveryCallback implements DeliveryCallback {

	@Autowired
	StorageBackendsService storageBackendsService;

	@Autowired
	AuthorizationUtil authUtil;

	private static final Logger logger = LogManager.getLogger(SBFlexVolumeDiscoveryCallback.class);

	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		// A new mapper is created on each invocation, so nothing is shared between tasks.
		ObjectMapper objectMapper = new ObjectMapper();
		logger.info("SBFlexVolumeDiscoveryCallback Start");
		final TaskResponse taskResponse = new TaskResponse();
		try {

			// A null tenant id skips the binding, but discovery still runs.
			if (null != task.getTenantId()) {
				// Set the tenant id
				logger.debug("SBFlexVolumeDiscoveryCallback: tenantID: " + task.getTenantId());
				authUtil.setTenantIDinThreadLocal(task.getTenantId());
			}

			// Content that doesn't match the request type throws here and ends as FAILED.
			final StorageBackendDiscoveryRequest storageDiscoveryRequest = objectMapper.convertValue(task.getContent(),
					StorageBackendDiscoveryRequest.class);
			storageBackendsService.flexVolumePopulateSBTaskResponse(storageDiscoveryRequest);
			taskResponse.setStatus(Status.COMPLETED);
			// On success this End line is logged here and again after the finally block together
			// with the response.
			logger.info("SBFlexVolumeDiscoveryCallback End");
		} catch (Exception e) {
			// Only the message is logged, at info level; the stack trace is not recorded.
			logger.info("SBFlexVolumeDiscoveryCallback End with Exception: " + e.getLocalizedMessage());
			taskResponse.setStatus(Status.FAILED);
			taskResponse.setErrorMessage(e.getLocalizedMessage());
		} finally {
			// Clearing threadlocalinfos
			logger.debug("SBFlexVolumeDiscoveryCallback : Clearing all the values set at thread level");
			// This clears all thread-local values, not just the tenant id, on every path out of
			// the try.
			ThreadLocalInfo.getThreadLocalMap().clear();
		}
		logger.info("SBFlexVolumeDiscoveryCallback End, taskResponse: " + taskResponse.toString());
		return taskResponse;
	}
}
