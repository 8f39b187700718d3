/*
 * Holds a single sync type, automated_failover_duplex, mapped to and from that lowercase string by
 * Jackson.
 */
package com.soltevo.storage.model.protection;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum SnapMirrorPolicySyncTypeEnum {
    AUTOMATED_FAILOVER_DUPLEX("automated_failover_duplex");

    private final String value;

    SnapMirrorPolicySyncTypeEnum(String value) {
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
    public static SnapMirrorPolicySyncTypeEnum fromValue(String value) {
        for (SnapMirrorPolicySyncTypeEnum b : SnapMirrorPolicySyncTypeEnum.values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
