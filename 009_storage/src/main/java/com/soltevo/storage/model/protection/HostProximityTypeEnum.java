/*
 * Lists the none, source and target proximity values. Each is written as its lowercase string
 * through @JsonValue and read through the @JsonCreator fromValue.
 */
package com.soltevo.storage.model.protection;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum HostProximityTypeEnum {
    NONE("none"),
    SOURCE("source"),
    TARGET("target");

    private final String value;

    HostProximityTypeEnum(String value) {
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
    public static HostProximityTypeEnum fromValue(String value) {
        for (HostProximityTypeEnum b : HostProximityTypeEnum.values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
