/*
 * Publishes the same "Rescan and Mount Datastore" task as MountDatastoreTaskPublisher:
 * synchronous, NEW status, with the caller's job ID, correlation ID, metadata and content. The
 * difference is that it routes the task with the traditional VMFS datastore-mount routing key. The
 * message goes out through the message publisher over the task-manager client connection. Any
 * failure is logged and rethrown to the caller.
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
 * The explicit bean name tells this apart from the other TaskPublisher implementations when
 * injecting by qualifier.
 */
@Component("MountTradVMFSDatastoreTaskPublisher")
public class MountTradVMFSDatastoreTaskPublisher implements TaskPublisher{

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
		// This key, not the task name, is what separates these messages from those of
		// MountDatastoreTaskPublisher.
		taskMessage.setRoutingKey(provisioningTaskProperties.getTradVmfsDatastoreMountRoutingKey());
		
		try {
			messagePublisher.publish(taskMessage , taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("MountTradVMFSDatastoreTaskPublisher: Error in publishing task. ", ex);
			throw ex;
		}
	}

}
