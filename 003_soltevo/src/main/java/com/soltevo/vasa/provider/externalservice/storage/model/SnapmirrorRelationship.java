/*
 * Describes one relationship between a source and a destination SnapmirrorEndpoint as a
 * Jackson-mapped data object, along with its group type, state, policy, transfer details,
 * schedule, health flag and list of health errors. The two nested enums map a fixed set of
 * lowercase JSON strings to constants and back, and reject any other string. Fields are filled
 * either by Jackson through the annotated accessors or by the chained fluent methods, and none is
 * checked or required. equals, hashCode and toString each cover all fourteen fields, so any new
 * field must be added to all three and to the property order.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * Snapmirror relationship
 */
@ApiModel(description = "SVM Peer")
@JsonPropertyOrder({
  // Sets the order of keys in the JSON this class writes.
  SnapmirrorRelationship.JSON_PROPERTY_UUID,
  SnapmirrorRelationship.JSON_PROPERTY_SOURCE,
  SnapmirrorRelationship.JSON_PROPERTY_DESTINATION,
  SnapmirrorRelationship.JSON_PROPERTY_EXPORTED_SNAPSHOT,
  SnapmirrorRelationship.JSON_PROPERTY_GROUP_TYPE,
  SnapmirrorRelationship.JSON_PROPERTY_POLICY,
  SnapmirrorRelationship.JSON_PROPERTY_STATE,
  SnapmirrorRelationship.JSON_PROPERTY_TRANSFER,
  SnapmirrorRelationship.JSON_PROPERTY_TRANSFER_SCHEDULE,
  SnapmirrorRelationship.JSON_PROPERTY_SVM,
  SnapmirrorRelationship.JSON_PROPERTY_CONSISTENCY_GROUP_FAILOVER,
  SnapmirrorRelationship.JSON_PROPERTY_PREFERRED_SITE,
  SnapmirrorRelationship.JSON_PROPERTY_HEALTHY,
  SnapmirrorRelationship.JSON_PROPERTY_UNHEALTHY_REASON
})
public class SnapmirrorRelationship {
  public static final String JSON_PROPERTY_UUID = "uuid";
  // Jackson converts between the standard hyphenated string form and UUID, so a malformed uuid
  // string makes deserialization fail.
  private UUID uuid;

  public static final String JSON_PROPERTY_SOURCE = "source";
  // source and destination have the same type, and equals compares each with its counterpart, so
  // swapping them gives an unequal relationship.
  private SnapmirrorEndpoint source;

  public static final String JSON_PROPERTY_DESTINATION = "destination";
  private SnapmirrorEndpoint destination;

  public static final String JSON_PROPERTY_EXPORTED_SNAPSHOT = "exported_snapshot";
  private String exportedSnapshot;

  /**
   * Group type of the relationship
   */
  public enum GroupTypeEnum {
    /**
     * Each constant carries the exact JSON string; for example SVM_DR is written and read as
     * svm_dr.
     */
    NONE("none"),
    
    SVM_DR("svm_dr"),
    
    CONSISTENCY_GROUP("consistency_group"),
    
    FLEXGROUP("flexgroup");

    /**
     * Set once by the constructor and used by both serialization and fromValue.
     */
    private String value;

    GroupTypeEnum(String value) {
      this.value = value;
    }

    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      // Returns the JSON string, so toString output shows flexgroup rather than FLEXGROUP.
      return String.valueOf(value);
    }

