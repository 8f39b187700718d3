/*
 * Rolls back a provisioned file and its QoS from a task. It sets the tenant in thread-local state,
 * turns the content into a `FileProvisionRequest`, and passes the storage array UUID, volume UUID
 * and path to `FileUtility.rollbackFileAndQos`, with null in the third argument.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.storage.util.FileUtility;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.storage.model.FileProvisionRequest;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class StorageMessageDeliveryFileRollbackCallback implements DeliveryCallback {

	@Autowired
	private FileUtility fileUtility;

	@Autowired
	AuthorizationUtil authUtil;
	
	private static final Logger logger = LogManager.getLogger(StorageMessageDeliveryFileRollbackCallback.class);

	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		ObjectMapper objectMapper = new ObjectMapper();
		Object content = task.getContent();
		TaskResponse response = new TaskResponse();
		
		if (task.getTenantId() != null) {
			logger.debug("StorageMessageDeliveryFileRollbackCallback: tenantID: " + task.getTenantId());
			authUtil.setTenantIDinThreadLocal(task.getTenantId());
		}
		
		// Null content converts to null and is handled by the else branch below.
		FileProvisionRequest fileTask = objectMapper.convertValue(content, FileProvisionRequest.class);

		if (null != fileTask) {
			logger.info("Executing in StorageMessageDeliveryFileRollbackCallback subscription callback");
			try {
				// A rollback failure is only logged, and the status below is COMPLETED either way.
				fileUtility.rollbackFileAndQos(fileTask.getStorageArrayUUID(), fileTask.getVolumeUUID(), null, fileTask.getPath());
			} catch (Exception e) {
				logger.error("StorageMessageDeliveryFileRollbackCallback Rollback Failed with exception:" + e.getMessage());
			}

			response.setStatus(Status.COMPLETED);
			return response;
		} else {
			logger.error("Rollback Failed, Lun Not found");
		}

		// This is reached only when the converted request is null, and it always returns the fixed
		// error message.
		response.setStatus(Status.FAILED);
		response.setErrorMessage("fileName not found for rollback operation.");
		return response;
	}
}
