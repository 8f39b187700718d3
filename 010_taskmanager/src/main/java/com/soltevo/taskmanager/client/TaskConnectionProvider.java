/*
 * Contract for handing out a TaskManagerClient, which TaskConnectionProviderImpl builds once at
 * construction.
 */
package com.soltevo.taskmanager.client;

import com.soltevo.taskmanager.TaskManagerClient;

import org.springframework.stereotype.Component;

@Component
public interface TaskConnectionProvider {
	public TaskManagerClient getTaskManagerClient();
}
