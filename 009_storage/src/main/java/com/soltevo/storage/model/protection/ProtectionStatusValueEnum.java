/*
 * Lists the three protection states, each mapped to a lowercase, underscored wire string that
 * Jackson writes via getValue and reads via fromValue.
 */
package com.soltevo.storage.model.protection;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ProtectionStatusValueEnum {
    NOT_PROTECTED("not_protected"),
    PARTIALLY_PROTECTED("partially_protected"),
    PROTECTED("protected");

    private final String value;

    ProtectionStatusValueEnum(String value) {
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
    public static ProtectionStatusValueEnum fromValue(String value) {
        for (ProtectionStatusValueEnum b : ProtectionStatusValueEnum.values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
