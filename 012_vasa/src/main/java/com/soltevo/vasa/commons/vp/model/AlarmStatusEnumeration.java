package com.soltevo.vasa.commons.vp.model;

/**
 * Status of an alarm.
 */
public enum AlarmStatusEnumeration {
    RED,
    GREEN,
    YELLOW
}
