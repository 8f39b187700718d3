/*
 * Lists six storage protocols with lowercase wire strings; Jackson writes them via getValue,
 * toString repeats them, and fromValue parses leniently.
 */
package com.soltevo.vasa.provider.externalservice.vm.management.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum VVolProtocol {

    NFS3("nfs3"),
    NFS4_1("nfs4.1"),
    ISCSI("iscsi"),
    FCP("fcp"),
    NVME_TCP("nvme_tcp"),
    NVME_FC("nvme_fc");

    private final String value;

    VVolProtocol(String value) {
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
    public static VVolProtocol fromValue(String value) {
        // Case-insensitive, and either the wire string or the constant name is accepted, so
        // "ISCSI", "iscsi" and "IsCsI" all give ISCSI; null or unknown text throws
        // IllegalArgumentException.
        for (VVolProtocol b : VVolProtocol.values()) {
            if (b.value.equalsIgnoreCase(value) || b.name().equalsIgnoreCase(value)) {
                return b;
            }
        }
        throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
}
