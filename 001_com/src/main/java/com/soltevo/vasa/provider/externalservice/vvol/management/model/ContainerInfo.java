/*
 * Models a storage container's status as JSON: its UUID, whether it is eligible for vvol
 * provisioning, its available and total size in megabytes, its replication groups, and an unmatch
 * reason from the nested enum. Jackson maps each field to the snake_case name in its JSON_PROPERTY
 * constant. Fields are filled with plain or fluent setters and read through nullable getters. The
 * replication group list starts null and is created on the first addReplicationGroupsItem call.
 * equals, hashCode and toString all cover the same six fields.
 */
package com.soltevo.vasa.provider.externalservice.vvol.management.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * Fixes the order in which Jackson writes the six properties; reading accepts them in any order.
 */
@JsonPropertyOrder(
    value = {
        ContainerInfo.JSON_PROPERTY_UUID,
        ContainerInfo.JSON_PROPERTY_VVOL_PROVISIONING_ELIGIBILITY,
        ContainerInfo.JSON_PROPERTY_AVAILABLE_SIZE_MB,
        ContainerInfo.JSON_PROPERTY_TOTAL_SIZE_MB,
        ContainerInfo.JSON_PROPERTY_REPLICATION_GROUPS,
        ContainerInfo.JSON_PROPERTY_UNMATCH_REASON
    })
public class ContainerInfo {
  public static final String JSON_PROPERTY_UUID = "uuid";
  // Held as java.util.UUID, so Jackson parses the uuid string into a UUID, and a string not in
  // UUID form fails the read instead of being stored as text.
  private UUID uuid;

  public static final String JSON_PROPERTY_VVOL_PROVISIONING_ELIGIBILITY =
      "vvol_provisioning_eligibility";
  // A boxed Boolean, where null means the value was absent or never set, which is different from
  // false.
  private Boolean vvolProvisioningEligibility;

  public static final String JSON_PROPERTY_AVAILABLE_SIZE_MB = "available_size_mb";
  // A size in megabytes stored as a boxed Long, so it can be null; a Long also holds values far
  // above the int limit of 2147483647.
  private Long availableSizeMb;

  public static final String JSON_PROPERTY_TOTAL_SIZE_MB = "total_size_mb";
  private Long totalSizeMb;

  public static final String JSON_PROPERTY_REPLICATION_GROUPS = "replication_groups";
  // Stays null until it is set or first added to; the list keeps its items in the order they were
  // given.
  private List<ReplicationGroup> replicationGroups = null;

  /** return container info error if container does not match the given policy */
  public enum UnmatchReasonEnum {
    /**
     * Each constant carries its lower-case JSON string. NONE is the explicit value "none", which
     * differs from a null unmatchReason when the property is absent.
     */
    DUPLICATE_ENTRY("duplicate_entry"),

    NOT_FOUND("not_found"),

    NOT_SUPPORTED("not_supported"),

    STORAGE_FAULT("storage_fault"),

    CONTAINER_NAMESPACE_MISMATCH("container_namespace_mismatch"),

    OUT_OF_PROVISIONING_RESOURCE("out_of_provisioning_resource"),

    NONE("none");

    private String value;

