/*
 * Publishes a synchronous rescan-and-mount task for a traditional VMFS datastore on one host,
 * routed with the VMFS individual-host routing key from VCenterTaskProperties. The task starts in
 * NEW status and carries the caller's metadata and content as given.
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

@Component("RescanAndMountTradVmfsDSOnIndividualHostTaskPublisher")
public class RescanAndMountTradVmfsDSOnIndividualHostTaskPublisher implements
		TaskPublisher {
	private static final Logger logger = LoggerFactory
			.getLogger(RescanAndMountTradVmfsDSOnIndividualHostTaskPublisher.class);

	@Autowired
	private PublishTaskMessage messagePublisher;

	@Autowired
	private TaskConnectionProvider taskConnectionProvider;

	@Autowired
	private VCenterTaskProperties vcenterTaskProperties;

	@Override
	public void publish(String jobId, String correlationId,
			Map<String, Object> metadata, Object content) throws Exception {
		com.soltevo.taskmanager.contract.model.Task task = new Task();
		task.setJobId(jobId);
		task.setCorrelationId((correlationId));
		// The name is fixed text with no host name, so every task from this publisher is labelled
		// alike and the metadata is not read here. A null metadata map is simply attached.
		task.setName("Rescan and mount nfs/vmfs datastore on hosts ");
		task.setIsAsync(false);
		task.setTaskStatus(Status.NEW);
		task.setMetadata(metadata);
		task.setContent(content);
		TaskMessage taskMessage = new TaskMessage();
		taskMessage.setTask(task);
		taskMessage
				.setRoutingKey(vcenterTaskProperties
						.getMountTradVmfsDsIndividualHostRoutingKey());
		try {
			messagePublisher.publish(taskMessage,
					taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("Error in publishing task. ", ex);
			// Logged and rethrown, so a failed send still reaches the caller as an exception.
			throw ex;
		}
	}
}
