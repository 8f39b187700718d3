/*
 * Holds one peer state drawn from a nested enum of five lower-case JSON strings, written out
 * through @JsonValue.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import lombok.Data;

@Data
public class ClusterPeerStatus {

    private ClusterPeerStatus.StateEnum state;

    public enum StateEnum {
        AVAILABLE("available"), PARTIAL("partial"), UNAVAILABLE("unavailable"), PENDING("pending"), UNIDENTIFIED("unidentified");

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
         * Lookup ignores case, so "Partial" gives PARTIAL; strings outside the five values, and
         * null, give null, leaving state unset after deserialization.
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
