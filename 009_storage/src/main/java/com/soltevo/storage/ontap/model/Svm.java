/*
 * Binds an svm record: identity, state and subtype enums, and per-protocol enabled flags for nfs,
 * iscsi, nvme and fcp. It also holds the svm's snapshot and QoS policies and its aggregates. Each
 * protocol field is a separate SvmService, so a missing protocol key leaves that field null rather
 * than holding a disabled service.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import java.util.List;
import lombok.Data;

@Data
public class Svm {

    private String uuid;

    private String name;

    private Svm.StateEnum state;

    private Svm.SubtypeEnum subtype;

    private SvmService nfs;

    private SvmService iscsi;

    private SvmService nvme;

    @JsonProperty("snapshot_policy")
    private SnapshotPolicy snapshotPolicy;

    @JsonProperty("qos_policy")
    private QosPolicy qosPolicy;

    private List<DiskAggregates> aggregates;

    private SvmService fcp;

    /**
     * The constants are lowercase, so name() and getValue() coincide here. Lookup still ignores
     * case, so "Running" yields running.
     */
    public enum StateEnum {
        starting("starting"), running("running"), stopping("stopping"), stopped("stopped"), deleting("deleting"),
        initializing("initializing");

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
            for (StateEnum b : StateEnum.values()) {
                if (b.value.equalsIgnoreCase(value)) {
                    return b;
                }
            }
            return null;
        }
    }

    /**
     * default is a Java keyword, so that constant is named default_ while its JSON value stays
     * "default". name() gives "default_" but getValue gives "default".
     */
    public enum SubtypeEnum {
        default_("default"), dp_destination("dp_destination"), sync_source("sync_source"), sync_destination("sync_destination");

        private final String value;

        SubtypeEnum(String value) {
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
         * Matches against value, not name(), so "default" maps to default_ and "default_" returns
         * null.
         */
        @JsonCreator
        public static SubtypeEnum fromValue(String value) {
            for (SubtypeEnum b : SubtypeEnum.values()) {
                if (b.value.equalsIgnoreCase(value)) {
                    return b;
                }
            }
            return null;
        }
    }
}
