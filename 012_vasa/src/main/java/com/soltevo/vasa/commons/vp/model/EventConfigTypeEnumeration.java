/*
 * Event change kinds whose JSON form is the constant's string: @JsonValue writes getValue,
 * @JsonCreator reads through fromValue, and toString returns the same text.
 */
package com.soltevo.vasa.commons.vp.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Kind of change an event reports.
 */
public enum EventConfigTypeEnumeration {

    NEW("NEW"),

    UPDATE("UPDATE"),

    DELETE("DELETE");

    private final String value;

    EventConfigTypeEnumeration(String value) {
        this.value = value;
    }

    @JsonValue
    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }

    @JsonCreator
    public static EventConfigTypeEnumeration fromValue(String value) {
        for (EventConfigTypeEnumeration b : EventConfigTypeEnumeration.values()) {
            // Case-sensitive exact match; "new", null or any unlisted text falls through to the
            // IllegalArgumentException.
            if (b.value.equals(value)) {
                return b;
            }
        }
        throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
}
