/*
 * Binds one replication relationship: the endpoints on each side, a policy reference, state,
 * health with reasons, transfer details and consistency-group failover data. The transfer and
 * failover types come from com.soltevo.storage.model rather than this package. State and
 * group_type go through nested enums whose fromValue returns null for unlisted strings, so an
 * unrecognised state reaches callers as null.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import com.soltevo.storage.model.SnapmirrorCGFailover;
import com.soltevo.storage.model.SnapmirrorRelationshipTransfer;
import java.util.List;
import java.util.UUID;
import lombok.Data;

@Data
public class SnapmirrorRelationship {

    private SnapmirrorRelationship.StateEnum state;

    private UUID uuid;

    private Boolean healthy;

    /**
     * Each SnapmirrorError carries a code and a message. The list is null, not empty, when the key
     * is missing.
     */
    @JsonProperty("unhealthy_reason")
    private List<SnapmirrorError> unhealthyReason;

    private SnapmirrorRelationshipPolicy policy;

    /**
     * The two sides use different classes: SnapmirrorEndpoint types its cluster as
     * MetroclusterLocalCluster, while the source side uses Cluster.
     */
    private SnapmirrorEndpoint destination;

    private SnapmirrorSourceEndpoint source;

    @JsonProperty("exported_snapshot")
    private String exportedSnapshot;

    @JsonProperty("group_type")
    private SnapmirrorRelationship.GroupTypeEnum groupType;

    private SnapmirrorRelationshipTransfer transfer;

    @JsonProperty("transfer_schedule")
    private Schedule transferSchedule;

    @JsonProperty("preferred_site")
    private String preferredSite;

    @JsonProperty("consistency_group_failover")
    private SnapmirrorCGFailover consistencyGroupFailover;

    @JsonProperty("create_destination")
    private SnapmirrorDestinationCreation createDestination;

    /**
     * An is-prefixed accessor beside Lombok's getHealthy. It returns the Boolean as stored, so
     * handle null before unboxing.
     */
    public Boolean isHealthy() {
        return healthy;
    }

    /**
     * SVM_DR and CONSISTENCY_GROUP serialize as "svm_dr" and "consistency_group"; getValue, not
     * name(), is what reaches JSON.
     */
    public enum GroupTypeEnum {
        NONE("none"), SVM_DR("svm_dr"), CONSISTENCY_GROUP("consistency_group"), FLEXGROUP("flexgroup");

        private final String value;

        GroupTypeEnum(String value) {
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
        public static GroupTypeEnum fromValue(String value) {
            for (GroupTypeEnum b : GroupTypeEnum.values()) {
                if (b.value.equalsIgnoreCase(value)) {
                    return b;
                }
            }
            return null;
        }
    }

    public enum StateEnum {
        BROKEN_OFF("broken_off"), PAUSED("paused"), SNAPMIRRORED("snapmirrored"), UNINITIALIZED("uninitialized"), IN_SYNC("in_sync"), OUT_OF_SYNC("out_of_sync"), SYNCHRONIZING("synchronizing"), EXPANDING("expanding");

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
         * Looks through the eight constants in declaration order. "In_Sync" matches IN_SYNC, while
         * "in sync" without the underscore returns null.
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
