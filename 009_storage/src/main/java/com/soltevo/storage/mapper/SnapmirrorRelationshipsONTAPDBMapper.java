/*
 * Converts SnapMirror relationship data between the ONTAP API model, the MongoDB document model
 * and the REST model, and builds ONTAP create and patch bodies from incoming requests.
 * smRelationshipONTAPDBMapper stores UUIDs and enums from ONTAP as plain strings.
 * smRelationshipDBRESTMapper parses those strings back with UUID.fromString and each enum's
 * fromValue, so the two methods must agree on those string forms.
 * convertToCreateSnapMirrorOnTapRequest and convertToPatchSnapMirrorOnTapRequest go the other way
 * and fill only what the request supplies. convertOntapSnapmirrorRelToStorage maps a smaller set
 * of fields straight from ONTAP to REST without passing through the document.
 */
package com.soltevo.storage.mapper;

import com.soltevo.storage.model.ClusterReference;
import com.soltevo.storage.model.SVMReference;
import com.soltevo.storage.model.SnapmirrorCGFailover;
import com.soltevo.storage.model.protection.ModifySnapmirrorRelationshipRequest;
import com.soltevo.storage.model.protection.SnapMirrorPolicySyncTypeEnum;
import com.soltevo.storage.model.protection.SnapMirrorPolicyTypeEnum;
import com.soltevo.storage.model.request.CreateAndProtectSnapMirrorRequest;
import com.soltevo.storage.mongo.model.ClusterConcise;
import com.soltevo.storage.mongo.model.ScheduleConcise;
import com.soltevo.storage.mongo.model.SnapMirrorRelationship;
import com.soltevo.storage.mongo.model.SnapmirrorConsistencyGroupFailover;
import com.soltevo.storage.mongo.model.SnapmirrorEndpoint;
import com.soltevo.storage.mongo.model.SnapmirrorError;
import com.soltevo.storage.mongo.model.SnapmirrorPolicyConcise;
import com.soltevo.storage.mongo.model.SnapmirrorRelationshipTransfer;
import com.soltevo.storage.mongo.model.SvmConcise;
import com.soltevo.storage.mongo.model.VolumeConcise;
import com.soltevo.storage.ontap.model.MetroclusterLocalCluster;
import com.soltevo.storage.ontap.model.SnapmirrorDestinationCreation;
import com.soltevo.storage.ontap.model.SnapmirrorDestinationCreationStorageService;
import com.soltevo.storage.ontap.model.SnapmirrorEndpointConsistencyGroupVolumes;
import com.soltevo.storage.ontap.model.SnapmirrorRelationship;
import com.soltevo.storage.ontap.model.SnapmirrorRelationshipPolicy;
import com.soltevo.storage.ontap.model.SnapmirrorSourceEndpoint;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

/**
 * Has no fields, so a single Spring-managed instance can serve every caller; each method reads
 * only its arguments and returns newly built objects.
 */
@Component
public class SnapmirrorRelationshipsONTAPDBMapper {

