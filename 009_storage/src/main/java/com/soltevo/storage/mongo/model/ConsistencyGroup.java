/*
 * Stores a consistency group in its own MongoDB collection: its cluster, svm, QoS and snapshot
 * policies, space, and lists of LUNs, volumes, child groups and replication relationships. A full
 * copy of the parent group can be nested inside it through parentConsistencyGroup, so one document
 * may hold a chain of ancestors. The getters hand back the stored lists themselves, not copies, so
 * changes a caller makes to a returned list change this object.
 */
package com.soltevo.storage.mongo.model;

import java.util.List;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * Every consistency group shares this collection, keyed by uuid.
 */
@Document(collection = "APP_SS_ONTAP_CG")
public class ConsistencyGroup {

	/**
	 * Most fields are public, so they can be written without their setters; only tags and
	 * isHierarchicalCgRoot are private.
	 */
	@Id
	public String uuid;
	public String name;
	public ClusterConcise cluster;
	public SvmConcise svm;
	/**
	 * The parent has the same type as this class and is embedded rather than referenced, so saving
	 * a group also writes its whole ancestor chain. A chain that loops back to this same object
	 * would never end.
	 */
	public ConsistencyGroup parentConsistencyGroup;
	public QosPolicy qosPolicy;
	public List<ReplicationRelationship> replicationRelationships;
	public SnapshotPolicy snapshotPolicy;
	public Space space;
	public List<CGLun> luns;
	/**
	 * The child groups use the separate ConsistencyGroupChild type, so children do not nest
	 * further full ConsistencyGroup objects the way the parent field does.
	 */
	public List<ConsistencyGroupChild> consistencyGroups;
	public List<VolumeConcise> volumes;

	private List<String> tags;
	/**
	 * The field is a Boolean, so null (not set) is a separate state from false.
	 */
	private Boolean isHierarchicalCgRoot;

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ClusterConcise getCluster() {
		return cluster;
	}

	public void setCluster(ClusterConcise cluster) {
		this.cluster = cluster;
	}

	public SvmConcise getSvm() {
		return svm;
	}

	public void setSvm(SvmConcise svm) {
		this.svm = svm;
	}

	public ConsistencyGroup getParentConsistencyGroup() {
		return parentConsistencyGroup;
	}

	public void setParentConsistencyGroup(ConsistencyGroup parentConsistencyGroup) {
		this.parentConsistencyGroup = parentConsistencyGroup;
	}

	public QosPolicy getQosPolicy() {
		return qosPolicy;
	}

	public void setQosPolicy(QosPolicy qosPolicy) {
		this.qosPolicy = qosPolicy;
	}

	public SnapshotPolicy getSnapshotPolicy() {
		return snapshotPolicy;
	}

	public void setSnapshotPolicy(SnapshotPolicy snapshotPolicy) {
		this.snapshotPolicy = snapshotPolicy;
	}

	public Space getSpace() {
		return space;
	}

	public void setSpace(Space space) {
		this.space = space;
	}

	public List<ConsistencyGroupChild> getConsistencyGroups() {
		return consistencyGroups;
	}

	public void setConsistencyGroups(List<ConsistencyGroupChild> consistencyGroups) {
		this.consistencyGroups = consistencyGroups;
	}

	public List<CGLun> getLuns() {
		return luns;
	}

	public void setLuns(List<CGLun> luns) {
		this.luns = luns;
	}

	public List<VolumeConcise> getVolumes() {
		return volumes;
	}

	public void setVolumes(List<VolumeConcise> volumes) {
		this.volumes = volumes;
	}

	public List<ReplicationRelationship> getReplicationRelationships() {
		return replicationRelationships;
	}

	public void setReplicationRelationships(List<ReplicationRelationship> replicationRelationships) {
		this.replicationRelationships = replicationRelationships;
	}

	public List<String> getTags() {
		return tags;
	}

	public void setTags(List<String> tags) {
		this.tags = tags;
	}

	public Boolean getIsHierarchicalCgRoot() {
		return isHierarchicalCgRoot;
	}

	public void setIsHierarchicalCgRoot(Boolean isHierarchicalCgRoot) {
		this.isHierarchicalCgRoot = isHierarchicalCgRoot;
	}

	@Override
	public String toString() {
		// Printing the parent calls the parent's own toString, so the output grows with each level
		// of ancestors. The child consistencyGroups list is not part of this string.
		return "ConsistencyGroup{" +
				"uuid='" + uuid + '\'' +
				", name='" + name + '\'' +
				", cluster=" + cluster +
				", svm=" + svm +
				", parentConsistencyGroup=" + parentConsistencyGroup +
				", qosPolicy=" + qosPolicy +
				", replicationRelationships=" + replicationRelationships +
				", snapshotPolicy=" + snapshotPolicy +
				", space=" + space +
				", luns=" + luns +
				", volumes=" + volumes +
				", tags=" + tags +
				", isHierarchicalCgRoot=" + isHierarchicalCgRoot +
				'}';
	}
}
