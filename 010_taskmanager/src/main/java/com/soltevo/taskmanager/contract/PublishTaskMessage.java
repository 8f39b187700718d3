/*
 * Contract for sending work out: publish sends a TaskMessage and publishTaskUpdate sends a changed
 * Task, each through a given TaskManagerClient.
 */
package com.soltevo.taskmanager.contract;

import com.soltevo.taskmanager.TaskManagerClient;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskMessage;

public interface PublishTaskMessage {

    void publish(TaskMessage taskMessage, TaskManagerClient taskManagerClient) throws Exception;
    void publishTaskUpdate(Task task, TaskManagerClient taskManagerClient) throws Exception;
}
