/*
 * Builds a synchronous COMPLIANCE_SVM_DELETE task with status NEW from the given job id,
 * correlation id, metadata and content. It wraps the task in a message routed by the compliance
 * delete routing key and publishes it through the task manager client. Any publish error is logged
 * and rethrown to the caller.
 */
package com.soltevo.compliance.task.manager;

import com.soltevo.taskmanager.client.TaskConnectionProvider;
import com.soltevo.taskmanager.contract.PublishTaskMessage;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskMessage;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SVMMappingDeleteTaskPublisher {

	private static final Logger logger = LoggerFactory.getLogger(SVMMappingDeleteTaskPublisher.class);

	@Autowired
	private PublishTaskMessage messagePublisher;

	@Autowired
	private TaskManagerProperty taskManagerProperty;

	@Autowired
	private TaskConnectionProvider taskConnectionProvider;

	public void publish(String jobId, String correlationId, Map<String, Object> metadata, Object content) throws Exception {
	
		logger.debug("Publishing svm delete to vcenter since DS is nulll started..");
		Task task = new Task();
		task.setJobId(jobId);
		task.setCorrelationId(correlationId);
		task.setName("COMPLIANCE_SVM_DELETE");
		// Marked synchronous and NEW so the receiver treats it as a fresh, non-async task.
		task.setIsAsync(false);
		task.setTaskStatus(Status.NEW);
		task.setMetadata(metadata);
		task.setContent(content);
		TaskMessage taskMessage = new TaskMessage();
		taskMessage.setTask(task);
		// The routing key comes from configuration and decides which consumer receives the delete
		// task.
		taskMessage.setRoutingKey(taskManagerProperty.getCompliance_delete_routing_key());
		try {
			// A client is requested from the connection provider on every publish rather than held
			// by this bean.
			messagePublisher.publish(taskMessage, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("Error in publishing task. ", ex);
			// Rethrowing leaves the caller to decide how a failed publish affects its own task.
			throw ex;
		}

		logger.debug("Publishing rescan host completed..");
	}
}
