/*
 * Container protocols whose JSON and toString form is the lower-case wire value, such as "nfs4.1"
 * for NFS4_1; fromValue is the Jackson @JsonCreator that turns that text back into a constant.
 */
package com.soltevo.vasa.vvol.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Protocol of a storage container (datastore).
 */
public enum Protocol {

    NFS3("nfs3"),

    NFS4_1("nfs4.1"),

    ISCSI("iscsi"),

    FCP("fcp"),

    NVME("nvme");

    private final String value;

    Protocol(String value) {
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
    public static Protocol fromValue(String value) {
        for (Protocol b : Protocol.values()) {
            // Case-sensitive: "NFS3" or "ISCSI" is rejected below.
            if (b.value.equals(value)) {
                return b;
            }
        }
        throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
}