	/**
	 * POJO from OnTap to POJO in mongo
	 * 
	 * @param ontapSMRelationship
	 * @param createdOnDestination
	 * @param svmUUID
	 * @return SnapMirrorRelationship
	 */
	public SnapMirrorRelationship smRelationshipONTAPDBMapper(SnapmirrorRelationship ontapSMRelationship,
			Boolean createdOnDestination, String svmUUID) {

		// Each optional ONTAP part becomes a concise document part only when it is present, so
		// absent parts stay unset rather than becoming empty objects. Enums are stored through
		// getValue() and most UUIDs through toString(), which are the forms
		// smRelationshipDBRESTMapper parses back.
		SnapMirrorRelationship smRelationship = new SnapMirrorRelationship();

		if (null != ontapSMRelationship.getUuid()) {
			smRelationship.setUuid(ontapSMRelationship.getUuid().toString());
		}
		if (null != ontapSMRelationship.getState()) {
			smRelationship.setState(ontapSMRelationship.getState().getValue());
		}
		// The endpoint SVM name and UUID are copied without a null check on getSvm(). The SVM UUID
		// goes across as a String unchanged, while the cluster UUID below is converted with
		// toString().
		if (null != ontapSMRelationship.getDestination()) {
			SnapmirrorEndpoint dest = new SnapmirrorEndpoint();
			SvmConcise svm = new SvmConcise();
			svm.setName(ontapSMRelationship.getDestination().getSvm().getName());
			svm.setUuid(ontapSMRelationship.getDestination().getSvm().getUuid());
			dest.setSvm(svm);
			dest.setPath(ontapSMRelationship.getDestination().getPath());
			if (null != ontapSMRelationship.getDestination().getCluster()) {
				ClusterConcise cluster = new ClusterConcise();
				cluster.setName(ontapSMRelationship.getDestination().getCluster().getName());
				cluster.setUuid(ontapSMRelationship.getDestination().getCluster().getUuid().toString());
				dest.setCluster(cluster);
			}
			// Only volume names are copied, so these entries have no UUID. When
			// smRelationshipDBRESTMapper reads them later, it skips the null UUID and copies just
			// the name.
			if (null != ontapSMRelationship.getDestination().getConsistencyGroupVolumes()) {
				List<VolumeConcise> consistencyVolumes = new ArrayList<>();
				for (com.soltevo.storage.ontap.model.SnapmirrorEndpointConsistencyGroupVolumes volume : ontapSMRelationship
						.getDestination().getConsistencyGroupVolumes()) {
					VolumeConcise consistencyVolume = new VolumeConcise();
					consistencyVolume.setName(volume.getName());
					consistencyVolumes.add(consistencyVolume);
				}
				dest.setConsistencyGroupVolumes(consistencyVolumes);
			}
			smRelationship.setDestination(dest);
		}
		// Follows the same steps as the destination block above, so a change to one endpoint's
		// mapping normally needs the same change here.
		if (null != ontapSMRelationship.getSource()) {
			SnapmirrorEndpoint src = new SnapmirrorEndpoint();
			SvmConcise svm = new SvmConcise();
			svm.setName(ontapSMRelationship.getSource().getSvm().getName());
			svm.setUuid(ontapSMRelationship.getSource().getSvm().getUuid());
			src.setSvm(svm);
			src.setPath(ontapSMRelationship.getSource().getPath());
			if (null != ontapSMRelationship.getSource().getCluster()) {
				ClusterConcise cluster = new ClusterConcise();
				cluster.setName(ontapSMRelationship.getSource().getCluster().getName());
				cluster.setUuid(ontapSMRelationship.getSource().getCluster().getUuid().toString());
				src.setCluster(cluster);

			}
			if (null != ontapSMRelationship.getSource().getConsistencyGroupVolumes()) {
				List<VolumeConcise> consistencyVolumes = new ArrayList<>();
				for (com.soltevo.storage.ontap.model.SnapmirrorEndpointConsistencyGroupVolumes volume : ontapSMRelationship
						.getSource().getConsistencyGroupVolumes()) {
					VolumeConcise consistencyVolume = new VolumeConcise();
					consistencyVolume.setName(volume.getName());
					consistencyVolumes.add(consistencyVolume);
				}
				src.setConsistencyGroupVolumes(consistencyVolumes);
			}
			smRelationship.setSource(src);
		}
		if (null != ontapSMRelationship.getExportedSnapshot()) {
			smRelationship.setExportedSnapshot(ontapSMRelationship.getExportedSnapshot());
		}
		if (null != ontapSMRelationship.getGroupType()) {
			smRelationship.setGroupType(ontapSMRelationship.getGroupType().getValue());
		}
		// Type, UUID and name are each copied only when present. A policy with none of them still
		// produces an empty policy object in the document.
		if (null != ontapSMRelationship.getPolicy()) {
			SnapmirrorPolicyConcise policy = new SnapmirrorPolicyConcise();
			if (null != ontapSMRelationship.getPolicy().getType()) {
				policy.setType(ontapSMRelationship.getPolicy().getType().getValue());
			}
			if (null != ontapSMRelationship.getPolicy().getUuid()) {
				policy.setUuid(ontapSMRelationship.getPolicy().getUuid().toString());
			}
			if (null != ontapSMRelationship.getPolicy().getName()) {
				policy.setName(ontapSMRelationship.getPolicy().getName());
			}
			smRelationship.setPolicy(policy);
		}
		if (null != ontapSMRelationship.getTransfer()) {
			SnapmirrorRelationshipTransfer transfer = new SnapmirrorRelationshipTransfer();
			if (null != ontapSMRelationship.getTransfer().getState()) {
				transfer.setState(ontapSMRelationship.getTransfer().getState().getValue());
			}
			if (null != ontapSMRelationship.getTransfer().getUuid()) {
				transfer.setUuid(ontapSMRelationship.getTransfer().getUuid().toString());
			}
			smRelationship.setTransfer(transfer);
		}
		// Unlike the policy and transfer UUIDs, the schedule UUID is stored exactly as ONTAP
		// returns it, without a toString() conversion.
		if (null != ontapSMRelationship.getTransferSchedule()) {
			ScheduleConcise schedule = new ScheduleConcise();
			if (null != ontapSMRelationship.getTransferSchedule().getName()) {
				schedule.setName(ontapSMRelationship.getTransferSchedule().getName());
			}
			if (null != ontapSMRelationship.getTransferSchedule().getUuid()) {
				schedule.setUuid(ontapSMRelationship.getTransferSchedule().getUuid());
			}
			smRelationship.setTransfer_schedule(schedule);
		}
		// Copied on every call with no presence check, so the document always gets whatever
		// isHealthy() returns.
		smRelationship.setHealthy(ontapSMRelationship.isHealthy());
		// Each ONTAP reason yields one entry, even when both its code and message are null, so the
		// list keeps ONTAP's length and order. An empty ONTAP list is stored as an empty list,
		// unlike convertOntapSnapmirrorRelToStorage, which leaves the field unset.
		if (null != ontapSMRelationship.getUnhealthyReason()) {
			List<SnapmirrorError> unhealthyReasons = new ArrayList<>();
			for (com.soltevo.storage.ontap.model.SnapmirrorError reason : ontapSMRelationship.getUnhealthyReason()) {
				SnapmirrorError unhealthyReason = new SnapmirrorError();
				if (null != reason.getCode()) {
					unhealthyReason.setCode(reason.getCode());
				}
				if (null != reason.getMessage()) {
					unhealthyReason.setMessage(reason.getMessage());
				}
				unhealthyReasons.add(unhealthyReason);
			}
			smRelationship.setUnhealthyReason(unhealthyReasons);
		}
		if (null != ontapSMRelationship.getPreferredSite()) {
			smRelationship.setPreferredSite(ontapSMRelationship.getPreferredSite());
		}
		// The relationship's own SVM comes from the svmUUID argument, not from the ONTAP payload.
		// Its name is never set here, so the REST mapper later returns an SVM that carries only a
		// UUID.
		SvmConcise svm = new SvmConcise();
		svm.setUuid(svmUUID);
		smRelationship.setSvm(svm);
		if (null != ontapSMRelationship.getConsistencyGroupFailover()) {
			SnapmirrorConsistencyGroupFailover smConsistencyGroupFailover = new SnapmirrorConsistencyGroupFailover();
			if (null != ontapSMRelationship.getConsistencyGroupFailover().getState()) {
				smConsistencyGroupFailover.setState(ontapSMRelationship.getConsistencyGroupFailover().getState().getValue());
			}
			if (null != ontapSMRelationship.getConsistencyGroupFailover().getType()) {
				smConsistencyGroupFailover.setType(ontapSMRelationship.getConsistencyGroupFailover().getType().getValue());
			}
			smRelationship.setCgFailover(smConsistencyGroupFailover);
		}
		
		// Stored exactly as passed, including null. smRelationshipDBRESTMapper does not copy this
		// flag into the REST model.
		smRelationship.setCreatedOnDestination(createdOnDestination);

		return smRelationship;
	}

