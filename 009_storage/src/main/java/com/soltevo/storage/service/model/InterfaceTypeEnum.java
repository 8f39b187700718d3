/*
 * Lists the two interface kinds as an enum that Jackson serializes to its lowercase underscored
 * string.
 */
package com.soltevo.storage.service.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum InterfaceTypeEnum {
    FC_INTERFACE("fc_interface"),
    IP_INTERFACE("ip_interface");

    private final String value;

    InterfaceTypeEnum(String value) {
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
     * Returns the first constant whose string equals the input ignoring case; null or unmatched
     * input returns null.
     */
    @JsonCreator
    public static InterfaceTypeEnum fromValue(String value) {
        for (InterfaceTypeEnum b : InterfaceTypeEnum.values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
