/*
 * Template for publishing tasks: publish asks TaskPublishValidator whether the task may go out
 * and, only if it may, hands every argument unchanged to the subclass's publishTask. A rejected
 * task is logged and dropped, with no exception or return value to tell the caller.
 */
package com.soltevo.storage.task.manager;

import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public abstract class TaskPublisher {
    private static final Logger logger = LogManager.getLogger(TaskPublisher.class);

    @Autowired
    TaskPublishValidator taskPublishValidator;

    public void publish(String jobId, String correlationId, String taskName, Boolean isAsync, String routingKey,
            String responseRoutingKey, String responseTaskName, Boolean responseIsAsync,
            Map<String, Object> metadata, Object content) throws Exception {
        
        // The routing key doubles as the key for the validator's per-task configuration lookup.
        if (taskPublishValidator.canPublish(taskName, routingKey, content)) {
            publishTask(jobId, correlationId, taskName, isAsync, routingKey, responseRoutingKey, responseTaskName,
                    responseIsAsync, metadata, content);
            logger.info("TaskPublisher: Task {} published for the routing key {}", taskName, routingKey);
        } else {
            logger.info("TaskPublisher: Task {} shouldn't be published for the routing key {}", taskName, routingKey);
        }
    }

    /**
     * Implementations perform the actual send; callers go through publish so that validation runs
     * first.
     */
    public abstract void publishTask(String jobId, String correlationId, String taskName, Boolean isAsync,
            String routingKey, String responseRoutingKey, String responseTaskName,
            Boolean responseIsAsync, Map<String, Object> metadata, Object content) throws Exception;
}
