/*
 * Contract for registering a TaskCallback with a TaskManagerClient; implementations may throw any
 * checked exception.
 */
package com.soltevo.taskmanager.contract;

import com.soltevo.taskmanager.TaskManagerClient;
import com.soltevo.taskmanager.contract.model.TaskCallback;

public interface SubscribeTaskMessage {
    
    void subscribe(TaskCallback taskCallback, TaskManagerClient taskManagerClient) throws Exception;
}
