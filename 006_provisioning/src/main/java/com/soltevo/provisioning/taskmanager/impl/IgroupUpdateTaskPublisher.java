/*
 * Publishes igroup tasks to the task manager in two ways. publish builds a synchronous NEW "Update
 * igroup" task from the caller's values and sends it on the igroup update routing key from the
 * properties, logging and rethrowing any failure. publishCreateIgroup instead forwards an existing
 * task's job id, correlation id, content and metadata to the shared provisioning publisher. It
 * uses routing and response routing keys chosen by the caller. Any failure there is reported as a
 * ProtocolException.
 */
package com.soltevo.provisioning.taskmanager.impl;

import com.soltevo.provisioning.exceptions.ProtocolException;
import com.soltevo.provisioning.taskmanager.ProvisioningTaskProperties;
import com.soltevo.provisioning.taskmanager.ProvisioningTaskPublisher;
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

@Component("IgroupUpdateTaskPublisher")
public class IgroupUpdateTaskPublisher implements TaskPublisher {

    private static final Logger logger = LoggerFactory.getLogger(IgroupUpdateTaskPublisher.class);

    @Autowired
    private PublishTaskMessage messagePublisher;

    @Autowired
    private TaskConnectionProvider taskConnectionProvider;

    @Autowired
    private ProvisioningTaskProperties provisioningTaskProperties;

    @Autowired
    ProvisioningTaskPublisher provisioningTaskPublisher;

    @Override
    public void publish(String jobId, String correlationId, Map<String, Object> metadata, Object content) throws Exception {
        Task task = new Task();
        task.setJobId(jobId);
        task.setCorrelationId(correlationId);
        task.setName("Update igroup");
        task.setIsAsync(false);
        task.setTaskStatus(Status.NEW);
        task.setMetadata(metadata);
        task.setContent(content);

        TaskMessage taskMessage = new TaskMessage();
        taskMessage.setTask(task);
        // The destination is the igroup update routing key, read from the properties on each call.
        taskMessage.setRoutingKey(provisioningTaskProperties.getIgroupUpdateRoutingKey());
        try {
            messagePublisher.publish(taskMessage, taskConnectionProvider.getTaskManagerClient());
        } catch (Exception ex) {
            logger.error("Error in publishing task. ",ex);
            // The original exception is rethrown, so callers get its exact type, unlike
            // publishCreateIgroup, which wraps failures.
            throw ex;
        }
    }

    public void publishCreateIgroup(Task task, String routingKey, String responseRoutingKey) throws ProtocolException {
        logger.info("create Igroup : publishCreateIgroup : starting... ");

        String createIgroupTaskName = "Create igroup in protection flow task";
        String igroupResponseTaskName = "Create igroup in protection flow task response";

        try {
            // The given task's identifiers, content and metadata are reused as they are; only the
            // two task names and the routing keys are set in this method.
            provisioningTaskPublisher.publish(task.getJobId(), task.getCorrelationId(), createIgroupTaskName, false,
                    routingKey, responseRoutingKey, igroupResponseTaskName, false, task.getContent(),
                    task.getMetadata(), null);
        } catch (Exception e) {
            logger.error("create Igroup : Encountered exception when publishing message to create igroup: " + e.getMessage());
            // Every exception, checked or unchecked, is converted. The original appears only as
            // text in the new message, through its toString, and is not attached as a cause.
            throw new ProtocolException("create Igroup : Encountered exception when publishing message to create igroup:" + e);
        }
        // This is logged only when publishing returned normally.
        logger.info("create Igroup : publishCreateIgroup : completed... ");
    }
}
