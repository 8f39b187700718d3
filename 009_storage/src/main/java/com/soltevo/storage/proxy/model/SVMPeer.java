/*
 * Describes a peering between SVMs: its identifiers, the SVM and cluster involved, a peer
 * reference, and a state enum. The enum writes its lowercase value through @JsonValue and reads it
 * back ignoring case through its @JsonCreator factory.
 */
package com.soltevo.storage.proxy.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.soltevo.storage.mongo.model.ClusterConcise;
import com.soltevo.storage.mongo.model.PeerReference;
import com.soltevo.storage.mongo.model.SvmConcise;
import lombok.Data;

@Data
public class SVMPeer {

    private String uuid;

    private SvmConcise svm;

    private ClusterConcise cluster;

    private SVMPeer.StateEnum state;

    private PeerReference peer;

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
         * A null or unlisted state, such as "deleting", yields null rather than an error, so a
         * deserialized peer can have a null state.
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
