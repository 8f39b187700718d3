/*
 * Datastore types whose constant names already equal their wire strings; Jackson writes getValue
 * and reads through fromValue, and toString returns the same text.
 */
package com.soltevo.vasa.commons.task.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Type of a datastore.
 */
public enum DSType {

    vmfs("vmfs"),

    vvol("vvol"),

    nfs("nfs");

    private final String value;

    DSType(String value) {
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
    public static DSType fromValue(String value) {
        for (DSType b : DSType.values()) {
            if (b.value.equals(value)) {
                return b;
            }
        }
        // Upper-case input such as "VMFS" does not match and fails here.
        throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
}
