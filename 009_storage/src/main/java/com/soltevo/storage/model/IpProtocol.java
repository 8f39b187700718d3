/*
 * Enumerates the IP data protocols nfs, iscsi and nvme_tcp as lowercase wire strings; fromValue
 * matches ignoring case and returns null for an unknown string or null.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum IpProtocol {
    NFS("nfs"), ISCSI("iscsi"), NVME_TCP("nvme_tcp");

    private final String value;

    IpProtocol(String value) {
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
    public static IpProtocol fromValue(String value) {
        // Linear scan, e.g. "NVME_TCP" yields NVME_TCP and "smb" yields null.
        for (IpProtocol b : IpProtocol.values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
