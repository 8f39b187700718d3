/*
 * Handles one delivered bus message. It reads a Task from the payload JSON, tags the log4j
 * ThreadContext with the task's ids, and reports RUNNING to the job manager topic. It then runs
 * the registered delivery callback and reports the final status. The same Task object is mutated
 * and re-serialized for each status update, so each update carries the fields set before it. On a
 * COMPLETED response, the response is published before the final status update. Callback failures
 * become a FAILED status and the method returns normally; any other failure surfaces as
 * MessageProcessingFailed.
 */
package com.soltevo.taskmanager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.pubsub.MessageDeliveryCallback;
import com.soltevo.pubsub.domain.Payload;
import com.soltevo.pubsub.exceptions.MessageProcessingFailed;
import com.soltevo.pubsub.exceptions.MessageRejectedException;
import com.soltevo.taskmanager.contract.PublishTaskMessage;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskCallback;
import com.soltevo.taskmanager.contract.model.TaskMessage;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;

import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.ThreadContext;
import org.springframework.messaging.MessageDeliveryException;

public class TaskMessageListener implements MessageDeliveryCallback {

	private static final Logger logger = LogManager.getLogger(TaskMessageListener.class);

	/**
	 * Holder whose delivery callback is read again for every message, so a callback missing at
	 * that moment fails only that task, not the listener.
	 */
	private TaskCallback callback;

	/**
	 * Gives access to the job manager topic and its settings for status updates, and is handed to
	 * the publisher when a response is sent.
	 */
	private TaskManagerClient taskClient;

	private PublishTaskMessage messagePublisher;

	private ObjectMapper objectMapper;

	/**
	 * ThreadContext keys filled from each task in process, so log lines written while it runs
	 * carry its job, task and correlation ids, plus the tenant id when present.
	 */
	public static final String JOB_ID = "jobId";

	public static final String TASK_ID = "taskId";

	public static final String CORRELATION_ID = "correlationId";

	public static final String TENANT_ID = "x-tenant-id"; // NOSONAR

	public TaskMessageListener(TaskCallback callback, TaskManagerClient taskClient,
			PublishTaskMessage messagePublisher) {
		this.callback = callback;
		this.taskClient = taskClient;
		this.messagePublisher = messagePublisher;
		// One mapper serves both the incoming Task JSON and the outgoing status payloads.
		this.objectMapper = new ObjectMapper();
	}

	@Override
	public void process(String id, Payload payload) throws MessageProcessingFailed {

		try {
			// Called here and again in finally, so the call brackets every message whatever the
			// outcome.
			ThreadLocalInfo.cleanThreadLocalMap();
			logger.debug("TaskMessageListener : process starting... ");

			byte[] content = payload.getContent();

			// Jackson returns null for a JSON null payload, hence the check below; malformed JSON
			// throws instead, and both cases end in the outer catch as MessageProcessingFailed.
			Task task = objectMapper.readValue(content, Task.class);
			if (null == task) {
				throw new IllegalArgumentException("Invalid payload: Task Null");
			}
			// A task without a jobId makes toString throw here, before any status update is sent.
			ThreadContext.put(JOB_ID, task.getJobId().toString());
			ThreadContext.put(TASK_ID, task.getTaskId());
			ThreadContext.put(CORRELATION_ID, task.getCorrelationId());
			if (null != task.getTenantId()) {
				ThreadContext.put(TENANT_ID, task.getTenantId());
			}

			// RUNNING is reported before the callback runs; if that report fails, the callback is
			// never invoked and the error surfaces as MessageProcessingFailed.
			logger.info("Setting task status to RUNNING. JobId: {}, TaskId: {}", task.getJobId(), task.getTaskId());
			logger.debug("Task received: {}", task);
			// Mark the task as RUNNING
			updateTaskInJobManager(task, Status.RUNNING);

			TaskResponse response = null;

			try {
				logger.info("TaskMessageListener : JobId: {} task: {}", task.getJobId(), task.getTaskId());
				// The MessageDeliveryException thrown here is caught just below, so a missing
				// callback is reported as a FAILED task rather than rethrown.
				if (null == callback.getDeliveryCallback()) {
					logger.error("Callback not registered. JobId: {}, TaskId: {}", task.getJobId(), task.getTaskId());
					throw new MessageDeliveryException("Callback not registered.");
				}
				logger.info("Invoking callback: {}", callback.getDeliveryCallback().toString());
				// execute the command logic
				response = callback.getDeliveryCallback().executeTask(task);
			} catch (Exception ex) {
				// Any callback exception ends processing without failing the message: only the
				// task is marked FAILED with the exception's text. If that FAILED update cannot be
				// published, the outer catch wraps the error.
				logger.error("Error in message processing. ", ex);
				task.setErrorMessage(ex.getLocalizedMessage());
				logger.error("Setting task status to FAILED. JobId: {}, TaskId: {}", task.getJobId(), task.getTaskId());
				updateTaskInJobManager(task, Status.FAILED);
				return;
			}
			// A null response counts as success with no content, so nothing is published on the
			// response routing key.
			if (response == null) {
				logger.info(
						"TaskMessageListener : task response is null. Assuming task has succeeded. JobId: {}, TaskId: {}",
						task.getJobId(), task.getTaskId());

				updateTaskInJobManager(task, Status.COMPLETED);
				return;
			}

			logger.info("TaskMessageListener : response: {} ", response);

			// Only COMPLETED responses publish content, and they do so before the final status
			// update; if publishing throws, no final status update is sent and the message fails
			// via the outer catch.
			if (response.getStatus() == Status.COMPLETED) {
				/*
				 * Perform the following only when the task has gone to COMPLETED
				 */
				logger.info("Task Completed. JobId: {}, TaskId: {}", task.getJobId(), task.getTaskId());
				publishResponse(task, response);
			}

			// Result fields are copied onto the received task so the final update carries them;
			// the status reported is whatever the response holds, such as FAILED or RUNNING, not
			// only COMPLETED.
			task.setErrorCode(response.getErrorCode());
			task.setErrorMessage(response.getErrorMessage());
			task.setResolution(response.getResolution());
			task.setPercentageComplete(response.getPercentageComplete());

			updateTaskInJobManager(task, response.getStatus());

		} catch (Exception ex) {
			// Deserialization errors, publish failures and failed status updates all end here;
			// MessageProcessingFailed keeps only the message text, not the cause.
			logger.error("Error in message processing. ", ex);
			throw new MessageProcessingFailed(ex.getMessage());

		} finally {
			logger.debug("TaskMessageListener : process completed... ");
			ThreadLocalInfo.cleanThreadLocalMap();
		}
	}

