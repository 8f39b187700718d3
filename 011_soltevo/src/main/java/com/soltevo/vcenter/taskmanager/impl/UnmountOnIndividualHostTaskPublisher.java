/*
 * Builds a new task to unmount a datastore on one host and publishes it on the individual-host
 * unmount routing key from the vCenter task properties. Job and correlation ids, metadata and
 * content come from the caller unchanged, the task is marked not async, and its status starts as
 * NEW. A publish failure is logged and rethrown.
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

@Component("UnmountOnIndividualHostTaskPublisher")
public class UnmountOnIndividualHostTaskPublisher  implements TaskPublisher {
	
	private static final Logger logger = LoggerFactory.getLogger(UnmountOnIndividualHostTaskPublisher.class);

	@Autowired
	private PublishTaskMessage messagePublisher;

	@Autowired
	private TaskConnectionProvider taskConnectionProvider;

	@Autowired
	private VCenterTaskProperties vcenterTaskProperties;

	@Override
	public void publish(String jobId, String correlationId, Map<String, Object> metadata, Object content)
			throws Exception {

	    Task task = new Task();
	    task.setJobId(jobId);
		task.setCorrelationId(correlationId);
		// The name reads the "HostName" metadata key; if the key is absent the name ends in
		// "null", and a null metadata map throws here before publishing, outside the try.
		task.setName("Unmount on host  - host moref: " + metadata.get("HostName"));
		task.setIsAsync(false);
		task.setTaskStatus(Status.NEW);
		task.setMetadata(metadata);
		task.setContent(content);
		
		TaskMessage taskMessage = new TaskMessage();
		taskMessage.setTask(task);
		// Only this routing key and the task name distinguish this publisher from the failed-host
		// unmap publisher; task construction is otherwise identical.
		taskMessage.setRoutingKey(vcenterTaskProperties.getDatastoreUnmountIndividualHostRoutingKey());

		try {
			messagePublisher.publish(taskMessage, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("Error in publishing task. ", ex);
			// Rethrown so the caller knows the task was not queued.
			throw ex;
		}
	}
}
