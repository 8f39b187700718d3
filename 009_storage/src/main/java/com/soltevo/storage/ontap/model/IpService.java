/*
 * Enum of interface service names whose JSON form is the lowercase text, so DATA_NFS is written as
 * "data_nfs".
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum IpService {
    DATA_CIFS("data_cifs"),
    DATA_FLEXCACHE("data_flexcache"),
    DATA_ISCSI("data_iscsi"),
    DATA_NFS("data_nfs"),
    DATA_NVME_TCP("data_nvme_tcp"),
    DATA_CORE("data_core"),
    MANAGEMENT_HTTPS("management_https"),
    MANAGEMENT_CORE("management_core"),
    MANAGEMENT_AUTOSUPPORT("management_autosupport");

    private final String value;

    IpService(String value) {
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

    /**
     * Scans the nine constants in declaration order, ignoring case; "Data_Iscsi" gives DATA_ISCSI,
     * and unknown text gives null.
     */
    @JsonCreator
    public static IpService fromValue(String value) {
        for (IpService b : IpService.values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
