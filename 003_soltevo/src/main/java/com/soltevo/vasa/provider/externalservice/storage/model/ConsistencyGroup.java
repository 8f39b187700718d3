/*
 * Mutable data holder for a consistency group as it is read from and written to JSON for the
 * remote storage system. Jackson maps each field through the getter annotated with the matching
 * JSON_PROPERTY constant and uses plain setters for the same names when reading. Each property has
 * a chaining setter that returns this, a plain setter and a getter. The list properties stay null
 * until a list is assigned or the first add...Item call creates an ArrayList. equals, hashCode and
 * toString all cover the same sixteen fields and call into the parent group's own versions of
 * them.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * A consistency group on the remote storage system.
 */
@JsonPropertyOrder({
	// Jackson writes the properties in the order listed here, and any property left off the list
	// is written after the listed ones, so a new property's constant should be added to this list
	// as well.
	ConsistencyGroup.JSON_PROPERTY_UUID,
	ConsistencyGroup.JSON_PROPERTY_NAME,
	ConsistencyGroup.JSON_PROPERTY_SIMULATE,
	ConsistencyGroup.JSON_PROPERTY_SVM,
	ConsistencyGroup.JSON_PROPERTY_CLUSTER,
	ConsistencyGroup.JSON_PROPERTY_PARENT_CONSISTENCY_GROUP,
	ConsistencyGroup.JSON_PROPERTY_QOS_POLICY,
	ConsistencyGroup.JSON_PROPERTY_REPLICATION_RELATIONSHIPS,
	ConsistencyGroup.JSON_PROPERTY_SNAPSHOT_POLICY,
	ConsistencyGroup.JSON_PROPERTY_SPACE,
	ConsistencyGroup.JSON_PROPERTY_CONSISTENCY_GROUPS,
	ConsistencyGroup.JSON_PROPERTY_LUNS,
	ConsistencyGroup.JSON_PROPERTY_VOLUMES,
	ConsistencyGroup.JSON_PROPERTY_VERIFY_TAGS,
	ConsistencyGroup.JSON_PROPERTY_TAGS,
	ConsistencyGroup.JSON_PROPERTY_IS_HIERARCHICAL_CG_ROOT
})

public class ConsistencyGroup {
	// Each constant is shared by the order list and the getter's @JsonProperty, so changing its
	// value renames the field on the wire in both places at once.
	public static final String JSON_PROPERTY_UUID = "uuid";
	private String uuid;

	public static final String JSON_PROPERTY_NAME = "name";
	private String name;

	public static final String JSON_PROPERTY_SIMULATE = "simulate";
	// Boxed Boolean rather than boolean, so null can stand for "not sent", which is different from
	// an explicit false.
	private Boolean simulate;

	public static final String JSON_PROPERTY_SVM = "svm";
	private SvmConcise svm;

	public static final String JSON_PROPERTY_CLUSTER = "cluster";
	private ClusterConcise cluster;

	public static final String JSON_PROPERTY_PARENT_CONSISTENCY_GROUP = "parent_consistency_group";
	// The parent uses the same type as this class, so a parent's own parent and lists are nested
	// and mapped recursively.
	private ConsistencyGroup parentConsistencyGroup;

	public static final String JSON_PROPERTY_QOS_POLICY = "qos_policy";
	private QosPolicy qosPolicy;

	public static final String JSON_PROPERTY_REPLICATION_RELATIONSHIPS = "replication_relationships";
	// Starts as null rather than an empty list, so a group that was never given relationships
	// reads back null from its getter and not an empty list.
	private List<ReplicationRelationship> replicationRelationships = null;

	public static final String JSON_PROPERTY_SNAPSHOT_POLICY = "snapshot_policy";
	private SnapshotPolicy snapshotPolicy;

	public static final String JSON_PROPERTY_SPACE = "space";
	private SpaceConcise space;

	public static final String JSON_PROPERTY_CONSISTENCY_GROUPS = "consistency_groups";
	private List<ConsistencyGroupChild> consistencyGroups = null;

	public static final String JSON_PROPERTY_LUNS = "luns";
	private List<ConsistencyGroupLun> luns = null;

	public static final String JSON_PROPERTY_VOLUMES = "volumes";
	private List<ConsistencyGroupVolume> volumes = null;

