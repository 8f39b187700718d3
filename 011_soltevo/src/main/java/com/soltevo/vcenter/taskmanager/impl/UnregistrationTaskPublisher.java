/*
 * Builds a synchronous vCenter unregistration task and publishes it to the task manager. The
 * caller's ids, metadata and content go into a Task with status NEW. That Task is wrapped in a
 * TaskMessage routed by the unregistration key from VCenterTaskProperties.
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

/**
 * Publisher for UnregistrationTask
 * 
 *
 */
@Component("UnregistrationTaskPublisher")
public class UnregistrationTaskPublisher implements TaskPublisher {
	
	private static final Logger logger = LoggerFactory.getLogger(UnregistrationTaskPublisher.class);
	
	@Autowired
	private PublishTaskMessage messagePublisher;

	@Autowired
	private TaskConnectionProvider taskConnectionProvider;
	
	@Autowired
	private VCenterTaskProperties vcenterTaskProperties;

	/**
	 * Publish the task for UnregistrationTask
	 * 
	 * @param jobId
	 * @param correlationId
	 * @param metadata:
	 *            "vcguid": $vc_guid
	 * @param content
	 *            : <RegistrationRequestMetadata>
	 *            <host>203.0.113.30</host>
	 *            <userName>$user</userName>
	 *            <passWord>$password</passWord>
	 *            <port>8443</port>
	 *            <ontapVersion>ONTAP_9_3</ontapVersion>
	 *            </RegistrationRequestMetadata>
	 *
	 * @throws Exception
	 */
	@Override
	public void publish(String jobId, String correlationId, Map<String, Object> metadata, Object content)
			throws Exception {
		Task task = new Task();
		task.setJobId(jobId);
		task.setCorrelationId(correlationId);
		// metadata must not be null. For vcguid abc the name is "Unregister vcenter  -
		// vcenterGuid: abc", with two spaces before the dash, and a missing vcguid gives the text
		// null.
		task.setName("Unregister vcenter" + " " + " - " + "vcenterGuid: " + metadata.get("vcguid"));
		task.setIsAsync(false);
		task.setTaskStatus(Status.NEW);
		task.setMetadata(metadata);
		task.setContent(content);
		TaskMessage taskMessage = new TaskMessage();
		taskMessage.setTask(task);
		taskMessage.setRoutingKey(vcenterTaskProperties.getVcenterUnregistrationRoutingKey());
		try {
			// The client is fetched from the provider on each call.
			messagePublisher.publish(taskMessage, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("Error in publishing Unregistration task. ", ex);
			// Rethrown after logging, so a failed publish reaches the caller instead of being
			// swallowed.
			throw ex;
		}
	}

}
