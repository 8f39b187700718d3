/*
 * Runs a cleanup task for SB export policies. It sets the task's tenant on the thread, converts
 * the content into a StorageCleanupRequest and passes it to
 * StorageCleanupUtil.cleanupSBExportPolicies. It returns COMPLETED when the cleanup call returns
 * and FAILED with the localized message on any exception. The finally block clears the whole
 * thread-local map on every path, so state set during this task does not carry over to the next
 * task run on the same thread.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.util.StorageCleanupUtil;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.cleanup.model.StorageCleanupRequest;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CleanupSBExportPolicyJobCallback implements DeliveryCallback {

	private static final Logger logger = LogManager.getLogger(CleanupSBExportPolicyJobCallback.class);

	@Autowired
	private MessagesLoadConfig messagesLoadConfig;

	@Autowired
	StorageCleanupUtil storageCleanupUtil;
	
	@Autowired
	AuthorizationUtil authUtil;

	/**
	 * The status is set only after the cleanup returns, so COMPLETED means the util call finished
	 * without throwing.
	 */
	public TaskResponse executeTask(Task task) throws Exception {
		logger.info("Executing CleanupExportPolicyJobCallback subscription callback");
		TaskResponse taskResponse = new TaskResponse();
		try {
			if(task.getTenantId() != null) {
				logger.debug("CleanupExportPolicyJobCallback: tenantID: " + task.getTenantId());
				authUtil.setTenantIDinThreadLocal(task.getTenantId());
			}
			Object content = task.getContent();
			// A null content throws NullPointerException here, which the catch turns into a FAILED
			// response.
			logger.debug("CleanupExportPolicyJobCallback : Value of content: " + content.toString());
			ObjectMapper objectMapper = new ObjectMapper();
			StorageCleanupRequest storageCleanupRequest = objectMapper.convertValue(content,
					StorageCleanupRequest.class);
			storageCleanupUtil.cleanupSBExportPolicies(storageCleanupRequest);
			taskResponse.setStatus(Status.COMPLETED);
		} catch (Exception e) {
			logger.error("CleanupExportPolicyJobCallback: Exception while processing cleanup request" + e);
			// The localized message is used here, while the batch callbacks use getMessage.
			taskResponse.setErrorMessage(e.getLocalizedMessage());
			taskResponse.setStatus(Status.FAILED);
			// This early return does not skip the finally block; the thread-local map is still
			// cleared before the response goes back.
			return taskResponse;
		} finally {
			logger.debug("CleanupExportPolicyJobCallback: clear thread level variables"); 
			// This clears every entry in the map, not just the tenant set above.
			ThreadLocalInfo.getThreadLocalMap().clear(); 
	    }
		logger.info("CleanupExportPolicyJobCallback End");
		return taskResponse;
	}

}
