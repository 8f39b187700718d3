/*
 * Policy space efficiency, written to and read from JSON as "thin" or "thick" through getValue
 * (@JsonValue) and fromValue (@JsonCreator); toString gives the same word.
 */
package com.soltevo.vasa.vvol.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Space efficiency of a storage policy.
 */
public enum SpaceEfficiencyEnum {

    THIN("thin"),

    THICK("thick");

    private final String value;

    SpaceEfficiencyEnum(String value) {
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
    public static SpaceEfficiencyEnum fromValue(String value) {
        for (SpaceEfficiencyEnum b : SpaceEfficiencyEnum.values()) {
            // Only the lower-case words match; "THIN" or null ends in the
            // IllegalArgumentException.
            if (b.value.equals(value)) {
                return b;
            }
        }
        throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
}
