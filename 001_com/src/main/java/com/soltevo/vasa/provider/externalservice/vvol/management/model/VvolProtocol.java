/*
 * Lists six storage protocols with lowercase JSON strings, written via getValue and toString and
 * parsed strictly by fromValue.
 */
package com.soltevo.vasa.provider.externalservice.vvol.management.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum VvolProtocol {
    NFS3("nfs3"),
    NFS4_1("nfs4.1"),
    ISCSI("iscsi"),
    FCP("fcp"),
    NVME_TCP("nvme_tcp"),
    NVME_FC("nvme_fc");

    private final String value;

    VvolProtocol(String value) {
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
    public static VvolProtocol fromValue(String value) {
        // Only the exact lowercase string matches: "nfs4.1" gives NFS4_1, but the constant name
        // "NFS4_1", "NFS4.1" or null throws IllegalArgumentException.
        for (VvolProtocol b : VvolProtocol.values()) {
            if (b.value.equals(value)) {
                return b;
            }
        }
        throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
}
