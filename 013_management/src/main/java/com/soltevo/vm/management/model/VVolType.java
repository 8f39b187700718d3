/*
 * vVol kinds, each read and written as its capitalised text. Every value in upper case equals its
 * constant name, and cloneAndPersistVVol relies on this when it calls valueOf.
 */
package com.soltevo.vm.management.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

// Type of a vVol; the value is the name VMware uses for it.
public enum VVolType {

    CONFIG("Config"),

    DATA("Data"),

    SWAP("Swap"),

    MEMORY("Memory"),

    OTHER("Other"),

    METADATA("Metadata");

    private final String value;

    VVolType(String value) {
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
    public static VVolType fromValue(String value) {
        for (VVolType b : VVolType.values()) {
            // Case-sensitive: "Data" gives DATA, while "DATA" or "data" throws.
            if (b.value.equals(value)) {
                return b;
            }
        }
        throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
}
