/*
 * Publishes a synchronous vCenter registration task to the task manager. publish builds a Task
 * from the job id, correlation id, metadata and content, sets status NEW and names it after the
 * metadata's "vcguid" entry. It places the task in a TaskMessage routed by the registration
 * routing key from VCenterTaskProperties and sends it via PublishTaskMessage with the client from
 * TaskConnectionProvider. Failures are logged and rethrown.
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

/**
 * Task Publisher Implementation
 * 
 *
 */
@Component("RegistrationTaskPublisher")
public class RegistrationTaskPublisher implements TaskPublisher {

	private static final Logger logger = LoggerFactory
			.getLogger(RegistrationTaskPublisher.class);

	@Autowired
	private PublishTaskMessage messagePublisher;

	@Autowired
	private TaskConnectionProvider taskConnectionProvider;

	@Autowired
	private VCenterTaskProperties vcenterTaskProperties;

	@Override
	public void publish(String jobId, String correlationId,
			Map<String, Object> metadata, Object content) throws Exception {
		Task task = new Task();
		task.setJobId(jobId);
		task.setCorrelationId(correlationId);
		// A missing "vcguid" shows as "null" in the name; a null metadata map throws
		// NullPointerException before publishing.
		task.setName("Register vcenter  - vcenterGuid: "+metadata.get("vcguid"));	
		task.setIsAsync(false);
		task.setTaskStatus(Status.NEW);
		task.setMetadata(metadata);
		task.setContent(content);

		TaskMessage taskMessage = new TaskMessage();
		taskMessage.setTask(task);
		// Registration uses its own routing key, separate from the register/unregister key.
		taskMessage.setRoutingKey(vcenterTaskProperties
				.getVcenterRegistrationRoutingKey());

		try {
			messagePublisher.publish(taskMessage,
					taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("Error in publishing Registration task. ", ex);
			// The exception is rethrown after logging, so the caller decides how the job reacts.
			throw ex;
		}

	}

}
