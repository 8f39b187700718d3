/*
 * Converts consistency-group data between three shapes: records from the storage API client model
 * (ontap.model), documents kept in the mongo.model types, and the REST models in storage.model; it
 * also builds outgoing storage API request bodies. On reads, a storage record goes through
 * consistencyGroupsONTAPDBMapper into a document and then through ConsistencyGroupDBRestMapper
 * into a REST model, and each child group takes the matching child mapper at both steps. On
 * writes, convertToONTAPRequest and convertToCloneCGONTAPRequest fill a
 * ConsistencyGroupResponseRecords body from a request DTO or a clone request.
 * ConsistencyGroupONTAPStorageMapper maps a whole list response straight to the REST list, without
 * the document layer. The injected ClusterUtil is the only shared state, and the methods keep
 * nothing between calls.
 */
package com.soltevo.storage.mapper;

import com.soltevo.storage.model.ConsistencyGroupLun;
import com.soltevo.storage.model.ConsistencyGroupVolume;
import com.soltevo.storage.model.ConsistencyGroupsResponse;
import com.soltevo.storage.model.SpaceConcise;
import com.soltevo.storage.model.batch.CGClone;
import com.soltevo.storage.model.protection.ConsistencyGroupActionEnum;
import com.soltevo.storage.model.request.ConsistencyGroupDTO;
import com.soltevo.storage.mongo.model.CGLun;
import com.soltevo.storage.mongo.model.Cluster;
import com.soltevo.storage.mongo.model.ClusterConcise;
import com.soltevo.storage.mongo.model.ConsistencyGroup;
import com.soltevo.storage.mongo.model.ConsistencyGroupChild;
import com.soltevo.storage.mongo.model.QosPolicy;
import com.soltevo.storage.mongo.model.ReplicationRelationship;
import com.soltevo.storage.mongo.model.SnapshotPolicy;
import com.soltevo.storage.mongo.model.Space;
import com.soltevo.storage.mongo.model.SvmConcise;
import com.soltevo.storage.mongo.model.VolumeConcise;
import com.soltevo.storage.ontap.model.ConsistencyGroupClone;
import com.soltevo.storage.ontap.model.ConsistencyGroupClone1ParentSnapshot;
import com.soltevo.storage.ontap.model.ConsistencyGroupClone1Volume;
import com.soltevo.storage.ontap.model.ConsistencyGroupLuns;
import com.soltevo.storage.ontap.model.ConsistencyGroupParentConsistencyGroup;
import com.soltevo.storage.ontap.model.ConsistencyGroupProvisioningOptions2;
import com.soltevo.storage.ontap.model.ConsistencyGroupProvisioningOptions3;
import com.soltevo.storage.ontap.model.ConsistencyGroupReplicationRelationship;
import com.soltevo.storage.ontap.model.ConsistencyGroupResponse;
import com.soltevo.storage.ontap.model.ConsistencyGroupResponseRecords;
import com.soltevo.storage.ontap.model.ConsistencyGroupResponseSvm;
import com.soltevo.storage.ontap.model.ConsistencyGroupVolumes;
import com.soltevo.storage.ontap.model.LunSpace;
import com.soltevo.storage.ontap.model.SnapshotPolicyReference;
import com.soltevo.storage.util.ClusterUtil;
import com.soltevo.storage.util.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean so that ClusterUtil can be injected; one instance is shared by all
 * callers, so the methods keep their working data in locals and must not store per-call values in
 * fields.
 */
@Component
public class ConsistencyGroupMapper {
	/**
	 * Used only for the cluster version check that picks how replication relationships are mapped
	 * in consistencyGroupsONTAPDBMapper.
	 */
	@Autowired
	ClusterUtil clusterUtil;
	
