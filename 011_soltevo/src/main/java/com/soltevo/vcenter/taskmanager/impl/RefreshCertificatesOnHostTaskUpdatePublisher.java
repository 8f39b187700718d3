/*
 * Reports progress for a host certificate refresh. It copies the status, error code, error message
 * and resolution from a TaskResponse onto a new Task with the given ids and name, then sends it as
 * a task update. No metadata or content is attached. Any error from the publisher goes straight
 * back to the caller, because nothing here catches it.
 */
package com.soltevo.vcenter.taskmanager.impl;

import com.soltevo.taskmanager.client.TaskConnectionProvider;
import com.soltevo.taskmanager.client.TaskUpdatePublisher;
import com.soltevo.taskmanager.contract.PublishTaskMessage;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("RefreshCertificatesOnIndividualHostTaskUpdatePublisher")
public class RefreshCertificatesOnHostTaskUpdatePublisher implements TaskUpdatePublisher {

    @Autowired
    private TaskConnectionProvider taskConnectionProvider;

    @Autowired
    private PublishTaskMessage messagePublisher;

    @Override
    public void publish(String jobId, String taskId, String taskName, String correlationId, final TaskResponse taskResponse) throws Exception {
        final Task task = new Task();
        task.setJobId(jobId);
        task.setTaskId(taskId);
        task.setName(taskName);
        task.setCorrelationId(correlationId);
        task.setTaskStatus(taskResponse.getStatus());
        task.setErrorCode(taskResponse.getErrorCode());
        task.setErrorMessage(taskResponse.getErrorMessage());
        task.setResolution(taskResponse.getResolution());
        this.messagePublisher.publishTaskUpdate(task, this.taskConnectionProvider.getTaskManagerClient());
    }
}
