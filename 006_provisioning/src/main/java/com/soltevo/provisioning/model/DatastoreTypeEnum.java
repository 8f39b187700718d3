/*
 * Two datastore types, each bound to a lowercase wire string; Jackson writes that string through
 * getValue and reads it back through fromValue, and toString returns the same string.
 */
package com.soltevo.provisioning.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Type of a datastore.
 */
public enum DatastoreTypeEnum {

    VMFS("vmfs"),

    VVOL("vvol");

    private final String value;

    DatastoreTypeEnum(String value) {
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
     * Compares without regard to case, so "VVOL", "Vvol" and "vvol" all return VVOL; null or any
     * other string falls through the loop and throws IllegalArgumentException.
     */
    @JsonCreator
    public static DatastoreTypeEnum fromValue(String value) {
        for (DatastoreTypeEnum b : DatastoreTypeEnum.values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
}
