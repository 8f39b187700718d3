/*
 * Holds one consistency group as a plain Jackson-mapped data object: an id, a name, an owning svm
 * and cluster, optional references to a parent group, a QoS policy and a snapshot policy, space
 * figures, and lists of replication relationships, LUNs and volumes. Each property has a fluent
 * method that assigns and returns this, a plain getter and setter, and, for lists, an add method
 * that creates the list on first use. The annotations on each getter tie the field to its wire key
 * and decide whether a null is written. equals, hashCode and toString all cover the same eleven
 * fields, so a field added here must be added to all three.
 */
package com.soltevo.vasa.provider.externalservice.commons.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Consistency Group External Service model
 */

@JsonPropertyOrder({
  // Jackson writes properties in this listed order, which follows the field order; a property left
  // out of this list is still written, but after these.
  CommonsStorageConsistencyGroup.JSON_PROPERTY_ID,
  CommonsStorageConsistencyGroup.JSON_PROPERTY_NAME,
  CommonsStorageConsistencyGroup.JSON_PROPERTY_SVM,
  CommonsStorageConsistencyGroup.JSON_PROPERTY_CLUSTER,
  CommonsStorageConsistencyGroup.JSON_PROPERTY_PARENT_CONSISTENCY_GROUP,
  CommonsStorageConsistencyGroup.JSON_PROPERTY_QOS_POLICY,
  CommonsStorageConsistencyGroup.JSON_PROPERTY_REPLICATION_RELATIONSHIPS,
  CommonsStorageConsistencyGroup.JSON_PROPERTY_SNAPSHOT_POLICY,
  CommonsStorageConsistencyGroup.JSON_PROPERTY_SPACE,
  CommonsStorageConsistencyGroup.JSON_PROPERTY_LUNS,
  CommonsStorageConsistencyGroup.JSON_PROPERTY_VOLUMES
})


public class CommonsStorageConsistencyGroup {

  // Each key constant is read both by the order list above and by the @JsonProperty on its getter,
  // so changing the string here renames the key in both places at once.
  public static final String JSON_PROPERTY_ID = "id";
  private String id;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_SVM = "svm";
  private CommonsStorageSourceSvmReference svm;

  public static final String JSON_PROPERTY_CLUSTER = "cluster";
  private CommonsStorageClusterReference cluster;

  public static final String JSON_PROPERTY_PARENT_CONSISTENCY_GROUP = "parent_consistency_group";
  private CommonsStorageConsistencyGroupReference parentConsistencyGroup;

  public static final String JSON_PROPERTY_QOS_POLICY = "qos_policy";
  private CommonsStorageQosPolicyReference qosPolicy;

  public static final String JSON_PROPERTY_REPLICATION_RELATIONSHIPS = "replication_relationships";
  // The three lists start as null rather than empty, so their getters return null until a list is
  // set or an add method runs; a caller must null-check before iterating.
  private List<CommonsStorageReplicationRelationshipReference> replicationRelationships = null;

  public static final String JSON_PROPERTY_SNAPSHOT_POLICY = "snapshot_policy";
  private CommonsStorageSnapshotPolicyReference snapshotPolicy;

  public static final String JSON_PROPERTY_SPACE = "space";
  private CommonsCgStorageSpace space;

  public static final String JSON_PROPERTY_LUNS = "luns";
  private List<CommonsStorageLunReference> luns = null;

  public static final String JSON_PROPERTY_VOLUMES = "volumes";
  private List<CommonsStorageVolumeReference> volumes = null;


  // Assigns and returns this so calls chain, for example new
  // CommonsStorageConsistencyGroup().id(uuid).name("cg01"); like the setter, it accepts null.
  public CommonsStorageConsistencyGroup id(String id) {
    this.id = id;
    return this;
  }

  /**
   * Consistency Group UUID
   * @return id
  **/
  @ApiModelProperty(required = true, value = "Consistency Group UUID")
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public String getId() {
    // With inclusion ALWAYS the key is written even when this is null, giving "id": null instead
    // of dropping it; the required flag only documents the field, and nothing here rejects null.
    return id;
  }

  // Makes the same assignment as id(String) but returns nothing, the form Jackson's bean binding
  // looks for when it reads the "id" key.
  public void setId(String id) {
    this.id = id;
  }


  public CommonsStorageConsistencyGroup name(String name) {
    this.name = name;
    return this;
  }

