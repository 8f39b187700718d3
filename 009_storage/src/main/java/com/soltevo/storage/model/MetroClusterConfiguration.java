/*
 * Describes one MetroCluster side: a mode, a configuration state and the cluster it belongs to.
 * Both enums travel as lowercase strings, and their factories match ignoring case and return null
 * rather than throwing when a value is not recognised.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import lombok.Data;

@Data
public class MetroClusterConfiguration {

    private MetroClusterConfiguration.ModeEnum mode;

    @JsonProperty("configuration_state")
    private MetroClusterConfiguration.ConfigurationStateEnum configurationState;

    private ClusterConcise cluster;

    /**
     * Six wire strings, including unreachable and not_reachable as separate constants.
     */
    public enum ConfigurationStateEnum {
        CONFIGURATION_ERROR("configuration_error"), CONFIGURED("configured"), PARTIAL("partial"), UNREACHABLE("unreachable"), NOT_CONFIGURED("not_configured"), NOT_REACHABLE("not_reachable");

        private final String value;

        ConfigurationStateEnum(String value) {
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
        public static ConfigurationStateEnum fromValue(String value) {
            // For example, "CONFIGURED" yields CONFIGURED and "Partial" yields PARTIAL; null or
            // any other string yields null.
            for (ConfigurationStateEnum b : ConfigurationStateEnum.values()) {
                if (b.value.equalsIgnoreCase(value)) {
                    return b;
                }
            }
            return null;
        }
    }

    /**
     * Only waiting_for_switchback is defined, so any other mode in the JSON deserializes as null.
     */
    public enum ModeEnum {
        WAITING_FOR_SWITCHBACK("waiting_for_switchback");

        private final String value;

        ModeEnum(String value) {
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
        public static ModeEnum fromValue(String value) {
            // Case-insensitive match against the single wire string.
            for (ModeEnum b : ModeEnum.values()) {
                if (b.value.equalsIgnoreCase(value)) {
                    return b;
                }
            }
            return null;
        }
    }
}
