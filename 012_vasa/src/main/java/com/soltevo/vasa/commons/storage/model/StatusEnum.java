/*
 * Maps each namespace state to its lower-case wire string, which Jackson writes through getValue
 * and parses through fromValue.
 */
package com.soltevo.vasa.commons.storage.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * State of an NVMe namespace.
 */
public enum StatusEnum {

    ONLINE("online"),

    OFFLINE("offline"),

    NVFAIL("nvfail"),

    SPACE_ERROR("space_error");

    private final String value;

    StatusEnum(String value) {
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
    public static StatusEnum fromValue(String value) {
        // Exact comparison over all four constants: "space_error" matches SPACE_ERROR, while
        // "Online" or null falls through to the exception.
        for (StatusEnum b : StatusEnum.values()) {
            if (b.value.equals(value)) {
                return b;
            }
        }
        throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
}
