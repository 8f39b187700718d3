/*
 * Lists the async and sync policy types, written by Jackson as lowercase strings and read back
 * through fromValue.
 */
package com.soltevo.storage.model.protection;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum SnapMirrorPolicyTypeEnum {
    ASYNC("async"),
    SYNC("sync");

    private final String value;

    SnapMirrorPolicyTypeEnum(String value) {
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
    public static SnapMirrorPolicyTypeEnum fromValue(String value) {
        for (SnapMirrorPolicyTypeEnum b : SnapMirrorPolicyTypeEnum.values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