	public static final String JSON_PROPERTY_VERIFY_TAGS = "verify_tags";
	private List<String> verifyTags = null;

	public static final String JSON_PROPERTY_TAGS = "tags";
	private List<String> tags = null;

	public static final String JSON_PROPERTY_IS_HIERARCHICAL_CG_ROOT = "is_hierarchical_cg_root";
	private Boolean isHierarchicalCgRoot;

	// Chaining variant of setUuid that stores the value and returns this, so several properties
	// can be set in one expression.
	public ConsistencyGroup uuid(String uuid) {
		this.uuid = uuid;
		return this;
	}

	/**
	 * Consistency Group UUID
	 * 
	 * @return uuid
	 **/
	@Nullable
	@ApiModelProperty("Consistency Group UUID")
	@JsonProperty(JSON_PROPERTY_UUID)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
	public String getUuid() {
		// USE_DEFAULTS leaves the choice of whether a null uuid is written at all to the
		// class-level or mapper-level inclusion settings, because nothing is fixed here.
		return uuid;
	}

	// Plain setter with the same effect as uuid(...) but no return value, in the bean form that
	// Jackson finds for the "uuid" property.
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public ConsistencyGroup name(String name) {
		this.name = name;
		return this;
	}

	/**
	 * Consistency Group Name
	 * 
	 * @return name
	 **/
	@Nullable
	@ApiModelProperty(example = "cgPG", value = "Consistency Group Name")
	@JsonProperty(JSON_PROPERTY_NAME)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	// Chaining setter for the simulate flag; null leaves the flag unset rather than false.
	public ConsistencyGroup simulate(Boolean simulate) {
		this.simulate = simulate;
		return this;
	}

	/**
	 * Simulate Flag. Used to validate and dry run the PATCH call on ONTAP and
	 * returns error if dry run fails.
	 * 
	 * @return simulate
	 **/
	@Nullable
	@ApiModelProperty("Simulate Flag. Used to validate and dry run the PATCH call on ONTAP and returns error if dry run fails.")
	@JsonProperty(JSON_PROPERTY_SIMULATE)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
	public Boolean getSimulate() {
		return simulate;
	}

	public void setSimulate(Boolean simulate) {
		this.simulate = simulate;
	}

	public ConsistencyGroup svm(SvmConcise svm) {
		this.svm = svm;
		return this;
	}

	/**
	 * Get svm
	 * 
	 * @return svm
	 **/
	@Nullable
	@ApiModelProperty("")
	@JsonProperty(JSON_PROPERTY_SVM)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
	public SvmConcise getSvm() {
		return svm;
	}

	public void setSvm(SvmConcise svm) {
		this.svm = svm;
	}

	public ConsistencyGroup cluster(ClusterConcise cluster) {
		this.cluster = cluster;
		return this;
	}

	/**
	 * Get cluster
	 * 
	 * @return cluster
	 **/
	@Nullable
	@ApiModelProperty("")
	@JsonProperty(JSON_PROPERTY_CLUSTER)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
	public ClusterConcise getCluster() {
		return cluster;
	}

	public void setCluster(ClusterConcise cluster) {
		this.cluster = cluster;
	}

	// Stores the reference as given, so the parent and this object can share state if the caller
	// keeps using the parent object.
	public ConsistencyGroup parentConsistencyGroup(ConsistencyGroup parentConsistencyGroup) {
		this.parentConsistencyGroup = parentConsistencyGroup;
		return this;
	}

	/**
	 * Get parentConsistencyGroup
	 * 
	 * @return parentConsistencyGroup
	 **/
	@Nullable
	@ApiModelProperty("")
	@JsonProperty(JSON_PROPERTY_PARENT_CONSISTENCY_GROUP)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
	public ConsistencyGroup getParentConsistencyGroup() {
		return parentConsistencyGroup;
	}

	public void setParentConsistencyGroup(ConsistencyGroup parentConsistencyGroup) {
		this.parentConsistencyGroup = parentConsistencyGroup;
	}

	public ConsistencyGroup qosPolicy(QosPolicy qosPolicy) {
		this.qosPolicy = qosPolicy;
		return this;
	}

	/**
	 * Get qosPolicy
	 * 
	 * @return qosPolicy
	 **/
	@Nullable
	@ApiModelProperty("")
	@JsonProperty(JSON_PROPERTY_QOS_POLICY)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
	public QosPolicy getQosPolicy() {
		return qosPolicy;
	}

