/*
 * Describes a network port: name, UUID and type as strings, cluster UUID, WWNN and WWPN, owning
 * node, and a state from ten lowercase wire strings. The state enum serializes through its
 * JsonValue getter and deserializes through a case-insensitive factory.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import java.util.UUID;
import lombok.Data;

@Data
public class NetworkPort {

    private String name;

    private String uuid;

    private String type;

    /**
     * Spelled with uppercase UUID, so Lombok generates getClusterUUID and setClusterUUID, unlike
     * the clusterUuid fields in other classes.
     */
    private UUID clusterUUID;

    private String wwnn;

    private String wwpn;

    private NetworkPort.StateEnum state;

    private PortNode node;

    public enum StateEnum {
        UP("up"),
        DOWN("down"),
        STARTUP("startup"),
        LINK_NOT_CONNECTED("link_not_connected"),
        ONLINE("online"),
        LINK_DISCONNECTED("link_disconnected"),
        OFFLINED_BY_USER("offlined_by_user"),
        /**
         * Resolves only from the wire string shown, in any letter case.
         */
        OFFLINED_BY_SYSYTEM("offlined_by_sysytem"),
        NODE_OFFLINE("node_offline"),
        UNKNOWN("unknown");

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

        @JsonCreator
        public static StateEnum fromValue(String value) {
            // For example, "Link_Not_Connected" yields LINK_NOT_CONNECTED. Null or an unmatched
            // string returns null, which differs from the UNKNOWN constant that needs the string
            // unknown.
            for (StateEnum b : StateEnum.values()) {
                if (b.value.equalsIgnoreCase(value)) {
                    return b;
                }
            }
            return null;
        }
    }
}
