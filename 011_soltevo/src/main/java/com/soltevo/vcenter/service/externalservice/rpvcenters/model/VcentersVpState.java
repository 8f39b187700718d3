/*
 * Provider states written to JSON as all-lower-case strings and read back through an exact match.
 */
package com.soltevo.vcenter.service.externalservice.rpvcenters.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum VcentersVpState {
    ONLINE("online"),
    OFFLINE("offline"),
    CONNECTED("connected"),
    SYNCERROR("syncerror"),
    UNKNOWN("unknown");

    private final String value;

    VcentersVpState(String value) {
        this.value = value;
    }

    @JsonValue
    public String getValue() {
        return value;
    }

    @JsonCreator
    public static VcentersVpState fromValue(String value) {
        // Exact, case-sensitive matching: "syncerror" gives SYNCERROR, but the camel-case
        // "syncError" finds no constant and throws IllegalArgumentException, as does null or any
        // other value.
        for (VcentersVpState b : VcentersVpState.values()) {
            if (b.value.equals(value)) {
                return b;
            }
        }
        throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
}
