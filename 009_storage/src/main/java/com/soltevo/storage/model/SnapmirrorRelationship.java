/*
 * Holds one relationship record linking a source endpoint and a destination endpoint as a mutable
 * Jackson-bound bean. Each field maps to a snake_case JSON key through @JsonProperty and starts
 * out null, so a key missing from the input leaves its field null. Each field can be set through a
 * fluent method that returns this or through a plain setter, and read through a getter. The two
 * nested enums convert between their constants and lowercase wire strings in both directions.
 * equals, hashCode and toString all walk the same fourteen fields, so a new field has to be added
 * to all three to keep them consistent.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.validation.Valid;

/**
 * SVM Peer
 */

@ApiModel(description = "SVM Peer")

public class SnapmirrorRelationship  {
  /**
   * Held as java.util.UUID, so Jackson rejects a JSON string that is not in UUID form instead of
   * storing it as text.
   */
  @JsonProperty("uuid")
  private UUID uuid = null;

  /**
   * source and destination share one endpoint type, and only the JSON key tells the two sides
   * apart.
   */
  @JsonProperty("source")
  private SnapmirrorEndpoint source = null;

  @JsonProperty("destination")
  private SnapmirrorEndpoint destination = null;

  @JsonProperty("exported_snapshot")
  private String exportedSnapshot = null;

  /**
   * Group type of the relationship
   */
  public enum GroupTypeEnum {
    NONE("none"),
    
    SVM_DR("svm_dr"),
    
    CONSISTENCY_GROUP("consistency_group"),
    
    FLEXGROUP("flexgroup");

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
      return String.valueOf(value);
    }

