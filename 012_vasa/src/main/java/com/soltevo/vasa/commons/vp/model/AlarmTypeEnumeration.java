package com.soltevo.vasa.commons.vp.model;

/**
 * Type of an alarm.
 */
public enum AlarmTypeEnumeration {
    SPACE_CAPACITY,
    CAPABILITY,
    STORAGE_OBJECT,
    OBJECT,
    COMPLIANCE,
    MANAGEABILITY,
    REPLICATION
}
