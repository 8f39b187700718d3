package com.soltevo.storage.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum PSLEnumeration {
    EXTREME("extreme"),
    PERFORMANCE("performance");

    private final String value;

    PSLEnumeration(String value) {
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
    public static PSLEnumeration fromValue(String value) {
        for (PSLEnumeration b : PSLEnumeration.values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