    /**
     * Builds a new document from one storage record and returns null for a null record. Each
     * section is copied only when its source is present, so an absent record field leaves the
     * document field at its default. The cluster argument may be null; the cluster reference and
     * the version-dependent replication branch both depend on it.
     */
    public ConsistencyGroup consistencyGroupsONTAPDBMapper(ConsistencyGroupResponseRecords cgRecords, Cluster cluster) {
    	if ( cgRecords == null ) {
			return null;
		}

		ConsistencyGroup dbCg = new ConsistencyGroup();
		
		// Name and uuid are copied only when present, so a record without them yields a document
		// without them instead of failing.
		if ( null != cgRecords.getName() ) {
			dbCg.setName(cgRecords.getName());
		}
		if ( null != cgRecords.getUuid() ) {
			dbCg.setUuid(cgRecords.getUuid());
		}
		// The cluster comes from the caller, not from the record, and the same Cluster is passed
		// to every child mapping below, so a group and all of its children carry one cluster
		// reference.
		if ( null != cluster ) {
			ClusterConcise clusterConcise = new ClusterConcise();
			clusterConcise.setName(cluster.getName());
			clusterConcise.setUuid(cluster.getUuid());
			dbCg.setCluster(clusterConcise);
		}
		if ( null != cgRecords.getSvm()) {
			SvmConcise svm = new SvmConcise();
			svm.setUuid(cgRecords.getSvm().getUuid());
			svm.setName(cgRecords.getSvm().getName());
			dbCg.setSvm(svm);
		}
		// The parent is stored as a bare ConsistencyGroup that holds only name and uuid, a
		// reference and not a full copy of the parent group.
		if ( null != cgRecords.getParentConsistencyGroup()) {
			ConsistencyGroup parentcg = new ConsistencyGroup();
			parentcg.setName(cgRecords.getParentConsistencyGroup().getName());
			parentcg.setUuid(cgRecords.getParentConsistencyGroup().getUuid());
			dbCg.setParentConsistencyGroup(parentcg);
		}
		// Both qos and its policy must be present; a qos block without a policy leaves qosPolicy
		// unset.
		if ( null != cgRecords.getQos() && null != cgRecords.getQos().getPolicy()  ) {
			QosPolicy qosPolicy = new QosPolicy();
			qosPolicy.setName(cgRecords.getQos().getPolicy().getName());
			qosPolicy.setUuid(cgRecords.getQos().getPolicy().getUuid());
			dbCg.setQosPolicy(qosPolicy);
		}
		if (null != cgRecords.getSnapshotPolicy()) {
			SnapshotPolicy sp = new SnapshotPolicy();
			sp.setName(cgRecords.getSnapshotPolicy().getName());
			sp.setUuid(cgRecords.getSnapshotPolicy().getUuid());
			dbCg.setSnapshotPolicy(sp);
		}
		if(null != cgRecords.getSpace()) {
			Space space = new Space();
			space.setAvailableInBytes(cgRecords.getSpace().getAvailable());
			space.setSizeInBytes(cgRecords.getSpace().getSize());
			space.setUsedInBytes(cgRecords.getSpace().getUsed());
			// The used percentage is computed in long arithmetic and truncated toward zero.
			// Multiplying before dividing keeps small ratios: used 1 and size 3 give 100 / 3 = 33,
			// whereas dividing first would give 0. Used 250 and size 1000 give 25000 / 1000 = 25.
			// A size of 0 yields 0 and avoids a division by zero.
			Integer percentage = cgRecords.getSpace().getSize().longValue() != 0L ? (int)((cgRecords.getSpace().getUsed().longValue() * 100L) / cgRecords.getSpace().getSize().longValue()) : 0;
			space.setUsedPercentage(percentage);
			dbCg.setSpace(space);
		}
		// A non-empty child list marks this group as a hierarchical root with Constants.TRUE_FLAG.
		// A null or empty list leaves the flag unset instead of setting it to false.
		if (CollectionUtils.isNotEmpty(cgRecords.getConsistencyGroups())) {
			dbCg.setIsHierarchicalCgRoot(Constants.TRUE_FLAG);
			List<ConsistencyGroupChild> dbCgChilds = new ArrayList<>();
			// The storage model child type is written out in full because the document
			// ConsistencyGroupChild is imported under the same simple name.
			for(com.soltevo.storage.ontap.model.ConsistencyGroupChild cgRecordsCg : cgRecords.getConsistencyGroups() ) {
				// Each child is mapped with the same cluster as the parent, and the list keeps the
				// record's order.
				ConsistencyGroupChild dbCgChild = consistencyGroupChildONTAPDBMapper(cgRecordsCg, cluster);
				dbCgChilds.add(dbCgChild);
			}
			dbCg.setConsistencyGroups(dbCgChilds);
		}
		
		// Only null is checked here, so an empty lun list in the record becomes an empty list on
		// the document. The child mapper uses isNotEmpty and leaves that case unset.
		if (null != cgRecords.getLuns()) {
			List<CGLun> luns = new ArrayList<>();
			for(ConsistencyGroupLuns lun : cgRecords.getLuns() ) {
				CGLun dbLun = new CGLun();
				dbLun.setName(lun.getName());
				dbLun.setUuid(lun.getUuid());
				dbLun.setSerialNumber(lun.getSerialNumber());
				luns.add(dbLun);
			}
			dbCg.setLuns(luns);
		}
		
		// Same null-only check as for luns: an empty volume list is stored as an empty list.
		if(null != cgRecords.getVolumes()) {
			List<VolumeConcise> volumes = new ArrayList<>();
			for(ConsistencyGroupVolumes volume : cgRecords.getVolumes()) {
				VolumeConcise dbVolume = new VolumeConcise();
				dbVolume.setName(volume.getName());
				dbVolume.setUuid(volume.getUuid());
				volumes.add(dbVolume);
			}
			dbCg.setVolumes(volumes);
		}

		// The list is created before the branch so that either branch can fill it. It is attached
		// to the document only inside a branch, so when neither branch applies the document keeps
		// no replication list.
		List<ReplicationRelationship> replicationRelationships = new ArrayList<>();
		// The null cluster check comes first so getVersion is never called on null. When
		// clusterUtil.isOntapVersionGreaterThanYellowDog accepts the cluster version, every
		// relationship in the record is copied; otherwise, including when cluster is null, at most
		// one relationship is built from the record's replicated flags.
		if (cluster != null && clusterUtil.isOntapVersionGreaterThanYellowDog(cluster.getVersion())) {
			if (null != cgRecords.getReplicationRelationships()) {
				for (ConsistencyGroupReplicationRelationship rr : cgRecords.getReplicationRelationships()) {
					ReplicationRelationship replicationRelationship = new ReplicationRelationship();
					// Each copied relationship keeps its uuid, source flag and protected-by-SVM-DR
					// flag.
					replicationRelationship.setIsProtectedBySVMDr(rr.isProtectedBySVMDR());
					replicationRelationship.setIsSource(rr.isSource());
					replicationRelationship.setUuid(rr.getUuid());
					replicationRelationships.add(replicationRelationship);
				}
				
				// This assignment happens whenever the record's list is non-null, so an empty
				// record list stores an empty list.
				dbCg.setReplicationRelationships(replicationRelationships);
			}
		} else {
			// isReplicated is a Boolean, so it is checked for null before being unboxed; a null or
			// false value adds no relationship.
			if (cgRecords.isReplicated() != null && cgRecords.isReplicated()) {
				// The single relationship built here carries only the source flag and no uuid.
				ReplicationRelationship replicationRelationship = new ReplicationRelationship();
				replicationRelationship.setIsSource(cgRecords.isReplicationSource());
				replicationRelationships.add(replicationRelationship);
				dbCg.setReplicationRelationships(replicationRelationships);
			}
		}
		if ( null != cgRecords.getTags() ) {
			dbCg.setTags(cgRecords.getTags());
		}
		return dbCg;
    }
    
