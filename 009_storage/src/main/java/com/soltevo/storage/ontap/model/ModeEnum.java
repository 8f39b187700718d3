/*
 * Five modes serialized as lowercase text, so PARTIAL_SWITCHBACK is written as
 * "partial_switchback".
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ModeEnum {
    NORMAL("normal"), SWITCHOVER("switchover"), PARTIAL_SWITCHOVER("partial_switchover"), PARTIAL_SWITCHBACK("partial_switchback"), WAITING_FOR_SWITCHBACK("waiting_for_switchback");

    private final String value;

    ModeEnum(String value) {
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
     * Case-insensitive scan of all five constants; "Normal" gives NORMAL, and unmatched text or
     * null gives null.
     */
    @JsonCreator
    public static ModeEnum fromValue(String value) {
        for (ModeEnum b : ModeEnum.values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
