/*
 * Two block protocols, each stored as a lowercase string; getValue gives Jackson's output,
 * fromValue parses input, and toString prints the same string.
 */
package com.soltevo.provisioning.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Block protocol of a datastore.
 */
public enum ProtocolEnum {

    ISCSI("iscsi"),

    FCP("fcp");

    private final String value;

    ProtocolEnum(String value) {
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
     * The match ignores case, so "FCP" and "fcp" both give FCP; a null value or an unknown
     * protocol such as "nvme" matches no constant and throws IllegalArgumentException.
     */
    @JsonCreator
    public static ProtocolEnum fromValue(String value) {
        for (ProtocolEnum b : ProtocolEnum.values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
}
