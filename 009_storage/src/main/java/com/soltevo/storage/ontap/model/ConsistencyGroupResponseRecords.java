package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Fields left null are omitted from the serialized JSON, which is why every field starts as null:
 * a record only sends what was explicitly set.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)

public class ConsistencyGroupResponseRecords {
  @JsonProperty("_links")
  private com.soltevo.storage.model.SelfLink links = null;

  @JsonProperty("clone")
  private ConsistencyGroupClone clone = null;

  @JsonProperty("consistency_groups")
  private List<ConsistencyGroupChild> consistencyGroups = null;

  @JsonProperty("luns")
  private List<ConsistencyGroupLuns> luns = null;

  @JsonProperty("name")
  private String name = null;

  @JsonProperty("parent_consistency_group")
  private ConsistencyGroupParentConsistencyGroup parentConsistencyGroup = null;

  @JsonProperty("provisioning_options")
  private ConsistencyGroupProvisioningOptions2 provisioningOptions = null;

  @JsonProperty("qos")
  private ConsistencyGroupQos2 qos = null;

  @JsonProperty("replicated")
  private Boolean replicated = null;

  @JsonProperty("replication_source")
  private Boolean replicationSource = null;

  @JsonProperty("snapshot_policy")
  private SnapshotPolicyReference snapshotPolicy = null;

  @JsonProperty("space")
  private ConsistencyGroupSpace2 space = null;

  @JsonProperty("storage_availability_zones")
  private List<StorageAvailabilityZone> storageAvailabilityZones = null;

  @JsonProperty("svm")
  private ConsistencyGroupResponseSvm svm = null;

  @JsonProperty("tiering")
  private ConsistencyGroupTiering1 tiering = null;

  @JsonProperty("uuid")
  private String uuid = null;

  @JsonProperty("volumes")
  private List<ConsistencyGroupVolumes> volumes = null;

  @JsonProperty("replication_relationships")
  private List<ConsistencyGroupReplicationRelationship> replicationRelationships = null;

  /**
   * The simulate flag is written under "simulate" when set. It is not part of equals or hashCode,
   * so two records that differ only here compare equal.
   */
  @JsonProperty("simulate")
  private Boolean simulate = null;

  /**
   * The JSON key carries a leading underscore, "_tags". With no initializer this still starts as
   * null, so it is omitted until set. Like simulate, it is left out of equals and hashCode.
   */
  @JsonProperty("_tags")
  private List<String> tags;

  @ApiModelProperty("")
  public Boolean getSimulate() {
    return simulate;
  }

  public void setSimulate(Boolean simulate) {
    this.simulate = simulate;
  }

  /**
   * Each fluent setter assigns the field and returns this, so calls can be chained, for example
   * new ConsistencyGroupResponseRecords().name("cg1").uuid(id).
   */
  public ConsistencyGroupResponseRecords links(com.soltevo.storage.model.SelfLink links) {
    this.links = links;
    return this;
  }

  /**
   * Get links
   * @return links
   **/

  @ApiModelProperty("")


  public com.soltevo.storage.model.SelfLink getLinks() {
    return links;
  }

  public void setLinks(com.soltevo.storage.model.SelfLink links) {
    this.links = links;
  }

  public ConsistencyGroupResponseRecords clone(ConsistencyGroupClone clone) {
    this.clone = clone;
    return this;
  }

  /**
   * Returns the stored list itself, not a copy, so changes made through the returned list show up
   * in this record.
   */
  public List<String> getTags() {
    return tags;
  }

  public void setTags(List<String> tags) {
    this.tags = tags;
  }

  /**
   * Get clone
   * @return clone
   **/

  @ApiModelProperty("")


  public ConsistencyGroupClone getClone() {
    return clone;
  }

  public void setClone(ConsistencyGroupClone clone) {
    this.clone = clone;
  }