	/**
	 * POJO in mongo to the REST model
	 * 
	 * @param dbSMRelationship
	 * @return com.soltevo.storage.model.SnapmirrorRelationship
	 */
	public com.soltevo.storage.model.SnapmirrorRelationship smRelationshipDBRESTMapper(
			SnapMirrorRelationship dbSMRelationship) {

		// Reverses smRelationshipONTAPDBMapper. String UUIDs are parsed with UUID.fromString and
		// enum strings with the matching fromValue. For example, a state written as
		// getState().getValue() is read back through StateEnum.fromValue. Any part missing from
		// the document stays unset on the result.
		com.soltevo.storage.model.SnapmirrorRelationship smRelationship = new com.soltevo.storage.model.SnapmirrorRelationship();

		if (dbSMRelationship.getUuid() != null) {
			smRelationship.setUuid(UUID.fromString(dbSMRelationship.getUuid()));
		}
		// The path is copied even when null. SVM and cluster objects are built only when the
		// document has them, and each of their fields is copied only when non-null.
		if (dbSMRelationship.getSource() != null) {
			com.soltevo.storage.model.SnapmirrorEndpoint source = new com.soltevo.storage.model.SnapmirrorEndpoint();
			source.setPath(dbSMRelationship.getSource().getPath());

			if (dbSMRelationship.getSource().getSvm() != null) {
				SVMReference svm = new SVMReference();
				if (dbSMRelationship.getSource().getSvm().getUuid() != null) {
					svm.setUuid(UUID.fromString(dbSMRelationship.getSource().getSvm().getUuid()));
				}
				if (dbSMRelationship.getSource().getSvm().getName() != null) {
					svm.setName(dbSMRelationship.getSource().getSvm().getName());
				}
				source.setSvm(svm);
			}
			if (dbSMRelationship.getSource().getCluster() != null) {
				ClusterReference cluster = new ClusterReference();
				if (dbSMRelationship.getSource().getCluster().getUuid() != null) {
					cluster.setUuid(UUID.fromString(dbSMRelationship.getSource().getCluster().getUuid()));
				}
				if (dbSMRelationship.getSource().getCluster().getName() != null) {
					cluster.setName(dbSMRelationship.getSource().getCluster().getName());
				}
				source.setCluster(cluster);
			}
			// Both UUID and name are copied when present. An entry with neither still adds an
			// empty volume, so the list length matches the stored list.
			if (dbSMRelationship.getSource().getConsistencyGroupVolumes() != null) {
				List<com.soltevo.storage.model.VolumeConcise> consistencyVolumes = new ArrayList<>();
				for (VolumeConcise consistencyVolume : dbSMRelationship.getSource().getConsistencyGroupVolumes()) {
					com.soltevo.storage.model.VolumeConcise cVolume = new com.soltevo.storage.model.VolumeConcise();
					if (consistencyVolume.getUuid() != null) {
						cVolume.setUuid(consistencyVolume.getUuid());
					}
					if (consistencyVolume.getName() != null) {
						cVolume.setName(consistencyVolume.getName());
					}
					consistencyVolumes.add(cVolume);
				}
				source.setConsistencyGroupVolumes(consistencyVolumes);
			}
			smRelationship.setSource(source);
		}
		// Mirrors the source block above field for field.
		if (dbSMRelationship.getDestination() != null) {
			com.soltevo.storage.model.SnapmirrorEndpoint dest = new com.soltevo.storage.model.SnapmirrorEndpoint();
			dest.setPath(dbSMRelationship.getDestination().getPath());

			if (dbSMRelationship.getDestination().getSvm() != null) {
				SVMReference svm = new SVMReference();
				if (dbSMRelationship.getDestination().getSvm().getUuid() != null) {
					svm.setUuid(UUID.fromString(dbSMRelationship.getDestination().getSvm().getUuid()));
				}
				if (dbSMRelationship.getDestination().getSvm().getName() != null) {
					svm.setName(dbSMRelationship.getDestination().getSvm().getName());
				}
				dest.setSvm(svm);
			}
			if (dbSMRelationship.getDestination().getCluster() != null) {
				ClusterReference cluster = new ClusterReference();
				if (dbSMRelationship.getDestination().getCluster().getUuid() != null) {
					cluster.setUuid(UUID.fromString(dbSMRelationship.getDestination().getCluster().getUuid()));
				}
				if (dbSMRelationship.getDestination().getCluster().getName() != null) {
					cluster.setName(dbSMRelationship.getDestination().getCluster().getName());
				}
				dest.setCluster(cluster);
			}
			if (dbSMRelationship.getDestination().getConsistencyGroupVolumes() != null) {
				List<com.soltevo.storage.model.VolumeConcise> consistencyVolumes = new ArrayList<>();
				for (VolumeConcise consistencyVolume : dbSMRelationship.getDestination().getConsistencyGroupVolumes())
				{
					com.soltevo.storage.model.VolumeConcise cVolume = new com.soltevo.storage.model.VolumeConcise();
					if (consistencyVolume.getUuid() != null) {
						cVolume.setUuid(consistencyVolume.getUuid());
					}
					if (consistencyVolume.getName() != null) {
						cVolume.setName(consistencyVolume.getName());
					}
					consistencyVolumes.add(cVolume);
				}
				dest.setConsistencyGroupVolumes(consistencyVolumes);
			}
			smRelationship.setDestination(dest);
		}
		if (dbSMRelationship.getExportedSnapshot() != null) {
			smRelationship.setExportedSnapshot(dbSMRelationship.getExportedSnapshot());
		}
		// Group type, policy type and relationship state are turned from stored strings back into
		// REST enums, each guarded by a null check.
		if (dbSMRelationship.getGroupType() != null) {
			smRelationship.setGroupType(
					com.soltevo.storage.model.SnapmirrorRelationship.GroupTypeEnum.fromValue(dbSMRelationship.getGroupType()));
		}
		if (dbSMRelationship.getPolicy() != null) {
			com.soltevo.storage.model.SnapmirrorPolicyConcise policy = new com.soltevo.storage.model.SnapmirrorPolicyConcise();
			if (dbSMRelationship.getPolicy().getUuid() != null) {
				policy.setUuid(UUID.fromString(dbSMRelationship.getPolicy().getUuid()));
			}
			if (dbSMRelationship.getPolicy().getName() != null) {
				policy.setName(dbSMRelationship.getPolicy().getName());
			}
			if (dbSMRelationship.getPolicy().getType() != null) {
				policy.setType(com.soltevo.storage.model.SnapmirrorPolicyConcise.TypeEnum
						.fromValue(dbSMRelationship.getPolicy().getType()));
			}
			smRelationship.setPolicy(policy);
		}
		if (dbSMRelationship.getState() != null) {
			smRelationship.setState(
					com.soltevo.storage.model.SnapmirrorRelationship.StateEnum.fromValue(dbSMRelationship.getState()));
		}
		if (dbSMRelationship.getTransfer() != null) {
			com.soltevo.storage.model.SnapmirrorRelationshipTransfer transfer = new com.soltevo.storage.model.SnapmirrorRelationshipTransfer();
			if (dbSMRelationship.getTransfer().getUuid() != null) {
				transfer.setUuid(UUID.fromString(dbSMRelationship.getTransfer().getUuid()));
			}
			if (dbSMRelationship.getTransfer().getState() != null) {
				transfer.setState(com.soltevo.storage.model.SnapmirrorRelationshipTransfer.StateEnum
						.fromValue(dbSMRelationship.getTransfer().getState()));
			}
			smRelationship.setTransfer(transfer);
		}
		if (dbSMRelationship.getTransfer_schedule() != null) {
			com.soltevo.storage.model.ScheduleConcise transferSchedule = new com.soltevo.storage.model.ScheduleConcise();
			if (dbSMRelationship.getTransfer_schedule().getUuid() != null) {
				transferSchedule.setUuid(UUID.fromString(dbSMRelationship.getTransfer_schedule().getUuid()));
			}
			if (dbSMRelationship.getTransfer_schedule().getName() != null) {
				transferSchedule.setName(dbSMRelationship.getTransfer_schedule().getName());
			}
			smRelationship.setTransferSchedule(transferSchedule);
		}
		// Copied without a null check, matching how the ONTAP-to-document mapper always writes
		// this field.
		smRelationship.setHealthy(dbSMRelationship.getHealthy());
		if (dbSMRelationship.getUnhealthyReason() != null) {
			List<com.soltevo.storage.model.SnapmirrorError> unhealthyReasons = new ArrayList<>();
			for (SnapmirrorError reason : dbSMRelationship.getUnhealthyReason()) {
				com.soltevo.storage.model.SnapmirrorError unhealthyReason = new com.soltevo.storage.model.SnapmirrorError();
				// The stored code text is parsed as a base-10 integer, for example "42" becomes
				// 42. The message is copied as is, including null.
				unhealthyReason.setCode(Integer.parseInt(reason.getCode()));
				unhealthyReason.setMessage(reason.getMessage());
				unhealthyReasons.add(unhealthyReason);
			}
			smRelationship.setUnhealthyReason(unhealthyReasons);
		}

		// Built from the document's SVM, which smRelationshipONTAPDBMapper fills from its svmUUID
		// argument. After that round trip, usually only the UUID branch runs.
		if (dbSMRelationship.getSvm() != null) {
			SVMReference svm = new SVMReference();
			if (dbSMRelationship.getSvm().getUuid() != null) {
				svm.setUuid(UUID.fromString(dbSMRelationship.getSvm().getUuid()));
			}
			if (dbSMRelationship.getSvm().getName() != null) {
				svm.setName(dbSMRelationship.getSvm().getName());
			}
			smRelationship.setSvm(svm);
		}

		if (dbSMRelationship.getPreferredSite() != null) {
			smRelationship.setPreferredSite(dbSMRelationship.getPreferredSite());
		}

		// State and type are mapped independently, so a stored failover with only one of them
		// gives a REST object with just that field set.
		if (dbSMRelationship.getCgFailover() != null) {
			SnapmirrorCGFailover cgFailover = new SnapmirrorCGFailover();
			if (dbSMRelationship.getCgFailover().getState() != null) {
				cgFailover.setState(SnapmirrorCGFailover.StateEnum.fromValue(dbSMRelationship.getCgFailover().getState()));
			}
			if (dbSMRelationship.getCgFailover().getType() != null) {
				cgFailover.setType(SnapmirrorCGFailover.TypeEnum.fromValue(dbSMRelationship.getCgFailover().getType()));
			}
			smRelationship.setConsistencyGroupFailover(cgFailover);
		}

		return smRelationship;
	}

