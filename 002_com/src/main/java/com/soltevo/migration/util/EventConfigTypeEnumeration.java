package com.soltevo.migration.util;

/**
 * <b>File                              : EventConfigTypeEnumeration </b>
 * <p>
 * <b>Description                       : This enum is used to determine the type of change
 * (new, update or delete) for which an event has been generated.
 * <p>
 */

public enum EventConfigTypeEnumeration {

    NEW("New"),
    UPDATE("Update"),
    DELETE("Delete");

    private final String value;

    EventConfigTypeEnumeration(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches the exact, case-sensitive value such as "Update", not the constant name. Anything
     * else, including null, throws IllegalArgumentException.
     */
    public static EventConfigTypeEnumeration fromValue(String v) {
        for (EventConfigTypeEnumeration c : EventConfigTypeEnumeration.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
