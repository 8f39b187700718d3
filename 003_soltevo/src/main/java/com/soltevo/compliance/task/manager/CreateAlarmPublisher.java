/*
 * Builds a task-manager Task from the given values, wraps it in a TaskMessage that carries the
 * routing key, and publishes it through PublishTaskMessage on the provider's client.
 */
package com.soltevo.compliance.task.manager;

import com.soltevo.taskmanager.client.TaskConnectionProvider;
import com.soltevo.taskmanager.contract.PublishTaskMessage;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskMessage;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Publishes a task with the given routing key.
 *
 */
@Component
public class CreateAlarmPublisher {
   
    private static final Logger logger = LogManager.getLogger(CreateAlarmPublisher.class);
	

    /**
     * The instance of {@link PublishTaskMessage} class.
     */
    @Autowired
    private PublishTaskMessage messagePublisher;

    /**
     * The instance of {@link TaskConnectionProvider} class.
     */
    @Autowired
    private TaskConnectionProvider taskConnectionProvider;

	/**
	 * All nine arguments are set on the message without checks. routingKey is the only one placed
	 * on the TaskMessage rather than the Task, while responseRoutingKey, responseTaskName and
	 * responseIsAsync travel inside the Task.
	 */
	public void publish(String jobId,String correlationId,String taskName,Boolean isAsync,String routingKey,String responseRoutingKey,String responseTaskName,Boolean responseIsAsync,Object content) throws Exception {
   
	
    // create alarm record to queue exchange
    Task task= new Task();
    task.setJobId(jobId);
    task.setCorrelationId(correlationId);
    task.setName(taskName);
    task.setIsAsync(isAsync);
    task.setResponseRoutingKey(responseRoutingKey);
    task.setResponseTaskName(responseTaskName);
    task.setResponseIsAsync(responseIsAsync);
    task.setContent(content);
    
    TaskMessage taskMessage = new TaskMessage();
    taskMessage.setTask(task);
    taskMessage.setRoutingKey(routingKey);
    try {
	    messagePublisher.publish(taskMessage, taskConnectionProvider.getTaskManagerClient());
    }catch(Exception ex) {
		logger.error("Error in publishing task. ",ex);
		// The error is logged and then rethrown, so callers see the failure, and the success log
		// below is written only when publish returns normally.
		throw ex;
    }
    logger.info("Successfully published alarm with jobId ="+ jobId +" routing key = "+ routingKey +" with correlationId = "+ correlationId);
	}
	
}
