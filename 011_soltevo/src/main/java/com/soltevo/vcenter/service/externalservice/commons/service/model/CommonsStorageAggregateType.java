package com.soltevo.vcenter.service.externalservice.commons.service.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum CommonsStorageAggregateType {
    AGGREGATE("aggregate");

    private final String value;

    CommonsStorageAggregateType(String value) {
        this.value = value;
    }

    @JsonValue
    public String getValue() {
        return value;
    }

    @JsonCreator
    public static CommonsStorageAggregateType fromValue(String value) {
        for (CommonsStorageAggregateType b : CommonsStorageAggregateType.values()) {
            if (b.value.equals(value)) {
                return b;
            }
        }
        throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
}
