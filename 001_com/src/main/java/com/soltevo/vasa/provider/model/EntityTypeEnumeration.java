/*
 * Four storage entity kinds whose JSON strings equal their constant names, converted by getValue
 * and fromValue.
 */
package com.soltevo.vasa.provider.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum EntityTypeEnumeration {

    STORAGE_ARRAY("STORAGE_ARRAY"),

    STORAGE_CONTAINER("STORAGE_CONTAINER"),

    PROTOCOL_ENDPOINT("PROTOCOL_ENDPOINT"),

    STORAGE_PROCESSOR("STORAGE_PROCESSOR");

    private final String value;

    EntityTypeEnumeration(String value) {
        this.value = value;
    }

    @JsonValue
    public String getValue() {
        return value;
    }

    @JsonCreator
    public static EntityTypeEnumeration fromValue(String value) {
        // Case-sensitive: "STORAGE_ARRAY" gives STORAGE_ARRAY, while "storage_array" or null
        // throws IllegalArgumentException; as values equal names, the inherited toString prints
        // the wire string too.
        for (EntityTypeEnumeration b : EntityTypeEnumeration.values()) {
            if (b.value.equals(value)) {
                return b;
            }
        }
        throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
}