	public void setQosPolicy(QosPolicy qosPolicy) {
		this.qosPolicy = qosPolicy;
	}

	// Keeps the caller's list itself and not a copy, so later changes the caller makes to that
	// list show up here, and the other way round.
	public ConsistencyGroup replicationRelationships(List<ReplicationRelationship> replicationRelationships) {
		this.replicationRelationships = replicationRelationships;
		return this;
	}

	public ConsistencyGroup addReplicationRelationshipsItem(ReplicationRelationship replicationRelationshipsItem) {
		// Lazy creation on first add: on a fresh object, adding a and then b makes an ArrayList
		// holding [a, b]. If the list was supplied through replicationRelationships(...) and
		// cannot be modified, the add call below throws instead.
		if (this.replicationRelationships == null) {
			this.replicationRelationships = new ArrayList<>();
		}
		this.replicationRelationships.add(replicationRelationshipsItem);
		return this;
	}

	/**
	 * Get replicationRelationships
	 * 
	 * @return replicationRelationships
	 **/
	@Nullable
	@ApiModelProperty("")
	@JsonProperty(JSON_PROPERTY_REPLICATION_RELATIONSHIPS)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
	public List<ReplicationRelationship> getReplicationRelationships() {
		// Returns the live list, or null, and not a copy, so callers must check for null and
		// should expect their edits to change this object.
		return replicationRelationships;
	}

	public void setReplicationRelationships(List<ReplicationRelationship> replicationRelationships) {
		this.replicationRelationships = replicationRelationships;
	}

	public ConsistencyGroup snapshotPolicy(SnapshotPolicy snapshotPolicy) {
		this.snapshotPolicy = snapshotPolicy;
		return this;
	}

	/**
	 * Get snapshotPolicy
	 * 
	 * @return snapshotPolicy
	 **/
	@Nullable
	@ApiModelProperty("")
	@JsonProperty(JSON_PROPERTY_SNAPSHOT_POLICY)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
	public SnapshotPolicy getSnapshotPolicy() {
		return snapshotPolicy;
	}

	public void setSnapshotPolicy(SnapshotPolicy snapshotPolicy) {
		this.snapshotPolicy = snapshotPolicy;
	}

	public ConsistencyGroup space(SpaceConcise space) {
		this.space = space;
		return this;
	}

	/**
	 * Get space
	 * 
	 * @return space
	 **/
	@Nullable
	@ApiModelProperty("")
	@JsonProperty(JSON_PROPERTY_SPACE)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
	public SpaceConcise getSpace() {
		return space;
	}

	public void setSpace(SpaceConcise space) {
		this.space = space;
	}

	// Replaces the whole list of child groups; passing null clears it back to the "absent" state.
	public ConsistencyGroup consistencyGroups(List<ConsistencyGroupChild> consistencyGroups) {
		this.consistencyGroups = consistencyGroups;
		return this;
	}

	public ConsistencyGroup addConsistencyGroupsItem(ConsistencyGroupChild consistencyGroupsItem) {
		// Same lazy-creation rule as for replication relationships: the first added child creates
		// the list, and later calls append in call order.
		if (this.consistencyGroups == null) {
			this.consistencyGroups = new ArrayList<>();
		}
		this.consistencyGroups.add(consistencyGroupsItem);
		return this;
	}

	/**
	 * Get consistencyGroups
	 * 
	 * @return consistencyGroups
	 **/
	@Nullable
	@ApiModelProperty("")
	@JsonProperty(JSON_PROPERTY_CONSISTENCY_GROUPS)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
	public List<ConsistencyGroupChild> getConsistencyGroups() {
		return consistencyGroups;
	}

	public void setConsistencyGroups(List<ConsistencyGroupChild> consistencyGroups) {
		this.consistencyGroups = consistencyGroups;
	}

	public ConsistencyGroup luns(List<ConsistencyGroupLun> luns) {
		this.luns = luns;
		return this;
	}

	// Appends one LUN and creates the list on first use; the same item added twice is stored
	// twice, because nothing here checks for duplicates.
	public ConsistencyGroup addLunsItem(ConsistencyGroupLun lunsItem) {
		if (this.luns == null) {
			this.luns = new ArrayList<>();
		}
		this.luns.add(lunsItem);
		return this;
	}

