/*
 * Reports the outcome of a rescan-and-mount task back to the task manager. A new Task is filled
 * with the given ids, name and correlation id, plus the status, error code, error message and
 * resolution taken from the TaskResponse. It is then sent with publishTaskUpdate over the task
 * manager client. Other response fields, such as percentage complete, are not carried over, and a
 * null taskResponse throws before anything is sent.
 */
package com.soltevo.vcenter.taskmanager.impl;

import com.soltevo.taskmanager.client.TaskConnectionProvider;
import com.soltevo.taskmanager.client.TaskUpdatePublisher;
import com.soltevo.taskmanager.contract.PublishTaskMessage;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("RescanAndMountOnIndividualHostTaskUpdatePublisher")
public class RescanAndMountOnIndividualHostTaskUpdatePublisher  implements TaskUpdatePublisher   {
	@Autowired			
	private TaskConnectionProvider taskConnectionProvider;
	
	@Autowired
	private PublishTaskMessage messagePublisher;

	@Override
	public void publish(String jobId, String taskId, String taskName,
			String correlationId, TaskResponse taskResponse) throws Exception {
		com.soltevo.taskmanager.contract.model.Task task = new com.soltevo.taskmanager.contract.model.Task();
		task.setJobId(jobId);
		task.setTaskId(taskId);
		task.setName(taskName);
		task.setCorrelationId(correlationId);
		task.setTaskStatus(taskResponse.getStatus());
		task.setErrorCode(taskResponse.getErrorCode());
		task.setErrorMessage(taskResponse.getErrorMessage());
		task.setResolution(taskResponse.getResolution());
		messagePublisher.publishTaskUpdate(task, taskConnectionProvider.getTaskManagerClient());
	}	
}
