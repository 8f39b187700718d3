/*
 * Builds a synchronous task that publishes certificates on a vCenter and sends it on the
 * publish-certs routing key from the vCenter task properties. Metadata and content are passed
 * through unchanged. Publish errors are logged and rethrown.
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

@Component("PublishCertsTaskPublisher")
public class PublishCertsTaskPublisher implements TaskPublisher {
    private static final Logger logger = LoggerFactory.getLogger(PublishCertsTaskPublisher.class);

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
        // Metadata must not be null. Its "vcguid" value is used only to label the task, and a
        // missing key gives the text "null" in the name.
        task.setName("Publish cert on vcenter  " + " - vcenterGuid: " + metadata.get("vcguid"));
        task.setIsAsync(false);
        task.setTaskStatus(Status.NEW);
        task.setMetadata(metadata);
        task.setContent(content);
        final TaskMessage taskMessage = new TaskMessage();
        taskMessage.setTask(task);
        taskMessage.setRoutingKey(vcenterTaskProperties.getVcenterPublishCertsRoutingKey());
        try {
            this.messagePublisher.publish(taskMessage, this.taskConnectionProvider.getTaskManagerClient());
        } catch (Exception ex) {
            logger.error("Error in publishing task. ", ex);
            throw ex;
        }
    }

}
