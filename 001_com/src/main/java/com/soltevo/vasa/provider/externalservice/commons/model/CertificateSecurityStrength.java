/*
 * Enum with the single constant NUMBER_112, which Jackson writes as the JSON number 112 via
 * getValue.
 */
package com.soltevo.vasa.provider.externalservice.commons.model;

import com.fasterxml.jackson.annotation.JsonValue;

public enum CertificateSecurityStrength {
    NUMBER_112(112);

    private final Integer value;

    CertificateSecurityStrength(Integer value) {
        this.value = value;
    }

    @JsonValue
    public Integer getValue() {
        return value;
    }
}
