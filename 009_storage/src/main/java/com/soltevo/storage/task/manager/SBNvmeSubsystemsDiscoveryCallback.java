/*
 * Runs NVMe subsystem discovery for one storage backend on behalf of the task manager. The task's
 * tenant id, when set, is bound to the current thread. The task content is converted to a
 * StorageBackendDiscoveryRequest and handed to
 * StorageBackendsService.nvmeSubsystemsPopulateSBTaskResponse. Any exception in those steps yields
 * a FAILED response carrying the exception's message. The finally block empties the thread-local
 * map before the response is logged and returned.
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
public class SBNvmeSubsystemsDiscoveryCallback implements DeliveryCallback {

	@Autowired
	StorageBackendsService storageBackendsService;

	@Autowired
	AuthorizationUtil authUtil;

	private static final Logger logger = LogManager.getLogger(SBNvmeSubsystemsDiscoveryCallback.class);

	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		ObjectMapper objectMapper = new ObjectMapper();

		final TaskResponse taskResponse = new TaskResponse();
		logger.info("SBNvmeSubsystemsDiscoveryCallback Start");
		try {

			// Without a tenant id, no binding happens and discovery still runs.
			if (null != task.getTenantId()) {
				// Set the tenant id
				logger.debug("SBNvmeSubsystemsDiscoveryCallback: tenantID: " + task.getTenantId());
				authUtil.setTenantIDinThreadLocal(task.getTenantId());
			}

			// Jackson's convertValue maps the raw content onto the request type; a mismatch throws
			// and is turned into FAILED.
			final StorageBackendDiscoveryRequest storageDiscoveryRequest = objectMapper.convertValue(task.getContent(),
					StorageBackendDiscoveryRequest.class);
			storageBackendsService.nvmeSubsystemsPopulateSBTaskResponse(storageDiscoveryRequest);
			// Reaching this line means the service call returned without an exception.
			taskResponse.setStatus(Status.COMPLETED);
		} catch (Exception e) {
			taskResponse.setStatus(Status.FAILED);
			taskResponse.setErrorMessage(e.getLocalizedMessage());
		} finally {
			// Clearing threadlocalinfos
			logger.debug("SBNvmeSubsystemsDiscoveryCallback: Clearing all the values set at thread level");
			// Clearing here runs on both paths, so the next task on this thread starts without
			// this task's thread-local values.
			ThreadLocalInfo.getThreadLocalMap().clear();
		}
		// The response's toString records the final status and any error message.
		logger.info("SBNvmeSubsystemsDiscoveryCallback End, taskResponse = " + taskResponse.toString());
		return taskResponse;
	}
}
