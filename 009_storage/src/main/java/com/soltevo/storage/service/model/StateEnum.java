/*
 * Lists object states, including foreign_lun_error, serialized as lowercase strings and parsed
 * back ignoring case.
 */
package com.soltevo.storage.service.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum StateEnum {
    ONLINE("online"), OFFLINE("offline"), NVFAIL("nvfail"), SPACE_ERROR("space_error"), FOREIGN_LUN_ERROR("foreign_lun_error");

    private final String value;

    StateEnum(String value) {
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
     * Returns null for null or unknown input, e.g. "degraded", instead of throwing.
     */
    @JsonCreator
    public static StateEnum fromValue(String value) {
        for (StateEnum b : StateEnum.values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
