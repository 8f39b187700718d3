/*
 * Handles a delivered rollback task whose content is itself a serialized Task: it converts that
 * content into a Task with Jackson and hands it to the management service's vvol rollback.
 */
package com.soltevo.vm.management.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vm.management.service.VMManagementService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class RollbackVVolCallback implements DeliveryCallback {
	private static final Logger logger = LoggerFactory.getLogger(RollbackVVolCallback.class);
	private ObjectMapper objectMapper = new ObjectMapper();
	@Autowired
    private VMManagementService vmService;
	
	@Override
	public TaskResponse executeTask(Task task) throws Exception {
        logger.info("RollbackVVolCallback Started execution...");
        logger.info("RollbackVVolCallback printing Task details : id {} name {}", task.getTaskId(), task.getName());
		Object content = task.getContent();
		// Jackson's convertValue returns null for null content, which takes the else branch;
		// content that cannot map to a Task throws instead.
		Task taskData=objectMapper.convertValue(content, Task.class);
		if(taskData!=null) {
			vmService.rollbackForVVol(taskData);
		} else {
			logger.error("RollbackVVolCallback : Invalid content");
		}
		// The response is COMPLETED whether or not rollback ran; only a thrown exception changes
		// the outcome.
		TaskResponse response = new TaskResponse();
		response.setStatus(Status.COMPLETED);
        logger.info("RollbackVVolCallback Completed execution...");
		return response;
	}

}
