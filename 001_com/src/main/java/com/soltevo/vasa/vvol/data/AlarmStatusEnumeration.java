/*
 * Fixed set of alarm status levels, each carrying the display string returned by getValue.
 */
package com.soltevo.vasa.vvol.data;

public enum AlarmStatusEnumeration {
    RED("Red"),
    GREEN("Green"),
    YELLOW("Yellow");

    private final String value;

    AlarmStatusEnumeration(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
