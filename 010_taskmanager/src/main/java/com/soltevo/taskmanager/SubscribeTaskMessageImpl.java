/*
 * Subscribes a caller's TaskCallback to the VASA topic of a given TaskManagerClient. It wraps the
 * callback in a TaskMessageListener that also receives the injected publisher, and the callback
 * supplies the queue name and routing key that bind the queue to that topic.
 */
package com.soltevo.taskmanager;

import com.soltevo.pubsub.MessageDeliveryCallback;
import com.soltevo.taskmanager.contract.PublishTaskMessage;
import com.soltevo.taskmanager.contract.SubscribeTaskMessage;
import com.soltevo.taskmanager.contract.model.TaskCallback;

import org.springframework.stereotype.Component;

@Component
public class SubscribeTaskMessageImpl implements SubscribeTaskMessage {

    private PublishTaskMessage messagePublisher;

    public SubscribeTaskMessageImpl(PublishTaskMessage messagePublisher) {
        this.messagePublisher = messagePublisher;
    }

    @Override
    public void subscribe(TaskCallback callback, TaskManagerClient taskClient) throws Exception {

        // A new listener per subscribe call, so each callback gets its own delivery handler.
        MessageDeliveryCallback messageCallback = new TaskMessageListener(callback, taskClient, messagePublisher);

        taskClient.getVasaSubscription().subscribe(taskClient.getVasaTopicSettings().getVasaTopicName(), callback.getQueueName(),
                callback.getRoutingKey(), messageCallback);
    }
}
