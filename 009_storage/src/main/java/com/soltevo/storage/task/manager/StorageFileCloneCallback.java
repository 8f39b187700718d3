/*
 * Clones or copies a file in two guarded phases. First it binds the tenant, copies the
 * "authHeader" and "vcGUID" metadata values into the thread-level map and converts the content
 * into a FileCloneRequest. Then, only if a request was produced, it calls
 * FileUtility.createFileByCopyOrClone and returns the resulting FileProvisionRequest as the
 * response content with status COMPLETED. A failure in either phase sets FAILED, and the method
 * returns normally instead of throwing.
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
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;
import com.soltevo.vasa.vvol.model.FileCloneRequest;

import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class StorageFileCloneCallback implements DeliveryCallback {

	@Autowired
	FileUtility fileUtility;
	
	@Autowired
	AuthorizationUtil authUtil;

	private static final Logger logger = LogManager
			.getLogger(StorageFileCloneCallback.class);

	@Override 
	public TaskResponse executeTask(Task task) throws Exception {

		logger.debug("Executing in StorageFileCloneCallback subscription callback");
		ObjectMapper objectMapper = new ObjectMapper();
		TaskResponse taskResponse = new TaskResponse();
		FileCloneRequest fileCloneRequest = null;
		Map<String, Object> metadata = task.getMetadata();

		try {
			
			if (task.getTenantId() != null) {
				logger.debug("StorageFileCloneCallback: tenantID: " + task.getTenantId());
				authUtil.setTenantIDinThreadLocal(task.getTenantId());
			}
			
			// Metadata is optional, and each key is copied only when its value is non-null. An
			// absent key is skipped rather than stored as null.
			if(null != metadata) {
				if(null != metadata.get("authHeader")) {
					ThreadLocalInfo.getThreadLocalMap().put("authHeader", metadata.get("authHeader"));
				}
				if(null != metadata.get("vcGUID")) {
					ThreadLocalInfo.getThreadLocalMap().put("vcGUID", metadata.get("vcGUID"));
				}
			}
			
			Object content = task.getContent();
			fileCloneRequest = objectMapper.convertValue(content, FileCloneRequest.class);
		} catch (Exception e) {
			logger.error("StorageFileCloneCallback : deserialization error for FileCloneRequest object: ", e);
			taskResponse.setErrorMessage(e.getMessage());
			taskResponse.setStatus(Status.FAILED);
		}
		// A null request means setup failed or conversion produced nothing. In that case the clone
		// is never attempted.
		if (fileCloneRequest != null) {
			try {
				FileProvisionRequest file = fileUtility.createFileByCopyOrClone(fileCloneRequest);
				taskResponse.setContent(file);
				taskResponse.setStatus(Status.COMPLETED);
			} catch (Exception e) {
				logger.error("StorageFileCloneCallback createFile Failed with exception.", e);
				taskResponse.setErrorMessage(e.getLocalizedMessage());
				taskResponse.setStatus(Status.FAILED);
			}
		} else {
			logger.error("StorageFileCloneCallback: deserialization error for FileCloneRequest object");
			// After a caught setup exception, this fixed text replaces the exception message set
			// in the catch above.
			taskResponse.setErrorMessage("Deserialization error");
			taskResponse.setStatus(Status.FAILED);
		}

		return taskResponse;
	}

}
