/*
 * Builds Task and TaskMessage objects and sends them through the PublishTaskMessage supplied with
 * the TaskManagerClient. mockPublish seeds the flow with a fixed task on vm.vvol.create. publish
 * turns its ten arguments into a task on any routing key and adds a fixed failure routing key.
 * Both methods log a publishing error and then rethrow it, so callers see the original exception.
 */
package com.soltevo.taskmanager.client.mock;

import com.soltevo.taskmanager.TaskManagerClient;
import com.soltevo.taskmanager.contract.PublishTaskMessage;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskMessage;

import java.util.Map;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MockPublisher implements MockTaskPublisher {

	private static final Logger logger = LoggerFactory.getLogger(MockPublisher.class);

	private PublishTaskMessage messagePublisher;
	
	private TaskManagerClient  client;

	public MockPublisher(TaskManagerClient client, PublishTaskMessage messagePublisher) {
		this.client = client;
		this.messagePublisher = messagePublisher;
	}

	/**
	 * The seed task sets no response or failure routing key, no metadata and no async flag.
	 * MockSubscriber's vm.vvol.create subscription picks it up.
	 */
	public void mockPublish() throws Exception {
		
		Task task = new Task();
		task.setJobId("99");
		task.setCorrelationId(UUID.randomUUID().toString());
		task.setName("TestTask");
		task.setTaskStatus(Status.NEW);
		
		TaskMessage taskMessage = new TaskMessage();
		taskMessage.setTask(task);
		taskMessage.setRoutingKey("vm.vvol.create");
		
		MockContent content = new MockContent();
		content.setId(UUID.randomUUID());
		content.setName("Test Name");
		content.setSomeValue(101);
		task.setContent(content);
		
		try {
			messagePublisher.publish(taskMessage, client);
		} catch (Exception ex) {
			logger.error("Error in publishing task. ", ex);
			throw ex;
		}
	}
	
	@Override	
	public void publish(String jobId, String correlationId, String taskName, Boolean isAsync, 
								String routingKey, String responseRoutingKey, String responseTaskName, 
                                Boolean responseIsAsync, Map<String, Object> metadata, Object content) throws Exception {
		// Every task published here names test.job.failure as its failed routing key, which is the
		// route MockSubscriber binds to FailedJobCallback.
		String failureRoutingKey = "test.job.failure";
		Task task = new Task();
		task.setJobId(jobId);
		task.setCorrelationId(correlationId);
		task.setName(taskName);
		task.setIsAsync(isAsync);
		task.setTaskStatus(Status.NEW);
		task.setResponseRoutingKey(responseRoutingKey);
		task.setResponseTaskName(responseTaskName);
        task.setResponseIsAsync(responseIsAsync);
		task.setFailedRoutingKey(failureRoutingKey);
		task.setContent(content);
		task.setMetadata(metadata);
		
		TaskMessage taskMessage = new TaskMessage();
		taskMessage.setTask(task);
		// The routing key is set on the TaskMessage, not on the Task; the task itself carries only
		// the response and failure keys.
		taskMessage.setRoutingKey(routingKey);
		
		try {
			messagePublisher.publish(taskMessage, client);
		} catch (Exception ex) {
			logger.error("Error in publishing task. ", ex);
			throw ex;
		}
	}

	
}
