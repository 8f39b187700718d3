/*
 * Publishes a batch config-storage event task. Optional entityName and eventType values in the
 * metadata are read only to build the task name, and the metadata itself is not attached to the
 * task. The content is sent under the batch event routing key through the task manager client.
 * Publishing failures are logged and rethrown.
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

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("EventBatchTaskPublisher")
public class EventBatchTaskPublisher implements TaskPublisher {

	private static final Logger logger = LoggerFactory.getLogger(EventTaskPublisher.class);

	@Autowired
	private PublishTaskMessage messagePublisher;

	@Autowired
	private TaskConnectionProvider taskConnectionProvider;

	@Autowired
	private ProvisioningTaskProperties provisioningTaskProperties;

	@Override
	public void publish(String jobId, String correlationId, Map<String, Object> metadata, Object content)
			throws Exception {
		logger.debug("Publishing add event task started..");
		String entityName = "";
		String eventType = "";
		final Task task = new Task();
		task.setJobId(jobId);
		task.setCorrelationId(correlationId);

		// The metadata must not be null, since its key set is read here; an empty map leaves both
		// name parts empty.
		if (CollectionUtils.isNotEmpty(metadata.keySet())) {
			// Absent or null entries become empty strings, and other values use their toString.
			entityName = null != metadata.get("entityName")
					? metadata.get("entityName").toString()
					: "";
			eventType = null != metadata.get("eventType") ? metadata.get("eventType").toString()
					: "";
		}
		// For example, entityName vol1 and eventType ADD give "create Config Storage Batch Event
		// for vol1: ADD Event", while empty metadata gives "create Config Storage Batch Event for
		// :  Event".
		task.setName("create Config Storage Batch Event for " + entityName + ": " + eventType + " Event");
		task.setIsAsync(false);
		task.setTaskStatus(Status.NEW);
		task.setContent(content);
		final TaskMessage taskMessage = new TaskMessage();
		taskMessage.setTask(task);
		// This batch routing key is the only thing besides the task name that separates this
		// publisher from EventTaskPublisher.
		taskMessage.setRoutingKey(provisioningTaskProperties.getAddVasaEventBatchRoutingKey());
		try {
			messagePublisher.publish(taskMessage, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("Error in publishing task. ", ex);
			// Rethrown after logging, so the caller sees the original failure.
			throw ex;
		}
		logger.debug("Publishing add event task completed..");
	}

}
