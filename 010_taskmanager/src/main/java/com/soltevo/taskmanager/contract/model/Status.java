/*
 * Lifecycle values held by Task job and task status and by TaskResponse status.
 */
package com.soltevo.taskmanager.contract.model;

public enum Status {

    NEW, RUNNING, QUEUED, COMPLETED, FAILED, CANCELED, SKIPPED, TIMED_OUT, WARNING;
}
