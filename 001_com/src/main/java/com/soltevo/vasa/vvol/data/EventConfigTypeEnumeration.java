/*
 * Kinds of configuration event (new, update, delete) with their text forms and a reverse lookup.
 */
package com.soltevo.vasa.vvol.data;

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
     * Case-sensitive; "update" or null matches nothing and throws IllegalArgumentException.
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
