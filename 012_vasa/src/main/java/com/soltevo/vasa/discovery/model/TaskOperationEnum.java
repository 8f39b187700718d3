package com.soltevo.vasa.discovery.model;

/**
 * Kind of change a discovery task reports.
 */
public enum TaskOperationEnum {
    NEW,
    UPDATE,
    DELETE
}
