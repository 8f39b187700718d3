/*
 * Runs a task that creates a consistency group. It sets the task's tenant on the thread, converts
 * the content into a ConsistencyGroupDTO and has CGUtil create the group. The DTO that CGUtil
 * returns becomes the TaskResponse content, so the caller receives the created group. Any
 * exception in these steps produces a FAILED response carrying the exception message.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.storage.model.request.ConsistencyGroupDTO;
import com.soltevo.storage.util.CGUtil;
import com.soltevo.storage.util.ProtectionSettingsCallbackUtil;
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
public class ConsistencyGroupCreateCallback implements DeliveryCallback {
	private static final Logger logger = LogManager.getLogger(ConsistencyGroupCreateCallback.class);
	
	@Autowired
	ProtectionSettingsCallbackUtil protectionSettingsCallbackUtil;

	@Autowired
	CGUtil cgUtil;
	
	/**
	 * This publisher is injected, but executeTask sends no message through it; the result goes
	 * back only in the TaskResponse.
	 */
	@Autowired
	StorageServiceTaskPublisher storageServicePublisher;
	
	@Autowired
	AuthorizationUtil authUtil;
		
	/**
	 * The status starts as COMPLETED; only an exception inside the try changes it to FAILED.
	 */
	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		logger.info("ConsistencyGroupCreateCallback subscription callback starts");
		ObjectMapper objectMapper = new ObjectMapper();
		Object content = task.getContent();
		TaskResponse taskResponse = new TaskResponse();
		taskResponse.setStatus(Status.COMPLETED);
		try {
			if(task.getTenantId() != null) {
				logger.debug("ConsistencyGroupCreateCallback: tenantID: " + task.getTenantId());
				authUtil.setTenantIDinThreadLocal(task.getTenantId());
			}
			logger.info("Executing in ConsistencyGroupCreateCallback subscription callback");
			// If Jackson cannot map the content into ConsistencyGroupDTO, it throws
			// IllegalArgumentException and the task is reported FAILED.
			ConsistencyGroupDTO consitencyGroupRequest = objectMapper.convertValue(content, ConsistencyGroupDTO.class);
			ConsistencyGroupDTO consistencyGroupCreateResponse =
					cgUtil.createConsistencyGroup(consitencyGroupRequest);
			// A null result from createConsistencyGroup fails here with NullPointerException, so
			// the response becomes FAILED and no content is set.
			logger.debug("ConsistencyGroupCreateCallback completed, completing the callback: " +consistencyGroupCreateResponse.getName());
			taskResponse.setContent(consistencyGroupCreateResponse);
		}
		catch(Exception e) {
			logger.error("ConsistencyGroupCreateCallback Failed with exception:"+ e.getMessage());
			// getMessage may be null, and then the response carries no error text.
			taskResponse.setErrorMessage(e.getMessage());
			taskResponse.setStatus(Status.FAILED);
		}
		logger.info("ConsistencyGroupCreateCallback subscription callback ends");
		return taskResponse;
	}

}
