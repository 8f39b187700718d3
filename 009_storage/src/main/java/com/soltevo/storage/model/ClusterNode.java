/*
 * Node record with identity, model, state and LUN count fields; maxLunCount and currentLunCount
 * are separate Integers, and nothing here computes the headroom between them.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import java.util.UUID;
import lombok.Data;

@Data
public class ClusterNode {

    private UUID uuid;

    private String name;

    private String systemModel;

    private ClusterNode.StateEnum state;

    private String serialNumber;

    private Boolean disaggregated;

    private Boolean isAFF;

    private Integer maxLunCount;

    private Integer currentLunCount;

    public enum StateEnum {
        UP("up"), DOWN("down"), TAKEN_OVER("taken_over"), WAITING_FOR_GIVEBACK("waiting_for_giveback"), DEGRADED("degraded"), UNKNOWN("unknown");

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
         * Case-insensitive match for Jackson, so "TAKEN_OVER" and "taken_over" both give
         * TAKEN_OVER; unmatched text returns null, not UNKNOWN.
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