	/**
	 * Maps one child record to a document child, with no null guard on cgChildRecord, so the
	 * caller must pass a non-null child. Unlike the parent mapper it maps no qos policy and no
	 * replication relationships. Its lun and volume lists are set only when non-empty.
	 */
	public ConsistencyGroupChild consistencyGroupChildONTAPDBMapper(com.soltevo.storage.ontap.model.ConsistencyGroupChild cgChildRecord,Cluster cluster) {
		ConsistencyGroupChild dbCgChild = new ConsistencyGroupChild();
		
		if (null != cgChildRecord.getName()) {
			dbCgChild.setName(cgChildRecord.getName());
		}
		if (null != cgChildRecord.getUuid()) {
			dbCgChild.setUuid(cgChildRecord.getUuid());
		}
		if (null != cgChildRecord.getSvm()) {
			SvmConcise svm = new SvmConcise();
			svm.setUuid(cgChildRecord.getSvm().getUuid());
			svm.setName(cgChildRecord.getSvm().getName());
			dbCgChild.setSvm(svm);
		}
		
		// The cluster is the one passed in by the parent mapping, not a value read from the child
		// record.
		if (null != cluster) {
			ClusterConcise clusterConcise = new ClusterConcise();
			clusterConcise.setUuid(cluster.getUuid());
			clusterConcise.setName(cluster.getName());
			dbCgChild.setCluster(clusterConcise);
		}
		if (null != cgChildRecord.getParentConsistencyGroup()) {
			ConsistencyGroup parentcg = new ConsistencyGroup();
			parentcg.setName(cgChildRecord.getParentConsistencyGroup().getName());
			parentcg.setUuid(cgChildRecord.getParentConsistencyGroup().getUuid());
			dbCgChild.setParentConsistencyGroup(parentcg);
		}
		
		// isNotEmpty leaves luns unset for both a null and an empty list.
		if (CollectionUtils.isNotEmpty(cgChildRecord.getLuns())) {
			List<CGLun> luns = new ArrayList<>();
			for (ConsistencyGroupLuns lun : cgChildRecord.getLuns()) {
				CGLun dbLun = new CGLun();
				dbLun.setName(lun.getName());
				dbLun.setUuid(lun.getUuid());
				dbLun.setSerialNumber(lun.getSerialNumber());
				luns.add(dbLun);
			}
			dbCgChild.setLuns(luns);
		}

		// The same rule applies to volumes: a null or empty list leaves the document child without
		// volumes.
		if (CollectionUtils.isNotEmpty(cgChildRecord.getVolumes())) {
			List<VolumeConcise> volumes = new ArrayList<>();
			for (ConsistencyGroupVolumes volume : cgChildRecord.getVolumes()) {
				VolumeConcise dbVolume = new VolumeConcise();
				dbVolume.setName(volume.getName());
				dbVolume.setUuid(volume.getUuid());
				volumes.add(dbVolume);
			}
			dbCgChild.setVolumes(volumes);
		}

		if(null != cgChildRecord.getSnapshotPolicy()) {
			SnapshotPolicy dbSnapshotPolicy = new SnapshotPolicy();
			dbSnapshotPolicy.setUuid(cgChildRecord.getSnapshotPolicy().getUuid());
			dbSnapshotPolicy.setName(cgChildRecord.getSnapshotPolicy().getName());
			dbCgChild.setSnapshotPolicy(dbSnapshotPolicy);	
		}
		if(null != cgChildRecord.getSpace()) {
			Space space = new Space();
			// Each space figure is converted to a primitive long before it is stored.
			space.setAvailableInBytes(cgChildRecord.getSpace().getAvailable().longValue());
			space.setSizeInBytes(cgChildRecord.getSpace().getSize().longValue());
			space.setUsedInBytes(cgChildRecord.getSpace().getUsed().longValue());
			// Same truncating formula as for the parent: used 999 and size 1000 give 99900 / 1000
			// = 99, not 100. A size of 0 gives 0.
			Integer percentage = cgChildRecord.getSpace().getSize().longValue() != 0L ? (int)((cgChildRecord.getSpace().getUsed().longValue() * 100L) / cgChildRecord.getSpace().getSize().longValue()) : 0;
			space.setUsedPercentage(percentage);
			dbCgChild.setSpace(space);
		}
		
		if ( null != cgChildRecord.getTags() ) {
			dbCgChild.setTags(cgChildRecord.getTags());
		}
		return dbCgChild;
	}

