/*
 * Binds a replication policy: its transfer schedule, owning svm and three enum-typed attributes
 * (type, scope, sync_type). Each attribute is decoded through a nested enum with case-insensitive
 * lookup. The uuid is parsed into java.util.UUID rather than kept as a string like most uuid
 * fields in this package, so a malformed value fails deserialization rather than being stored.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import java.util.UUID;
import lombok.Data;

@Data
public class SnapmirrorPolicy {

    @JsonProperty("transfer_schedule")
    private Schedule transferSchedule;

    private String comment;

    private UUID uuid;

    private Svm svm;

    private SnapmirrorPolicy.TypeEnum type;

    private String name;

    private SnapmirrorPolicy.ScopeEnum scope;

    @JsonProperty("sync_type")
    private SnapmirrorPolicy.SyncTypeEnum syncType;

    @JsonProperty("create_snapshot_on_source")
    private Boolean createSnapshotOnSource;

    /**
     * Lombok generates getCreateSnapshotOnSource for the wrapper. This is-prefixed variant returns
     * the same value, or null when create_snapshot_on_source was absent.
     */
    public Boolean isCreateSnapshotOnSource() {
        return createSnapshotOnSource;
    }

    /**
     * Separate from Schedule.ScopeEnum despite identical values; convert with getValue and the
     * other enum's fromValue.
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
     * STRICT_SYNC serializes with its underscore kept, as "strict_sync". Lookup compares whole
     * strings, so "strict-sync" returns null.
     */
    public enum SyncTypeEnum {
        SYNC("sync"), STRICT_SYNC("strict_sync"), AUTOMATED_FAILOVER("automated_failover"), AUTOMATED_FAILOVER_DUPLEX("automated_failover_duplex");

        private final String value;

        SyncTypeEnum(String value) {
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
        public static SyncTypeEnum fromValue(String value) {
            for (SyncTypeEnum b : SyncTypeEnum.values()) {
                if (b.value.equalsIgnoreCase(value)) {
                    return b;
                }
            }
            return null;
        }
    }

    /**
     * TypeEnum.SYNC and SyncTypeEnum.SYNC both carry "sync" but are unrelated types, so one cannot
     * be assigned to the other.
     */
    public enum TypeEnum {
        ASYNC("async"), SYNC("sync"), CONTINUOUS("continuous");

        private final String value;

        TypeEnum(String value) {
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
         * Returns the first constant whose value matches ignoring case; for example "Async" gives
         * ASYNC. Unknown or null input gives null.
         */
        @JsonCreator
        public static TypeEnum fromValue(String value) {
            for (TypeEnum b : TypeEnum.values()) {
                if (b.value.equalsIgnoreCase(value)) {
                    return b;
                }
            }
            return null;
        }
    }
}
