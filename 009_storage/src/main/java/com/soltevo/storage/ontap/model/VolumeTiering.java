/*
 * Holds a volume's tiering policy as an enum that serializes to and from its lowercase string,
 * including the underscored snapshot_only.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import lombok.Data;

@Data
public class VolumeTiering {

    private VolumeTiering.PolicyEnum policy;

    public enum PolicyEnum {
        all("all"),
        auto("auto"),
        backup("backup"),
        none("none"),
        snapshot_only("snapshot_only");

        private final String value;

        PolicyEnum(String value) {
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
         * Checks all five constants ignoring case, so "Snapshot_Only" resolves to snapshot_only;
         * an unmatched or null value returns null.
         */
        @JsonCreator
        public static PolicyEnum fromValue(String value) {
            for (PolicyEnum b : PolicyEnum.values()) {
                if (b.value.equalsIgnoreCase(value)) {
                    return b;
                }
            }
            return null;
        }
    }
}
