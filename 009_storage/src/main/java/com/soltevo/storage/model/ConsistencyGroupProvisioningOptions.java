/*
 * Carries one provisioning action, create or remove, that a consistency group, LUN or volume entry
 * can hold. The action is written and read as its lowercase wire string.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import lombok.Data;

@Data
public class ConsistencyGroupProvisioningOptions {

    private ConsistencyGroupProvisioningOptions.ActionEnum action;

    /**
     * Serializes through getValue, so CREATE is written as create, not as the constant name.
     */
    public enum ActionEnum {
        REMOVE("remove"),
        CREATE("create");

        private final String value;

        ActionEnum(String value) {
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
        public static ActionEnum fromValue(String value) {
            // Case-insensitive match against each wire string, so "CREATE" maps to CREATE; any
            // other string, or null, yields null and leaves action unset.
            for (ActionEnum b : ActionEnum.values()) {
                if (b.value.equalsIgnoreCase(value)) {
                    return b;
                }
            }
            return null;
        }
    }
}
