/*
 * Two-value enum written by Jackson as "not_reachable" or "running" and read back through
 * fromValue.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum State {
    NOT_REACHABLE("not_reachable"),
    RUNNING("running");

    private final String value;

    State(String value) {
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
     * Compares ignoring case, so "RUNNING" gives RUNNING. Unmatched or null text returns null.
     */
    @JsonCreator
    public static State fromValue(String value) {
        for (State b : State.values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
