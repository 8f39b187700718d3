/*
 * Enum of aggregate states, each carrying the lower-case string used in JSON; @JsonValue writes
 * that string and toString returns it too.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum AggregateState {
    ONLINE("online"), ONLINING("onlining"), OFFLINE("offline"), OFFLINING("offlining"), RELOCATING("relocating"), UNMOUNTED("unmounted"), RESTRICTED("restricted"), INCONSISTENT("inconsistent"), FAILED("failed"), UNKNOWN("unknown");

    private final String value;

    AggregateState(String value) {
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
     * Case-insensitive lookup used by Jackson: "Offline" matches OFFLINE, while an unknown or null
     * string matches nothing and yields null rather than UNKNOWN.
     */
    @JsonCreator
    public static AggregateState fromValue(String value) {
        for (AggregateState b : AggregateState.values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
