/*
 * Publishes new tasks and task updates as JSON payloads over the topics held by a
 * TaskManagerClient. A new task is first checked against its job's state through JobUtility. It is
 * then given a fresh random id, NEW status and the caller's correlation id, and the same payload
 * goes to the job-manager topic and then to the VASA topic. An update is sent only to the
 * job-manager topic, unchanged. Failures inside the publish steps are logged and rethrown to the
 * caller.
 */
package com.soltevo.taskmanager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.pubsub.domain.Payload;
import com.soltevo.taskmanager.contract.PublishTaskMessage;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskMessage;
import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.utils.JobUtility;

import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.ThreadContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PublishTaskMessageImpl implements PublishTaskMessage {

    @Autowired
    JobUtility jobUtility;

    private static final Logger logger = LogManager.getLogger(PublishTaskMessageImpl.class);
    /**
     * One Jackson mapper with default settings, built per bean and reused for every serialization.
     */
    private ObjectMapper objectMapper = new ObjectMapper();

    /**
     * Log4j ThreadContext key used to carry the caller's correlation id onto the task.
     */
    private static final String CORRELATION_ID = "correlationId";

    @Override
    public void publish(TaskMessage taskMessage, TaskManagerClient client) throws Exception{
        try {
        String topicName = client.getVasaTopicSettings().getVasaTopicName();
        String routingKey = taskMessage.getRoutingKey();
        Task task = taskMessage.getTask();
        // The job check runs before any field of the task is changed, so a rejected task keeps its
        // original id and status.
        if(isJobInTerminalState(task.getJobId())) {
            throw new IllegalStateException("Job is in terminal state");
        }
        logger.info("Publishing task message to topic: {}, routing key: {}", topicName, taskMessage.getRoutingKey());
        String newTaskId = UUID.randomUUID().toString();
        logger.info("Task Id generated: {}", newTaskId);
        task.setTaskId(newTaskId);
        task.setTaskStatus(Status.NEW);

        // Without this key the task keeps whatever correlation id it already had.
        if (ThreadContext.containsKey(CORRELATION_ID)) {
            task.setCorrelationId(ThreadContext.get(CORRELATION_ID));
        }
        logger.debug("publish: task correlatonID {} for task ID = {}", task.getCorrelationId(), task.getTaskId());

        Payload payload = new Payload();
        payload.setCorrelationId(task.getCorrelationId());
        // Serialized after the id, status and correlation id are set, so both topics receive them.
        payload.setContent(objectMapper.writeValueAsBytes(task));
        logger.info(
                "Publishing new task to JobManager. JobId: {}, TaskId: {}",
                task.getJobId(),
                task.getTaskId());

        // Publish new task to job manager.
        publishJobManagerNewTaskMessage(client, payload);
        logger.info(
                "Publishing new task to Vasa Topic. JobId: {}, TaskId: {}, Routing Key: {}",
                task.getJobId(),
                task.getTaskId(),
                taskMessage.getRoutingKey());

        // Publish new task to VASA extensions.
        client.getVasaTopic().publish(topicName, routingKey, payload);
        }
        catch (Exception ex) {
            logger.error("Error publishing task message.", ex);
            throw ex;
        }
    }

    @Override
    public void publishTaskUpdate(Task task, TaskManagerClient client) throws Exception{
        // Serialization sits outside the try, so a JSON failure reaches the caller without being
        // logged here. The task is sent as given, with no id or status assigned.
        Payload payload = new Payload();
        payload.setCorrelationId(task.getCorrelationId());
        payload.setContent(objectMapper.writeValueAsBytes(task));

        try {
        logger.info(
                "Publishing task update to JobManager. JobId: {}, TaskId: {}",
                task.getJobId(),
                task.getTaskId());

        publishJobManagerUpdateTaskMessage(client, payload);
        }
        catch (Exception ex) {
            logger.error("Error in publishing update.", ex);
            throw ex;
        }
    }

    /**
     * Returns true only for Cancelled or Cancelling; every other status counts as live. The id
     * must parse as a long, so "42" looks up job 42 while "abc" throws NumberFormatException. A
     * null or empty id and an unknown job throw IllegalArgumentException rather than returning
     * false.
     */
    private boolean isJobInTerminalState(String jobId) throws Exception{
        if(jobId == null || jobId.isEmpty()) {
            throw new IllegalArgumentException("Empty Job Id.");
        }
        long jobIdentifier = Long.parseLong(jobId);

        Job job = jobUtility.getJob(jobIdentifier, false);

        if(job == null) {
            throw new IllegalArgumentException("Job doesn't exist. Job Id: " + jobIdentifier);
        }
        return job.getJobStatus() == JobStatus.Cancelled || job.getJobStatus() == JobStatus.Cancelling;
    }

    /**
     * Uses the job topic name with the new-task routing key from the client's job-manager
     * settings.
     */
    private void publishJobManagerNewTaskMessage(TaskManagerClient client, Payload payload) throws Exception {
        logger.debug("Publishing new task.");
        client.getJobManagerTopic().publish(client.getJobManagerSettings().getJobTopicName(),
                client.getJobManagerSettings().getNewTaskRoutingKey(),
                payload);
    }

    /**
     * Same job topic as new tasks, told apart only by the update routing key.
     */
    private void publishJobManagerUpdateTaskMessage(TaskManagerClient client, Payload payload) throws Exception {
        logger.debug("Publishing task update.");
        client.getJobManagerTopic().publish(client.getJobManagerSettings().getJobTopicName(),
                client.getJobManagerSettings().getUpdateTaskRoutingKey(),
                payload);
    }
}