    /**
     * Linear, case-sensitive scan over values(): "svm_dr" returns SVM_DR, but "SVM_DR" matches
     * nothing. A null argument also matches nothing, because equals(null) is false. Every miss
     * ends in the IllegalArgumentException below, so deserialization of the enclosing record fails
     * instead of leaving the field null.
     */
    @JsonCreator
    public static GroupTypeEnum fromValue(String value) {
      for (GroupTypeEnum b : GroupTypeEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  /**
   * Stays null when the JSON has no group_type, which is a different state from the explicit NONE
   * constant.
   */
  @JsonProperty("group_type")
  private GroupTypeEnum groupType = null;

  @JsonProperty("policy")
  private SnapmirrorPolicyConcise policy = null;

  /**
   * Snapmirror relationship state
   */
  public enum StateEnum {
    /**
     * Uses the same string-backed pattern as GroupTypeEnum: getValue serializes a constant, and
     * fromValue parses a string only on an exact match.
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

    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Only the eight strings declared above parse, so "in_sync" yields IN_SYNC and any other text
     * throws.
     */
    @JsonCreator
    public static StateEnum fromValue(String value) {
      for (StateEnum b : StateEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  @JsonProperty("state")
  private StateEnum state = null;

  @JsonProperty("transfer")
  private SnapmirrorRelationshipTransfer transfer = null;

  @JsonProperty("transfer_schedule")
  private ScheduleConcise transferSchedule = null;

  @JsonProperty("svm")
  private SVMReference svm = null;

  @JsonProperty("consistency_group_failover")
  private SnapmirrorCGFailover consistencyGroupFailover = null;

  @JsonProperty("preferred_site")
  private String preferredSite = null;

  /**
   * A boxed Boolean has three states: true, false, or null when the value was never set or was
   * absent from the JSON.
   */
  @JsonProperty("healthy")
  private Boolean healthy = null;

  @JsonProperty("unhealthy_reason")
  @Valid
  private List<SnapmirrorError> unhealthyReason = null;

  /**
   * Fluent setter that assigns the field and returns this so calls can be chained, e.g. new
   * SnapmirrorRelationship().uuid(id).state(StateEnum.PAUSED).
   */
  public SnapmirrorRelationship uuid(UUID uuid) {
    this.uuid = uuid;
    return this;
  }

   /**
   * Snapmirror Relationship UUID
   * @return uuid
  **/
  @ApiModelProperty(example = "4ea7a442-86d1-11e0-ae1c-123478563412", value = "Snapmirror Relationship UUID")
  @Valid
  public UUID getUuid() {
    return uuid;
  }

  /**
   * This plain bean setter and the fluent form write the same field, so whichever call runs last
   * wins.
   */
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
  @ApiModelProperty(value = "")
  @Valid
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
  @ApiModelProperty(value = "")
  @Valid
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
  @ApiModelProperty(value = "Snapshot copy exported to clients on destination")
  public String getExportedSnapshot() {
    return exportedSnapshot;
  }

  public void setExportedSnapshot(String exportedSnapshot) {
    this.exportedSnapshot = exportedSnapshot;
  }

  public SnapmirrorRelationship groupType(GroupTypeEnum groupType) {
    this.groupType = groupType;
    return this;
  }

   /**
   * Group type of the relationship
   * @return groupType
  **/
  @ApiModelProperty(example = "consistency_group", value = "Group type of the relationship")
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
  @ApiModelProperty(value = "")
  @Valid
  public SnapmirrorPolicyConcise getPolicy() {
    return policy;
  }

  public void setPolicy(SnapmirrorPolicyConcise policy) {
    this.policy = policy;
  }

  public SnapmirrorRelationship state(StateEnum state) {
    this.state = state;
    return this;
  }

   /**
   * Snapmirror relationship state
   * @return state
  **/
  @ApiModelProperty(example = "peered", value = "Snapmirror relationship state")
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
  @ApiModelProperty(value = "")
  @Valid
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
  @ApiModelProperty(value = "")
  @Valid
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
  @ApiModelProperty(value = "")
  @Valid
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
  @ApiModelProperty(value = "")
  @Valid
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
  @ApiModelProperty(value = "Specifies the Primary Site of the SnapMirror Business Continuity(SM-BC) relationship")
  public String getPreferredSite() {
    return preferredSite;
  }

  public void setPreferredSite(String preferredSite) {
    this.preferredSite = preferredSite;
  }

  public SnapmirrorRelationship healthy(Boolean healthy) {
    this.healthy = healthy;
    return this;
  }

   /**
   * Is the relationship healthy?
   * @return healthy
  **/
  @ApiModelProperty(example = "false", value = "Is the relationship healthy?")
  public Boolean getHealthy() {
    return healthy;
  }

  public void setHealthy(Boolean healthy) {
    this.healthy = healthy;
  }

  /**
   * Replaces the whole list reference. Passing null clears the list, and a later
   * addUnhealthyReasonItem then starts a fresh ArrayList.
   */
  public SnapmirrorRelationship unhealthyReason(List<SnapmirrorError> unhealthyReason) {
    this.unhealthyReason = unhealthyReason;
    return this;
  }

  /**
   * Appends one entry and first creates an ArrayList when the field is null. If a list was
   * supplied through unhealthyReason or setUnhealthyReason, the entry goes into that same
   * caller-owned list object, and the call throws if that list does not support add.
   */
  public SnapmirrorRelationship addUnhealthyReasonItem(SnapmirrorError unhealthyReasonItem) {
    if (this.unhealthyReason == null) {
      this.unhealthyReason = new ArrayList<SnapmirrorError>();
    }
    this.unhealthyReason.add(unhealthyReasonItem);
    return this;
  }

   /**
   * Reason the relationship is not healthy
   * @return unhealthyReason
  **/
  @ApiModelProperty(value = "Reason the relationship is not healthy")
  @Valid
  public List<SnapmirrorError> getUnhealthyReason() {
    // Returns the stored list itself, so a caller that mutates it changes this object's state and
    // its equals and hashCode results.
    return unhealthyReason;
  }

  public void setUnhealthyReason(List<SnapmirrorError> unhealthyReason) {
    this.unhealthyReason = unhealthyReason;
  }


  /**
   * Equal only to an instance of exactly this class (getClass, not instanceof, so subclasses never
   * match) whose fourteen fields are all pairwise equal. Objects.equals treats two nulls as equal,
   * the list comparison depends on element order, and a null list differs from an empty one.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SnapmirrorRelationship snapmirrorRelationship = (SnapmirrorRelationship) o;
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

  /**
   * Hashes the same fourteen fields that equals compares, so equal objects hash alike. Every field
   * is mutable, so changing one after the object is stored in a HashSet or used as a HashMap key
   * leaves it filed under the old hash.
   */
  @Override
  public int hashCode() {
    return Objects.hash(uuid, source, destination, exportedSnapshot, groupType, policy, state, transfer, transferSchedule, svm, consistencyGroupFailover, preferredSite, healthy, unhealthyReason);
  }

  /**
   * Builds a multi-line dump with one field per line, indented four spaces. Nested objects pass
   * through toIndentedString so that their own lines sit one level deeper.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SnapmirrorRelationship {\n");
    
    sb.append("    uuid: ").append(toIndentedString(uuid)).append("\n");
    sb.append("    source: ").append(toIndentedString(source)).append("\n");
    sb.append("    destination: ").append(toIndentedString(destination)).append("\n");
    sb.append("    exportedSnapshot: ").append(toIndentedString(exportedSnapshot)).append("\n");
    sb.append("    groupType: ").append(toIndentedString(groupType)).append("\n");
    sb.append("    policy: ").append(toIndentedString(policy)).append("\n");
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
    // A null value becomes the literal text "null" instead of causing a NullPointerException on
    // toString.
    if (o == null) {
      return "null";
    }
    // Shifts every line after the first by four spaces: a nested "class X {\n    a: 1\n}" becomes
    // "class X {\n        a: 1\n    }", which lines up under its field label.
    return o.toString().replace("\n", "\n    ");
  }
}
