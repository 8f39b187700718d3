/*
 * Wires the mock vVol flow. Each subscribe method registers a named queue with the
 * TaskManagerClient, then puts that queue, its routing key and a DeliveryCallback into a
 * TaskCallback and hands it to the subscriber. vm.vvol.create goes to CreatevVolCallback, which
 * publishes to storage.vvol.lun.create with vm.vvol.storage.update as its response route.
 * CreatevVolLunCallback and UpdatevVolStorageCallback serve those two routes, and
 * FailedJobCallback serves test.job.failure, the failure key MockPublisher sets on each task. All
 * four subscriptions use QueueType.NORMAL.
 */
package com.soltevo.taskmanager.client.mock;

import com.soltevo.taskmanager.SubscribeTaskMessageImpl;
import com.soltevo.taskmanager.TaskManagerClient;
import com.soltevo.taskmanager.contract.PublishTaskMessage;
import com.soltevo.taskmanager.contract.SubscribeTaskMessage;
import com.soltevo.taskmanager.contract.model.QueueType;
import com.soltevo.taskmanager.contract.model.TaskCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MockSubscriber {

    private static final Logger logger = LoggerFactory.getLogger(MockSubscriber.class);

    private TaskManagerClient client;
    private SubscribeTaskMessage messageSubscriber;
    private MockTaskPublisher taskPublisher;

    /**
     * The subscriber and the MockPublisher share the same PublishTaskMessage and client. Only
     * CreatevVolCallback receives the MockPublisher, because it is the one callback that
     * publishes.
     */
    public MockSubscriber(TaskManagerClient client, PublishTaskMessage messagePublisher) {
        this.client = client;
        messageSubscriber = new SubscribeTaskMessageImpl(messagePublisher);
        taskPublisher = new MockPublisher(client, messagePublisher);
    }

    /**
     * The routing key equals the one mockPublish sends, so the seed task is delivered to this
     * subscription.
     */
    public void subscribeCreatevVol() throws Exception {
        String queueName = "vmvvolcreate";
        String routingKey = "vm.vvol.create";

        client.queueSubscribe(queueName);
        TaskCallback taskCallback = new TaskCallback();
        CreatevVolCallback createvVolCallback = new CreatevVolCallback(taskPublisher);
        taskCallback.setQueueName(queueName);
        taskCallback.setQueueType(QueueType.NORMAL);
        taskCallback.setRoutingKey(routingKey);
        taskCallback.setDeliveryCallback(createvVolCallback);

        messageSubscriber.subscribe(taskCallback, client);
    }

    /**
     * The routing key matches the one CreatevVolCallback publishes its follow-up task on.
     */
    public void subscribeCreateLun() throws Exception {
        String queueName = "storagevvolluncreate";
        String routingKey = "storage.vvol.lun.create";

        client.queueSubscribe(queueName);
        TaskCallback taskCallback = new TaskCallback();
        CreatevVolLunCallback createvVolLunCallback = new CreatevVolLunCallback();
        taskCallback.setQueueName(queueName);
        taskCallback.setQueueType(QueueType.NORMAL);
        taskCallback.setRoutingKey(routingKey);
        taskCallback.setDeliveryCallback(createvVolLunCallback);

        messageSubscriber.subscribe(taskCallback, client);
    }

    /**
     * The routing key matches the response routing key that CreatevVolCallback sets on its
     * follow-up task.
     */
    public void subscribeUpdatevVolStorage() throws Exception {
    	String queueName = "vmvvolstorageupdate";
        String routingKey = "vm.vvol.storage.update";

        client.queueSubscribe(queueName);
        TaskCallback taskCallback = new TaskCallback();
        UpdatevVolStorageCallback updatevVolStorageCallback = new UpdatevVolStorageCallback();
        taskCallback.setQueueName(queueName);
        taskCallback.setQueueType(QueueType.NORMAL);
        taskCallback.setRoutingKey(routingKey);
        taskCallback.setDeliveryCallback(updatevVolStorageCallback);

        messageSubscriber.subscribe(taskCallback, client);
    }

    public void subscribeJobFailureTask() throws Exception {

        String queueName = "testjobfailurequeue";
        String routingKey = "test.job.failure";
        client.queueSubscribe(queueName);
        TaskCallback taskCallback = new TaskCallback();
        FailedJobCallback failedJobCallback = new FailedJobCallback();
        // Only this subscription logs its routing key, and it does so at debug level.
        logger.debug("Listening to routing key: {}", routingKey);
        taskCallback.setQueueName(queueName);
        taskCallback.setQueueType(QueueType.NORMAL);
        taskCallback.setRoutingKey(routingKey);
        taskCallback.setDeliveryCallback(failedJobCallback);


        messageSubscriber.subscribe(taskCallback, client);
    }

}