  /**
   * Stores the caller's list reference as is. Later add*Item calls append to that same list
   * object, and a null argument resets the field so it is omitted from JSON.
   */
  public ConsistencyGroupResponseRecords consistencyGroups(List<ConsistencyGroupChild> consistencyGroups) {
    this.consistencyGroups = consistencyGroups;
    return this;
  }

  /**
   * Creates the list on first use, so adding to a record whose list is null yields a one-element
   * list. If the list came from the setter and cannot be modified, add throws
   * UnsupportedOperationException.
   */
  public ConsistencyGroupResponseRecords addConsistencyGroupsItem(ConsistencyGroupChild consistencyGroupsItem) {
    if (this.consistencyGroups == null) {
      this.consistencyGroups = new ArrayList<>();
    }
    this.consistencyGroups.add(consistencyGroupsItem);
    return this;
  }

  /**
   * Get consistencyGroups
   * @return consistencyGroups
   **/

  @ApiModelProperty("")


  public List<ConsistencyGroupChild> getConsistencyGroups() {
    return consistencyGroups;
  }

  public void setConsistencyGroups(List<ConsistencyGroupChild> consistencyGroups) {
    this.consistencyGroups = consistencyGroups;
  }

  public ConsistencyGroupResponseRecords luns(List<ConsistencyGroupLuns> luns) {
    this.luns = luns;
    return this;
  }

  /**
   * Same lazy creation as the other add*Item methods: a null luns list becomes a new ArrayList
   * holding this one item.
   */
  public ConsistencyGroupResponseRecords addLunsItem(ConsistencyGroupLuns lunsItem) {
    if (this.luns == null) {
      this.luns = new ArrayList<>();
    }
    this.luns.add(lunsItem);
    return this;
  }

  /**
   * The LUNs array can be used to create or modify LUNs in a consistency group on a new or existing volume that is a member of the consistency group. LUNs are considered members of a consistency group if they are located on a volume that is a member of the consistency group. 
   * @return luns
   **/

  @ApiModelProperty("The LUNs array can be used to create or modify LUNs in a consistency group on a new or existing volume that is a member of the consistency group. LUNs are considered members of a consistency group if they are located on a volume that is a member of the consistency group. ")


  public List<ConsistencyGroupLuns> getLuns() {
    return luns;
  }

  public void setLuns(List<ConsistencyGroupLuns> luns) {
    this.luns = luns;
  }

  public ConsistencyGroupResponseRecords name(String name) {
    this.name = name;
    return this;
  }

  /**
   * Name of the consistency group. The consistency group name must be unique within an SVM.<br/> If not provided and the consistency group contains only one volume, the name will be generated based on the volume name. If the consistency group contains more than one volume, the name is required. 
   * @return name
   **/

  @ApiModelProperty("Name of the consistency group. The consistency group name must be unique within an SVM.<br/> If not provided and the consistency group contains only one volume, the name will be generated based on the volume name. If the consistency group contains more than one volume, the name is required. ")


  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public ConsistencyGroupResponseRecords parentConsistencyGroup(ConsistencyGroupParentConsistencyGroup parentConsistencyGroup) {
    this.parentConsistencyGroup = parentConsistencyGroup;
    return this;
  }

  /**
   * Get parentConsistencyGroup
   * @return parentConsistencyGroup
   **/

  @ApiModelProperty("")


  public ConsistencyGroupParentConsistencyGroup getParentConsistencyGroup() {
    return parentConsistencyGroup;
  }

  public void setParentConsistencyGroup(ConsistencyGroupParentConsistencyGroup parentConsistencyGroup) {
    this.parentConsistencyGroup = parentConsistencyGroup;
  }

  public ConsistencyGroupResponseRecords qos(ConsistencyGroupQos2 qos) {
    this.qos = qos;
    return this;
  }

  /**
   * Get qos
   * @return qos
   **/

  @ApiModelProperty("")

 public ConsistencyGroupQos2 getQos() {
    return qos;
  }

