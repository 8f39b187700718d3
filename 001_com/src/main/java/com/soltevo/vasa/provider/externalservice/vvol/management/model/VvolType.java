/*
 * Six volume kinds with capitalized JSON strings, written by getValue and toString and read back
 * by fromValue.
 */
package com.soltevo.vasa.provider.externalservice.vvol.management.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum VvolType {
    CONFIG("Config"),
    DATA("Data"),
    SWAP("Swap"),
    MEMORY("Memory"),
    OTHER("Other"),
    METADATA("Metadata");

    private final String value;

    VvolType(String value) {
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
    public static VvolType fromValue(String value) {
        // Strict match: "Memory" gives MEMORY, while "MEMORY", "memory" or null throws
        // IllegalArgumentException.
        for (VvolType b : VvolType.values()) {
            if (b.value.equals(value)) {
                return b;
            }
        }
        throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
}
