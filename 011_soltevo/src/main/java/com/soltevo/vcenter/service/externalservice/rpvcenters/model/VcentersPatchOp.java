/*
 * Lists the three patch operations, written to JSON as lower-case add, remove or replace and read
 * back through fromValue.
 */
package com.soltevo.vcenter.service.externalservice.rpvcenters.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum VcentersPatchOp {
    ADD("add"),
    REMOVE("remove"),
    REPLACE("replace");

    private final String value;

    VcentersPatchOp(String value) {
        this.value = value;
    }

    @JsonValue
    public String getValue() {
        return value;
    }

    @JsonCreator
    public static VcentersPatchOp fromValue(String value) {
        // Matches exactly, so "replace" gives REPLACE, while "REPLACE" or null finds no constant
        // and throws IllegalArgumentException.
        for (VcentersPatchOp b : VcentersPatchOp.values()) {
            if (b.value.equals(value)) {
                return b;
            }
        }
        throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
}
