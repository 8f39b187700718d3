/*
 * Contract for publishing content with metadata, identified by job and task id strings.
 */
package com.soltevo.taskmanager.client;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public interface TaskPublisher {
	public void publish(String jobId, String taskId, Map<String, Object> metadata, Object content) throws Exception;
}
