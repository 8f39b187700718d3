/*
 * Names the three kinds of event configuration change and converts between each constant and its
 * string form.
 */
package com.soltevo.compliance.data;

/**
 * Fixture object to transport event configuration type
 */
public enum EventConfigTypeEnumeration {

    NEW("New"),
    UPDATE("Update"),
    DELETE("Delete");

    private final String value;

    EventConfigTypeEnumeration(final String typeValue) {
        this.value = typeValue;
    }
    
    public String value() {
    	return this.value;
    }

    /**
     * Scans the constants in declaration order; "update" in lower case fails because equals is
     * case-sensitive, and any unmatched or null input throws IllegalArgumentException.
     */
    public static EventConfigTypeEnumeration fromValue(final String v) {
        for (EventConfigTypeEnumeration c: EventConfigTypeEnumeration.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
