package com.soltevo.vcenter.service.externalservice.rpvcenters.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum VcentersDynamicExtensionsScope {
    GLOBAL("global");

    private final String value;

    VcentersDynamicExtensionsScope(String value) {
        this.value = value;
    }

    @JsonValue
    public String getValue() {
        return value;
    }

    @JsonCreator
    public static VcentersDynamicExtensionsScope fromValue(String value) {
        for (VcentersDynamicExtensionsScope b : VcentersDynamicExtensionsScope.values()) {
            if (b.value.equals(value)) {
                return b;
            }
        }
        throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
}