  public void setQos(ConsistencyGroupQos2 qos) {
    this.qos = qos;
  }

  /**
   * Fluent setter for replicated. Passing null leaves the flag unset, so it is omitted from JSON
   * rather than sent as false.
   */
  public ConsistencyGroupResponseRecords replicated(Boolean replicated) {
    this.replicated = replicated;
    return this;
  }

  /**
   * Get provisioningOptions
   * @return provisioning_options
   **/

  @ApiModelProperty("")
  public ConsistencyGroupProvisioningOptions2 getProvisioningOptions() {
    return provisioningOptions;
  }

  public void setProvisioningOptions(ConsistencyGroupProvisioningOptions2 provisioningOptions) {
    this.provisioningOptions = provisioningOptions;
  }

  /**
   * Indicates whether or not replication has been enabled on this consistency group. 
   * @return replicated
   **/

  @ApiModelProperty("Indicates whether or not replication has been enabled on this consistency group. ")


  public Boolean isReplicated() {
    // The getter uses the "is" prefix with a Boolean wrapper type. The @JsonProperty on the field
    // is what maps it to "replicated". It may return null, so unboxing it directly into a boolean
    // can throw NullPointerException.
    return replicated;
  }

  public void setReplicated(Boolean replicated) {
    this.replicated = replicated;
  }

  public ConsistencyGroupResponseRecords replicationSource(Boolean replicationSource) {
    this.replicationSource = replicationSource;
    return this;
  }

  /**
   * Indicates whether or not this consistency group is the source for replication. 
   * @return replicationSource
   **/

  @ApiModelProperty("Indicates whether or not this consistency group is the source for replication. ")


  public Boolean isReplicationSource() {
    // Returns null when the source flag was never set or not present in the response. Check for
    // null before unboxing.
    return replicationSource;
  }

  public void setReplicationSource(Boolean replicationSource) {
    this.replicationSource = replicationSource;
  }

  public ConsistencyGroupResponseRecords snapshotPolicy(SnapshotPolicyReference snapshotPolicy) {
    this.snapshotPolicy = snapshotPolicy;
    return this;
  }

  /**
   * The Snapshot copy policy of the consistency group.<br/> This is the dedicated consistency group Snapshot copy policy, not an aggregation of the volume granular Snapshot copy policy. 
   * @return snapshotPolicy
   **/

  @ApiModelProperty("The Snapshot copy policy of the consistency group.<br/> This is the dedicated consistency group Snapshot copy policy, not an aggregation of the volume granular Snapshot copy policy. ")


  public SnapshotPolicyReference getSnapshotPolicy() {
    return snapshotPolicy;
  }

  public void setSnapshotPolicy(SnapshotPolicyReference snapshotPolicy) {
    this.snapshotPolicy = snapshotPolicy;
  }

  public ConsistencyGroupResponseRecords space(ConsistencyGroupSpace2 space) {
    this.space = space;
    return this;
  }

  /**
   * Get space
   * @return space
   **/

  @ApiModelProperty("")


  public ConsistencyGroupSpace2 getSpace() {
    return space;
  }

  public void setSpace(ConsistencyGroupSpace2 space) {
    this.space = space;
  }

  public ConsistencyGroupResponseRecords storageAvailabilityZones(List<StorageAvailabilityZone> storageAvailabilityZones) {
    this.storageAvailabilityZones = storageAvailabilityZones;
    return this;
  }

  /**
   * A null zone list is replaced by a new ArrayList before the item is appended. Duplicate items
   * are kept, because the list does no de-duplication.
   */
  public ConsistencyGroupResponseRecords addStorageAvailabilityZonesItem(StorageAvailabilityZone storageAvailabilityZonesItem) {
    if (this.storageAvailabilityZones == null) {
      this.storageAvailabilityZones = new ArrayList<>();
    }
    this.storageAvailabilityZones.add(storageAvailabilityZonesItem);
    return this;
  }

