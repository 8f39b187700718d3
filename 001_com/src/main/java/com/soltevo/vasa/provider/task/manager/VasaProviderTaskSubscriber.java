/*
 * Once the application is ready, subscribes three task-manager queues (single events, event
 * batches and alarms), each with its routing key and callback bean. Each block first subscribes
 * the client to the queue, then registers a NORMAL TaskCallback through SubscribeTaskMessage. The
 * blocks run in that order, and any failure is logged and rethrown. Queues set up before the
 * failure stay subscribed, and the queues after it are never set up.
 */
package com.soltevo.vasa.provider.task.manager;

import com.soltevo.taskmanager.client.TaskConnectionProvider;
import com.soltevo.taskmanager.contract.SubscribeTaskMessage;
import com.soltevo.taskmanager.contract.model.QueueType;
import com.soltevo.taskmanager.contract.model.TaskCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.event.EventListener;
import org.springframework.stereotype.Component;

@Component
public class VasaProviderTaskSubscriber {
    private static final Logger logger = LoggerFactory.getLogger(VasaProviderTaskSubscriber.class);

    @Autowired
    private SubscribeTaskMessage messageSubscriber;

    @Autowired
    private TaskManagerProperty property;
    @Autowired
    private AddEventsCallBack eventsCallBack;
    @Autowired
    private AddBatchEventsCallback  batchEventsCallback;

    @Autowired
    private AddAlarmsCallBack alarmsCallBack;

    @Autowired
    private TaskConnectionProvider taskConnectionProvider;

    /**
     * ApplicationReadyEvent fires after the context is refreshed, so every injected callback and
     * property is already populated.
     */
    @EventListener(ApplicationReadyEvent.class)
    public void init() throws Exception {
        try {
            taskConnectionProvider.getTaskManagerClient().queueSubscribe(property.getAddevents_data_queue());
            TaskCallback taskCallback = new TaskCallback();
            taskCallback.setQueueName(property.getAddevents_data_queue());
            taskCallback.setQueueType(QueueType.NORMAL);
            taskCallback.setRoutingKey(property.getAddevents_data_routing_key());
            // Deliveries on this queue are handled by the shared AddEventsCallBack bean.
            taskCallback.setDeliveryCallback(eventsCallBack);
            messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
        } catch (Exception ex) {
            // The same message text is used in all three blocks, so only the logged exception
            // shows which queue failed.
            logger.error("Error initializing settingCallBack task manager. ", ex);
            // Rethrowing here skips the batch and alarm subscriptions below.
            throw ex;
        }


        try {
            taskConnectionProvider.getTaskManagerClient().queueSubscribe(property.getAddevents_batch_data_queue());
            TaskCallback taskCallback = new TaskCallback();
            taskCallback.setQueueName(property.getAddevents_batch_data_queue());
            taskCallback.setQueueType(QueueType.NORMAL);
            taskCallback.setRoutingKey(property.getAddevents_batch_data_routing_key());
            // Batch deliveries go to AddBatchEventsCallback, which completes even for an empty
            // list.
            taskCallback.setDeliveryCallback(batchEventsCallback);
            messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
        } catch (Exception ex) {
            logger.error("Error initializing settingCallBack task manager. ", ex);
            throw ex;
        }

        try {
            taskConnectionProvider.getTaskManagerClient().queueSubscribe(property.getAddalarms_data_queue());
            TaskCallback taskCallback = new TaskCallback();
            taskCallback.setQueueName(property.getAddalarms_data_queue());
            taskCallback.setQueueType(QueueType.NORMAL);
            taskCallback.setRoutingKey(property.getAddalarms_data_routing_key());
            // Alarm deliveries go to AddAlarmsCallBack, which renames keys before converting the
            // content.
            taskCallback.setDeliveryCallback(alarmsCallBack);
            messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
        } catch (Exception ex) {
            logger.error("Error initializing settingCallBack task manager. ", ex);
            throw ex;
        }
    }

}