	/**
	 * Converts a stored document to the REST model and returns null for a null document. Each part
	 * is copied only when present, and child groups go through consistencyGroupChildDBRestMapper.
	 */
	public com.soltevo.storage.model.ConsistencyGroup ConsistencyGroupDBRestMapper(ConsistencyGroup dbConsistencyGroup) {
		if (dbConsistencyGroup == null) {
			return null;
		}

		com.soltevo.storage.model.ConsistencyGroup consistencyGroup = new com.soltevo.storage.model.ConsistencyGroup();

		// isNotEmpty drops both null and "" for uuid and name, so an empty string never reaches
		// the REST model.
		if (StringUtils.isNotEmpty(dbConsistencyGroup.getUuid())) {
			consistencyGroup.setUuid(dbConsistencyGroup.getUuid());
		}
		if (StringUtils.isNotEmpty(dbConsistencyGroup.getName())) {
			consistencyGroup.setName(dbConsistencyGroup.getName());
		}
		if (dbConsistencyGroup.getSvm() != null) {
			com.soltevo.storage.model.SvmConcise svm = new com.soltevo.storage.model.SvmConcise();
			svm.setUuid(dbConsistencyGroup.getSvm().getUuid());
			svm.setName(dbConsistencyGroup.getSvm().getName());
			consistencyGroup.setSvm(svm);
		}
		if (dbConsistencyGroup.getCluster() != null) {
			com.soltevo.storage.model.ClusterConcise cluster = new com.soltevo.storage.model.ClusterConcise();
			// The stored cluster uuid is a String and is parsed with UUID.fromString, which throws
			// IllegalArgumentException for text that is not in UUID form and NullPointerException
			// for null. The document's cluster uuid must therefore hold a well-formed UUID
			// whenever a cluster is present.
			cluster.setUuid(UUID.fromString(dbConsistencyGroup.getCluster().getUuid()));
			cluster.setName(dbConsistencyGroup.getCluster().getName());
			consistencyGroup.setCluster(cluster);
		}
		if (dbConsistencyGroup.getParentConsistencyGroup() != null) {
			com.soltevo.storage.model.ConsistencyGroup parentConsistencyGroup = new com.soltevo.storage.model.ConsistencyGroup();
			parentConsistencyGroup.setUuid(dbConsistencyGroup.getParentConsistencyGroup().getUuid());
			parentConsistencyGroup.setName(dbConsistencyGroup.getParentConsistencyGroup().getName());
			consistencyGroup.setParentConsistencyGroup(parentConsistencyGroup);
		}
		if (dbConsistencyGroup.getQosPolicy() != null) {
			com.soltevo.storage.model.QosPolicy qosPolicy = new com.soltevo.storage.model.QosPolicy();
			qosPolicy.setUuid(dbConsistencyGroup.getQosPolicy().getUuid());
			qosPolicy.setName(dbConsistencyGroup.getQosPolicy().getName());
			consistencyGroup.setQosPolicy(qosPolicy);
		}
		if (dbConsistencyGroup.getSnapshotPolicy() != null) {
			com.soltevo.storage.model.SnapshotPolicy snapshotPolicy = new com.soltevo.storage.model.SnapshotPolicy();
			snapshotPolicy.setUuid(dbConsistencyGroup.getSnapshotPolicy().getUuid());
			snapshotPolicy.setName(dbConsistencyGroup.getSnapshotPolicy().getName());
			consistencyGroup.setSnapshotPolicy(snapshotPolicy);
		}
		// All space values are passed through as stored, including usedPercentage and
		// totalLunSpaceUsedInBytes; nothing is recomputed here.
		if (dbConsistencyGroup.getSpace() != null) {
			SpaceConcise space = new SpaceConcise();
			space.setAvailableInBytes(dbConsistencyGroup.getSpace().getAvailableInBytes());
			space.setSizeInBytes(dbConsistencyGroup.getSpace().getSizeInBytes());
			space.setUsedInBytes(dbConsistencyGroup.getSpace().getUsedInBytes());
			space.setTotalLunSpaceUsedInBytes(dbConsistencyGroup.getSpace().getTotalLunSpaceUsedInBytes());
			space.setUsedPercentage(dbConsistencyGroup.getSpace().getUsedPercentage());
			consistencyGroup.setSpace(space);
		}
		// Children are mapped one by one and keep their stored order; an empty list leaves the
		// REST field unset.
		if (!CollectionUtils.isEmpty(dbConsistencyGroup.getConsistencyGroups())) {
			List<com.soltevo.storage.model.ConsistencyGroupChild> consistencyGroupList = new ArrayList<>();
			for (ConsistencyGroupChild dbCGChild : dbConsistencyGroup.getConsistencyGroups()) {
				com.soltevo.storage.model.ConsistencyGroupChild cgChild = consistencyGroupChildDBRestMapper(dbCGChild);
				consistencyGroupList.add(cgChild);
			}
			consistencyGroup.setConsistencyGroups(consistencyGroupList);
		}
		if (!CollectionUtils.isEmpty(dbConsistencyGroup.getLuns())) {
			List<ConsistencyGroupLun> lunList = new ArrayList<>();
			for (CGLun dbLun : dbConsistencyGroup.getLuns()) {
				ConsistencyGroupLun lun = new ConsistencyGroupLun();
				lun.setUuid(dbLun.getUuid());
				lun.setName(dbLun.getName());
				lun.setSerialNumber(dbLun.getSerialNumber());
				lunList.add(lun);
			}
			consistencyGroup.setLuns(lunList);
		}
		if (!CollectionUtils.isEmpty(dbConsistencyGroup.getVolumes())) {
			List<ConsistencyGroupVolume> volumeList = new ArrayList<>();
			for (VolumeConcise dbVolume : dbConsistencyGroup.getVolumes()) {
				ConsistencyGroupVolume volume = new ConsistencyGroupVolume();
				volume.setUuid(dbVolume.getUuid());
				volume.setName(dbVolume.getName());
				volumeList.add(volume);
			}
			consistencyGroup.setVolumes(volumeList);
		}
		// Each relationship keeps its uuid and flags. The peer SVM is added only when the document
		// has one, so a missing peerSvm gives a relationship without it instead of an error.
		if (!CollectionUtils.isEmpty(dbConsistencyGroup.getReplicationRelationships())) {
			List<com.soltevo.storage.model.ReplicationRelationship> replicationRelationshipList = new ArrayList<>();
			for (ReplicationRelationship dbReplicationRelationship : dbConsistencyGroup.getReplicationRelationships()) {
				com.soltevo.storage.model.ReplicationRelationship replicationRelationship = new com.soltevo.storage.model.ReplicationRelationship();
				replicationRelationship.setUuid(dbReplicationRelationship.getUuid());
				replicationRelationship.setIsSource(dbReplicationRelationship.getIsSource());
				replicationRelationship.setIsProtectedBySvmDr(dbReplicationRelationship.getIsProtectedBySVMDr());
				if (dbReplicationRelationship.getPeerSvm() != null) {
					com.soltevo.storage.model.SvmConcise svm = new com.soltevo.storage.model.SvmConcise();
					svm.setUuid(dbReplicationRelationship.getPeerSvm().getUuid());
					svm.setName(dbReplicationRelationship.getPeerSvm().getName());
					replicationRelationship.setPeerSvm(svm);
				}
				replicationRelationshipList.add(replicationRelationship);
			}
			consistencyGroup.setReplicationRelationships(replicationRelationshipList);
		}
		if (!CollectionUtils.isEmpty(dbConsistencyGroup.getTags())) {
			consistencyGroup.setTags(dbConsistencyGroup.getTags());
		}
		// The hierarchical-root flag is passed through only when set, so groups stored without it
		// also have it unset in the REST model.
		if(null != dbConsistencyGroup.getIsHierarchicalCgRoot()) {
			consistencyGroup.setIsHierarchicalCgRoot(dbConsistencyGroup.getIsHierarchicalCgRoot());
		}

		return consistencyGroup;
	}

