/*
 * Publishes an "Expand datastore" task to the task manager. publish builds a synchronous NEW Task
 * from the caller's job id, correlation id, metadata and content, and wraps it in a TaskMessage.
 * The message's routing key comes from the provisioning properties, and it is sent over the client
 * that the connection provider supplies. Any failure is logged and rethrown to the caller.
 */
package com.soltevo.provisioning.taskmanager.impl;

import com.soltevo.provisioning.taskmanager.ProvisioningTaskProperties;
import com.soltevo.taskmanager.client.TaskConnectionProvider;
import com.soltevo.taskmanager.client.TaskPublisher;
import com.soltevo.taskmanager.contract.PublishTaskMessage;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskMessage;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("ExpandDatastoreTaskPublisher")
public class ExpandDatastoreTaskPublisher implements TaskPublisher {

    final private static Logger logger = LoggerFactory.getLogger(ExpandDatastoreTaskPublisher.class);

    @Autowired
    private PublishTaskMessage messagePublisher;

    @Autowired
    private TaskConnectionProvider taskConnectionProvider;

    @Autowired
    private ProvisioningTaskProperties provisioningTaskProperties;

    @Override
    public void publish(String jobId, String correlationId, Map<String, Object> metadata, Object content)
            throws Exception {
        Task task = new Task();
        task.setJobId(jobId);
        task.setCorrelationId(correlationId);
        task.setName("Expand datastore");
        // The task is built as synchronous with status NEW; the only addressing it gets is the
        // routing key set on the message below.
        task.setIsAsync(false);
        task.setTaskStatus(Status.NEW);
        task.setMetadata(metadata);
        task.setContent(content);

        TaskMessage taskMessage = new TaskMessage();
        taskMessage.setTask(task);
        // The routing key is read from the properties on every call, so the destination follows
        // whatever value the properties hold at publish time.
        taskMessage.setRoutingKey(provisioningTaskProperties.getVmfsDatastoreExpandRoutingKey());
        try {
            messagePublisher.publish(taskMessage, taskConnectionProvider.getTaskManagerClient());
        } catch (Exception ex) {
            logger.error("ExpandDatastoreTaskPublisher: Error in publishing task. ", ex);
            // The same exception is rethrown after logging, so the caller sees the original
            // failure type and message.
            throw ex;
        }
    }
}
