/*
 * Enum of four platform types, each serialized by Jackson as its lowercase value string.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum PlatformType {
    FAS("fas"), PERFORMANCE("performance"), CAPACITY("capacity"), COMPOSITE("composite");

    private final String value;

    PlatformType(String value) {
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

    /**
     * Loops over all four constants comparing ignoring case, so "Capacity" yields CAPACITY. No
     * match, or null input, returns null, which Jackson then stores in the field.
     */
    @JsonCreator
    public static PlatformType fromValue(String value) {
        for (PlatformType b : PlatformType.values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
