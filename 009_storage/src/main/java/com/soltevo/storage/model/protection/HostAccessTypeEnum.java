/*
 * Has the getValue/fromValue Jackson mapping but declares no constants. Because values() is empty,
 * fromValue returns null for any text, including null, and getValue has no instance to run on.
 */
package com.soltevo.storage.model.protection;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum HostAccessTypeEnum {
    ;

    private final String value;

    HostAccessTypeEnum(String value) {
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
    public static HostAccessTypeEnum fromValue(String value) {
        for (HostAccessTypeEnum b : HostAccessTypeEnum.values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
