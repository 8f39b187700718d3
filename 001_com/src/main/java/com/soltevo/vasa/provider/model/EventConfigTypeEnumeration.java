/*
 * Three configuration change kinds, NEW, UPDATE and DELETE, whose JSON strings equal their names
 * and pass through getValue and fromValue.
 */
package com.soltevo.vasa.provider.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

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

    @JsonCreator
    public static EventConfigTypeEnumeration fromValue(String value) {
        // Exact matching: "update" throws IllegalArgumentException, as does null.
        for (EventConfigTypeEnumeration b : EventConfigTypeEnumeration.values()) {
            if (b.value.equals(value)) {
                return b;
            }
        }
        throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
}