	/**
	 * Get luns
	 * 
	 * @return luns
	 **/
	@Nullable
	@ApiModelProperty("")
	@JsonProperty(JSON_PROPERTY_LUNS)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
	public List<ConsistencyGroupLun> getLuns() {
		return luns;
	}

	public void setLuns(List<ConsistencyGroupLun> luns) {
		this.luns = luns;
	}

	public ConsistencyGroup volumes(List<ConsistencyGroupVolume> volumes) {
		this.volumes = volumes;
		return this;
	}

	public ConsistencyGroup addVolumesItem(ConsistencyGroupVolume volumesItem) {
		// Volumes follow the same null-until-first-add rule, so getVolumes() returns null for a
		// group that never had a volume added or set.
		if (this.volumes == null) {
			this.volumes = new ArrayList<>();
		}
		this.volumes.add(volumesItem);
		return this;
	}

	/**
	 * Get volumes
	 * 
	 * @return volumes
	 **/
	@Nullable
	@ApiModelProperty("")
	@JsonProperty(JSON_PROPERTY_VOLUMES)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
	public List<ConsistencyGroupVolume> getVolumes() {
		return volumes;
	}

	public void setVolumes(List<ConsistencyGroupVolume> volumes) {
		this.volumes = volumes;
	}

	// verifyTags and tags are kept as two separate lists, and nothing in this class copies or
	// checks values between them.
	public ConsistencyGroup verifyTags(List<String> verifyTags) {
		this.verifyTags = verifyTags;
		return this;
	}

	// Appends one string as given; the "key:value" form described on the getter is not checked
	// here.
	public ConsistencyGroup addVerifyTagsItem(String verifyTagsItem) {
		if (this.verifyTags == null) {
			this.verifyTags = new ArrayList<>();
		}
		this.verifyTags.add(verifyTagsItem);
		return this;
	}

	/**
	 * List of string tags in format \&quot;key:value\&quot; associated with the
	 * consistency group.
	 * 
	 * @return verifyTags
	 **/
	@Nullable
	@ApiModelProperty("List of string tags in format \"key:value\" associated with the consistency group.")
	@JsonProperty(JSON_PROPERTY_VERIFY_TAGS)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
	public List<String> getVerifyTags() {
		return verifyTags;
	}

	public void setVerifyTags(List<String> verifyTags) {
		this.verifyTags = verifyTags;
	}

	public ConsistencyGroup tags(List<String> tags) {
		this.tags = tags;
		return this;
	}

	// Creates the tags list on first use and appends the item, keeping insertion order.
	public ConsistencyGroup addTagsItem(String tagsItem) {
		if (this.tags == null) {
			this.tags = new ArrayList<>();
		}
		this.tags.add(tagsItem);
		return this;
	}

	/**
	 * List of string tags in format \&quot;key:value\&quot; associated with the
	 * consistency group.
	 * 
	 * @return tags
	 **/
	@Nullable
	@ApiModelProperty("List of string tags in format \"key:value\" associated with the consistency group.")
	@JsonProperty(JSON_PROPERTY_TAGS)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
	public List<String> getTags() {
		return tags;
	}

	public void setTags(List<String> tags) {
		this.tags = tags;
	}

	// The getter is named getIsHierarchicalCgRoot, so the explicit @JsonProperty is what keeps the
	// JSON name as is_hierarchical_cg_root.
	public ConsistencyGroup isHierarchicalCgRoot(Boolean isHierarchicalCgRoot) {
		this.isHierarchicalCgRoot = isHierarchicalCgRoot;
		return this;
	}

	/**
	 * Get isHierarchicalCgRoot
	 * 
	 * @return isHierarchicalCgRoot
	 **/
	@Nullable
	@ApiModelProperty("")
	@JsonProperty(JSON_PROPERTY_IS_HIERARCHICAL_CG_ROOT)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
	public Boolean getIsHierarchicalCgRoot() {
		return isHierarchicalCgRoot;
	}

	public void setIsHierarchicalCgRoot(Boolean isHierarchicalCgRoot) {
		this.isHierarchicalCgRoot = isHierarchicalCgRoot;
	}

