/*
 * Keeps the same Jackson value mapping as its sibling enums, but with no constants listed.
 * values() is empty, so fromValue returns null for every input and nothing can be serialised.
 */
package com.soltevo.storage.model.protection;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ProtectionTypeEnum {
    ;

    private final String value;

    ProtectionTypeEnum(String value) {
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
    public static ProtectionTypeEnum fromValue(String value) {
        for (ProtectionTypeEnum b : ProtectionTypeEnum.values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
