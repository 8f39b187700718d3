/*
 * Binds a volume's compression and dedupe settings, each read through its own enum; the two enums
 * hold identical value sets.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import lombok.Data;

@Data
public class VolumeEfficiency {

    private VolumeEfficiency.CompressionEnum compression;

    private VolumeEfficiency.DedupeEnum dedupe;

    /**
     * The constants are lowercase and equal their values, so name() and getValue() agree; for
     * example both give "inline".
     */
    public enum CompressionEnum {
        inline("inline"),
        background("background"),
        both("both"),
        none("none"),
        mixed("mixed");

        private final String value;

        CompressionEnum(String value) {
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
         * Scans the five constants ignoring case. "BOTH" yields both, and an unlisted mode returns
         * null, so compression stays null.
         */
        @JsonCreator
        public static CompressionEnum fromValue(String value) {
            for (CompressionEnum b : CompressionEnum.values()) {
                if (b.value.equalsIgnoreCase(value)) {
                    return b;
                }
            }
            return null;
        }
    }

    /**
     * Shares its names with CompressionEnum but is a separate type. Moving a setting across goes
     * through getValue and DedupeEnum.fromValue.
     */
    public enum DedupeEnum {
        inline("inline"),
        background("background"),
        both("both"),
        none("none"),
        mixed("mixed");

        private final String value;

        DedupeEnum(String value) {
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
         * Same lookup as CompressionEnum.fromValue: "Mixed" yields mixed, and null input returns
         * null.
         */
        @JsonCreator
        public static DedupeEnum fromValue(String value) {
            for (DedupeEnum b : DedupeEnum.values()) {
                if (b.value.equalsIgnoreCase(value)) {
                    return b;
                }
            }
            return null;
        }
    }
}