  /**
   * Get storageAvailabilityZones
   * @return storageAvailabilityZones
   **/

  @ApiModelProperty("")


  public List<StorageAvailabilityZone> getStorageAvailabilityZones() {
    return storageAvailabilityZones;
  }

  public void setStorageAvailabilityZones(List<StorageAvailabilityZone> storageAvailabilityZones) {
    this.storageAvailabilityZones = storageAvailabilityZones;
  }

  public ConsistencyGroupResponseRecords svm(ConsistencyGroupResponseSvm svm) {
    this.svm = svm;
    return this;
  }

  /**
   * Get svm
   * @return svm
   **/

  @ApiModelProperty("")


  public ConsistencyGroupResponseSvm getSvm() {
    return svm;
  }

  public void setSvm(ConsistencyGroupResponseSvm svm) {
    this.svm = svm;
  }

  public ConsistencyGroupResponseRecords tiering(ConsistencyGroupTiering1 tiering) {
    this.tiering = tiering;
    return this;
  }

  /**
   * Get tiering
   * @return tiering
   **/

  @ApiModelProperty("")


  public ConsistencyGroupTiering1 getTiering() {
    return tiering;
  }

  public void setTiering(ConsistencyGroupTiering1 tiering) {
    this.tiering = tiering;
  }

  public ConsistencyGroupResponseRecords uuid(String uuid) {
    this.uuid = uuid;
    return this;
  }

  /**
   * The unique identifier of the consistency group. The UUID is generated by ONTAP when the consistency group is created. 
   * @return uuid
   **/

  @ApiModelProperty(example = "1cd8a442-86d1-11e0-ae1c-123478563412", value = "The unique identifier of the consistency group. The UUID is generated by ONTAP when the consistency group is created. ")


