/*
 * Subscription request: names the queue, its QueueType and routing key, the acknowledgement flag,
 * and the DeliveryCallback that turns each Task into a TaskResponse. Null fields are left out when
 * serialized.
 */
package com.soltevo.taskmanager.contract.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class TaskCallback {

    private String queueName;
    private QueueType queueType;
    private String routingKey;
    /**
     * Boxed, so null is distinct from false; a reader must pick its own default.
     */
    private Boolean autoAck;

    /**
     * Package-private yet exposed through its getter and setter; it holds code, not data.
     */
    DeliveryCallback deliveryCallback;

    public String getQueueName() {
        return queueName;
    }

    public QueueType getQueueType() {
        return queueType;
    }

    public String getRoutingKey() {
        return routingKey;
    }

    public Boolean getAutoAck() {
        return autoAck;
    }

    public DeliveryCallback getDeliveryCallback() { return deliveryCallback; }

    public void setQueueName(final String queueName) {
        this.queueName = queueName;
    }

    public void setQueueType(final QueueType queueType) {
        this.queueType = queueType;
    }

    public void setRoutingKey(final String routingKey) {
        this.routingKey = routingKey;
    }

    public void setAutoAck(final Boolean autoAck) {
        this.autoAck = autoAck;
    }

    public void setDeliveryCallback(final DeliveryCallback deliveryCallback) { this.deliveryCallback = deliveryCallback; }
}