  /**
   * Consistency Group Name
   * @return name
  **/
  @ApiModelProperty(example = "cg01", required = true, value = "Consistency Group Name")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }


  // svm and cluster, like id and name, use inclusion ALWAYS, so these four keys appear in every
  // serialized group even when unset.
  public CommonsStorageConsistencyGroup svm(CommonsStorageSourceSvmReference svm) {
    this.svm = svm;
    return this;
  }

  /**
   * Get svm
   * @return svm
  **/
  @ApiModelProperty(required = true, value = "")
  @JsonProperty(JSON_PROPERTY_SVM)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public CommonsStorageSourceSvmReference getSvm() {
    return svm;
  }

  public void setSvm(CommonsStorageSourceSvmReference svm) {
    this.svm = svm;
  }


  public CommonsStorageConsistencyGroup cluster(CommonsStorageClusterReference cluster) {
    this.cluster = cluster;
    return this;
  }

  /**
   * Get cluster
   * @return cluster
  **/
  @ApiModelProperty(required = true, value = "")
  @JsonProperty(JSON_PROPERTY_CLUSTER)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public CommonsStorageClusterReference getCluster() {
    return cluster;
  }

  public void setCluster(CommonsStorageClusterReference cluster) {
    this.cluster = cluster;
  }

  // From here on the getters use inclusion USE_DEFAULTS, so whether a null is dropped or written
  // as null follows the mapper's configured default rather than this class.
  public CommonsStorageConsistencyGroup parentConsistencyGroup(CommonsStorageConsistencyGroupReference parentConsistencyGroup) {
    this.parentConsistencyGroup = parentConsistencyGroup;
    return this;
  }

  /**
   * Get parentConsistencyGroup
   * @return parentConsistencyGroup
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_PARENT_CONSISTENCY_GROUP)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public CommonsStorageConsistencyGroupReference getParentConsistencyGroup() {
    return parentConsistencyGroup;
  }

  public void setParentConsistencyGroup(CommonsStorageConsistencyGroupReference parentConsistencyGroup) {
    this.parentConsistencyGroup = parentConsistencyGroup;
  }


  public CommonsStorageConsistencyGroup qosPolicy(CommonsStorageQosPolicyReference qosPolicy) {
    this.qosPolicy = qosPolicy;
    return this;
  }

  /**
   * Get qosPolicy
   * @return qosPolicy
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_QOS_POLICY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public CommonsStorageQosPolicyReference getQosPolicy() {
    return qosPolicy;
  }

  public void setQosPolicy(CommonsStorageQosPolicyReference qosPolicy) {
    this.qosPolicy = qosPolicy;
  }


  // Stores the caller's list object itself, so later changes to that list show up here and in
  // equals and hashCode; passing null returns the field to its unset state.
  public CommonsStorageConsistencyGroup replicationRelationships(List<CommonsStorageReplicationRelationshipReference> replicationRelationships) {
    this.replicationRelationships = replicationRelationships;
    return this;
  }

  // Creates the list on first use, so on a fresh object adding a then b gives [a, b]; if a list
  // was set before, the item goes into that same list, and an unmodifiable one makes add throw
  // UnsupportedOperationException.
  public CommonsStorageConsistencyGroup addReplicationRelationshipsItem(CommonsStorageReplicationRelationshipReference replicationRelationshipsItem) {
    if (this.replicationRelationships == null) {
      this.replicationRelationships = new ArrayList<CommonsStorageReplicationRelationshipReference>();
    }
    this.replicationRelationships.add(replicationRelationshipsItem);
    return this;
  }

  /**
   * Get replicationRelationships
   * @return replicationRelationships
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_REPLICATION_RELATIONSHIPS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<CommonsStorageReplicationRelationshipReference> getReplicationRelationships() {
    return replicationRelationships;
  }

  public void setReplicationRelationships(List<CommonsStorageReplicationRelationshipReference> replicationRelationships) {
    this.replicationRelationships = replicationRelationships;
  }


  public CommonsStorageConsistencyGroup snapshotPolicy(CommonsStorageSnapshotPolicyReference snapshotPolicy) {
    this.snapshotPolicy = snapshotPolicy;
    return this;
  }

  /**
   * Get snapshotPolicy
   * @return snapshotPolicy
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SNAPSHOT_POLICY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public CommonsStorageSnapshotPolicyReference getSnapshotPolicy() {
    return snapshotPolicy;
  }

  public void setSnapshotPolicy(CommonsStorageSnapshotPolicyReference snapshotPolicy) {
    this.snapshotPolicy = snapshotPolicy;
  }


  public CommonsStorageConsistencyGroup space(CommonsCgStorageSpace space) {
    this.space = space;
    return this;
  }

  /**
   * Get space
   * @return space
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SPACE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public CommonsCgStorageSpace getSpace() {
    return space;
  }

  public void setSpace(CommonsCgStorageSpace space) {
    this.space = space;
  }


  public CommonsStorageConsistencyGroup luns(List<CommonsStorageLunReference> luns) {
    this.luns = luns;
    return this;
  }

  // Uses the same lazy creation as the replication list; duplicate and null items are appended as
  // given, since ArrayList checks for neither.
  public CommonsStorageConsistencyGroup addLunsItem(CommonsStorageLunReference lunsItem) {
    if (this.luns == null) {
      this.luns = new ArrayList<CommonsStorageLunReference>();
    }
    this.luns.add(lunsItem);
    return this;
  }

  /**
   * Get luns
   * @return luns
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_LUNS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<CommonsStorageLunReference> getLuns() {
    return luns;
  }

  public void setLuns(List<CommonsStorageLunReference> luns) {
    this.luns = luns;
  }


  public CommonsStorageConsistencyGroup volumes(List<CommonsStorageVolumeReference> volumes) {
    this.volumes = volumes;
    return this;
  }

  // Volumes follow the same rule: no list exists until the first add or an explicit set.
  public CommonsStorageConsistencyGroup addVolumesItem(CommonsStorageVolumeReference volumesItem) {
    if (this.volumes == null) {
      this.volumes = new ArrayList<CommonsStorageVolumeReference>();
    }
    this.volumes.add(volumesItem);
    return this;
  }

  /**
   * Get volumes
   * @return volumes
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_VOLUMES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<CommonsStorageVolumeReference> getVolumes() {
    return volumes;
  }

  public void setVolumes(List<CommonsStorageVolumeReference> volumes) {
    this.volumes = volumes;
  }


  // Two groups are equal only when their runtime classes match exactly and all eleven fields match
  // by Objects.equals, so a subclass instance is never equal, and lists compare element by element
  // in order.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CommonsStorageConsistencyGroup commonsStorageConsistencyGroup = (CommonsStorageConsistencyGroup) o;
    // A null list and an empty list are not equal here, so a group that never had an item added
    // differs from one whose list was set to empty.
    return Objects.equals(this.id, commonsStorageConsistencyGroup.id) &&
        Objects.equals(this.name, commonsStorageConsistencyGroup.name) &&
        Objects.equals(this.svm, commonsStorageConsistencyGroup.svm) &&
        Objects.equals(this.cluster, commonsStorageConsistencyGroup.cluster) &&
        Objects.equals(this.parentConsistencyGroup, commonsStorageConsistencyGroup.parentConsistencyGroup) &&
        Objects.equals(this.qosPolicy, commonsStorageConsistencyGroup.qosPolicy) &&
        Objects.equals(this.replicationRelationships, commonsStorageConsistencyGroup.replicationRelationships) &&
        Objects.equals(this.snapshotPolicy, commonsStorageConsistencyGroup.snapshotPolicy) &&
        Objects.equals(this.space, commonsStorageConsistencyGroup.space) &&
        Objects.equals(this.luns, commonsStorageConsistencyGroup.luns) &&
        Objects.equals(this.volumes, commonsStorageConsistencyGroup.volumes);
  }

  // Hashes the same eleven fields that equals compares, keeping equal groups on equal hashes;
  // changing any field, or any list it holds, after the object is put into a hash set or used as a
  // map key leaves it under the old hash.
  @Override
  public int hashCode() {
    return Objects.hash(id, name, svm, cluster, parentConsistencyGroup, qosPolicy, replicationRelationships, snapshotPolicy, space, luns, volumes);
  }

  // Builds one line per field in declaration order; a group with only id "u1" set prints the
  // header, then "    id: u1", "    name: null" and so on for every field, then a closing brace.
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CommonsStorageConsistencyGroup {\n");
    
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    svm: ").append(toIndentedString(svm)).append("\n");
    sb.append("    cluster: ").append(toIndentedString(cluster)).append("\n");
    sb.append("    parentConsistencyGroup: ").append(toIndentedString(parentConsistencyGroup)).append("\n");
    sb.append("    qosPolicy: ").append(toIndentedString(qosPolicy)).append("\n");
    sb.append("    replicationRelationships: ").append(toIndentedString(replicationRelationships)).append("\n");
    sb.append("    snapshotPolicy: ").append(toIndentedString(snapshotPolicy)).append("\n");
    sb.append("    space: ").append(toIndentedString(space)).append("\n");
    sb.append("    luns: ").append(toIndentedString(luns)).append("\n");
    sb.append("    volumes: ").append(toIndentedString(volumes)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Null fields print as the text null, so toString does not fail on unset values.
    if (o == null) {
      return "null";
    }
    // Indents the lines of a nested value one level: a child whose toString is "class X {\n    a:
    // 1\n}" becomes "class X {\n        a: 1\n    }", so it sits under its key.
    return o.toString().replace("\n", "\n    ");
  }

}
