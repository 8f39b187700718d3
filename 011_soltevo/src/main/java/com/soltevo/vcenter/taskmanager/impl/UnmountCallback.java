/*
 * Converts task content into unmount metadata and passes it, with the task, to the vCenter
 * service's unmount operation. Only a returned task with error code "1912" has its status, code,
 * message and progress copied into the response. Every other outcome, including a null task, is
 * COMPLETED and echoes the original content back. Any exception yields FAILED with its message. No
 * logging context is set here.
 */
package com.soltevo.vcenter.taskmanager.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.task.model.UnmountDatastoreMetadata;
import com.soltevo.vcenter.service.VcenterService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("UnmountCallback")
public class UnmountCallback implements DeliveryCallback {

	private static final Logger logger = LoggerFactory.getLogger(UnmountCallback.class);

	private ObjectMapper objectMapper = new ObjectMapper();

	@Autowired
	VcenterService vcenterService;

	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		TaskResponse taskResponse = new TaskResponse();
		try {
			// Captured before the task variable is reassigned below, so the COMPLETED response
			// returns the content as received, not whatever the service's task holds.
			Object content = task.getContent();
			UnmountDatastoreMetadata unmountDatastoreMetadata = objectMapper.convertValue(content, UnmountDatastoreMetadata.class);
			logger.info("UnmountDatastoreCallback : Passing Task to initUnmount : " + task.toString());
			logger.debug("UnmountDatastoreCallback : UnmountDatastoreMetadata : " + unmountDatastoreMetadata);
			task = vcenterService.initUnmount(task,unmountDatastoreMetadata);
			// The null checks precede equals so a null task or code falls to the COMPLETED branch.
			if( null != task && null != task.getErrorCode() && task.getErrorCode().equals("1912")) {
				taskResponse.setStatus(task.getTaskStatus());
				taskResponse.setErrorCode(task.getErrorCode());
				taskResponse.setErrorMessage(task.getErrorMessage());
				taskResponse.setPercentageComplete(task.getPercentageComplete());
			}else {
				taskResponse.setStatus(Status.COMPLETED);
				taskResponse.setContent(content);
			}
			logger.info(" Returning task response from UnmountDatastoreCallback : " + taskResponse.toString());
		} catch (Exception ex) {
			taskResponse.setErrorMessage(ex.getLocalizedMessage());
			taskResponse.setStatus(Status.FAILED);
		}
		return taskResponse;
	}
}
