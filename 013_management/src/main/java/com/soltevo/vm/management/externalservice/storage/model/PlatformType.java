/*
 * Cluster platform kinds. Each is written to JSON as its value through @JsonValue and read back
 * through fromValue.
 */
package com.soltevo.vm.management.externalservice.storage.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum PlatformType {

    FAS("FAS"),
    PERFORMANCE("Performance"),
    CAPACITY("Capacity");

    private final String value;

    PlatformType(String value) {
        this.value = value;
    }

    @JsonValue
    public String getValue() {
        return value;
    }

    @JsonCreator
    public static PlatformType fromValue(String value) {
        for (PlatformType b : PlatformType.values()) {
            // Case-insensitive on the value: "performance" gives PERFORMANCE, and unknown text or
            // null throws IllegalArgumentException.
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
}
