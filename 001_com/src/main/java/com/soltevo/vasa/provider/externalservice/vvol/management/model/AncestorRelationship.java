/*
 * Maps three ancestor relationship names to and from JSON, using getValue and toString for output
 * and fromValue for input.
 */
package com.soltevo.vasa.provider.externalservice.vvol.management.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum AncestorRelationship {
    CLONE_OF("CLONE_OF"),
    FAST_CLONE_OF("FAST_CLONE_OF"),
    SNAPSHOT_OF("SNAPSHOT_OF");

    private final String value;

    AncestorRelationship(String value) {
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
    public static AncestorRelationship fromValue(String value) {
        // Case-sensitive linear scan; "fast_clone_of" or null matches nothing and throws
        // IllegalArgumentException.
        for (AncestorRelationship b : AncestorRelationship.values()) {
            if (b.value.equals(value)) {
                return b;
            }
        }
        throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
}
