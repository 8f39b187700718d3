/*
 * Sends a status update for an existing task back to the task manager. It rebuilds a task from the
 * given ids and name, then copies status, error code, error message and resolution from the
 * response. Progress and content from the response are not copied. The update goes out through the
 * task manager client from the connection provider. A null response, or any publish error, is
 * thrown to the caller uncaught.
 */
package com.soltevo.vcenter.taskmanager.impl;

import com.soltevo.taskmanager.client.TaskConnectionProvider;
import com.soltevo.taskmanager.client.TaskUpdatePublisher;
import com.soltevo.taskmanager.contract.PublishTaskMessage;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("UnmountDatastoreOnIndividualHostTaskUpdatePublisher")
public class UnmountDatastoreOnIndividualHostTaskUpdatePublisher implements TaskUpdatePublisher {
	@Autowired
	private TaskConnectionProvider taskConnectionProvider;

	@Autowired
	private PublishTaskMessage messagePublisher;
	@Override
	public void publish(String jobId, String taskId, String taskName, String correlationId,
			TaskResponse taskResponse) throws Exception {
		Task task = new Task();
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