    UnmatchReasonEnum(String value) {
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
     * When reading, Jackson maps the string back by an exact, case-sensitive match over all seven
     * constants. "NOT_FOUND" or null throws IllegalArgumentException, which fails the read.
     */
    @JsonCreator
    public static UnmatchReasonEnum fromValue(String value) {
      for (UnmatchReasonEnum b : UnmatchReasonEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_UNMATCH_REASON = "unmatch_reason";
  private UnmatchReasonEnum unmatchReason;

  // Assigns the value and returns this so calls chain, e.g. new
  // ContainerInfo().uuid(id).totalSizeMb(1024L).
  public ContainerInfo uuid(UUID uuid) {

    this.uuid = uuid;
    return this;
  }

  /**
   * container unique identifier
   *
   * @return uuid
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "container unique identifier")
  @JsonProperty(JSON_PROPERTY_UUID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public UUID getUuid() {
    return uuid;
  }

  public void setUuid(UUID uuid) {
    this.uuid = uuid;
  }

  public ContainerInfo vvolProvisioningEligibility(Boolean vvolProvisioningEligibility) {

    this.vvolProvisioningEligibility = vvolProvisioningEligibility;
    return this;
  }

  /**
   * availability of sufficient resources or given policy is matching with container for
   * provisioning
   *
   * @return vvolProvisioningEligibility
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      value =
          "availability of sufficient resources or given policy is matching with container for provisioning")
  @JsonProperty(JSON_PROPERTY_VVOL_PROVISIONING_ELIGIBILITY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getVvolProvisioningEligibility() {
    return vvolProvisioningEligibility;
  }

  public void setVvolProvisioningEligibility(Boolean vvolProvisioningEligibility) {
    this.vvolProvisioningEligibility = vvolProvisioningEligibility;
  }

  public ContainerInfo availableSizeMb(Long availableSizeMb) {

    this.availableSizeMb = availableSizeMb;
    return this;
  }

  /**
   * availability size of a container for provisioning
   *
   * @return availableSizeMb
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "availability size of a container for provisioning")
  @JsonProperty(JSON_PROPERTY_AVAILABLE_SIZE_MB)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Long getAvailableSizeMb() {
    return availableSizeMb;
  }

  public void setAvailableSizeMb(Long availableSizeMb) {
    this.availableSizeMb = availableSizeMb;
  }

  public ContainerInfo totalSizeMb(Long totalSizeMb) {

    this.totalSizeMb = totalSizeMb;
    return this;
  }

  /**
   * total size of a container for provisioning
   *
   * @return totalSizeMb
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "total size of a container for provisioning")
  @JsonProperty(JSON_PROPERTY_TOTAL_SIZE_MB)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Long getTotalSizeMb() {
    return totalSizeMb;
  }

  public void setTotalSizeMb(Long totalSizeMb) {
    this.totalSizeMb = totalSizeMb;
  }

  public ContainerInfo replicationGroups(List<ReplicationGroup> replicationGroups) {

    // Stores the caller's list itself, so later changes made to that list show up here.
    this.replicationGroups = replicationGroups;
    return this;
  }

  // Creates an ArrayList on the first call, then appends. If a list came in through
  // replicationGroups or the setter, the item goes into that same list, so it must allow add.
  public ContainerInfo addReplicationGroupsItem(ReplicationGroup replicationGroupsItem) {
    if (this.replicationGroups == null) {
      this.replicationGroups = new ArrayList<ReplicationGroup>();
    }
    this.replicationGroups.add(replicationGroupsItem);
    return this;
  }

  /**
   * List of replication groups associated with this container
   *
   * @return replicationGroups
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "List of replication groups associated with this container")
  @JsonProperty(JSON_PROPERTY_REPLICATION_GROUPS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<ReplicationGroup> getReplicationGroups() {
    return replicationGroups;
  }

  public void setReplicationGroups(List<ReplicationGroup> replicationGroups) {
    this.replicationGroups = replicationGroups;
  }

  public ContainerInfo unmatchReason(UnmatchReasonEnum unmatchReason) {

    this.unmatchReason = unmatchReason;
    return this;
  }

  /**
   * return container info error if container does not match the given policy
   *
   * @return unmatchReason
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "return container info error if container does not match the given policy")
  @JsonProperty(JSON_PROPERTY_UNMATCH_REASON)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public UnmatchReasonEnum getUnmatchReason() {
    return unmatchReason;
  }

  public void setUnmatchReason(UnmatchReasonEnum unmatchReason) {
    this.unmatchReason = unmatchReason;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Because classes are compared with getClass, an instance of a subclass never equals a
    // ContainerInfo.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ContainerInfo containerInfo = (ContainerInfo) o;
    // Long and Boolean values compare by value through Objects.equals, so two separately boxed
    // 5000L sizes are equal. Replication groups compare in list order using ReplicationGroup's
    // equals.
    return Objects.equals(this.uuid, containerInfo.uuid)
        && Objects.equals(
            this.vvolProvisioningEligibility, containerInfo.vvolProvisioningEligibility)
        && Objects.equals(this.availableSizeMb, containerInfo.availableSizeMb)
        && Objects.equals(this.totalSizeMb, containerInfo.totalSizeMb)
        && Objects.equals(this.replicationGroups, containerInfo.replicationGroups)
        && Objects.equals(this.unmatchReason, containerInfo.unmatchReason);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields that equals compares, so equal objects get equal hashes.
    return Objects.hash(
        uuid,
        vvolProvisioningEligibility,
        availableSizeMb,
        totalSizeMb,
        replicationGroups,
        unmatchReason);
  }

  @Override
  public String toString() {
    // Prints one line per field between "class ContainerInfo {" and "}"; the enum prints its JSON
    // string through its toString, e.g. not_found.
    StringBuilder sb = new StringBuilder();
    sb.append("class ContainerInfo {\n");
    sb.append("    uuid: ").append(toIndentedString(uuid)).append("\n");
    sb.append("    vvolProvisioningEligibility: ")
        .append(toIndentedString(vvolProvisioningEligibility))
        .append("\n");
    sb.append("    availableSizeMb: ").append(toIndentedString(availableSizeMb)).append("\n");
    sb.append("    totalSizeMb: ").append(toIndentedString(totalSizeMb)).append("\n");
    sb.append("    replicationGroups: ").append(toIndentedString(replicationGroups)).append("\n");
    sb.append("    unmatchReason: ").append(toIndentedString(unmatchReason)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the word null.
    if (o == null) {
      return "null";
    }
    // Each line break in a nested value's text gains four spaces, so any multi-line
    // ReplicationGroup text stays indented under replicationGroups.
    return o.toString().replace("\n", "\n    ");
  }
}