	/**
	 * Maps one stored child to the REST child, with no null guard, so dbCgChild must be non-null.
	 * Name and uuid are checked only for null, so an empty string is copied here, whereas the
	 * parent mapper drops it.
	 */
	public com.soltevo.storage.model.ConsistencyGroupChild consistencyGroupChildDBRestMapper(ConsistencyGroupChild dbCgChild) {
		com.soltevo.storage.model.ConsistencyGroupChild restCgChild = new com.soltevo.storage.model.ConsistencyGroupChild();

		if (null != dbCgChild.getName()) {
			restCgChild.setName(dbCgChild.getName());
		}
		if (null != dbCgChild.getUuid()) {
			restCgChild.setUuid(dbCgChild.getUuid());
		}
		if (null != dbCgChild.getSvm()) {
			com.soltevo.storage.model.SvmConcise svmConcise = new com.soltevo.storage.model.SvmConcise();
			svmConcise.setName(dbCgChild.getSvm().getName());
			svmConcise.setUuid(dbCgChild.getSvm().getUuid());
			restCgChild.setSvm(svmConcise);
		}
		if (null != dbCgChild.getCluster()) {
			com.soltevo.storage.model.ClusterConcise clusterConcise = new com.soltevo.storage.model.ClusterConcise();
			clusterConcise.setName(dbCgChild.getCluster().getName());
			// Same rule as for the parent: the cluster uuid string must parse with UUID.fromString
			// or the mapping throws.
			clusterConcise.setUuid(UUID.fromString(dbCgChild.getCluster().getUuid()));
			restCgChild.setCluster(clusterConcise);
		}
		if (null != dbCgChild.getParentConsistencyGroup()) {
			com.soltevo.storage.model.ConsistencyGroup consistencyGroup = new com.soltevo.storage.model.ConsistencyGroup();
			consistencyGroup.setName(dbCgChild.getParentConsistencyGroup().getName());
			consistencyGroup.setUuid(dbCgChild.getParentConsistencyGroup().getUuid());
			restCgChild.setParentConsistencyGroup(consistencyGroup);
		}
		if (null != dbCgChild.getSnapshotPolicy()) {
			com.soltevo.storage.model.SnapshotPolicy snapshotPolicy = new com.soltevo.storage.model.SnapshotPolicy();
			snapshotPolicy.setName(dbCgChild.getSnapshotPolicy().getName());
			snapshotPolicy.setUuid(dbCgChild.getSnapshotPolicy().getUuid());
			restCgChild.setSnapshotPolicy(snapshotPolicy);
		}
		if (!CollectionUtils.isEmpty(dbCgChild.getLuns())) {
			List<ConsistencyGroupLun> cgChildLunsList = new ArrayList<>();
			for (CGLun dbCGChildLun : dbCgChild.getLuns()) {
				ConsistencyGroupLun cgChildLun = new com.soltevo.storage.model.ConsistencyGroupLun();
				cgChildLun.setUuid(dbCGChildLun.getUuid());
				cgChildLun.setName(dbCGChildLun.getName());
				cgChildLun.setSerialNumber(dbCGChildLun.getSerialNumber());
				cgChildLunsList.add(cgChildLun);
			}
			restCgChild.setLuns(cgChildLunsList);
		}
		// The child space copies four values; totalLunSpaceUsedInBytes is not set on the REST
		// child.
		if (null != dbCgChild.getSpace()) {
			SpaceConcise spaceConcise = new SpaceConcise();
			spaceConcise.setAvailableInBytes(dbCgChild.getSpace().getAvailableInBytes());
			spaceConcise.setUsedInBytes(dbCgChild.getSpace().getUsedInBytes());
			spaceConcise.setSizeInBytes(dbCgChild.getSpace().getSizeInBytes());
			spaceConcise.setUsedPercentage(dbCgChild.getSpace().getUsedPercentage());
			restCgChild.setSpace(spaceConcise);
		}
		if (!CollectionUtils.isEmpty(dbCgChild.getVolumes())) {
			List<com.soltevo.storage.model.VolumeConcise> cgChildVolumesList = new ArrayList<>();
			for (VolumeConcise dbCGChildVolume : dbCgChild.getVolumes()) {
				com.soltevo.storage.model.VolumeConcise cgChildVolume = new com.soltevo.storage.model.VolumeConcise();
				cgChildVolume.setUuid(dbCGChildVolume.getUuid());
				cgChildVolume.setName(dbCGChildVolume.getName());
				cgChildVolumesList.add(cgChildVolume);
			}
			restCgChild.setVolumes(cgChildVolumesList);
		}
		if (CollectionUtils.isNotEmpty(dbCgChild.getTags())) {
			restCgChild.setTags(dbCgChild.getTags());
		}

		return restCgChild;
	}

