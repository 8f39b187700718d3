/*
 * Runs the iSCSI-service discovery step for a storage backend by converting the task content into
 * a StorageBackendDiscoveryRequest and handing it to
 * StorageBackendsService.svmIscsiServicePopulateSBTaskResponse. The result goes back only through
 * the returned TaskResponse: COMPLETED when the service call returns, or FAILED with the
 * exception's message when any step throws. The thread-level map is cleared on both paths before
 * the response is returned.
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
public class SBSvmIscsiServiceDiscoveryCallback implements DeliveryCallback {

	@Autowired
	StorageBackendsService storageBackendsService;

	@Autowired
	AuthorizationUtil authUtil;

	private static final Logger logger = LogManager
			.getLogger(SBSvmIscsiServiceDiscoveryCallback.class);

	@Override
	public TaskResponse executeTask(Task task) throws Exception {

		ObjectMapper objectMapper = new ObjectMapper();
		logger.info("SBSvmIscsiServiceDiscoveryCallback Start");
		TaskResponse taskResponse = new TaskResponse();
		try {
			
			// The tenant id is optional. When it is null, nothing is bound and processing goes on.
			if (task.getTenantId() != null) {
				logger.info("SBSvmIscsiServiceDiscoveryCallback: tenantID: " + task.getTenantId());
				authUtil.setTenantIDinThreadLocal(task.getTenantId());
			}
			// Jackson maps the content onto the request's fields. Content that cannot be mapped
			// throws IllegalArgumentException, which the catch below reports as FAILED.
			StorageBackendDiscoveryRequest storageDiscoveryRequest = objectMapper.convertValue(task.getContent(),
					StorageBackendDiscoveryRequest.class);

			storageBackendsService.svmIscsiServicePopulateSBTaskResponse(storageDiscoveryRequest);

			taskResponse.setStatus(Status.COMPLETED);

			logger.info("SBSvmIscsiServiceDiscoveryCallback End");
		} catch (Exception e) {
			logger.error("SBSvmIscsiServiceDiscoveryCallback End with exception : " + e.getLocalizedMessage());
			taskResponse.setStatus(Status.FAILED);
			taskResponse.setErrorMessage(e.getLocalizedMessage());
		}
		finally {
			logger.debug("SBSvmIscsiServiceDiscoveryCallback : Clearing all the values set at thread level");
			// This runs after success and failure alike, so a tenant bound above does not stay in
			// the map for later work on this thread.
			ThreadLocalInfo.getThreadLocalMap().clear();
		}
		logger.info("SBSvmIscsiServiceDiscoveryCallback End, taskResponse: " +taskResponse.toString());

		return taskResponse;
	}
}
