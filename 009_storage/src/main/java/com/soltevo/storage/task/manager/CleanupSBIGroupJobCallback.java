/*
 * Runs a cleanup task for an SB igroup. It sets the task's tenant on the thread, converts the
 * content into a StorageCleanupRequest and hands it to StorageCleanupUtil.cleanupSBIGroup. It
 * reports COMPLETED when that call returns and FAILED with the localized message on any exception.
 * A finally block clears the thread-local map on success and failure alike.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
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
public class CleanupSBIGroupJobCallback implements DeliveryCallback {
	private static final Logger logger = LogManager.getLogger(CleanupSBIGroupJobCallback.class);

	@Autowired
	StorageCleanupUtil storageCleanupUtil;
	
	@Autowired
	AuthorizationUtil authUtil;
	
	/**
	 * COMPLETED is set only after cleanupSBIGroup returns without throwing; an exception sets
	 * FAILED instead.
	 */
	public TaskResponse executeTask(Task task) throws Exception {
		logger.info("Executing CleanupSBIGroupJobCallback subscription callback");
		TaskResponse taskResponse = new TaskResponse();
		try {
			if(task.getTenantId() != null) {
				logger.debug("CleanupSBIGroupJobCallback: tenantID: " + task.getTenantId());
				authUtil.setTenantIDinThreadLocal(task.getTenantId());
			}
			Object content = task.getContent();
			// Calling toString on null content raises NullPointerException, which the catch
			// reports as FAILED.
			logger.debug("CleanupSBIGroupJobCallback : Value of content: " + content.toString());
			ObjectMapper objectMapper = new ObjectMapper();
			// If Jackson cannot fit the content into StorageCleanupRequest, it throws
			// IllegalArgumentException, which is also caught below.
			StorageCleanupRequest storageCleanupRequest = objectMapper.convertValue(content,
					StorageCleanupRequest.class);
			storageCleanupUtil.cleanupSBIGroup(storageCleanupRequest);
			taskResponse.setStatus(Status.COMPLETED);
		} catch (Exception e) {
			logger.error("CleanupSBIGroupJobCallback: Exception while processing cleanup request" + e);
			taskResponse.setErrorMessage(e.getLocalizedMessage());
			taskResponse.setStatus(Status.FAILED);
			// The finally block still runs after this return, so the map is cleared before the
			// caller gets the FAILED response.
			return taskResponse;
		} finally {
			logger.debug("CleanupSBIGroupJobCallback: clear thread level variables"); 
			// This empties the whole thread-local map, including the tenant set at the start of
			// the method.
			ThreadLocalInfo.getThreadLocalMap().clear(); 
	    }
		logger.info("CleanupSBIGroupJobCallback End");
		return taskResponse;
	}

}
