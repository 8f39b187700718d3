package com.soltevo.vcenter.service.externalservice.commons.service.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum CommonsStorageBackendType {
    ONTAP("ontap"),
    OTV("otv");

    private final String value;

    CommonsStorageBackendType(String value) {
        this.value = value;
    }

    @JsonValue
    public String getValue() {
        return value;
    }

    @JsonCreator
    public static CommonsStorageBackendType fromValue(String value) {
        for (CommonsStorageBackendType b : CommonsStorageBackendType.values()) {
            if (b.value.equals(value)) {
                return b;
            }
        }
        throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
}
