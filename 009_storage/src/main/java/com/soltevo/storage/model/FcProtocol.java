/*
 * Enumerates two FC data protocols as lowercase wire strings. Serialization writes the string, and
 * deserialization matches it ignoring case, yielding null when nothing matches.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum FcProtocol {
    FCP("fcp"), FC_NVME("fc_nvme");

    private final String value;

    FcProtocol(String value) {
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
    public static FcProtocol fromValue(String value) {
        // Null input matches no constant, since equalsIgnoreCase(null) is false, so null comes
        // back.
        for (FcProtocol b : FcProtocol.values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