	/**
	 * Builds a fresh NEW task from the received task's response fields and publishes it. Returns
	 * quietly when there is nothing to send, but rethrows publish errors to process.
	 */
	private void publishResponse(Task task, TaskResponse response) throws Exception {
		String routingKey = task.getResponseRoutingKey();
		logger.debug("JobId: {}, TaskId: {}, Response Routing Key: {}", task.getJobId(), task.getTaskId(), routingKey);
		// A blank key such as "   " counts as empty because of trim; a response without content is
		// skipped too.
		if (routingKey == null || routingKey.trim().length() <= 0 || response == null
				|| response.getContent() == null) {
			logger.debug("Response could not be published, either routing key is empty or response object is null",
					routingKey);
			return;
		}

		// Construct the task
		logger.info("Publishing response. JobId: {}, TaskId: {}, Response Routing Key: {}", task.getJobId(),
				task.getTaskId(), routingKey);
		// The new task copies the jobId, correlation id and metadata, and takes its name and async
		// flag from the received task's response fields. Its content comes from the response; no
		// taskId is set.
		Task responseTask = new Task();
		responseTask.setJobId(task.getJobId());
		responseTask.setCorrelationId(task.getCorrelationId());
		responseTask.setName(task.getResponseTaskName());
		responseTask.setIsAsync(task.getResponseIsAsync());
		responseTask.setMetadata(task.getMetadata());
		responseTask.setTaskStatus(Status.NEW);
		responseTask.setContent(response.getContent());

		TaskMessage taskMessage = new TaskMessage();
		taskMessage.setTask(responseTask);
		taskMessage.setRoutingKey(routingKey);

		try {
			logger.info("Publishing response. JobId: {}, TaskId: {}, Response Routing Key: {}", task.getJobId(),
					task.getTaskId(), routingKey);
			// The client is passed along with the message; on failure the exception is logged and
			// rethrown unchanged so process can fail the message.
			messagePublisher.publish(taskMessage, taskClient);
			logger.debug("Published response. JobId: {}, TaskId: {}, Response Routing Key: {}", task.getJobId(),
					task.getTaskId(), routingKey);
		} catch (Exception ex) {
			logger.info("Error publishing response. JobId: {}, TaskId: {}, Response Routing Key: {}", task.getJobId(),
					task.getTaskId(), routingKey);
			logger.error("Error in publishing task. ", ex);
			throw ex;
		}

	}

	/**
	 * Sets the given task's status in place, serializes the whole task and publishes it to the job
	 * topic with the update routing key from the client's settings. The payload carries the task's
	 * correlation id.
	 */
	private void updateTaskInJobManager(Task task, Status status)
			throws IOException, MessageProcessingFailed, MessageRejectedException {

		logger.debug("TaskMessageListener: updateTaskInJobManager: JobId: {} task: {}", task.getJobId(),
				task.getTaskId());

		logger.debug("updateTaskInJobManager : status: " + status.toString());

		// Set the status of the task and publish it to the Job Manager topic
		task.setTaskStatus(status);
		Payload taskPayload = new Payload();
		taskPayload.setCorrelationId(task.getCorrelationId());

		logger.debug("TaskMessageListener: updateTaskInJobManager task being passed as payload content {}",
				objectMapper.writeValueAsString(task));
		// Serialized after the status is set, so the payload carries the new status.
		taskPayload.setContent(objectMapper.writeValueAsBytes(task));
		try {
			logger.info("Publishing update to Job Topic. JobId: {}, TaskId: {}, TaskStatus: {}", task.getJobId(),
					task.getTaskId(), task.getTaskStatus());
			taskClient
					.getJobManagerTopic().publish(taskClient.getJobManagerSettings()
							.getJobTopicName(),
							taskClient.getJobManagerSettings().getUpdateTaskRoutingKey(), taskPayload);
			logger.debug("Published update to Job Topic. JobId: {}, TaskId: {}, TaskStatus: {}", task.getJobId(),
					task.getTaskId(), task.getTaskStatus());
		} catch (Exception ex) {
			logger.error("Error publishing to Job Manager Topic. JobId: {}, TaskId: {}", task.getJobId(),
					task.getTaskId());
			logger.error(ex.getMessage());
			// The publish failure is rethrown as Spring's unchecked MessageDeliveryException
			// carrying only the message text, which process turns into MessageProcessingFailed.
			throw new MessageDeliveryException(ex.getMessage());
		}
	}
}
