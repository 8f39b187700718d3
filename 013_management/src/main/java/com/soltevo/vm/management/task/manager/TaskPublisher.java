/*
 * Declares one publish call that sends content and metadata to a named queue under a routing key;
 * it may throw.
 */
package com.soltevo.vm.management.task.manager;

import java.util.Map;

public interface TaskPublisher {
	
	
	void publish(String queueName, String routingKey, String taskId, Boolean persistentTask, String vcUuid,
            String sourceId, String serviceName, Boolean persistentMessage, Object content,
            Map<String, Object> metadata, String processorName) throws Exception;
}
