/*
 * Runs a cleanup task for SB QoS policies. It sets the task's tenant on the thread, converts the
 * content into a StorageCleanupRequest and calls StorageCleanupUtil.cleanupSBQosPolicies. The
 * result is COMPLETED if that call returns and FAILED with the exception's localized message
 * otherwise. A finally block clears the whole thread-local map on every exit, so state set during
 * this task does not stay on the thread.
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
public class CleanupSBQosPolicyJobCallback implements DeliveryCallback {
	private static final Logger logger = LogManager.getLogger(CleanupSBQosPolicyJobCallback.class);

	@Autowired
	private MessagesLoadConfig messagesLoadConfig;

	@Autowired
	StorageCleanupUtil storageCleanupUtil;
	
	@Autowired
	AuthorizationUtil authUtil;
	
	/**
	 * The response has no status until the try either completes or fails, and each of those paths
	 * sets one.
	 */
	public TaskResponse executeTask(Task task) throws Exception {
		logger.info("Executing CleanupSBQosPolicyJobCallback subscription callback");
		TaskResponse taskResponse = new TaskResponse();
		try {
			if(task.getTenantId() != null) {
				logger.debug("CleanupSBQosPolicyJobCallback: tenantID: " + task.getTenantId());
				// Runs only for a non-null tenant. Whatever it stores is removed again by the
				// finally block below.
				authUtil.setTenantIDinThreadLocal(task.getTenantId());
			}
			Object content = task.getContent();
			// A null content fails here with NullPointerException, and the catch reports it as
			// FAILED.
			logger.debug("CleanupSBQosPolicyJobCallback : Value of content: " + content.toString());
			ObjectMapper objectMapper = new ObjectMapper();
			// A content that does not match StorageCleanupRequest makes Jackson throw
			// IllegalArgumentException, which is caught below.
			StorageCleanupRequest storageCleanupRequest = objectMapper.convertValue(content,
					StorageCleanupRequest.class);
			storageCleanupUtil.cleanupSBQosPolicies(storageCleanupRequest);
			taskResponse.setStatus(Status.COMPLETED);
		} catch (Exception e) {
			logger.error("CleanupSBQosPolicyJobCallback: Exception while processing cleanup request" + e);
			taskResponse.setErrorMessage(e.getLocalizedMessage());
			taskResponse.setStatus(Status.FAILED);
			// Returning inside the catch still runs the finally block first.
			return taskResponse;
		} finally {
			logger.debug("CleanupSBQosPolicyJobCallback: clear thread level variables"); 
			// This clears every thread-local entry, not only the tenant.
			ThreadLocalInfo.getThreadLocalMap().clear(); 
	    }
		logger.info("CleanupSBQosPolicyJobCallback End");
		return taskResponse;
	}

}
