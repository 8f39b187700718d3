/*
 * The same five actions as the options type with tags, but this one carries only the action and no
 * tag list.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import lombok.Data;

@Data
public class ConsistencyGroupProvisioningOptions3 {

    private ConsistencyGroupProvisioningOptions3.ActionEnum action;

    public enum ActionEnum {
        CREATE("create"), ADD("add"), REMOVE("remove"), PROMOTE("promote"), DEMOTE("demote");

        private final String value;

        ActionEnum(String value) {
            this.value = value;
        }

        /**
         * Jackson writes this lowercase value instead of the name.
         */
        @JsonValue
        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return value;
        }

        /**
         * Matches ignoring case, so "demote" and "DEMOTE" both give DEMOTE; anything else returns
         * null.
         */
        @JsonCreator
        public static ActionEnum fromValue(String value) {
            for (ActionEnum b : ActionEnum.values()) {
                if (b.value.equalsIgnoreCase(value)) {
                    return b;
                }
            }
            return null;
        }
    }
}