  public String getUuid() {
    return uuid;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  public ConsistencyGroupResponseRecords volumes(List<ConsistencyGroupVolumes> volumes) {
    this.volumes = volumes;
    return this;
  }

  /**
   * Appends to volumes, creating the list if it is still null. Items keep insertion order, and
   * that order takes part in equals and hashCode.
   */
  public ConsistencyGroupResponseRecords addVolumesItem(ConsistencyGroupVolumes volumesItem) {
    if (this.volumes == null) {
      this.volumes = new ArrayList<>();
    }
    this.volumes.add(volumesItem);
    return this;
  }

  /**
   * A consistency group is a mutually exclusive aggregation of volumes or other consistency groups. A volume can only be associated with one direct parent consistency group.<br/> The volumes array can be used to create new volumes in the consistency group, add existing volumes to the consistency group, or modify existing volumes that are already members of the consistency group.<br/> The total number of volumes across all child consistency groups contained in a consistency group is constrained by the same limit. 
   * @return volumes
   **/

  @ApiModelProperty("A consistency group is a mutually exclusive aggregation of volumes or other consistency groups. A volume can only be associated with one direct parent consistency group.<br/> The volumes array can be used to create new volumes in the consistency group, add existing volumes to the consistency group, or modify existing volumes that are already members of the consistency group.<br/> The total number of volumes across all child consistency groups contained in a consistency group is constrained by the same limit. ")


  public List<ConsistencyGroupVolumes> getVolumes() {
    return volumes;
  }

  public void setVolumes(List<ConsistencyGroupVolumes> volumes) {
    this.volumes = volumes;
  }

  public ConsistencyGroupResponseRecords replicationRelationships(List<ConsistencyGroupReplicationRelationship> replicationRelationships) {
    this.replicationRelationships = replicationRelationships;
    return this;
  }

  /**
   * The item is appended to replicationRelationships, even though the parameter is named
   * volumesItem. The list is created if it is still null.
   */
  public ConsistencyGroupResponseRecords addReplicationRelationshipsItem(ConsistencyGroupReplicationRelationship volumesItem) {
    if (this.replicationRelationships == null) {
      this.replicationRelationships = new ArrayList<>();
    }
    this.replicationRelationships.add(volumesItem);
    return this;
  }

  /**
   * Indicates the SnapMirror relationship of this consistency group. 
   * @return replicationRelationships
   **/

  @ApiModelProperty("Indicates the SnapMirror relationship of this consistency group. ")


  public List<ConsistencyGroupReplicationRelationship> getReplicationRelationships() {
    return replicationRelationships;
  }

  public void setReplicationRelationships(List<ConsistencyGroupReplicationRelationship> replicationRelationships) {
    this.replicationRelationships = replicationRelationships;
  }

  /**
   * The getClass comparison means an instance of a subclass never equals an instance of this
   * class. Fields are compared null-safely, so two null fields count as equal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ConsistencyGroupResponseRecords consistencyGroupResponseRecords = (ConsistencyGroupResponseRecords) o;
    return Objects.equals(this.links, consistencyGroupResponseRecords.links) &&
      Objects.equals(this.clone, consistencyGroupResponseRecords.clone) &&
      Objects.equals(this.consistencyGroups, consistencyGroupResponseRecords.consistencyGroups) &&
      Objects.equals(this.luns, consistencyGroupResponseRecords.luns) &&
      Objects.equals(this.name, consistencyGroupResponseRecords.name) &&
      Objects.equals(this.parentConsistencyGroup, consistencyGroupResponseRecords.parentConsistencyGroup) &&
      Objects.equals(this.provisioningOptions, consistencyGroupResponseRecords.provisioningOptions) &&
      Objects.equals(this.qos, consistencyGroupResponseRecords.qos) &&
      Objects.equals(this.replicated, consistencyGroupResponseRecords.replicated) &&
      Objects.equals(this.replicationRelationships, consistencyGroupResponseRecords.replicationRelationships) &&
      Objects.equals(this.replicationSource, consistencyGroupResponseRecords.replicationSource) &&
      Objects.equals(this.snapshotPolicy, consistencyGroupResponseRecords.snapshotPolicy) &&
      Objects.equals(this.space, consistencyGroupResponseRecords.space) &&
      Objects.equals(this.svm, consistencyGroupResponseRecords.svm) &&
      Objects.equals(this.storageAvailabilityZones, consistencyGroupResponseRecords.storageAvailabilityZones) &&
      Objects.equals(this.tiering, consistencyGroupResponseRecords.tiering) &&
      Objects.equals(this.uuid, consistencyGroupResponseRecords.uuid) &&
      Objects.equals(this.volumes, consistencyGroupResponseRecords.volumes);
  }

  @Override
  public int hashCode() {
    // Hashes the same eighteen fields that equals compares; keep the two lists in step when adding
    // a field. Lists hash by content and order.
    return Objects.hash(links, clone, consistencyGroups, luns, name, parentConsistencyGroup, provisioningOptions, qos, replicated, replicationSource, snapshotPolicy, space, svm, storageAvailabilityZones, tiering, uuid, replicationRelationships, volumes);
  }


  @java.lang.Override
  public java.lang.String toString() {
    // Unlike equals, this includes simulate and tags. It prints each value with its own toString
    // on a single line.
    return "ConsistencyGroupResponseRecords [links=" + links + ", clone=" + clone + ", consistencyGroups="
        + consistencyGroups + ", luns=" + luns + ", name=" + name + ", parentConsistencyGroup="
        + parentConsistencyGroup + ", provisioningOptions=" + provisioningOptions + ", qos=" + qos + ", replicated="
        + replicated + ", replicationSource=" + replicationSource + ", snapshotPolicy=" + snapshotPolicy + ", space="
        + space + ", storageAvailabilityZones=" + storageAvailabilityZones + ", svm=" + svm + ", tiering=" + tiering
        + ", uuid=" + uuid + ", volumes=" + volumes + ", replicationRelationships=" + replicationRelationships
        + ", simulate=" + simulate + ", tags=" + tags + "]";
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
