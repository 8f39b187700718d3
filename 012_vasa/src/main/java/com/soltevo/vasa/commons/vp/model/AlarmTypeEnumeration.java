package com.soltevo.vasa.commons.vp.model;

/**
 * Type of an alarm.
 */
public enum AlarmTypeEnumeration {
    SPACE_CAPACITY("SpaceCapacity"),
    CAPABILITY("Capability"),
    STORAGE_OBJECT("StorageObject"),
    OBJECT("Object"),
    COMPLIANCE("Compliance"),
    MANAGEABILITY("Manageability"),
    REPLICATION("Replication");

    private final String value;

    AlarmTypeEnumeration(String value) {
        this.value = value;
    }

    /** The name the provider's own alarm enums read (001's AddAlarmsCallBack). */
    public String getValue() {
        return value;
    }
}
