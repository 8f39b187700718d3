/*
 * Describes a Fibre Channel interface: name, UUID, owning SVM, WWPN and WWNN, protocol list,
 * location, cluster and up/down state. Enumerated values are exchanged as lowercase strings
 * through JsonValue getters and JsonCreator factories that match ignoring case.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import java.util.List;
import java.util.UUID;
import lombok.Data;

@Data
public class FcInterface {

    private String name;

    private UUID uuid;

    private SVMReference svm;

    private String wwpn;

    private String wwnn;

    private List<FcProtocol> protocols;

    private FcInterfaceLocation location;

    private ClusterConcise cluster;

    private FcInterface.StateEnum state;

    /**
     * Fluent setter for protocols: it stores the given list reference directly and returns this
     * for chaining.
     */
    public FcInterface protocols(List<FcProtocol> protocols) {
        this.protocols = protocols;
        return this;
    }

    /**
     * Nested enum with the same two wire strings, fcp and fc_nvme, as the top-level FcProtocol
     * enum.
     */
    public enum DataProtocolEnum {
        FCP("fcp"), FC_NVME("fc_nvme");

        private final String value;

        DataProtocolEnum(String value) {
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
        public static DataProtocolEnum fromValue(String value) {
            // Returns the constant whose wire string equals the input ignoring case, e.g.
            // "FC_NVME" gives FC_NVME; no match, or null, gives null.
            for (DataProtocolEnum b : DataProtocolEnum.values()) {
                if (b.value.equalsIgnoreCase(value)) {
                    return b;
                }
            }
            return null;
        }
    }

    /**
     * Serializes as up or down through getValue.
     */
    public enum StateEnum {
        UP("up"),
        DOWN("down");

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
            // Same case-insensitive lookup for state: "UP" gives UP, and any string other than up
            // or down becomes null rather than an error.
            for (StateEnum b : StateEnum.values()) {
                if (b.value.equalsIgnoreCase(value)) {
                    return b;
                }
            }
            return null;
        }
    }
}
