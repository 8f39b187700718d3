/*
 * Holds a peer_svm reference, a replication state and an error object; StateEnum binds the state
 * text without regard to case.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import lombok.Data;

@Data
public class IgroupReplication {

    @JsonProperty("peer_svm")
    private IgroupReplicationPeerSvm peerSvm;

    /**
     * Null when the JSON state is missing or matches none of ok, updating or failed.
     */
    private IgroupReplication.StateEnum state;

    private IgroupReplicationError error;

    public enum StateEnum {
        OK("ok"), UPDATING("updating"), FAILED("failed");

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
         * Compares each constant's text ignoring case: "Failed" gives FAILED, and any other word
         * gives null.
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
