/*
 * Lists six storage access protocols with lowercase wire strings that Jackson writes via getValue,
 * toString repeats, and fromValue reads back leniently.
 */
package com.soltevo.vasa.provider.externalservice.vm.management.astra.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum Protocol {

    NFS3("nfs3"),
    NFS4_1("nfs4.1"),
    ISCSI("iscsi"),
    FCP("fcp"),
    NVME_TCP("nvme_tcp"),
    NVME_FC("nvme_fc");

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
        // Case is ignored and either the wire string or the constant name matches, so "NFS4.1",
        // "nfs4.1" and "nfs4_1" all give NFS4_1; null or other text throws
        // IllegalArgumentException.
        for (Protocol b : Protocol.values()) {
            if (b.value.equalsIgnoreCase(value) || b.name().equalsIgnoreCase(value)) {
                return b;
            }
        }
        throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
}
