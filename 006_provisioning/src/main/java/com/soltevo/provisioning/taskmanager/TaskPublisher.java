/*
 * Declares one publish operation that takes a task's name, category, tenant, resource, payload,
 * trace and metadata details and may throw any exception.
 */
package com.soltevo.provisioning.taskmanager;

import java.util.Map;

public interface  TaskPublisher {

	void publish(String taskName, String category, String tenantId, Boolean delayProcessing, String resourceId, 
				String resourceType, String payload, Boolean traceEnable, Object traceData, 
				Map<String, Object> metadata, String moRef) throws Exception;

}
