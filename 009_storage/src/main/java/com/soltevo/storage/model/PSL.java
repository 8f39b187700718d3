/*
 * Two-value enum that Jackson writes as "extreme" or "performance" and reads case-insensitively
 * through fromValue.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum PSL {
    EXTREME("extreme"),
    PERFORMANCE("performance");

    private final String value;

    PSL(String value) {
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
     * Any other string, including null, makes fromValue return null instead of a constant.
     */
    @JsonCreator
    public static PSL fromValue(String value) {
        for (PSL b : PSL.values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
