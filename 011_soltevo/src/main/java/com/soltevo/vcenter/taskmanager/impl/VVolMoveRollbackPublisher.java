/*
 * Builds a synchronous rollback task for a VVol move and sends it to the task manager under the
 * configured rollback routing key. publish copies the caller's job id, correlation id, metadata
 * and content into a new Task with status NEW and timeout 5. It wraps the Task in a TaskMessage,
 * logs it as JSON, and hands it to the injected message publisher together with a client from the
 * connection provider. A failure inside the try block is logged and rethrown unchanged.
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
import com.soltevo.vcenter.util.Constants;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Publisher of the rollback task of the VVolMove flow
 *
 */

@Component
public class VVolMoveRollbackPublisher implements TaskPublisher {

	private static final Logger logger = LoggerFactory.getLogger(VVolMoveRollbackPublisher.class);
	@Autowired
	private PublishTaskMessage messagePublisher;

	@Autowired
	private VCenterTaskProperties taskManagerProperty;
	
	@Autowired
	TaskConnectionProvider taskConnectionProvider;
	/**
	 * This method creates the rollback task for vvol move flow and publishes it
	 * with the vvol move rollback routing key
	 * @param jobId
	 * @param correlationId
	 * @param metadata
	 * @param taskContent
	 * @throws Exception
	 */
	@Override
	public void publish(String jobId, String correlationId, Map<String, Object> metadata, Object taskContent)
			throws Exception {

		logger.info("VVolMoveRollbackPublisher : publish : starting... ");

		// The name reads metadata under Constants.VVOLID ("vVolUUID"), so a missing key yields
		// "VVol Move Rollback for VVol: null". A null metadata map throws here, before the try
		// block, so that failure skips the error log below.
		String rollbackTaskName = "VVol Move Rollback for VVol: " + metadata.get(Constants.VVOLID);

		try {
			// create rollback task
			Task task = new Task();
			task.setJobId(jobId);
			task.setCorrelationId(correlationId);
			task.setName(rollbackTaskName);
			task.setIsAsync(false);
			task.setTaskStatus(Status.NEW);
			task.setMetadata(metadata);
			task.setContent(taskContent);
			task.setTimeout(5);
			TaskMessage taskMessage = new TaskMessage();
			taskMessage.setTask(task);
			// The routing key from VCenterTaskProperties decides which consumer receives the
			// message.
			taskMessage.setRoutingKey(taskManagerProperty.getMove_vvol_rollback_routing_key());

			ObjectMapper mapper = new ObjectMapper();
			
			logger.info("VVolMoveRollbackPublisher : publishing task with details : {}" , task);
			// The message is serialized with Jackson before publishing, so content that cannot be
			// written as JSON throws here and nothing is published.
			logger.info("VVolMoveRollbackPublisher : publishing taskMessage with details : {}" , mapper.writeValueAsString(taskMessage));
			messagePublisher.publish(taskMessage, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("VVolMoveRollbackPublisher : Error in publishing task. ", ex);
			// Rethrown after logging so the caller still sees the failure.
			throw ex;
		}
	}

}
