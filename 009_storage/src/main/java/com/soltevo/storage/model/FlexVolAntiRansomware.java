/*
 * Holds an anti-ransomware state taken from seven lowercase wire strings, serialized through the
 * enum's JsonValue getter.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import lombok.Data;

@Data
public class FlexVolAntiRansomware {

    private StateEnum state;

    /**
     * Each wire string is the constant name in lowercase, e.g. DISABLE_IN_PROGRESS is
     * disable_in_progress.
     */
    public enum StateEnum {
        DISABLED("disabled"), ENABLED("enabled"), DRY_RUN("dry_run"), PAUSED("paused"), DISABLE_IN_PROGRESS("disable_in_progress"), ENABLE_PAUSED("enable_paused"), DRY_RUN_PAUSED("dry_run_paused");

        private final String value;

        StateEnum(String value) {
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
        public static StateEnum fromValue(String value) {
            // Case-insensitive scan, so "Dry_Run" maps to DRY_RUN; an unknown state or null
            // returns null and leaves the field unset.
            for (StateEnum b : StateEnum.values()) {
                if (b.value.equalsIgnoreCase(value)) {
                    return b;
                }
            }
            return null;
        }
    }
}