	/**
	 * 
	 * CreateAndProtectSnapMirrorRequest request to SnapMirrorRelationship for ONTAP
	 * 
	 * @param snapmirrorRequest
	 * @return SnapmirrorRelationship
	 */
	public SnapmirrorRelationship convertToCreateSnapMirrorOnTapRequest(CreateAndProtectSnapMirrorRequest snapmirrorRequest) {
		
		// Builds the ONTAP create body. The source comes from the request path and consistency
		// group volumes. The destination takes its SVM from the target SVM and its cluster from
		// the target cluster. Destination creation is always enabled, with an optional storage
		// service.
		SnapmirrorRelationship snapmirrorRelationship = new SnapmirrorRelationship();

		SnapmirrorSourceEndpoint source = new SnapmirrorSourceEndpoint();

		// The path is set on the source only when non-empty. The destination path step further
		// down reads the same request path again.
		if (StringUtils.isNotEmpty(snapmirrorRequest.getPath())) {
			source.setPath(snapmirrorRequest.getPath());
		}
		// Volume names are copied in request order. For example, "vol1" and "vol2" give source
		// volumes "vol1" and "vol2".
		if (snapmirrorRequest.getConsistencyGroupVolumes() != null) {
			List<SnapmirrorEndpointConsistencyGroupVolumes> consistencyGroupVolumes = new ArrayList<>();
			for (com.soltevo.storage.model.VolumeConcise volume : snapmirrorRequest.getConsistencyGroupVolumes()) {
				SnapmirrorEndpointConsistencyGroupVolumes volumeOntap = new SnapmirrorEndpointConsistencyGroupVolumes();
				volumeOntap.setName(volume.getName());
				consistencyGroupVolumes.add(volumeOntap);
			}
			source.setConsistencyGroupVolumes(consistencyGroupVolumes);
		}
		snapmirrorRelationship.setSource(source);
		
		com.soltevo.storage.ontap.model.SnapmirrorEndpoint destination = new com.soltevo.storage.ontap.model.SnapmirrorEndpoint();
		// The cluster object is always attached to the destination. It is filled only when a
		// target cluster with a UUID is given, and the name is then copied even if null.
		MetroclusterLocalCluster cluster = new MetroclusterLocalCluster();
		if (snapmirrorRequest.getTargetCluster() != null
				&& snapmirrorRequest.getTargetCluster().getUuid() != null) {
			cluster.setUuid(snapmirrorRequest.getTargetCluster().getUuid());
			cluster.setName(snapmirrorRequest.getTargetCluster().getName());
		}
		destination.setCluster(cluster);

		// Builds the matching destination list from the same request volumes by appending "_dest"
		// to each name, so "vol1" and "vol2" become "vol1_dest" and "vol2_dest", in the same order
		// as the source list.
		if (snapmirrorRequest.getConsistencyGroupVolumes() != null) {
			List<SnapmirrorEndpointConsistencyGroupVolumes> destinationVolumes = new ArrayList<>();
			for (com.soltevo.storage.model.VolumeConcise volume : snapmirrorRequest.getConsistencyGroupVolumes()) {
				SnapmirrorEndpointConsistencyGroupVolumes destinationVolumeOntap = new SnapmirrorEndpointConsistencyGroupVolumes();
				destinationVolumeOntap.setName(volume.getName() + "_dest");
				destinationVolumes.add(destinationVolumeOntap);
			}
			destination.setConsistencyGroupVolumes(destinationVolumes);
		}
		// Takes the text between the first and second colon of the request path: "svm1:cg1" gives
		// "cg1", and "a:b:c" gives "b". The SVM part of the source path is dropped because the
		// destination uses the target SVM name.
		String destCGName = snapmirrorRequest.getPath().split(":")[1];
		// The destination keeps the source name unchanged only for a SYNC policy whose sync type
		// is AUTOMATED_FAILOVER_DUPLEX. Any other policy gets a "_dest" suffix: "svm1:cg1" with
		// target SVM "svm2" becomes "svm2:cg1" or "svm2:cg1_dest". A missing policy, policy type
		// or sync type counts as any other policy.
		if (snapmirrorRequest.getSnapMirrorPolicy() != null
				&& snapmirrorRequest.getSnapMirrorPolicy().getPolicyType() != null
				&& snapmirrorRequest.getSnapMirrorPolicy().getPolicySyncType() != null
				&& snapmirrorRequest.getSnapMirrorPolicy().getPolicyType().getValue().equals(SnapMirrorPolicyTypeEnum.SYNC.getValue()) && snapmirrorRequest.getSnapMirrorPolicy().getPolicySyncType().getValue().equals(SnapMirrorPolicySyncTypeEnum.AUTOMATED_FAILOVER_DUPLEX.getValue())) {
			destination.setPath(snapmirrorRequest.getTargetSvm().getName() + ":" + destCGName);
		}
		else
		{
			destination.setPath(snapmirrorRequest.getTargetSvm().getName() + ":" + destCGName + "_dest");
		}
		snapmirrorRelationship.setDestination(destination);

		// Destination creation is always enabled. Snapshot locking is explicitly set to null
		// rather than true or false.
		SnapmirrorDestinationCreation createDestination = new SnapmirrorDestinationCreation();
		createDestination.setEnabled(true);
		createDestination.setSnapshotLockingEnabled(null);
		SnapmirrorDestinationCreationStorageService storageService = new SnapmirrorDestinationCreationStorageService();
		// A non-empty performance policy enables the storage service and performance enforcement,
		// and its text must match a NameEnum value for fromValue. Without a policy, the storage
		// service is still attached, with enforcePerformance null and enabled left unset.
		if (StringUtils.isNotEmpty(snapmirrorRequest.getStoragePerformancePolicy())) {
			storageService.setEnabled(true);
			storageService.setEnforcePerformance(true);
			storageService.setName(
					SnapmirrorDestinationCreationStorageService.NameEnum.fromValue(
							snapmirrorRequest.getStoragePerformancePolicy()));
		} else {
			storageService.setEnforcePerformance(null);
		}
		createDestination.setStorageService(storageService);
		snapmirrorRelationship.setCreateDestination(createDestination);
		
		// State is set only for non-empty text, which is converted through the ONTAP StateEnum.
		if (StringUtils.isNotEmpty(snapmirrorRequest.getState())) {
			snapmirrorRelationship.setState(
					SnapmirrorRelationship.StateEnum.fromValue(snapmirrorRequest.getState()));
		}
		// A policy is attached only when its UUID text is non-empty. The UUID is parsed with
		// UUID.fromString, and the name is copied even when null.
		if (snapmirrorRequest.getSnapMirrorPolicy() != null
				&& StringUtils.isNotEmpty(snapmirrorRequest.getSnapMirrorPolicy().getUuid())) {
			SnapmirrorRelationshipPolicy policy = new SnapmirrorRelationshipPolicy();
			policy.setUuid(UUID.fromString(snapmirrorRequest.getSnapMirrorPolicy().getUuid()));
			policy.setName(snapmirrorRequest.getSnapMirrorPolicy().getName());
			snapmirrorRelationship.setPolicy(policy);
		}
		return snapmirrorRelationship;
	}
	
