/*
 * Passes the task and its content to VMManagementService.updateVvolJob and reports COMPLETED once
 * that call returns. An exception from the service propagates out of executeTask instead of
 * becoming a FAILED response.
 */
package com.soltevo.vm.management.task.manager;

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
public class VVolUpdateCallback implements DeliveryCallback  {
	private static final Logger logger = LoggerFactory.getLogger(VVolUpdateCallback.class);
	
	@Autowired
	private VMManagementService vmService;

	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		Object content = task.getContent();
		vmService.updateVvolJob(task, content);
		TaskResponse response = new TaskResponse();
		response.setStatus(Status.COMPLETED);
		// This log line is labelled UpdateJobLunCallback, not with this class's name.
		logger.info("UpdateJobLunCallback : Completed execution");
		
		return response;
	}
}
