/*
 * Maps each vvol operation constant to its lowercase string form, e.g. PREPARE_SNAPSHOT to
 * "prepare_snapshot".
 */
package com.soltevo.vasa.provider.model;

public enum VvolOperation {
    CREATE("create"),
    CLONE("clone"),
    PREPARE_SNAPSHOT("prepare_snapshot");

    private final String value;

    VvolOperation(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
