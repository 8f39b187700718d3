/*
 * Reports a move's percent_complete, a state and a failure object; StateEnum binds the state text.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import lombok.Data;

@Data
public class LunMovementProgress {

    /**
     * Integer copied as given, with no range check, and null when absent.
     */
    @JsonProperty("percent_complete")
    private Integer percentComplete;

    private LunMovementProgress.StateEnum state;

    private SnapmirrorError failure;

    /**
     * Only failed and complete are known, so any other state text binds to null.
     */
    public enum StateEnum {
        FAILED("failed"),
        COMPLETE("complete");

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

        /**
         * "COMPLETE" gives COMPLETE because case is ignored.
         */
        @JsonCreator
        public static StateEnum fromValue(String value) {
            for (StateEnum b : StateEnum.values()) {
                if (b.value.equalsIgnoreCase(value)) {
                    return b;
                }
            }
            return null;
        }
    }
}
