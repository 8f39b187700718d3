/*
 * Runs igroup discovery for one storage backend as a task-manager callback. It binds the task's
 * tenant id to the thread when one is given. It converts the task content into a
 * StorageBackendDiscoveryRequest and calls StorageBackendsService.igroupPopulateSBTaskResponse
 * with it. Exceptions from these steps come back as a FAILED response holding their message.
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SBIgroupDiscoveryCallback implements DeliveryCallback {

	@Autowired
	StorageBackendsService storageBackendsService;

	@Autowired
	AuthorizationUtil authUtil;

	private static final Logger logger = LogManager.getLogger(SBIgroupDiscoveryCallback.class);

	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		ObjectMapper objectMapper = new ObjectMapper();
		logger.info("SBIgroupDiscoveryCallback Start");
		final TaskResponse taskResponse = new TaskResponse();
		try {

			// With a null tenant id nothing is bound, and the request still goes to the service.
			if (null != task.getTenantId()) {
				// Set the tenant id
				logger.debug("SBIgroupDiscoveryCallback: tenantID: " + task.getTenantId());
				authUtil.setTenantIDinThreadLocal(task.getTenantId());
			}

			// convertValue maps the content onto the request type, and a mismatch throws into the
			// catch below.
			final StorageBackendDiscoveryRequest storageDiscoveryRequest = objectMapper.convertValue(task.getContent(),
					StorageBackendDiscoveryRequest.class);
			storageBackendsService.igroupPopulateSBTaskResponse(storageDiscoveryRequest);
			// COMPLETED is reported only if the service call returns normally.
			taskResponse.setStatus(Status.COMPLETED);
		} catch (Exception e) {
			taskResponse.setStatus(Status.FAILED);
			// The message may be null if the exception carries none.
			taskResponse.setErrorMessage(e.getLocalizedMessage());
		}
		logger.info("SBIgroupDiscoveryCallback End");
		return taskResponse;
	}
}
