/*
 * Capability names in VM profile tuples, mapped by Jackson to their exact mixed-case text, e.g.
 * MAX_THROUGHPUT_IOPS to "MaxThroughput_IOPS". getValue serializes, fromValue deserializes, and
 * toString yields the same text.
 */
package com.soltevo.vasa.vvol.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Capability names a VM storage profile tuple can carry.
 */
public enum VMProfileCapabilitiesEnum {

    MAX_THROUGHPUT_IOPS("MaxThroughput_IOPS"),

    MIN_THROUGHPUT_IOPS("MinThroughput_IOPS"),

    SPACE_EFFICIENCY("spaceEfficiency");

    private final String value;

    VMProfileCapabilitiesEnum(String value) {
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
    public static VMProfileCapabilitiesEnum fromValue(String value) {
        for (VMProfileCapabilitiesEnum b : VMProfileCapabilitiesEnum.values()) {
            // The comparison keeps case, so "maxthroughput_iops" does not match
            // "MaxThroughput_IOPS" and the lookup throws.
            if (b.value.equals(value)) {
                return b;
            }
        }
        throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
}
