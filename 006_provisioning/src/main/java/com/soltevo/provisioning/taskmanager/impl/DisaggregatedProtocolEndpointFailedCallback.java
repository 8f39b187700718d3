/*
 * Handles a failed protocol-endpoint creation by asking the pre-mount service to dissociate the
 * child igroups and delete the parent igroup for the task's job. Cleanup runs only when the task
 * carries a job id. An exception during cleanup is turned into a FAILED response with its message.
 */
package com.soltevo.provisioning.taskmanager.impl;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.provisioning.service.PreMountService;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DisaggregatedProtocolEndpointFailedCallback implements DeliveryCallback {

	private static Logger logger = LogManager.getLogger(DisaggregatedProtocolEndpointFailedCallback.class);
	private ObjectMapper objectMapper = new ObjectMapper();
	
	@Autowired
	private PreMountService preMountService;
	

	@Override
	public TaskResponse executeTask(final Task task) throws Exception {
		final TaskResponse response = new TaskResponse();
		// The mapper is configured here on every call.
		objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		logger.info("Create PE failed task callback execution started");
		try {
			if(task.getJobId()!=null) {
				// Only reached with a non-null job id; the whole task is passed, so the service
				// reads what it needs from it.
				preMountService.dissociateChildAndDeleteParentIgroup(task);
				response.setStatus(Status.COMPLETED);
			}
		}catch (Exception e) {
			logger.error("Create PE task : Failed callback execution: ", e);
			response.setErrorMessage(e.getMessage());
			response.setStatus(Status.FAILED);
		}
		logger.info("Create PE task status "+ response.getStatus());
		return response;
	}
	

}
