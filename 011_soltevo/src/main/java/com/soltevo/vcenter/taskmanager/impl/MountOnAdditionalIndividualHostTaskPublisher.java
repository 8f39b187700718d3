/*
 * Builds a synchronous task that mounts a datastore on one host and sends it on the routing key
 * that the properties give for extra-host datastore mounts. The caller's metadata and content pass
 * through unchanged, and the metadata's "HostName" value is used only in the task name and the log
 * line. Publish errors are logged and then rethrown to the caller.
 */
package com.soltevo.vcenter.taskmanager.impl;

import com.soltevo.taskmanager.client.TaskConnectionProvider;
import com.soltevo.taskmanager.client.TaskPublisher;
import com.soltevo.taskmanager.contract.PublishTaskMessage;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskMessage;
import com.soltevo.vcenter.taskmanager.VCenterTaskProperties;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("MountOnAdditionalIndividualHostTaskPublisher")
public class MountOnAdditionalIndividualHostTaskPublisher implements TaskPublisher {
    private static final Logger logger = LoggerFactory.getLogger(MountOnAdditionalIndividualHostTaskPublisher.class);

    @Autowired
    private PublishTaskMessage messagePublisher;

    @Autowired
    private TaskConnectionProvider taskConnectionProvider;

    @Autowired
    private VCenterTaskProperties vcenterTaskProperties;

    @Override
    public void publish(String jobId, String correlationId, Map<String, Object> metadata, Object content) throws Exception {
        final Task task = new Task();
        task.setJobId(jobId);
        task.setCorrelationId(correlationId);
        // Metadata must not be null, because it is read here before anything is published. If
        // "HostName" is missing, the name simply contains "null".
        task.setName("Mount on individual host " + " - host name: " + metadata.get("HostName"));
        logger.info("Mount on individual host " + " - host name: " + metadata.get("HostName"));
        // Marked synchronous and NEW, so the task manager sees it as a fresh task.
        task.setIsAsync(false);
        task.setTaskStatus(Status.NEW);
        task.setMetadata(metadata);
        task.setContent(content);
        final TaskMessage taskMessage = new TaskMessage();
        taskMessage.setTask(task);
        taskMessage.setRoutingKey(vcenterTaskProperties.getDatastoreMountAdditionalHostRoutingKey());
        try {
            this.messagePublisher.publish(taskMessage, this.taskConnectionProvider.getTaskManagerClient());
        } catch (Exception ex) {
            logger.error("Error in publishing task. ", ex);
            throw ex;
        }
    }
}
