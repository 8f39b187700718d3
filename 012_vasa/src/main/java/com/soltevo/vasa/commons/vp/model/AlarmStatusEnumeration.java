package com.soltevo.vasa.commons.vp.model;

/**
 * Status of an alarm.
 */
public enum AlarmStatusEnumeration {
    RED("Red"),
    GREEN("Green"),
    YELLOW("Yellow");

    private final String value;

    AlarmStatusEnumeration(String value) {
        this.value = value;
    }

    /** The name the provider's own alarm enums read (001's AddAlarmsCallBack). */
    public String getValue() {
        return value;
    }
}
