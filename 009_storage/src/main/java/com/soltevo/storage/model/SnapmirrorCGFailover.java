/*
 * Jackson-mapped failover status carrying a state and a type. Each is a nested enum written as its
 * lowercase value. Reading goes through fromValue, which compares ignoring case and returns null
 * for text that matches no constant. So an unknown state or type arrives in the field as null.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import lombok.Data;

@Data
public class SnapmirrorCGFailover {

    private SnapmirrorCGFailover.StateEnum state;

    private SnapmirrorCGFailover.TypeEnum type;

    public enum StateEnum {
        IDLE("idle"), STARTED("started"), COMPLETED("completed"), FAILED("failed");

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
         * Checks idle, started, completed and failed in declaration order, so "FAILED" gives
         * FAILED. Unmatched text or null returns null.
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

    public enum TypeEnum {
        PLANNED("planned"), UNPLANNED("unplanned");

        private final String value;

        TypeEnum(String value) {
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
         * Only "planned" and "unplanned" match, in any letter case; anything else returns null.
         */
        @JsonCreator
        public static TypeEnum fromValue(String value) {
            for (TypeEnum b : TypeEnum.values()) {
                if (b.value.equalsIgnoreCase(value)) {
                    return b;
                }
            }
            return null;
        }
    }
}