	// Value equality over every field, used by collections and comparisons of parsed responses.
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Uses getClass() rather than instanceof, so an instance of a subclass is never equal to a
		// plain ConsistencyGroup even when all fields match.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		ConsistencyGroup consistencyGroup = (ConsistencyGroup) o;
		// Objects.equals treats two nulls as equal; lists compare element by element in order, and
		// the parent group is compared through its own equals.
		return Objects.equals(this.uuid, consistencyGroup.uuid) && Objects.equals(this.name, consistencyGroup.name)
				&& Objects.equals(this.simulate, consistencyGroup.simulate)
				&& Objects.equals(this.svm, consistencyGroup.svm)
				&& Objects.equals(this.cluster, consistencyGroup.cluster)
				&& Objects.equals(this.parentConsistencyGroup, consistencyGroup.parentConsistencyGroup)
				&& Objects.equals(this.qosPolicy, consistencyGroup.qosPolicy)
				&& Objects.equals(this.replicationRelationships, consistencyGroup.replicationRelationships)
				&& Objects.equals(this.snapshotPolicy, consistencyGroup.snapshotPolicy)
				&& Objects.equals(this.space, consistencyGroup.space)
				&& Objects.equals(this.consistencyGroups, consistencyGroup.consistencyGroups)
				&& Objects.equals(this.luns, consistencyGroup.luns)
				&& Objects.equals(this.volumes, consistencyGroup.volumes)
				&& Objects.equals(this.verifyTags, consistencyGroup.verifyTags)
				&& Objects.equals(this.tags, consistencyGroup.tags)
				&& Objects.equals(this.isHierarchicalCgRoot, consistencyGroup.isHierarchicalCgRoot);
	}

	@Override
	public int hashCode() {
		// Hashes the same fields as equals, in the same order, which keeps equal objects at equal
		// hashes; since every field can change, an object must not be changed while it is a key in
		// a hash-based collection.
		return Objects.hash(uuid, name, simulate, svm, cluster, parentConsistencyGroup, qosPolicy,
				replicationRelationships, snapshotPolicy, space, consistencyGroups, luns, volumes, verifyTags, tags,
				isHierarchicalCgRoot);
	}

	@Override
	public String toString() {
		// Builds a readable multi-line dump with one "    name: value" line per field, wrapped in
		// "class ConsistencyGroup {" and "}".
		StringBuilder sb = new StringBuilder();
		sb.append("class ConsistencyGroup {\n");
		sb.append("    uuid: ").append(toIndentedString(uuid)).append("\n");
		sb.append("    name: ").append(toIndentedString(name)).append("\n");
		sb.append("    simulate: ").append(toIndentedString(simulate)).append("\n");
		sb.append("    svm: ").append(toIndentedString(svm)).append("\n");
		sb.append("    cluster: ").append(toIndentedString(cluster)).append("\n");
		// A nested object's multi-line output goes through toIndentedString so that its inner
		// lines sit one level deeper than this object's lines.
		sb.append("    parentConsistencyGroup: ").append(toIndentedString(parentConsistencyGroup)).append("\n");
		sb.append("    qosPolicy: ").append(toIndentedString(qosPolicy)).append("\n");
		sb.append("    replicationRelationships: ").append(toIndentedString(replicationRelationships)).append("\n");
		sb.append("    snapshotPolicy: ").append(toIndentedString(snapshotPolicy)).append("\n");
		sb.append("    space: ").append(toIndentedString(space)).append("\n");
		sb.append("    consistencyGroups: ").append(toIndentedString(consistencyGroups)).append("\n");
		sb.append("    luns: ").append(toIndentedString(luns)).append("\n");
		sb.append("    volumes: ").append(toIndentedString(volumes)).append("\n");
		sb.append("    verifyTags: ").append(toIndentedString(verifyTags)).append("\n");
		sb.append("    tags: ").append(toIndentedString(tags)).append("\n");
		sb.append("    isHierarchicalCgRoot: ").append(toIndentedString(isHierarchicalCgRoot)).append("\n");
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Convert the given object to string with each line indented by 4 spaces (except
	 * the first line).
	 */
	private String toIndentedString(Object o) {
		// A null field is printed as the text "null" rather than causing a NullPointerException
		// from calling toString on it.
		if (o == null) {
			return "null";
		}
		// Example: a nested value printing as "class X {\n    a: 1\n}" becomes "class X {\n
		// a: 1\n    }", because every newline gains four spaces and the first line is left as is.
		return o.toString().replace("\n", "\n    ");
	}

}
