/*
 * Two allocation modes with display text. Without @JsonValue, Jackson writes THIN rather than
 * "Thin".
 */
package com.soltevo.vm.management.externalservice.provisioning.model;

public enum SpaceEfficiency {

    THIN("Thin"),
    THICK("Thick");

    private final String value;

    SpaceEfficiency(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
