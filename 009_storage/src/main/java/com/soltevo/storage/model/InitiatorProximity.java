/*
 * Holds proximity details for an initiator: a local-SVM flag, a list of peered SVMs and a proximal
 * setting of none, both, source or target, each bound from a snake_case key.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import java.util.List;
import lombok.Data;

@Data
public class InitiatorProximity {

    @JsonProperty("peer_svms")
    private List<PeeredSVM> peerSvms;

    @JsonProperty("local_svm")
    private Boolean localSvm;

    @JsonProperty("proximal_setting")
    private InitiatorProximity.ProximalSettingEnum proximalSetting;

    /**
     * Four settings are written as their lowercase wire strings through getValue.
     */
    public enum ProximalSettingEnum {
        NONE("none"),
        BOTH("both"),
        SOURCE("source"),
        TARGET("target");

        private final String value;

        ProximalSettingEnum(String value) {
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
        public static ProximalSettingEnum fromValue(String value) {
            // Case-insensitive lookup, so "Both" yields BOTH. No match, or null, returns null,
            // which differs from the explicit NONE constant that needs the string none.
            for (ProximalSettingEnum b : ProximalSettingEnum.values()) {
                if (b.value.equalsIgnoreCase(value)) {
                    return b;
                }
            }
            return null;
        }
    }
}
