/*
 * Runs the parent-cluster discovery step for a storage backend. It binds the task's tenant,
 * converts the content into a StorageBackendDiscoveryRequest and calls
 * StorageBackendsService.svmParentPopulateSBTaskResponse. The outcome is reported only in the
 * returned TaskResponse: COMPLETED after the service call returns, FAILED with the localized
 * message after any exception. The thread-level map is cleared in every case before returning.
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
public class SBSvmParentClusterDiscoveryCallback implements DeliveryCallback {

	@Autowired
	StorageBackendsService storageBackendsService;
	
	@Autowired
	AuthorizationUtil authUtil;

	private static final Logger logger = LogManager
			.getLogger(SBSvmParentClusterDiscoveryCallback.class);

	@Override
	public TaskResponse executeTask(Task task) throws Exception {

		ObjectMapper objectMapper = new ObjectMapper();
		logger.info("SBSvmParentClusterDiscoveryCallback Start");
		TaskResponse taskResponse = new TaskResponse();
		try {
			// The tenant is bound to the thread only when the task names one. A null id skips this
			// step.
			if (task.getTenantId() != null) {
				logger.info("SBSvmParentClusterDiscoveryCallback: tenantID: " + task.getTenantId());
				authUtil.setTenantIDinThreadLocal(task.getTenantId());
			}
			// Content that Jackson cannot map to the request's fields throws
			// IllegalArgumentException and lands in the catch below.
			StorageBackendDiscoveryRequest storageDiscoveryRequest = objectMapper.convertValue(task.getContent(),
					StorageBackendDiscoveryRequest.class);

			storageBackendsService.svmParentPopulateSBTaskResponse(storageDiscoveryRequest);
			
			taskResponse.setStatus(Status.COMPLETED);
		
		} catch (Exception e) {
			// Failures are logged at info level here, so they do not show up in error-level logs.
			logger.info("SBSvmParentClusterDiscoveryCallback End with exception : " + e.getLocalizedMessage());
			taskResponse.setStatus(Status.FAILED);
			taskResponse.setErrorMessage(e.getLocalizedMessage());
		}
		finally {
			logger.debug("SBSvmParentClusterDiscoveryCallback : Clearing all the values set at thread level");
			// This clears the map on both paths, so the tenant bound above is gone before the
			// thread takes other work.
			ThreadLocalInfo.getThreadLocalMap().clear();
		}
		logger.info("SBSvmParentClusterDiscoveryCallback End");

		return taskResponse;
	}

}
