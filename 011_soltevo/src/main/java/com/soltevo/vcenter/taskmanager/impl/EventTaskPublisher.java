/*
 * Publishes a synchronous task that creates a config event, named from the metadata's entityName
 * and eventType, on the config-storage-event routing key. Only the job ID, correlation ID and
 * content are copied into the task; the metadata map itself is not attached. A failure to publish
 * is logged and rethrown.
 */
package com.soltevo.vcenter.taskmanager.impl;

import com.soltevo.taskmanager.client.TaskConnectionProvider;
import com.soltevo.taskmanager.client.TaskPublisher;
import com.soltevo.taskmanager.contract.PublishTaskMessage;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskMessage;
import com.soltevo.vcenter.taskmanager.TaskConstants;
import com.soltevo.vcenter.taskmanager.VCenterTaskProperties;

import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * EventTaskPublisher is implementation to handle task message
 * add event into vcenter server.
 */
@Component("EventTaskPublisher")
public class EventTaskPublisher implements TaskPublisher {

	private static final Logger logger = LoggerFactory.getLogger(EventTaskPublisher.class);

	@Autowired
	private PublishTaskMessage messagePublisher;
	@Autowired
	private TaskConnectionProvider taskConnectionProvider;
	@Autowired
	private VCenterTaskProperties vCenterTaskProperties;

	@Override
	public void publish(String jobId, String correlationId, Map<String, Object> metadata, Object content) throws Exception {
		logger.debug("Publishing add event task started..");
		Task task = new Task();
		String entityName = "";
		String eventType = "";

		task.setJobId(jobId);
		task.setCorrelationId(correlationId);

		// A null metadata map throws a NullPointerException here. An empty map leaves both parts
		// empty, which gives the name "create Config Event For :  Event".
		if(CollectionUtils.isNotEmpty(metadata.keySet()))
		{
			// Missing keys fall back to an empty string rather than "null"; values that are not
			// strings are rendered with toString.
			entityName = (null != metadata.get("entityName"))?
					metadata.get("entityName").toString():"";
			eventType = (null != metadata.get("eventType"))?
					metadata.get("eventType").toString():"";
		}
		task.setName(TaskConstants.CREATE_CONIG_EVENT_FOR_ + entityName + ": " + eventType + " Event");
		task.setIsAsync(false);
		task.setTaskStatus(Status.NEW);
		task.setContent(content);


		TaskMessage taskMessage = new TaskMessage();
		taskMessage.setTask(task);
		taskMessage.setRoutingKey(vCenterTaskProperties.getConfigStorageEventForStorageRoutingKey());
		// Only the publish call is guarded; errors while building the task are not logged here.
		try{
			messagePublisher.publish(taskMessage,taskConnectionProvider.getTaskManagerClient());
		}catch (Exception ex){
			logger.error("Error in publishing task. ",ex);
			throw ex;
		}
		logger.debug("Publishing add event task completed..");
	}
}
