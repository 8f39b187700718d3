/*
 * Binds a network port record whose state and type strings are converted to nested enums, each
 * using the same lookup scheme.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import lombok.Data;

@Data
public class Port {

    private String uuid;

    private String name;

    private Port.StateEnum state;

    private Port.TypeEnum type;

    private AutosupportIssuesNode node;

    /**
     * Serialized through getValue, so UP is written as "up". toString returns that same lowercase
     * value rather than the constant name.
     */
    public enum StateEnum {
        UP("up"), DOWN("down"), DEGRADED("degraded");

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
         * Scans values() in declaration order, comparing ignoring case. "DOWN" yields DOWN, while
         * an unlisted state such as "unknown" yields null.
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
        VLAN("vlan"), PHYSICAL("physical"), LAG("lag");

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
         * Same lookup as StateEnum.fromValue: "lag" or "LAG" yields LAG. Null input yields null
         * because equalsIgnoreCase(null) is false.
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
