/*
 * Network interface record that binds uuid, name, location, ip, svm, state, services and scope
 * from JSON. The state and each services entry go through case-insensitive enum lookups. Scope
 * stays plain text, and ScopeEnum offers the same kind of lookup for "svm" and "cluster".
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import java.util.List;
import lombok.Data;

@Data
public class IpInterface {

    private String uuid;

    private String name;

    private IpInterfaceLocation location;

    private IpInfo ip;

    private Svm svm;

    private IpInterface.StateEnum state;

    /**
     * Each element is bound through IpService.fromValue, so an unknown service name becomes a null
     * entry rather than a failure.
     */
    private List<IpService> services;

    /**
     * Plain string, so any scope text passes through unchanged.
     */
    private String scope;

    /**
     * Maps "svm" and "cluster" to constants and writes them back as the lowercase text.
     */
    public enum ScopeEnum {
        SVM("svm"), CLUSTER("cluster");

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
            for (ScopeEnum b : ScopeEnum.values()) {
                if (b.value.equalsIgnoreCase(value)) {
                    return b;
                }
            }
            return null;
        }
    }

    /**
     * The constants are lowercase, so each constant name equals its serialized text.
     */
    public enum StateEnum {
        up("up"), down("down");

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
         * "UP" resolves to up; anything else, null included, resolves to null.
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