	/** 
	 * 
	 * ModifySnapmirrorRelationshipRequest request to SnapMirrorRelationship for ONTAP
	 * 
	 * @param snapmirrorRequest
	 * @return SnapmirrorRelationship
	 */
	public SnapmirrorRelationship convertToPatchSnapMirrorOnTapRequest(ModifySnapmirrorRelationshipRequest  snapmirrorRequest) {

		// Fills only state and policy, using the same rules as the last two steps of
		// convertToCreateSnapMirrorOnTapRequest. A request with neither returns a relationship
		// with nothing set by this method.
		SnapmirrorRelationship snapmirrorRelationship = new SnapmirrorRelationship();

		if (StringUtils.isNotEmpty(snapmirrorRequest.getState())) {
			snapmirrorRelationship.setState(SnapmirrorRelationship.StateEnum.fromValue(snapmirrorRequest.getState()));
		}
		if (snapmirrorRequest.getPolicy() != null
				&& StringUtils.isNotEmpty(snapmirrorRequest.getPolicy().getUuid())) {
			SnapmirrorRelationshipPolicy policy = new SnapmirrorRelationshipPolicy();
			policy.setUuid(UUID.fromString(snapmirrorRequest.getPolicy().getUuid()));
			policy.setName(snapmirrorRequest.getPolicy().getName());
			snapmirrorRelationship.setPolicy(policy);
		}
		return snapmirrorRelationship;
	}
	
