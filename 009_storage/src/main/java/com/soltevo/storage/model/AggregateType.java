/*
 * Enum of aggregate disk types, serialized as their lower-case strings through @JsonValue and
 * toString.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum AggregateType {
    HDD("hdd"), HYBRID("hybrid"), LUN("lun"), SSD("ssd"), VMDISK("vmdisk");

    private final String value;

    AggregateType(String value) {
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
     * Matches ignoring case, so "SSD" gives SSD; any other input, null included, returns null.
     */
    @JsonCreator
    public static AggregateType fromValue(String value) {
        for (AggregateType b : AggregateType.values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
