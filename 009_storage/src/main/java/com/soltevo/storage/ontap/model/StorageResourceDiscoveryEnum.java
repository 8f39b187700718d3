/*
 * Lists the resource kinds that can be discovered, each serialized as its lowercase string through
 * getValue.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum StorageResourceDiscoveryEnum {
    CONSISTENCY_GROUPS("consistency_groups"),
    IGROUPS("igroups"),
    LUNS("luns");

    private final String value;

    StorageResourceDiscoveryEnum(String value) {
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
     * Scans the three constants ignoring case. "LUNS" yields LUNS, while "lun" or null returns
     * null rather than throwing.
     */
    @JsonCreator
    public static StorageResourceDiscoveryEnum fromValue(String value) {
        for (StorageResourceDiscoveryEnum b : StorageResourceDiscoveryEnum.values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