	/**
	 * 
	 * SnapmirrorRelationship for ONTAP to SnapmirrorRelationship for storage
	 * 
	 * @param ontapSnapmirrorRelationship
	 * @return com.soltevo.storage.model.SnapmirrorRelationship
	 */
	public com.soltevo.storage.model.SnapmirrorRelationship convertOntapSnapmirrorRelToStorage(SnapmirrorRelationship ontapSnapmirrorRelationship) {
		
		// Maps a subset of fields straight from ONTAP to REST: UUID, state, endpoint paths, policy
		// name and UUID, and unhealthy reasons. The UUID moves across unchanged as a UUID. State
		// goes through its string value into the REST enum. Endpoints get only a path, with no
		// SVM, cluster or volumes. The policy has no type. Transfer, schedule, health flag and SVM
		// are left unset.
		com.soltevo.storage.model.SnapmirrorRelationship snapmirrorRelationship = new com.soltevo.storage.model.SnapmirrorRelationship();

		if (null != ontapSnapmirrorRelationship.getUuid()) {
			snapmirrorRelationship.setUuid(ontapSnapmirrorRelationship.getUuid());
		}
		if (null != ontapSnapmirrorRelationship.getState()) {
			snapmirrorRelationship.setState(com.soltevo.storage.model.SnapmirrorRelationship.StateEnum.fromValue(ontapSnapmirrorRelationship.getState().getValue()));
		}
		
		if (ontapSnapmirrorRelationship.getSource() != null) {
			com.soltevo.storage.model.SnapmirrorEndpoint sourceEndpoint = new com.soltevo.storage.model.SnapmirrorEndpoint();
			sourceEndpoint.setPath(ontapSnapmirrorRelationship.getSource().getPath());			
			snapmirrorRelationship.setSource(sourceEndpoint);
		}
		
		if (ontapSnapmirrorRelationship.getDestination() != null) {
			com.soltevo.storage.model.SnapmirrorEndpoint destinationEndpoint = new com.soltevo.storage.model.SnapmirrorEndpoint();
			destinationEndpoint.setPath(ontapSnapmirrorRelationship.getDestination().getPath());			
			snapmirrorRelationship.setDestination(destinationEndpoint);
		}
		
		if (ontapSnapmirrorRelationship.getPolicy() != null){
			com.soltevo.storage.model.SnapmirrorPolicyConcise snapmirrorPolicyConcise = new com.soltevo.storage.model.SnapmirrorPolicyConcise();
			snapmirrorPolicyConcise.setName(ontapSnapmirrorRelationship.getPolicy().getName());
			snapmirrorPolicyConcise.setUuid(ontapSnapmirrorRelationship.getPolicy().getUuid());
			snapmirrorRelationship.setPolicy(snapmirrorPolicyConcise);
		}
		
		// Reasons are mapped only when the list is non-empty, so an empty ONTAP list leaves the
		// field unset. Each code is parsed as an integer in the same way as in
		// smRelationshipDBRESTMapper.
		if (ontapSnapmirrorRelationship.getUnhealthyReason() != null && CollectionUtils.isNotEmpty(ontapSnapmirrorRelationship.getUnhealthyReason())) {
			List<com.soltevo.storage.model.SnapmirrorError> unhealthyReasons = new ArrayList<>();
			for (com.soltevo.storage.ontap.model.SnapmirrorError reason : ontapSnapmirrorRelationship
					.getUnhealthyReason()) {
				com.soltevo.storage.model.SnapmirrorError unhealthyReason = new com.soltevo.storage.model.SnapmirrorError();
				unhealthyReason.setCode(Integer.parseInt(reason.getCode()));
				unhealthyReason.setMessage(reason.getMessage());
				unhealthyReasons.add(unhealthyReason);
			}
			snapmirrorRelationship.setUnhealthyReason(unhealthyReasons);
		}
		
		return snapmirrorRelationship;
		
	}
}
