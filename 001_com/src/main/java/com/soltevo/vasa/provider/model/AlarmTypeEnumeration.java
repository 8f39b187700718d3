/*
 * Two alarm kinds, SpaceCapacity and Object, converted to and from JSON by getValue and fromValue.
 */
package com.soltevo.vasa.provider.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum AlarmTypeEnumeration {

    SPACECAPACITY("SpaceCapacity"),

    OBJECT("Object");

    private final String value;

    AlarmTypeEnumeration(String value) {
        this.value = value;
    }

    @JsonValue
    public String getValue() {
        return value;
    }

    @JsonCreator
    public static AlarmTypeEnumeration fromValue(String value) {
        // Case-sensitive scan: "spacecapacity" throws IllegalArgumentException; toString is not
        // overridden, so SPACECAPACITY prints by its constant name.
        for (AlarmTypeEnumeration b : AlarmTypeEnumeration.values()) {
            if (b.value.equals(value)) {
                return b;
            }
        }
        throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
}
