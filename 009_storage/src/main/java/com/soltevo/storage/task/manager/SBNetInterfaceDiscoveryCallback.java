/*
 * Runs network-interface discovery for one storage backend as a task-manager callback. It binds
 * the task's tenant id to the thread when one is present. It then converts the task content into a
 * StorageBackendDiscoveryRequest and calls
 * StorageBackendsService.netInterfacePopulateSBTaskResponse. An exception in these steps produces
 * a FAILED response with its localized message. The thread-local map is emptied in a finally block
 * on every path.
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
public class SBNetInterfaceDiscoveryCallback implements DeliveryCallback {

	@Autowired
	StorageBackendsService storageBackendsService;
	@Autowired
	AuthorizationUtil authUtil; 

	private static final Logger logger = LogManager.getLogger(SBNetInterfaceDiscoveryCallback.class);

	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		// A fresh mapper is used per call, so concurrent tasks share no mapper.
		ObjectMapper objectMapper = new ObjectMapper();
		logger.info("SBNetInterfaceDiscoveryCallback Start");
		final TaskResponse taskResponse = new TaskResponse();
		try {

			// A null tenant id leaves the binding out, and the request still reaches the service.
			if (null != task.getTenantId()) {
				// Set the tenant id
				logger.debug("SBNetInterfaceDiscoveryCallback: tenantID: " + task.getTenantId());
				authUtil.setTenantIDinThreadLocal(task.getTenantId());
			}

			// Content that can't be mapped onto the request type makes convertValue throw, and the
			// catch records FAILED.
			final StorageBackendDiscoveryRequest storageDiscoveryRequest = objectMapper.convertValue(task.getContent(),
					StorageBackendDiscoveryRequest.class);
			storageBackendsService.netInterfacePopulateSBTaskResponse(storageDiscoveryRequest);
			// COMPLETED is set only after the service call returns normally.
			taskResponse.setStatus(Status.COMPLETED);
		} catch (Exception e) {
			taskResponse.setStatus(Status.FAILED);
			taskResponse.setErrorMessage(e.getLocalizedMessage());
		} finally {
			// Clearing threadlocalinfos
			logger.debug("SBNetInterfaceDiscoveryCallback : Clearing all the values set at thread level");
			// This clears all thread-local values, not only the tenant id, after both success and
			// failure.
			ThreadLocalInfo.getThreadLocalMap().clear();
		}
		logger.info("SBNetInterfaceDiscoveryCallback End");
		return taskResponse;
	}
}
