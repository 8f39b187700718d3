/*
 * Publishes a synchronous task that asks for a traditional NFS datastore to be mounted on one
 * host, routed with the NFS individual-host routing key from VCenterTaskProperties. The task
 * starts as NEW and carries the caller's metadata and content unchanged.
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

@Component("RescanAndMountTradNfsDSOnIndividualHostTaskPublisher")
public class RescanAndMountTradNfsDSOnIndividualHostTaskPublisher implements TaskPublisher{
	
	private static final Logger logger = LoggerFactory.getLogger(RescanAndMountTradNfsDSOnIndividualHostTaskPublisher.class);
	
	@Autowired
	private PublishTaskMessage messagePublisher;
	
	@Autowired
	private TaskConnectionProvider taskConnectionProvider;

	@Autowired
	private VCenterTaskProperties vcenterTaskProperties;
	
	@Override
	public void publish(String jobId, String correlationId, Map<String, Object> metadata, Object content) throws Exception  {
		com.soltevo.taskmanager.contract.model.Task task = new Task();
		task.setJobId(jobId);
		task.setCorrelationId((correlationId));
		// Only the "HostName" metadata entry is used here, to label the task. A missing entry
		// yields "null" in the name, and a null map throws before the task is sent.
		task.setName("Rescan and mount nfs/vmfs datastore on hosts  - host name: " + metadata.get("HostName"));
		task.setIsAsync(false);
		task.setTaskStatus(Status.NEW);
		task.setMetadata(metadata);
		task.setContent(content);
		TaskMessage taskMessage = new TaskMessage();
		taskMessage.setTask(task);
		taskMessage.setRoutingKey(vcenterTaskProperties.getMountTradNfsDsIndividualHostRoutingKey());
		try {
			messagePublisher.publish(taskMessage, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("Error in publishing task. ", ex);
			// The exception is logged and rethrown so the caller sees that publishing failed; the
			// task is not retried here.
			throw ex;
		}
	}

}
