/*
 * Builds a synchronous task for rescanning and mounting on one host and sends it through the task
 * manager, routed by the individual-host mount routing key from VCenterTaskProperties. The
 * metadata map and content object are attached unchanged, and the task starts in NEW status.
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

@Component("RescanAndMountOnIndividualHostTaskPublisher")
public class RescanAndMountOnIndividualHostTaskPublisher  implements TaskPublisher  {
	private static final Logger logger = LoggerFactory.getLogger(RescanAndMountOnIndividualHostTaskPublisher.class);
		
	@Autowired
	private PublishTaskMessage messagePublisher;
	
	@Autowired
	private TaskConnectionProvider taskConnectionProvider;

	@Autowired
	private VCenterTaskProperties vcenterTaskProperties;

	@Override
	public void publish(String jobId, String correlationId,
			Map<String, Object> metadata, Object content) throws Exception {
		Task task = new com.soltevo.taskmanager.contract.model.Task();
		task.setJobId(jobId);
		task.setCorrelationId((correlationId));
		// The host name is read from the "HostName" metadata entry. A missing entry leaves the
		// text "null" in the name, and a null map throws here before anything is sent.
		task.setName("Rescan and mount on host  - host name: " + metadata.get("HostName"));
		task.setIsAsync(false);
		task.setTaskStatus(com.soltevo.taskmanager.contract.model.Status.NEW);
		task.setMetadata(metadata);
		task.setContent(content);
		TaskMessage taskMessage = new TaskMessage();
		taskMessage.setTask(task);
		taskMessage.setRoutingKey(vcenterTaskProperties.getDatastoreMountIndividualHostRoutingKey());
		try {
			messagePublisher.publish(taskMessage, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("Error in publishing task. ", ex);
			// Failures are logged and rethrown, so the caller of publish learns that no task was
			// sent.
			throw ex;
		}
	}
}
