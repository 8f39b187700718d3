package com.soltevo.taskmanager.contract.model;

/**
 * A task to publish and the routing key of the VASA topic it goes to.
 */
public class TaskMessage {

    private Task task;

    private String routingKey;

    public Task getTask() {
        return task;
    }

    public void setTask(Task task) {
        this.task = task;
    }

    public String getRoutingKey() {
        return routingKey;
    }

    public void setRoutingKey(String routingKey) {
        this.routingKey = routingKey;
    }
}
