/*
 * Gives the three provider states their lower-case wire strings; @JsonValue makes Jackson write
 * getValue, and @JsonCreator routes reads through fromValue.
 */
package com.soltevo.vasa.commons.misc.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * State of the VASA provider registered in a vCenter.
 */
public enum VcentersVpState {

    ONLINE("online"),

    OFFLINE("offline"),

    SYNCING("syncing");

    private final String value;

    VcentersVpState(String value) {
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
    public static VcentersVpState fromValue(String value) {
        // The lookup is an exact, case-sensitive scan, so "Online" or null ends in the exception
        // below rather than in a constant.
        for (VcentersVpState b : VcentersVpState.values()) {
            if (b.value.equals(value)) {
                return b;
            }
        }
        throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
}
