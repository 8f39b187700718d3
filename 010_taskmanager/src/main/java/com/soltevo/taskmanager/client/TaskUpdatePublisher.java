/*
 * Contract for publishing a TaskResponse to a response routing key, given a task name, correlation
 * id and content type.
 */
package com.soltevo.taskmanager.client;

import com.soltevo.taskmanager.contract.model.TaskResponse;

public interface TaskUpdatePublisher {
	public void publish(String responseRoutingKey, String responseTaskName, String correlationId, String contentType, TaskResponse response) throws Exception;
}
