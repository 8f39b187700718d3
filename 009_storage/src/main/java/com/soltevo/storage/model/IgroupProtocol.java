/*
 * Single-constant enum whose wire string is mixed. fromValue accepts it in any letter case and
 * returns null for anything else, including null.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum IgroupProtocol {
    MIXED("mixed");

    private final String value;

    IgroupProtocol(String value) {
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
    public static IgroupProtocol fromValue(String value) {
        for (IgroupProtocol b : IgroupProtocol.values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
