/*
 * Initiator proximity with a peer svm list and a localSvm flag. ProximalSettingEnum maps none,
 * both, source and target to and from lowercase text, but no field here uses it.
 */
package com.soltevo.storage.mongo.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import java.util.List;
import lombok.Data;

@Data
public class InitiatorProximity {

    private List<InitiatorProximityPeerSvms> peerSvms;

    private Boolean localSvm;

    public enum ProximalSettingEnum {
        NONE("none"), BOTH("both"), SOURCE("source"), TARGET("target");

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
            for (ProximalSettingEnum b : ProximalSettingEnum.values()) {
                if (b.value.equalsIgnoreCase(value)) {
                    return b;
                }
            }
            return null;
        }
    }
}
