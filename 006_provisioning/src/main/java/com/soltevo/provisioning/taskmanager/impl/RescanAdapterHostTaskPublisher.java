/*
 * Publishes a synchronous "Rescan Host Adapter" task to the task manager. The caller's job ID,
 * correlation ID, metadata and content are copied into a new Task in NEW status, wrapped in a
 * TaskMessage addressed with the configured rescan-host routing key, and sent through the task
 * manager client obtained from TaskConnectionProvider.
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

@Component("RescanAdapterHostTaskPublisher")
public class RescanAdapterHostTaskPublisher implements TaskPublisher{
	private static final Logger logger = LoggerFactory.getLogger(RescanAdapterHostTaskPublisher.class);
	
	@Autowired
	private PublishTaskMessage messagePublisher;
	
	@Autowired
	private TaskConnectionProvider taskConnectionProvider;
	
	@Autowired
	private ProvisioningTaskProperties provisioningTaskProperties;

	@Override
	public void publish(String jobId, String correlationId, Map<String, Object> metadata, Object content) throws Exception {
		logger.debug("Publishing rescan host started..");
		Task task = new Task();
		task.setJobId(jobId);
		task.setCorrelationId(correlationId);
		task.setName("Rescan Host Adapter");
		// No response routing key is set, so the published task names no reply destination.
		task.setIsAsync(false);
		task.setTaskStatus(Status.NEW);
		task.setMetadata(metadata);
		task.setContent(content);

		TaskMessage taskMessage = new TaskMessage();
		taskMessage.setTask(task);
		taskMessage.setRoutingKey(provisioningTaskProperties.getRescanHostRoutingKey());
		try {
			messagePublisher.publish(taskMessage, taskConnectionProvider.getTaskManagerClient());
		}
		catch(Exception ex) {
			logger.error("Error in publishing task. ", ex);
			// A publish failure is logged and rethrown unchanged, so the caller decides how the
			// job reacts; nothing is retried here.
			throw ex;
		}
		logger.debug("Publishing rescan host completed..");
	}

}
