/*
 * Declares a publish method with the same ten parameters, the same order and the same checked
 * exception as MockTaskPublisher, in a separate interface.
 */
package com.soltevo.taskmanager.client.mock;

import java.util.Map;

public interface TaskPublisher {

	
	void publish(String jobId,
        String correlationId,
        String taskName,
        Boolean isAsync,
        String routingKey, 
        String responseRoutingKey, 
        String responseTaskName, 
        Boolean responseIsAsync,
        Map<String, Object> metadata,
        Object content) throws Exception;
}
