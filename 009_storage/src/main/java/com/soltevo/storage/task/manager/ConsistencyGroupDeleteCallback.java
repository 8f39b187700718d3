/*
 * Runs a task that deletes a consistency group. It sets the task's tenant on the thread, converts
 * the content into a ConsistencyGroupDTO and requires a UUID. The group is then deleted through
 * ConsistencyGroupServiceImpl by that UUID. The response is COMPLETED with a short text naming the
 * group, or FAILED with the exception message when a missing UUID or any other exception stops the
 * work.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.model.request.ConsistencyGroupDTO;
import com.soltevo.storage.service.impl.ConsistencyGroupServiceImpl;
import com.soltevo.storage.util.CGUtil;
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
public class ConsistencyGroupDeleteCallback  implements DeliveryCallback {
	private static final Logger logger = LogManager.getLogger(ConsistencyGroupCreateCallback.class);

	@Autowired
	CGUtil cgUtil;
	
	@Autowired
	AuthorizationUtil authUtil;

	@Autowired
	private ConsistencyGroupServiceImpl consistencyGroupServiceImpl;

	/**
	 * No status is preset. The try sets COMPLETED only after the delete returns, and the catch
	 * sets FAILED, so each path ends with one status.
	 */
	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		logger.info("ConsistencyGroupDeleteCallback subscription callback starts");
		ObjectMapper objectMapper = new ObjectMapper();
		Object content = task.getContent();
		// String concatenation logs "null" for a null content instead of throwing.
		logger.debug("ConsistencyGroupDeleteCallback Content: " + content);
		TaskResponse taskResponse = new TaskResponse();
		try {
			if(task.getTenantId() != null) {
				logger.info("ConsistencyGroupDeleteCallback: tenantID: " + task.getTenantId());
				authUtil.setTenantIDinThreadLocal(task.getTenantId());
			}
			logger.info("Executing ConsistencyGroupDeleteCallback subscription callback");
			ConsistencyGroupDTO consitencyGroupRequest = objectMapper.convertValue(content, ConsistencyGroupDTO.class);
			// The UUID is checked before anything is deleted. A null content converts to null and
			// fails here with NullPointerException, which also ends in FAILED.
			if(consitencyGroupRequest.getUuid() == null) {
				logger.error("ConsistencyGroupDeleteCallback: CG Uuid not found");
				// The exception is caught by the catch below, so the caller receives a FAILED
				// response rather than the exception.
				throw new StorageServiceGenericException("CG Uuid not found", "Consistency Group");
			}
			// Only the UUID selects the group. The name is used just for the log line and the
			// response text.
			consistencyGroupServiceImpl.deleteConsistencyGroupByUUID(consitencyGroupRequest.getUuid());
			logger.debug("ConsistencyGroupDeleteCallback completed, completing the callback: " +consitencyGroupRequest.getName());
			// For a group named "cg1" the content is "ConsistencyGroupDeleteCallback cg1"; a null
			// name gives "ConsistencyGroupDeleteCallback null".
			taskResponse.setContent("ConsistencyGroupDeleteCallback " + consitencyGroupRequest.getName());
			taskResponse.setStatus(Status.COMPLETED);
		}
		catch(Exception e) {
			logger.error("ConsistencyGroupDeleteCallback Failed with exception:"+ e.getMessage());
			// getMessage may be null, which leaves the response without error text.
			taskResponse.setErrorMessage(e.getMessage());
			taskResponse.setStatus(Status.FAILED);
		}
		logger.info("ConsistencyGroupDeleteCallback subscription callback ends");
		return taskResponse;
	}

}
