/*
 * Publishes an "Unassociate child igroups" task. A new Task is built from the caller's job id,
 * correlation id, metadata and content, given status NEW, and wrapped in a TaskMessage with the
 * delete-nested-igroup routing key. It is then sent through the task manager client. A failed send
 * is logged and rethrown.
 */
package com.soltevo.provisioning.taskmanager.impl;

import com.soltevo.provisioning.taskmanager.ProvisioningTaskProperties;
import com.soltevo.taskmanager.client.TaskConnectionProvider;
import com.soltevo.taskmanager.client.TaskPublisher;
import com.soltevo.taskmanager.contract.PublishTaskMessage;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskMessage;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * This bean name is the qualifier DisaggregatedCreateProtocolEndpointCallback uses to inject this
 * publisher.
 */
@Component("DeleteNestedIgroupTaskPublisher")
public class DeleteNestedIgroupTaskPublisher implements TaskPublisher{

	private static final Logger logger = LoggerFactory.getLogger(DeleteNestedIgroupTaskPublisher.class);

	@Autowired
	private PublishTaskMessage messagePublisher;

	@Autowired
	private TaskConnectionProvider taskConnectionProvider;

	@Autowired
	private ProvisioningTaskProperties provisioningTaskProperties;

	@Override
	public void publish(String jobId, String correlationId, final Map<String, Object> metadata, final Object content)
			throws Exception {

		final Task task = new Task();
		task.setJobId(jobId);
		task.setCorrelationId(correlationId);
		task.setName("Unassociate child igroups");
		task.setIsAsync(false);
		// Every task published here starts in status NEW and is marked non-async.
		task.setTaskStatus(Status.NEW);
		task.setMetadata(metadata);
		task.setContent(content);
		final TaskMessage taskMessage = new TaskMessage();
		taskMessage.setTask(task);
		// The routing key is read from properties on each publish.
		taskMessage.setRoutingKey(provisioningTaskProperties.getDeleteNestedIgroupRoutingKey());
		try {
			messagePublisher.publish(taskMessage, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("Error in publishing task. ", ex);
			// Rethrown after logging, so the caller sees the original failure.
			throw ex;
		}
	}

}
