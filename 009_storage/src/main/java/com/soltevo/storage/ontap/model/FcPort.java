/*
 * An fc port: identity, world wide names, owning node and a state read from lowercase JSON text
 * into one of eight constants and written back the same way.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import lombok.Data;

@Data
public class FcPort {

    private String uuid;

    private String name;

    /**
     * Null when the state is missing or matches none of the eight values.
     */
    private FcPort.StateEnum state;

    private String wwnn;

    private String wwpn;

    private AutosupportIssuesNode node;

    public enum StateEnum {
        STARTUP("startup"), LINK_NOT_CONNECTED("link_not_connected"), ONLINE("online"), LINK_DISCONNECTED("link_disconnected"), OFFLINED_BY_USER("offlined_by_user"), OFFLINED_BY_SYSTEM("offlined_by_system"), NODE_OFFLINE("node_offline"), UNKNOWN("unknown");

        private final String value;

        StateEnum(String value) {
            this.value = value;
        }

        /**
         * Jackson emits this text, e.g. "link_not_connected", instead of the constant name.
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
         * Ignores case, so "Online" gives ONLINE; text outside the eight values, or null, returns
         * null rather than throwing.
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
