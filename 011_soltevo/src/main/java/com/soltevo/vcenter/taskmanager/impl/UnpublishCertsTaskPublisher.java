/*
 * Builds a synchronous task for unpublishing certificates on a vCenter and sends it to the task
 * manager. publish wraps the caller's job id, correlation id, metadata and content in a Task with
 * status NEW. It puts that Task in a TaskMessage whose routing key comes from
 * VCenterTaskProperties, then publishes it through PublishTaskMessage with the client from
 * TaskConnectionProvider.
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
 * Publisher for UnpublishCertsTask
 * 
 *
 */
@Component("UnpublishCertsTaskPublisher")
public class UnpublishCertsTaskPublisher implements TaskPublisher {

	private static final Logger logger = LoggerFactory.getLogger(UnpublishCertsTaskPublisher.class);
	
	@Autowired
	private PublishTaskMessage messagePublisher;

	@Autowired
	private TaskConnectionProvider taskConnectionProvider;
	
	@Autowired
	private VCenterTaskProperties vcenterTaskProperties;

	/**
	 * Publish the task for UnpublishCertsTask
	 * 
	 * @param jobId
	 * @param correlationId
	 * @param 
	 * 			 metadata: 
	 * 				"vcguid": $vc_guid
	 * 				"user": $user
	 * 
	 * @param content 	  : 
	 * 				<PublishCertificatesMetaData>
	 * 				<CertificateSettings>
	 * 					<seName>host1.example</sename>
	 * 					<seIP>203.0.113.4</seIP>
	 * 					<certificateStatus>Deployed</certificateStatus>
	 * 					<certificate><!-- Base 64 encoded string --></certificate>
	 * 				</CertificateSettings>
	 * 				<CertificateSettings>
	 * 					<seName>host2.example</sename>
	 * 					<seIP>203.0.113.5</seIP>
	 * 					<certificateStatus>Deployed</certificateStatus>
	 * 					<certificate><!-- Base 64 encoded string --></certificate>
	 * 				</CertificateSettings>
	 * 				</PublishCertificatesMetaData>
	 *
	 * @throws Exception
	 */
	@Override
	public void publish(String jobId, String correlationId, Map<String, Object> metadata, Object content) throws Exception {
		Task task = new Task();
		task.setJobId(jobId);
		task.setCorrelationId(correlationId);
		// metadata must not be null, and a missing vcguid produces the text null. For vcguid abc
		// the name is "Unpublish cert on vcenter   - vcenterGuid: abc", with three spaces before
		// the dash.
		task.setName("Unpublish cert on vcenter" + "  " + " - " +"vcenterGuid: "+metadata.get("vcguid"));
		task.setIsAsync(false);
		task.setTaskStatus(Status.NEW);
		task.setMetadata(metadata);
		// Content is stored as given, with no conversion at publish time.
		task.setContent(content);

		TaskMessage taskMessage = new TaskMessage();
		taskMessage.setTask(task);
		taskMessage.setRoutingKey(vcenterTaskProperties.getVcenterUnpublishCertsRoutingKey());
		try {
			// The client is fetched from the provider on every call rather than held in a field.
			messagePublisher.publish(taskMessage, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("Error in publishing task. ", ex);
			// Rethrown after logging so the caller still sees the publish failure.
			throw ex;
		}
	}
}
