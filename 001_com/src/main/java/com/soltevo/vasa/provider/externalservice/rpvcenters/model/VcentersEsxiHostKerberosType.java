/*
 * Enum with the single constant NONE, which Jackson writes as the lowercase string none via
 * getValue.
 */
package com.soltevo.vasa.provider.externalservice.rpvcenters.model;

import com.fasterxml.jackson.annotation.JsonValue;

public enum VcentersEsxiHostKerberosType {
    NONE("none");

    private final String value;

    VcentersEsxiHostKerberosType(String value) {
        this.value = value;
    }

    @JsonValue
    public String getValue() {
        return value;
    }
}
