/*
 * Publishes a synchronous "Unmount Datastore" task built from the caller's job ID, correlation ID,
 * metadata and content, routed with the configured datastore-unmount key. When the content is
 * UnmountDatastoreMetadata describing a removal rather than a plain unmount, the task also carries
 * a response routing key for the post-unmount delete step. Publish errors are logged and rethrown.
 */
package com.soltevo.provisioning.taskmanager.impl;

import com.soltevo.provisioning.taskmanager.ProvisioningTaskProperties;
import com.soltevo.taskmanager.client.TaskConnectionProvider;
import com.soltevo.taskmanager.client.TaskPublisher;
import com.soltevo.taskmanager.contract.PublishTaskMessage;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskMessage;
import com.soltevo.vasa.commons.task.model.UnmountDatastoreMetadata;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("UnmountDatastoreTaskPublisher")
public class UnmountDatastoreTaskPublisher implements TaskPublisher {
	private static final Logger logger = LoggerFactory.getLogger(UnmountDatastoreTaskPublisher.class);

	@Autowired
	private PublishTaskMessage messagePublisher;

	@Autowired
	private TaskConnectionProvider taskConnectionProvider;

	@Autowired
	private ProvisioningTaskProperties provisioningTaskProperties;

	@Override
  public void publish(String jobId, String correlationId, Map<String, Object> metadata, Object content) throws Exception {
		Task task = new Task();
		task.setJobId(jobId);
		task.setCorrelationId(correlationId);
		task.setName("Unmount Datastore");
		task.setIsAsync(false);
		task.setTaskStatus(Status.NEW);
		task.setMetadata(metadata);
		task.setContent(content);

		TaskMessage taskMessage = new TaskMessage();
		taskMessage.setTask(task);

	    // Example: UnmountDatastoreMetadata with isUnMount() false gets the post-unmount
	    // delete-datastore response key; isUnMount() true, or content of any other type, leaves
	    // the response routing key unset.
	    if (content instanceof UnmountDatastoreMetadata) {
        UnmountDatastoreMetadata configuration = (UnmountDatastoreMetadata)content;
        if(!(configuration.isUnMount())) {
          task.setResponseRoutingKey(provisioningTaskProperties.getPostUnmountDeleteDSRoutingKey());
        }
		}
	    logger.info("UnmountDatastoreTaskPublisher: publishing Datastore Unmount");
		taskMessage.setRoutingKey(provisioningTaskProperties.getDatastoreUnmountRoutingKey());
		try {
			// The task manager client is fetched from TaskConnectionProvider on each publish; a
			// failure there or in publishing goes to the catch and is rethrown.
			messagePublisher.publish(taskMessage, taskConnectionProvider.getTaskManagerClient());
		}
		catch(Exception ex) {
			logger.error("Error in publishing task. ", ex);
			throw ex;
		}
	}
}