    /**
     * Jackson calls this factory to turn a JSON string into a constant.
     */
    @JsonCreator
    public static GroupTypeEnum fromValue(String value) {
      // Scans the four constants with a case-sensitive match: "svm_dr" gives SVM_DR, but "SVM_DR"
      // or "Svm_Dr" matches nothing.
      for (GroupTypeEnum b : GroupTypeEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      // Reached for any unmatched string and for null, whose message reads Unexpected value
      // 'null'. Jackson reports this as a failed read of the whole object rather than leaving the
      // field null.
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_GROUP_TYPE = "group_type";
  private GroupTypeEnum groupType;

  public static final String JSON_PROPERTY_POLICY = "policy";
  private SnapmirrorPolicyConcise policy;

  /**
   * Snapmirror relationship state
   */
  public enum StateEnum {
    /**
     * Same scheme as GroupTypeEnum: eight constants, each tied to one lowercase JSON string.
     */
    BROKEN_OFF("broken_off"),
    
    PAUSED("paused"),
    
    SNAPMIRRORED("snapmirrored"),
    
    UNINITIALIZED("uninitialized"),
    
    IN_SYNC("in_sync"),
    
    OUT_OF_SYNC("out_of_sync"),
    
    SYNCHRONIZING("synchronizing"),
    
    EXPANDING("expanding");

    private String value;

    StateEnum(String value) {
      this.value = value;
    }

    /**
     * Writes the lowercase string, e.g. IN_SYNC becomes in_sync.
     */
    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Jackson calls this factory to turn a JSON state string into a constant.
     */
    @JsonCreator
    public static StateEnum fromValue(String value) {
      // Matches exactly, so "snapmirrored" succeeds and "SnapMirrored" falls through to the
      // exception.
      for (StateEnum b : StateEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      // Any state string outside the eight listed makes deserialization of the relationship fail.
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_STATE = "state";
  private StateEnum state;

  public static final String JSON_PROPERTY_TRANSFER = "transfer";
  private SnapmirrorRelationshipTransfer transfer;

  public static final String JSON_PROPERTY_TRANSFER_SCHEDULE = "transfer_schedule";
  private ScheduleConcise transferSchedule;

  public static final String JSON_PROPERTY_SVM = "svm";
  private SVMReference svm;

  public static final String JSON_PROPERTY_CONSISTENCY_GROUP_FAILOVER = "consistency_group_failover";
  private SnapmirrorCGFailover consistencyGroupFailover;

  public static final String JSON_PROPERTY_PREFERRED_SITE = "preferred_site";
  // A plain string with no enum, so any value is accepted as is.
  private String preferredSite;

  public static final String JSON_PROPERTY_HEALTHY = "healthy";
  // Wrapper Boolean allows three states: true, false, or null when the key was absent.
  private Boolean healthy;

  public static final String JSON_PROPERTY_UNHEALTHY_REASON = "unhealthy_reason";
  // Null until set or until addUnhealthyReasonItem creates it, so no reasons and an empty list
  // stay distinct.
  private List<SnapmirrorError> unhealthyReason = null;


  // Each fluent method like this one sets its field and returns this, e.g. new
  // SnapmirrorRelationship().uuid(id).state(StateEnum.PAUSED).
  public SnapmirrorRelationship uuid(UUID uuid) {
    this.uuid = uuid;
    return this;
  }

   /**
   * Snapmirror Relationship UUID
   * @return uuid
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "4ea7a442-86d1-11e0-ae1c-123478563412", value = "Snapmirror Relationship UUID")
  @JsonProperty(JSON_PROPERTY_UUID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public UUID getUuid() {
    return uuid;
  }

  public void setUuid(UUID uuid) {
    this.uuid = uuid;
  }


  public SnapmirrorRelationship source(SnapmirrorEndpoint source) {
    this.source = source;
    return this;
  }

   /**
   * Get source
   * @return source
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SOURCE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public SnapmirrorEndpoint getSource() {
    return source;
  }

  public void setSource(SnapmirrorEndpoint source) {
    this.source = source;
  }


  public SnapmirrorRelationship destination(SnapmirrorEndpoint destination) {
    this.destination = destination;
    return this;
  }

   /**
   * Get destination
   * @return destination
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_DESTINATION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public SnapmirrorEndpoint getDestination() {
    return destination;
  }

  public void setDestination(SnapmirrorEndpoint destination) {
    this.destination = destination;
  }


  public SnapmirrorRelationship exportedSnapshot(String exportedSnapshot) {
    this.exportedSnapshot = exportedSnapshot;
    return this;
  }

   /**
   * Snapshot copy exported to clients on destination
   * @return exportedSnapshot
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "Snapshot copy exported to clients on destination")
  @JsonProperty(JSON_PROPERTY_EXPORTED_SNAPSHOT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getExportedSnapshot() {
    return exportedSnapshot;
  }

  public void setExportedSnapshot(String exportedSnapshot) {
    this.exportedSnapshot = exportedSnapshot;
  }


  // Takes the enum, so in code only the four listed group types can be set.
  public SnapmirrorRelationship groupType(GroupTypeEnum groupType) {
    this.groupType = groupType;
    return this;
  }

   /**
   * Group type of the relationship
   * @return groupType
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "consistency_group", value = "Group type of the relationship")
  @JsonProperty(JSON_PROPERTY_GROUP_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public GroupTypeEnum getGroupType() {
    return groupType;
  }

  public void setGroupType(GroupTypeEnum groupType) {
    this.groupType = groupType;
  }


  public SnapmirrorRelationship policy(SnapmirrorPolicyConcise policy) {
    this.policy = policy;
    return this;
  }

   /**
   * Get policy
   * @return policy
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_POLICY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public SnapmirrorPolicyConcise getPolicy() {
    return policy;
  }

  public void setPolicy(SnapmirrorPolicyConcise policy) {
    this.policy = policy;
  }


  // Takes the enum, so in code only the eight listed states can be set.
  public SnapmirrorRelationship state(StateEnum state) {
    this.state = state;
    return this;
  }

   /**
   * Snapmirror relationship state
   * @return state
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "peered", value = "Snapmirror relationship state")
  @JsonProperty(JSON_PROPERTY_STATE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public StateEnum getState() {
    return state;
  }

  public void setState(StateEnum state) {
    this.state = state;
  }


  public SnapmirrorRelationship transfer(SnapmirrorRelationshipTransfer transfer) {
    this.transfer = transfer;
    return this;
  }

   /**
   * Get transfer
   * @return transfer
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_TRANSFER)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public SnapmirrorRelationshipTransfer getTransfer() {
    return transfer;
  }

  public void setTransfer(SnapmirrorRelationshipTransfer transfer) {
    this.transfer = transfer;
  }


  public SnapmirrorRelationship transferSchedule(ScheduleConcise transferSchedule) {
    this.transferSchedule = transferSchedule;
    return this;
  }

   /**
   * Get transferSchedule
   * @return transferSchedule
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_TRANSFER_SCHEDULE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public ScheduleConcise getTransferSchedule() {
    return transferSchedule;
  }

  public void setTransferSchedule(ScheduleConcise transferSchedule) {
    this.transferSchedule = transferSchedule;
  }


  public SnapmirrorRelationship svm(SVMReference svm) {
    this.svm = svm;
    return this;
  }

   /**
   * Get svm
   * @return svm
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SVM)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public SVMReference getSvm() {
    return svm;
  }

  public void setSvm(SVMReference svm) {
    this.svm = svm;
  }


  public SnapmirrorRelationship consistencyGroupFailover(SnapmirrorCGFailover consistencyGroupFailover) {
    this.consistencyGroupFailover = consistencyGroupFailover;
    return this;
  }

   /**
   * Get consistencyGroupFailover
   * @return consistencyGroupFailover
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CONSISTENCY_GROUP_FAILOVER)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public SnapmirrorCGFailover getConsistencyGroupFailover() {
    return consistencyGroupFailover;
  }

  public void setConsistencyGroupFailover(SnapmirrorCGFailover consistencyGroupFailover) {
    this.consistencyGroupFailover = consistencyGroupFailover;
  }


  public SnapmirrorRelationship preferredSite(String preferredSite) {
    this.preferredSite = preferredSite;
    return this;
  }

   /**
   * Specifies the Primary Site of the SnapMirror Business Continuity(SM-BC) relationship
   * @return preferredSite
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "Specifies the Primary Site of the SnapMirror Business Continuity(SM-BC) relationship")
  @JsonProperty(JSON_PROPERTY_PREFERRED_SITE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getPreferredSite() {
    return preferredSite;
  }

  public void setPreferredSite(String preferredSite) {
    this.preferredSite = preferredSite;
  }


  // Passing null clears the flag back to unknown.
  public SnapmirrorRelationship healthy(Boolean healthy) {
    this.healthy = healthy;
    return this;
  }

   /**
   * Is the relationship healthy?
   * @return healthy
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "false", value = "Is the relationship healthy?")
  @JsonProperty(JSON_PROPERTY_HEALTHY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getHealthy() {
    return healthy;
  }

  public void setHealthy(Boolean healthy) {
    this.healthy = healthy;
  }


  public SnapmirrorRelationship unhealthyReason(List<SnapmirrorError> unhealthyReason) {
    this.unhealthyReason = unhealthyReason;
    return this;
  }

  // On the first call the list is null, so an ArrayList is created; for example two calls on a
  // fresh object leave a two-element list.
  public SnapmirrorRelationship addUnhealthyReasonItem(SnapmirrorError unhealthyReasonItem) {
    if (this.unhealthyReason == null) {
      this.unhealthyReason = new ArrayList<>();
    }
    // When the list came from a setter, this appends to that caller-owned list and throws if it is
    // unmodifiable.
    this.unhealthyReason.add(unhealthyReasonItem);
    return this;
  }

   /**
   * Reason the relationship is not healthy
   * @return unhealthyReason
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "Reason the relationship is not healthy")
  @JsonProperty(JSON_PROPERTY_UNHEALTHY_REASON)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<SnapmirrorError> getUnhealthyReason() {
    return unhealthyReason;
  }

  // Keeps the caller's reference rather than a copy, so later changes through either side are
  // shared.
  public void setUnhealthyReason(List<SnapmirrorError> unhealthyReason) {
    this.unhealthyReason = unhealthyReason;
  }


 @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The exact class match means subclasses never compare equal to this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SnapmirrorRelationship snapmirrorRelationship = (SnapmirrorRelationship) o;
    // All fourteen fields must match. Nested objects use their own equals, and lists compare
    // element by element in order.
    return Objects.equals(this.uuid, snapmirrorRelationship.uuid) &&
        Objects.equals(this.source, snapmirrorRelationship.source) &&
        Objects.equals(this.destination, snapmirrorRelationship.destination) &&
        Objects.equals(this.exportedSnapshot, snapmirrorRelationship.exportedSnapshot) &&
        Objects.equals(this.groupType, snapmirrorRelationship.groupType) &&
        Objects.equals(this.policy, snapmirrorRelationship.policy) &&
        Objects.equals(this.state, snapmirrorRelationship.state) &&
        Objects.equals(this.transfer, snapmirrorRelationship.transfer) &&
        Objects.equals(this.transferSchedule, snapmirrorRelationship.transferSchedule) &&
        Objects.equals(this.svm, snapmirrorRelationship.svm) &&
        Objects.equals(this.consistencyGroupFailover, snapmirrorRelationship.consistencyGroupFailover) &&
        Objects.equals(this.preferredSite, snapmirrorRelationship.preferredSite) &&
        Objects.equals(this.healthy, snapmirrorRelationship.healthy) &&
        Objects.equals(this.unhealthyReason, snapmirrorRelationship.unhealthyReason);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields as equals, so equal relationships hash alike; this must change
    // whenever equals changes.
    return Objects.hash(uuid, source, destination, exportedSnapshot, groupType, policy, state, transfer, transferSchedule, svm, consistencyGroupFailover, preferredSite, healthy, unhealthyReason);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SnapmirrorRelationship {\n");
    // Each line pairs a Java field name (not the JSON key) with its value, and nested objects are
    // indented through toIndentedString.
    sb.append("    uuid: ").append(toIndentedString(uuid)).append("\n");
    sb.append("    source: ").append(toIndentedString(source)).append("\n");
    sb.append("    destination: ").append(toIndentedString(destination)).append("\n");
    sb.append("    exportedSnapshot: ").append(toIndentedString(exportedSnapshot)).append("\n");
    sb.append("    groupType: ").append(toIndentedString(groupType)).append("\n");
    sb.append("    policy: ").append(toIndentedString(policy)).append("\n");
    // Enum fields print their lowercase JSON string because their toString returns value.
    sb.append("    state: ").append(toIndentedString(state)).append("\n");
    sb.append("    transfer: ").append(toIndentedString(transfer)).append("\n");
    sb.append("    transferSchedule: ").append(toIndentedString(transferSchedule)).append("\n");
    sb.append("    svm: ").append(toIndentedString(svm)).append("\n");
    sb.append("    consistencyGroupFailover: ").append(toIndentedString(consistencyGroupFailover)).append("\n");
    sb.append("    preferredSite: ").append(toIndentedString(preferredSite)).append("\n");
    sb.append("    healthy: ").append(toIndentedString(healthy)).append("\n");
    sb.append("    unhealthyReason: ").append(toIndentedString(unhealthyReason)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Avoids an exception on unset fields by printing null.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after each newline, so "a\nb" becomes "a\n    b" and nested blocks sit
    // under their label.
    return o.toString().replace("\n", "\n    ");
  }

}
