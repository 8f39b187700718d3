/*
 * Enum of NVMe host OS types. Jackson writes each constant as its lowercase value and reads it
 * back through fromValue.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum NvmeOsType {
    AIX("aix"), LINUX("linux"), VMWARE("vmware"), WINDOWS("windows");

    private final String value;

    NvmeOsType(String value) {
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
     * Matches ignoring case, so "VMware" gives VMWARE. Unknown text or null yields null.
     */
    @JsonCreator
    public static NvmeOsType fromValue(String value) {
        for (NvmeOsType b : NvmeOsType.values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
