/*
 * Builds a new task for unmapping hosts that failed during a traditional VMFS mount and publishes
 * it to the task manager. It uses the routing key read from the vCenter task properties. The
 * caller's job and correlation ids, metadata and content are set on the task unchanged, the task
 * is marked not async, and its status starts as NEW. Publishing errors are logged and rethrown.
 */
package com.soltevo.vcenter.taskmanager.impl;

import com.soltevo.taskmanager.client.TaskConnectionProvider;
import com.soltevo.taskmanager.client.TaskPublisher;
import com.soltevo.taskmanager.contract.PublishTaskMessage;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskMessage;
import com.soltevo.vcenter.taskmanager.VCenterTaskProperties;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("UnmapFailedHostsTaskPublisher")
public class UnmapFailedHostsTaskPublisher implements TaskPublisher {

	private static final Logger logger = LoggerFactory.getLogger(UnmapFailedHostsTaskPublisher.class);

	@Autowired
	private PublishTaskMessage messagePublisher;

	@Autowired
	private TaskConnectionProvider taskConnectionProvider;

	@Autowired
	private VCenterTaskProperties vcenterTaskProperties;

	@Override
	public void publish(String jobId, String correlationId, Map<String, Object> metadata, Object content)
			throws Exception {

		Task task = new Task();
		task.setJobId(jobId);
		task.setCorrelationId(correlationId);
		// If the metadata lacks "FailedHostMorefs", the name ends in "null"; a null metadata map
		// throws here, before any publish attempt and outside the try below.
		task.setName("Unmap failed hosts  - host morefs: " +  metadata.get("FailedHostMorefs"));
		task.setIsAsync(false);
		task.setTaskStatus(Status.NEW);
		task.setMetadata(metadata);
		task.setContent(content);

		TaskMessage taskMessage = new TaskMessage();
		taskMessage.setTask(task);
		taskMessage.setRoutingKey(vcenterTaskProperties.getTradVmfsMountUnmapFailedHostsRoutingKey());
		try {
			messagePublisher.publish(taskMessage, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("Error in publishing task. ", ex);
			// Rethrown after logging so the caller can react rather than assume the task was
			// queued.
			throw ex;
		}
	}
}