	/**
	 * Builds a storage API request body from a REST request DTO; request must be non-null.
	 * Volumes, luns and child groups each get a provisioning options object with the requested
	 * action, and only fields present in the DTO are set.
	 */
	public ConsistencyGroupResponseRecords convertToONTAPRequest(ConsistencyGroupDTO request) {
		ConsistencyGroupResponseRecords ontapConsistencyGroup = new ConsistencyGroupResponseRecords();

		if (StringUtils.isNotEmpty(request.getName())) {
			ontapConsistencyGroup.setName(request.getName());
		}
		// Only the SVM uuid is sent; the SVM name in the DTO is not copied.
		if (request.getSvm() != null) {
			ConsistencyGroupResponseSvm svm = new ConsistencyGroupResponseSvm();
			svm.setUuid(request.getSvm().getUuid());
			ontapConsistencyGroup.setSvm(svm);
		}
		if (!CollectionUtils.isEmpty(request.getVolumes())) {
			List<ConsistencyGroupVolumes> ontapVolumeList = new ArrayList<>();
			// Declared outside the loop but assigned a new object on each pass, so every volume
			// gets its own options. Reusing one instance would leave every entry with the action
			// of the last volume.
			ConsistencyGroupProvisioningOptions3 provisioningOptions = null;
			ConsistencyGroupVolumes ontapVolume = null;
			for (com.soltevo.storage.model.protection.ConsistencyGroupVolume volume : request.getVolumes()) {
				ontapVolume = new ConsistencyGroupVolumes();
				provisioningOptions = new ConsistencyGroupProvisioningOptions3();
				// A null action still leaves an empty provisioning options object on the volume.
				if (volume.getAction() != null) {
					// The action is translated by its string value through fromValue, so the DTO
					// action values must match the ones that
					// ConsistencyGroupProvisioningOptions3.ActionEnum knows.
					provisioningOptions.setAction(ConsistencyGroupProvisioningOptions3.ActionEnum.fromValue(volume.getAction().getValue()));
				}
				ontapVolume.setUuid(volume.getUuid());
				ontapVolume.setName(volume.getName());
				ontapVolume.setProvisioningOptions(provisioningOptions);

				ontapVolumeList.add(ontapVolume);
			}
			ontapConsistencyGroup.setVolumes(ontapVolumeList);
		}
		if (!CollectionUtils.isEmpty(request.getLuns())) {
			List<ConsistencyGroupLuns> ontapLunList = new ArrayList<>();
			for (com.soltevo.storage.model.protection.ConsistencyGroupLun lun : request.getLuns()) {
				ConsistencyGroupLuns ontapLun = new ConsistencyGroupLuns();
				ConsistencyGroupProvisioningOptions3 provisioningOptions = new ConsistencyGroupProvisioningOptions3();
				if (lun.getAction() != null) {
					provisioningOptions.setAction(
							com.soltevo.storage.ontap.model.ConsistencyGroupProvisioningOptions3.ActionEnum
									.fromValue(lun.getAction().getValue()));
				}
				ontapLun.setUuid(lun.getUuid());
				ontapLun.setName(lun.getName());
				ontapLun.setProvisioningOptions(provisioningOptions);
				// A space block with the size is added only when a size is given; without one the
				// lun carries no space block.
				if (lun.getSize() != null) {
					LunSpace ontapLunSpace = new LunSpace();
					ontapLunSpace.setSize(lun.getSize());
					ontapLun.setSpace(ontapLunSpace);
				}
				// Only luns with the CREATE action get the fixed os type; every other action
				// leaves osType unset. The enum comparison with == is exact because enum constants
				// are singletons.
				if (lun.getAction() == ConsistencyGroupActionEnum.CREATE) {
					ontapLun.setOsType(ConsistencyGroupLuns.OsTypeEnum.VMWARE);
				}

				ontapLunList.add(ontapLun);
			}
			ontapConsistencyGroup.setLuns(ontapLunList);
		}
		// Each child group carries its name, tags, action and luns; child volumes are not sent by
		// this method. Child groups use ConsistencyGroupProvisioningOptions2, while their luns use
		// ConsistencyGroupProvisioningOptions3.
		if (!CollectionUtils.isEmpty(request.getConsistencyGroups())) {
			List<com.soltevo.storage.ontap.model.ConsistencyGroupChild> ontapChildCGList = new ArrayList<>();
			for (com.soltevo.storage.model.protection.ConsistencyGroupChild childCG : request
					.getConsistencyGroups()) {
				com.soltevo.storage.ontap.model.ConsistencyGroupChild ontapChildCG = new com.soltevo.storage.ontap.model.ConsistencyGroupChild();
				ontapChildCG.setName(childCG.getName());
				ontapChildCG.setTags(childCG.getTags());
				List<ConsistencyGroupLuns> ontapChildCGLunList = new ArrayList<>();
				ConsistencyGroupProvisioningOptions2 cgProvisioningOptions = new ConsistencyGroupProvisioningOptions2();
				if (childCG.getAction() != null) {
					cgProvisioningOptions.setAction(ConsistencyGroupProvisioningOptions2.ActionEnum.fromValue(childCG.getAction().getValue()));
				}
				ontapChildCG.setProvisioningOptions(cgProvisioningOptions);
				// Only null is checked, so an empty lun list for a child is sent as an empty list,
				// while a null list leaves the child's luns unset.
				if (childCG.getLuns() != null) {
					for (com.soltevo.storage.model.protection.ConsistencyGroupLun lun : childCG.getLuns()) {
						ConsistencyGroupLuns ontapLun = new ConsistencyGroupLuns();
						ConsistencyGroupProvisioningOptions3 provisioningOptions = new ConsistencyGroupProvisioningOptions3();
						if (lun.getAction() != null) {
							provisioningOptions.setAction(
									com.soltevo.storage.ontap.model.ConsistencyGroupProvisioningOptions3.ActionEnum
											.fromValue(lun.getAction().getValue()));
						}
						ontapLun.setUuid(lun.getUuid());
						ontapLun.setName(lun.getName());
						ontapLun.setProvisioningOptions(provisioningOptions);
						if (lun.getSize() != null) {
							LunSpace lunSpace = new LunSpace();
							lunSpace.setSize(lun.getSize());
							ontapLun.setSpace(lunSpace);
						}
						// Same rule as for top-level luns: a CREATE action on a child lun sets the
						// fixed os type.
						if (lun.getAction() == ConsistencyGroupActionEnum.CREATE) {
							ontapLun.setOsType(ConsistencyGroupLuns.OsTypeEnum.VMWARE);
						}
						ontapChildCGLunList.add(ontapLun);
					}
					ontapChildCG.setLuns(ontapChildCGLunList);
				}
				ontapChildCGList.add(ontapChildCG);
			}
			ontapConsistencyGroup.setConsistencyGroups(ontapChildCGList);
		}
		// simulate is copied only when the DTO sets it, so an absent value is left out of the
		// request.
		if (request.getSimulate() != null) {
			ontapConsistencyGroup.setSimulate(request.getSimulate());
		}
		if (request.getSnapshotPolicy() != null) {
			SnapshotPolicyReference snapshotPolicyReference = new SnapshotPolicyReference();
			snapshotPolicyReference.setName(request.getSnapshotPolicy().getName());
			snapshotPolicyReference.setUuid(request.getSnapshotPolicy().getUuid());
			ontapConsistencyGroup.setSnapshotPolicy(snapshotPolicyReference);
		}
		if (request.getTags() != null) {
			ontapConsistencyGroup.setTags(request.getTags());
		}		
		// verifyTags is the only field put into the top-level provisioning options, and that block
		// is attached only when verifyTags is given.
		if (request.getVerifyTags() != null) {
			ConsistencyGroupProvisioningOptions2 provisioningOptions = new ConsistencyGroupProvisioningOptions2();
			provisioningOptions.setVerifyTags(request.getVerifyTags());
			ontapConsistencyGroup.setProvisioningOptions(provisioningOptions);
		}	
		
		return ontapConsistencyGroup;
	}


