/*
 * Builds a synchronous task named "Rescan and Mount Datastore" in NEW status from the given job
 * ID, correlation ID, metadata and content. The task is wrapped in a message routed by the
 * configured datastore-mount routing key. It is then sent through the message publisher on the
 * task-manager client connection. Publishing failures are logged and rethrown, so the caller
 * decides how to react.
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

@Component("MountDatastoreTaskPublisher")
public class MountDatastoreTaskPublisher implements TaskPublisher {

	private static final Logger logger = LoggerFactory.getLogger(MountDatastoreTaskPublisher.class);
	
	@Autowired
	private PublishTaskMessage messagePublisher;
	
	@Autowired
	private TaskConnectionProvider taskConnectionProvider;
	
	@Autowired
	private ProvisioningTaskProperties provisioningTaskProperties;

	@Override
	public void publish(String jobId, String correlationId, Map<String , Object> metadata, Object content) throws Exception {
		Task task = new Task();
		task.setJobId(jobId);
		task.setCorrelationId(correlationId);
		task.setName("Rescan and Mount Datastore");
		task.setIsAsync(false);
		task.setTaskStatus(Status.NEW);
		task.setMetadata(metadata);
		task.setContent(content);
		
		TaskMessage taskMessage = new TaskMessage();
		taskMessage.setTask(task);
		// The routing key is the only thing that differs from MountTradVMFSDatastoreTaskPublisher,
		// which sends an otherwise identical task.
		taskMessage.setRoutingKey(provisioningTaskProperties.getDatastoreMountRoutingKey());
		
		try {
			messagePublisher.publish(taskMessage , taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("Error in publishing task. ", ex);
			throw ex;
		}
	}
}
