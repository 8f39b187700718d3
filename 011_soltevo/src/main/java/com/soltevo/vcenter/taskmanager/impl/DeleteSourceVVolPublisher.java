/*
 * Builds a synchronous task that names the source vVol to delete and publishes it to the task
 * manager on the vVol-delete routing key. The job ID, correlation ID, metadata and content are
 * passed into the task as given. Any exception from building, logging or publishing is logged and
 * rethrown, so the caller learns that nothing was sent.
 */
package com.soltevo.vcenter.taskmanager.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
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

/**
 * DeleteSourceVVolPublisher is implementation to handle task message 
 * delete source virtual disk into vcenter server.
 *
 */
@Component("DeleteSourceVVolPublisher")
public class DeleteSourceVVolPublisher implements TaskPublisher {

    private static final Logger logger = LoggerFactory.getLogger(DeleteSourceVVolPublisher.class);

	@Autowired
	private PublishTaskMessage messagePublisher;

    @Autowired
	private VCenterTaskProperties taskManagerProperty;

    @Autowired
    TaskConnectionProvider taskConnectionProvider;

	@Override
	public void publish (String jobId, String correlationId, Map<String, Object> metadata, Object content)
			throws Exception {
		logger.info("DeleteSourceVVolPublisher : publish : starting... ");
		// The metadata map must not be null. A missing "sourceVVolUuid" does not fail here; string
		// concatenation gives the name "Delete source vVol: null".
		String deleteVVolTaskName = "Delete source vVol: " + metadata.get("sourceVVolUuid");
		try{
			Task task = new Task();
			task.setJobId(jobId);
			task.setCorrelationId(correlationId);
			task.setName(deleteVVolTaskName);
			task.setIsAsync(false);
			task.setTaskStatus(Status.NEW);
			task.setMetadata(metadata);
			task.setContent(content);
			task.setTimeout(5);

			TaskMessage taskMessage = new TaskMessage();
			taskMessage.setTask(task);
			taskMessage.setRoutingKey(taskManagerProperty.getVcenterVVolDeleteRoutingKey());
			// This mapper is used only to render the message as JSON for the log. If serialization
			// fails, the exception is thrown before publish and is rethrown by the catch below, so
			// the task is never sent.
			ObjectMapper mapper  = new ObjectMapper();
			logger.info("DeleteSourceVVolPublisher : publishing task with details : {}",task);
			logger.info("DeleteSourceVVolPublisher : publishing taskMessage with details : {}",mapper.writeValueAsString(taskMessage));
			// A task-manager client is requested from the connection provider on each publish, not
			// cached in this class.
			messagePublisher.publish(taskMessage,taskConnectionProvider.getTaskManagerClient());
		}catch (Exception ex){
			logger.error("DeleteSourceVVolPublisher : Error in publishing task. ",ex);
			throw ex;
		}
	}

}
