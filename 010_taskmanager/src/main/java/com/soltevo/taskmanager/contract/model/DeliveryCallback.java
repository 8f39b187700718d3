/*
 * Single-method type, so a lambda can map each Task to a TaskResponse.
 */
package com.soltevo.taskmanager.contract.model;

@FunctionalInterface
public interface DeliveryCallback {

    TaskResponse executeTask(final Task task) throws Exception;
}
