/*
 * Two queue kinds, NORMAL and PRIORITY, chosen per TaskCallback through its queueType.
 */
package com.soltevo.taskmanager.contract.model;

public enum QueueType {
    NORMAL, PRIORITY;
}
