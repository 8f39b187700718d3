/*
 * Publish contract that MockPublisher implements and CreatevVolCallback calls to send a follow-up
 * task built from these ten fields.
 */
package com.soltevo.taskmanager.client.mock;

import java.util.Map;

public interface MockTaskPublisher {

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
