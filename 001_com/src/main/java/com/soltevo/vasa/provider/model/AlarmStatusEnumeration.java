/*
 * Three alarm status colors with capitalized JSON strings, written through getValue and parsed
 * through fromValue.
 */
package com.soltevo.vasa.provider.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum AlarmStatusEnumeration {

    RED("Red"),

    GREEN("Green"),

    YELLOW("Yellow");

    private final String value;

    AlarmStatusEnumeration(String value) {
        this.value = value;
    }

    @JsonValue
    public String getValue() {
        return value;
    }

    @JsonCreator
    public static AlarmStatusEnumeration fromValue(String value) {
        // Exact match only, so "Red" gives RED while "red" or null throws; with no toString
        // override, RED prints as RED, not Red.
        for (AlarmStatusEnumeration b : AlarmStatusEnumeration.values()) {
            if (b.value.equals(value)) {
                return b;
            }
        }
        throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
}
