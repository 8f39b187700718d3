/*
 * Refers to a relationship's policy by parsed UUID, name and type, with type decoded through its
 * own TypeEnum.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import java.util.UUID;
import lombok.Data;

@Data
public class SnapmirrorRelationshipPolicy {

    private SnapmirrorRelationshipPolicy.TypeEnum type;

    private UUID uuid;

    private String name;

    /**
     * Holds the same three strings as SnapmirrorPolicy.TypeEnum but is a separate type, so values
     * must be mapped through getValue.
     */
    public enum TypeEnum {
        ASYNC("async"),
        SYNC("sync"),
        CONTINUOUS("continuous");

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
         * Scans ignoring case: "CONTINUOUS" yields CONTINUOUS, and anything unlisted yields null.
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