	/**
	 * Builds a clone request from a CGClone and the target SVM uuid. The name and SVM are set only
	 * when non-empty; the clone block names the source group and the snapshot by name, not by
	 * uuid.
	 */
	public ConsistencyGroupResponseRecords convertToCloneCGONTAPRequest(String svmUUID, CGClone cgCloneRequest) {
		ConsistencyGroupResponseRecords ontapCloneConsistencyGroup = new ConsistencyGroupResponseRecords();

		if (StringUtils.isNotEmpty(cgCloneRequest.getCloneCGName())) {
			ontapCloneConsistencyGroup.setName(cgCloneRequest.getCloneCGName());
		}
		if (StringUtils.isNotEmpty(svmUUID)) {
			ConsistencyGroupResponseSvm svm = new ConsistencyGroupResponseSvm();
			svm.setUuid(svmUUID);
			ontapCloneConsistencyGroup.setSvm(svm);
		}
		// The clone block is created and attached in every case, so even a request with no prefix,
		// parent or snapshot sends an empty clone section.
		ConsistencyGroupClone clone = new ConsistencyGroupClone();
		if (StringUtils.isNotEmpty(cgCloneRequest.getVolumePrefix())) {
			new ConsistencyGroupParentConsistencyGroup();
			// The volume prefix is the only volume setting the clone block carries.
			ConsistencyGroupClone1Volume volume = new ConsistencyGroupClone1Volume();
			volume.setPrefix(cgCloneRequest.getVolumePrefix());
			clone.setVolume(volume);
		}
		if (StringUtils.isNotEmpty(cgCloneRequest.getParentCGName())) {
			ConsistencyGroupParentConsistencyGroup parentConsistencyGroup = new ConsistencyGroupParentConsistencyGroup();
			parentConsistencyGroup.setName(cgCloneRequest.getParentCGName());
			clone.setParentConsistencyGroup(parentConsistencyGroup);
		}
		if (StringUtils.isNotEmpty(cgCloneRequest.getParentSnapshotName())) {
			ConsistencyGroupClone1ParentSnapshot parentSnapshot = new ConsistencyGroupClone1ParentSnapshot();
			parentSnapshot.setName(cgCloneRequest.getParentSnapshotName());
			clone.setParentSnapshot(parentSnapshot);
		}
		ontapCloneConsistencyGroup.setClone(clone);

		return ontapCloneConsistencyGroup;
	}
	
