/*
 * Standalone enum of configuration states, written to JSON as its lowercase value and read back
 * through fromValue.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ConfigurationStateEnum {
    CONFIGURATION_ERROR("configuration_error"), CONFIGURED("configured"), PARTIAL("partial"), UNREACHABLE("unreachable"), NOT_CONFIGURED("not_configured"), NOT_REACHABLE("not_reachable");

    private final String value;

    ConfigurationStateEnum(String value) {
        this.value = value;
    }

    /**
     * Jackson emits this text, e.g. "not_reachable", rather than the constant name.
     */
    @JsonValue
    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }

    /**
     * Scans all six constants ignoring case, so "Configured" gives CONFIGURED, while any other
     * text or null returns null.
     */
    @JsonCreator
    public static ConfigurationStateEnum fromValue(String value) {
        for (ConfigurationStateEnum b : ConfigurationStateEnum.values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
