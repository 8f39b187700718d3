/*
 * Builds a task-manager Task from the caller's job fields, wraps it in a TaskMessage addressed by
 * a routing key, and sends it through the injected publisher using the client from the connection
 * provider. Both publish overloads fill the same task fields and start the task in status NEW; the
 * second also records a datastore id. Task metadata carries the vcGUID and authHeader values,
 * which the callbacks in this package read back into their thread-local map. A send failure is
 * logged and rethrown, so callers see the original exception.
 */
package com.soltevo.migration.task.manager;

import com.soltevo.taskmanager.client.TaskConnectionProvider;
import com.soltevo.taskmanager.contract.PublishTaskMessage;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskMessage;

import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class MigrationServiceTaskPublisher {
	private static final Logger logger = LogManager.getLogger(MigrationServiceTaskPublisher.class);


	@Autowired
	private PublishTaskMessage messagePublisher;
	@Autowired
	private TaskConnectionProvider taskConnectionProvider;
	
	/**
	 * Publishing the task to task manager
	 * 
	 * @throws Exception
	 */
	public void publish(String jobId, String correlationId, String taskName, Boolean isAsync, String routingKey,
			String responseRoutingKey, String responseTaskName, Boolean responseIsAsync, Object content, String vcGuid,
			String token)
			throws Exception {
		// Each call builds a fresh Task and metadata map, so concurrent publishes share only the
		// two injected beans.
		Task task = new Task();
		task.setJobId(jobId);
		task.setCorrelationId(correlationId);
		task.setName(taskName);
		task.setIsAsync(isAsync);
		task.setTaskStatus(Status.NEW);
		task.setResponseRoutingKey(responseRoutingKey);
		task.setResponseTaskName(responseTaskName);
		task.setResponseIsAsync(responseIsAsync);
		task.setContent(content);
		
		
		// These keys must match the strings the receiving callbacks look up; if one were renamed,
		// those callbacks would get null for it. A null token is still stored, since HashMap
		// accepts null values.
		Map<String, Object> map = new HashMap<>();
		logger.debug("publish: vcguid: " + vcGuid);
		// Only whether a token is present is logged, not the token itself.
		logger.debug("publish: token present: " + (token != null));
		
		map.put("vcGUID", vcGuid);
		map.put("authHeader", token);
		task.setMetadata(map);
		TaskMessage taskMessage = new TaskMessage();
		taskMessage.setTask(task);
		taskMessage.setRoutingKey(routingKey);

		try {
			// The client is fetched from the provider on each call, not held in a field.
			messagePublisher.publish(taskMessage, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("Error in publishing task. ", ex);
			throw ex;
		}
	}
	
	
	
	/**
	 * Publishing the task to task manager
	 * 
	 * @throws Exception
	 */
	public void publish(String jobId, String datastoreId,  String correlationId, String taskName, Boolean isAsync, String routingKey,
			String responseRoutingKey, String responseTaskName, Boolean responseIsAsync, Object content, String vcGuid,
			String token)
			throws Exception {
		Task task = new Task();
		task.setJobId(jobId);
		task.setCorrelationId(correlationId);
		task.setName(taskName);
		task.setIsAsync(isAsync);
		task.setTaskStatus(Status.NEW);
		task.setResponseRoutingKey(responseRoutingKey);
		task.setResponseTaskName(responseTaskName);
		task.setResponseIsAsync(responseIsAsync);
		task.setContent(content);
		
		
		Map<String, Object> map = new HashMap<>();
		logger.debug("publish: vcguid: " + vcGuid);
		logger.debug("publish: token present: " + (token != null));
		
		// This overload adds "datastoreId" beside the two shared keys;
		// UpgradeCreateIgroupResponseCallback reads it back and passes it to the service.
		map.put("datastoreId", datastoreId);
		map.put("vcGUID", vcGuid);
		map.put("authHeader", token);
		task.setMetadata(map);
		TaskMessage taskMessage = new TaskMessage();
		taskMessage.setTask(task);
		taskMessage.setRoutingKey(routingKey);

		try {
			messagePublisher.publish(taskMessage, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("Error in publishing task. ", ex);
			throw ex;
		}
	}
}
