/*
 * Maps the entity types of events to the exact strings used in JSON. Jackson writes getValue
 * through @JsonValue and reads through fromValue via @JsonCreator, and toString gives the same
 * string.
 */
package com.soltevo.vasa.commons.vp.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Type of the entity an event is about.
 */
public enum EntityTypeEnumeration {

    STORAGE_ARRAY("STORAGE_ARRAY"),

    STORAGE_CONTAINER("STORAGE_CONTAINER"),

    PROTOCOL_ENDPOINT("PROTOCOL_ENDPOINT"),

    VIRTUAL_VOLUME("VIRTUAL_VOLUME");

    private final String value;

    EntityTypeEnumeration(String value) {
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
    public static EntityTypeEnumeration fromValue(String value) {
        for (EntityTypeEnumeration b : EntityTypeEnumeration.values()) {
            // The match is exact and case-sensitive, so "storage_array" or null matches nothing
            // and ends in the exception below.
            if (b.value.equals(value)) {
                return b;
            }
        }
        throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
}
