/*
 * Binds each host OS type to its lower-case wire string, e.g. HYPER_V to "hyper_v"; Jackson
 * serialises through getValue and deserialises through fromValue, which compares against each
 * constant in declaration order.
 */
package com.soltevo.vasa.commons.storage.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Host OS type of an NVMe namespace.
 */
public enum OsTypeEnum {

    AIX("aix"),

    HYPER_V("hyper_v"),

    LINUX("linux"),

    SOLARIS("solaris"),

    VMWARE("vmware"),

    WINDOWS("windows"),

    XEN("xen");

    private final String value;

    OsTypeEnum(String value) {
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
    public static OsTypeEnum fromValue(String value) {
        for (OsTypeEnum b : OsTypeEnum.values()) {
            if (b.value.equals(value)) {
                return b;
            }
        }
        // Unknown or differently cased strings such as "VMware" end here.
        throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
}