	/**
	 * Maps a storage list response straight to the REST list response, without the document layer,
	 * and returns null for a null response. getRecords must be non-null because forEach is called
	 * on it directly. Child groups carry only uuid and name.
	 */
	public ConsistencyGroupsResponse ConsistencyGroupONTAPStorageMapper(ConsistencyGroupResponse cgsOntapResponse) throws Exception {
		if (cgsOntapResponse == null) {
			return null;
		}

		ConsistencyGroupsResponse consistencyGroupsResponse = new ConsistencyGroupsResponse();
		List<com.soltevo.storage.model.ConsistencyGroup> cgList = new ArrayList<>();

		// forEach keeps the record order, and each record yields exactly one REST group.
		cgsOntapResponse.getRecords().forEach(cgOntapResponse -> {
			com.soltevo.storage.model.ConsistencyGroup cg = new com.soltevo.storage.model.ConsistencyGroup();
			if (cgOntapResponse.getUuid() != null) {
				cg.setUuid(cgOntapResponse.getUuid());
			}
			if (cgOntapResponse.getName() != null) {
				cg.setName(cgOntapResponse.getName());
			}
			if (cgOntapResponse.getParentConsistencyGroup() != null) {
				com.soltevo.storage.model.ConsistencyGroup parentCg = new com.soltevo.storage.model.ConsistencyGroup();
				parentCg.setUuid(cgOntapResponse.getParentConsistencyGroup().getUuid());
				parentCg.setName(cgOntapResponse.getParentConsistencyGroup().getName());
				cg.setParentConsistencyGroup(parentCg);
			}
			if (cgOntapResponse.getSvm() != null) {
				com.soltevo.storage.model.SvmConcise svm = new com.soltevo.storage.model.SvmConcise();
				svm.setUuid(cgOntapResponse.getSvm().getUuid());
				svm.setName(cgOntapResponse.getSvm().getName());
				cg.setSvm(svm);
			}
			if (cgOntapResponse.getSpace() != null) {
				// Only the three raw byte values are copied; no used percentage is computed here,
				// unlike consistencyGroupsONTAPDBMapper.
				SpaceConcise space = new SpaceConcise();
				space.setAvailableInBytes(cgOntapResponse.getSpace().getAvailable());
				space.setSizeInBytes(cgOntapResponse.getSpace().getSize());
				space.setUsedInBytes(cgOntapResponse.getSpace().getUsed());

				cg.setSpace(space);
			}

			// A null check only, so an empty lun list in the response becomes an empty list in the
			// REST group.
			if (cgOntapResponse.getLuns() != null) {
				List<ConsistencyGroupLun> cgLunList = new ArrayList<>();

				for (ConsistencyGroupLuns ontapLun : cgOntapResponse.getLuns()) {
					ConsistencyGroupLun cgLun = new ConsistencyGroupLun();
					cgLun.setUuid(ontapLun.getUuid());
					cgLun.setName(ontapLun.getName());
					cgLun.setSerialNumber(ontapLun.getSerialNumber());

					cgLunList.add(cgLun);
				}
				cg.setLuns(cgLunList);
			}
			if (cgOntapResponse.getVolumes() != null) {
				List<ConsistencyGroupVolume> cgVolumeList = new ArrayList<>();
				for (ConsistencyGroupVolumes ontapVolume : cgOntapResponse.getVolumes()) {
					ConsistencyGroupVolume cgVolume = new ConsistencyGroupVolume();
					cgVolume.setUuid(ontapVolume.getUuid());
					cgVolume.setName(ontapVolume.getName());

					cgVolumeList.add(cgVolume);
				}
				cg.setVolumes(cgVolumeList);
			}
			if (cgOntapResponse.getTags() != null) {
				cg.setTags(cgOntapResponse.getTags());
			}
			if (cgOntapResponse.getConsistencyGroups() != null) {
				List<com.soltevo.storage.model.ConsistencyGroupChild> childCgList = new ArrayList<>();
				for (com.soltevo.storage.ontap.model.ConsistencyGroupChild ontapCgList : cgOntapResponse
						.getConsistencyGroups()) {
					com.soltevo.storage.model.ConsistencyGroupChild childcg = new com.soltevo.storage.model.ConsistencyGroupChild();
					childcg.setUuid(ontapCgList.getUuid());
					childcg.setName(ontapCgList.getName());
					childCgList.add(childcg);
				}
				cg.setConsistencyGroups(childCgList);
			}

			cgList.add(cg);
		});
		// numRecords is the count of mapped groups, which equals the number of input records; it
		// is not read from the response.
		consistencyGroupsResponse.setNumRecords(cgList.size());
		consistencyGroupsResponse.setRecords(cgList);

		return consistencyGroupsResponse;
	}
	
	



}
