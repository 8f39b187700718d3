/*
 * Runs NVMe namespace discovery for one storage backend when the task manager delivers a task. The
 * tenant id on the task, if any, is bound to the current thread. The task content is converted
 * into a StorageBackendDiscoveryRequest and given to
 * StorageBackendsService.nvmeNamespacePopulateSBTaskResponse. Exceptions raised in these steps are
 * reported as a FAILED response instead of being thrown. The finally block empties the
 * thread-local map after success or failure.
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
public class SBNamespacesDiscoveryCallback implements DeliveryCallback {

	@Autowired
	StorageBackendsService storageBackendsService;

	@Autowired
	AuthorizationUtil authUtil;

	private static final Logger logger = LogManager.getLogger(SBNamespacesDiscoveryCallback.class);

	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		ObjectMapper objectMapper = new ObjectMapper();

		final TaskResponse taskResponse = new TaskResponse();
		logger.info("SBNamespacesDiscoveryCallback Start");
		try {

			// If the tenant id is null, no tenant is bound, but discovery continues.
			if (null != task.getTenantId()) {
				// Set the tenant id
				logger.debug("SBNamespacesDiscoveryCallback: tenantID: " + task.getTenantId());
				authUtil.setTenantIDinThreadLocal(task.getTenantId());
			}

			// convertValue maps the content onto the request type; incompatible content throws and
			// ends as FAILED.
			final StorageBackendDiscoveryRequest storageDiscoveryRequest = objectMapper.convertValue(task.getContent(),
					StorageBackendDiscoveryRequest.class);
			storageBackendsService.nvmeNamespacePopulateSBTaskResponse(storageDiscoveryRequest);
			// This is reached only when the service call returns without throwing.
			taskResponse.setStatus(Status.COMPLETED);
		} catch (Exception e) {
			taskResponse.setStatus(Status.FAILED);
			taskResponse.setErrorMessage(e.getLocalizedMessage());
		} finally {
			// Clearing threadlocalinfos
			logger.debug("SBNamespacesDiscoveryCallback: Clearing all the values set at thread level");
			// The map is cleared whether the try succeeded or not, so nothing set during this task
			// stays on the thread.
			ThreadLocalInfo.getThreadLocalMap().clear();
		}
		// The logged response shows the final status and any error message.
		logger.info("SBNamespacesDiscoveryCallback End, taskResponse = " + taskResponse.toString());
		return taskResponse;
	}
}
