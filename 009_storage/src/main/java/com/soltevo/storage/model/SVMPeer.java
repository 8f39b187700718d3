/*
 * Jackson-mapped SVM peer relationship: the local cluster and SVM, the peer side, a UUID and a
 * state enum. State strings map to StateEnum constants by case-insensitive match, and unknown
 * values are read as null.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import java.util.UUID;
import lombok.Data;

@Data
public class SVMPeer {

    private ClusterReference cluster;

    private SVMReference svm;

    private PeerReference peer;

    private SVMPeer.StateEnum state;

    private UUID uuid;

    public enum StateEnum {
        PEERED("peered"), REJECTED("rejected"), SUSPENDED("suspended"), INITIATED("initiated"), PENDING("pending"), INITIALIZING("initializing");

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
         * Tries all six states in order. "Peered" gives PEERED, while an unlisted state yields
         * null.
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
