/*
 * Single-constant enum whose wire string is vmware. It serializes to that string, and fromValue
 * accepts it in any case while returning null for every other input, including null.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum IgroupOSType {
    VMWARE("vmware");

    private final String value;

    IgroupOSType(String value) {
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
    public static IgroupOSType fromValue(String value) {
        for (IgroupOSType b : IgroupOSType.values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
