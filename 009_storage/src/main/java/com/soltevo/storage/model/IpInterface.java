/*
 * Describes an IP network interface: location, address, protocols, services, identity, SVM,
 * cluster (as both a UUID and a concise object), Kerberos flag, state and scope. State and scope
 * are exchanged as lowercase strings through nested enums whose factories match ignoring case.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import java.util.List;
import java.util.UUID;
import lombok.Data;

@Data
public class IpInterface {

    private IpInterfaceLocation location;

    private IpInterfaceIp ip;

    private List<IpProtocol> protocols;

    private List<IpService> services;

    private String name;

    private UUID uuid;

    private SVMReference svm;

    /**
     * Held as a UUID in addition to the cluster object below; the two fields are bound
     * independently and nothing here keeps them in agreement.
     */
    private UUID clusterUuid;

    private ClusterConcise cluster;

    @JsonProperty("is_kerberos_enabled")
    private Boolean isKerberosEnabled;

    private IpInterface.StateEnum state;

    private IpInterface.ScopeEnum scope;

    /**
     * Scope is either cluster or svm on the wire.
     */
    public enum ScopeEnum {
        CLUSTER("cluster"),
        SVM("svm");

        private final String value;

        ScopeEnum(String value) {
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
        public static ScopeEnum fromValue(String value) {
            // Returns the scope whose wire string equals the input ignoring case, e.g. "SVM" gives
            // SVM; no match, or null, gives null.
            for (ScopeEnum b : ScopeEnum.values()) {
                if (b.value.equalsIgnoreCase(value)) {
                    return b;
                }
            }
            return null;
        }
    }

    /**
     * State is written as up or down through getValue.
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
            // Same case-insensitive lookup: "Down" gives DOWN, and any other string, or null,
            // gives null.
            for (StateEnum b : StateEnum.values()) {
                if (b.value.equalsIgnoreCase(value)) {
                    return b;
                }
            }
            return null;
        }
    }
}
