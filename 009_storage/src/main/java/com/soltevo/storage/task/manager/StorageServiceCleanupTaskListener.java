/*
 * Once Spring Boot reports the application ready, wires three cleanup queues to their delivery
 * callbacks: export policy, igroup and QoS policy, in that order. For each, queueSubscribe is
 * first called on the task manager client with the queue name. A TaskCallback binding that name,
 * the NORMAL queue type, a routing key and the callback is then handed to SubscribeTaskMessage.
 * Queue names and routing keys come from TaskManagerProperty. Each block rethrows its failure, so
 * an error stops the remaining subscriptions and propagates out of the event listener.
 */
package com.soltevo.storage.task.manager;

import com.soltevo.storage.task.manager.model.TaskManagerProperty;
import com.soltevo.taskmanager.client.TaskConnectionProvider;
import com.soltevo.taskmanager.contract.SubscribeTaskMessage;
import com.soltevo.taskmanager.contract.model.QueueType;
import com.soltevo.taskmanager.contract.model.TaskCallback;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.event.EventListener;
import org.springframework.stereotype.Component;

@Component
public class StorageServiceCleanupTaskListener {

    private static final Logger logger = LogManager.getLogger(StorageServiceCleanupTaskListener.class);

    @Autowired
    private SubscribeTaskMessage messageSubscriber;

    @Autowired
    private TaskConnectionProvider taskConnectionProvider;

    @Autowired
    private TaskManagerProperty taskManagerProperty;

    @Autowired
    private CleanupSBExportPolicyJobCallback cleanupSBExportPolicyJobCallback;

    @Autowired
    private CleanupSBQosPolicyJobCallback cleanupSBQosPolicyJobCallback;

    @Autowired
    private CleanupSBIGroupJobCallback cleanupSBIGroupJobCallback;

    /**
     * ApplicationReadyEvent fires after the context has started, so every injected callback and
     * the connection provider exist before any subscription is made.
     */
    @EventListener(ApplicationReadyEvent.class)
    public void init() throws Exception {
	try {
	    taskConnectionProvider.getTaskManagerClient().queueSubscribe(taskManagerProperty.getCleanup_sb_export_policy_queue_name());
	    TaskCallback taskCallback = new TaskCallback();
	    // The queue name here and the one passed to queueSubscribe above both read the same
	    // property, so the callback is attached to the queue just subscribed.
	    taskCallback.setQueueName(taskManagerProperty.getCleanup_sb_export_policy_queue_name());
	    taskCallback.setQueueType(QueueType.NORMAL);
	    taskCallback.setRoutingKey(taskManagerProperty.getCleanup_sb_export_policy_routing_key());
	    taskCallback.setDeliveryCallback(cleanupSBExportPolicyJobCallback);
	    logger.info("taskCallback: " + taskCallback.toString());
	    messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
	} catch (Exception ex) {
	    logger.error("Error subscribing to create cleanup for export policy queue ", ex);
	    // Rethrowing aborts init, so the igroup and QoS subscriptions below are not attempted.
	    throw ex;
	}

	try {
	    // Same sequence as the export-policy block, using the igroup queue, routing key and
	    // callback.
	    taskConnectionProvider.getTaskManagerClient().queueSubscribe(taskManagerProperty.getCleanup_sb_igroup_queue_name());
	    TaskCallback taskCallback = new TaskCallback();
	    taskCallback.setQueueName(taskManagerProperty.getCleanup_sb_igroup_queue_name());
	    taskCallback.setQueueType(QueueType.NORMAL);
	    taskCallback.setRoutingKey(taskManagerProperty.getCleanup_sb_igroup_routing_key());
	    taskCallback.setDeliveryCallback(cleanupSBIGroupJobCallback);
	    logger.info("taskCallback: {}", taskCallback);
	    messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
	} catch (Exception ex) {
	    logger.error("Error subscribing to create cleanup for igroup queue ", ex);
	    // A failure here leaves the export-policy subscription in place and skips the QoS one.
	    throw ex;
	}

	try {
	    taskConnectionProvider.getTaskManagerClient().queueSubscribe(taskManagerProperty.getCleanup_sb_qos_policy_queue_name());
	    TaskCallback taskCallback = new TaskCallback();
	    taskCallback.setQueueName(taskManagerProperty.getCleanup_sb_qos_policy_queue_name());
	    taskCallback.setQueueType(QueueType.NORMAL);
	    taskCallback.setRoutingKey(taskManagerProperty.getCleanup_sb_qos_policy_routing_key());
	    taskCallback.setDeliveryCallback(cleanupSBQosPolicyJobCallback);
	    logger.info("taskCallback: " + taskCallback.toString());
	    messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
	} catch (Exception ex) {
	    logger.error("Error subscribing to create cleanup for qos policy queue ", ex);
	    throw ex;
	}
    }

}
