/*
 * Provisioning options: an action among five choices plus a list of tags bound from verify_tags;
 * the action is read and written as lowercase text.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import java.util.List;
import lombok.Data;

@Data
public class ConsistencyGroupProvisioningOptions2 {

    /**
     * Null when absent from the JSON or when the text matches no action.
     */
    private ConsistencyGroupProvisioningOptions2.ActionEnum action;

    @JsonProperty("verify_tags")
    private List<String> verifyTags;

    public enum ActionEnum {
        CREATE("create"), ADD("add"), REMOVE("remove"), PROMOTE("promote"), DEMOTE("demote");

        private final String value;

        ActionEnum(String value) {
            this.value = value;
        }

        /**
         * Jackson writes this lowercase value, e.g. "add".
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
         * Lookup ignores case, so "Promote" gives PROMOTE; unknown text or null returns null
         * rather than failing deserialization.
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
