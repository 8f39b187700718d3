/*
 * Backend health as a ValueEnum plus a list of reason strings. The enum writes lowercase text and
 * reads it back case-insensitively.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import java.util.List;
import lombok.Data;

@Data
public class StorageBackendStatus {

    /**
     * Unknown JSON text leaves this field null, which is distinct from the UNKNOWN constant.
     */
    private StorageBackendStatus.ValueEnum value;

    private List<String> reasons;

    public enum ValueEnum {
        HEALTHY("healthy"), DEGRADED("degraded"), UNREACHABLE("unreachable"), UNKNOWN("unknown");

        private final String value;

        ValueEnum(String value) {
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
         * Scans the four values in order. "Degraded" gives DEGRADED, and no match gives null.
         */
        @JsonCreator
        public static ValueEnum fromValue(String value) {
            for (ValueEnum b : ValueEnum.values()) {
                if (b.value.equalsIgnoreCase(value)) {
                    return b;
                }
            }
            return null;
        }
    }
}
