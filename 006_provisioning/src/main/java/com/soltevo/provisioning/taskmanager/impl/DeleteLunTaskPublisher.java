/*
 * Publishes a delete-LUN task for the disaggregated flow. The task is built exactly as in the
 * LUN-and-LUN-map publisher, including the same task name. Only the routing key and the log text
 * differ. A failed send is logged and rethrown.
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
@Component("DeleteLunTaskPublisher")
public class DeleteLunTaskPublisher implements TaskPublisher{

	private static final Logger logger = LoggerFactory.getLogger(DeleteLunTaskPublisher.class);
	
	@Autowired
	private PublishTaskMessage messagePublisher;

	@Autowired
	private TaskConnectionProvider taskConnectionProvider;

	@Autowired
	private ProvisioningTaskProperties provisioningTaskProperties;
	
	@Override
	public void publish(String jobId, String correlationId, Map<String, Object> metadata, Object content) throws Exception {
		final Task task = new Task();
		task.setJobId(jobId);
		task.setCorrelationId(correlationId);
		task.setName("Delete Lun and Lunmap");
		task.setIsAsync(false);
		// Every task published here starts in status NEW and is marked non-async.
		task.setTaskStatus(Status.NEW);
		task.setMetadata(metadata);
		task.setContent(content);
		final TaskMessage taskMessage = new TaskMessage();
		taskMessage.setTask(task);
		// This routing key is what separates this publisher from the LUN-and-LUN-map one; both
		// build the same task.
		taskMessage.setRoutingKey(provisioningTaskProperties.getDelete_lun_disaggregated_task_routing_key());
		try {
			messagePublisher.publish(taskMessage, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("DeleteLunTaskPublisher: Error in publishing task. ", ex);
			// Rethrown after logging, so the caller must handle a failed publish itself.
			throw ex;
		}
	}

}
