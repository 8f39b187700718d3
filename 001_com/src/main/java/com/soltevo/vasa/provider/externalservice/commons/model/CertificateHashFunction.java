/*
 * Enum whose single constant SHA256 Jackson writes as the lowercase string sha256 through the
 * @JsonValue getter.
 */
package com.soltevo.vasa.provider.externalservice.commons.model;

import com.fasterxml.jackson.annotation.JsonValue;

public enum CertificateHashFunction {
    SHA256("sha256");

    private final String value;

    CertificateHashFunction(String value) {
        this.value = value;
    }

    @JsonValue
    public String getValue() {
        return value;
    }
}
