/*
 * Turns protection settings and replication requests into consistency group and SnapMirror request
 * models. validateAndCreateConsistencyGroupRequest copies the SVM and snapshot policy. When no
 * snapshot policy id is given, it instead marks the caller's settings NOT_PROTECTED.
 * setConsistencyGroupActionRequest fills in ADD actions on volumes and LUNs.
 * createCGSnapmirrorRelationshipRequest builds the relationship path, copies the target cluster,
 * target SVM and policy fields, and asks SnapmirrorUtil for the state that matches the policy
 * type.
 */
package com.soltevo.storage.util;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.InvalidRequestBodyException;
import com.soltevo.storage.model.ClusterConcise;
import com.soltevo.storage.model.SnapshotPolicy;
import com.soltevo.storage.model.SvmConcise;
import com.soltevo.storage.model.VolumeConcise;
import com.soltevo.storage.model.protection.ConsistencyGroupActionEnum;
import com.soltevo.storage.model.protection.ConsistencyGroupLun;
import com.soltevo.storage.model.protection.ConsistencyGroupVolume;
import com.soltevo.storage.model.protection.CreateReplication;
import com.soltevo.storage.model.protection.LocalProtection;
import com.soltevo.storage.model.protection.ProtectionSettings;
import com.soltevo.storage.model.protection.ProtectionStatus;
import com.soltevo.storage.model.protection.ProtectionStatusValueEnum;
import com.soltevo.storage.model.protection.SnapMirrorPolicyConcise;
import com.soltevo.storage.model.request.ConsistencyGroupDTO;
import com.soltevo.storage.model.request.CreateAndProtectSnapMirrorRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

/**
 * 
 * Utility with functions which build consistency group and SnapMirror requests from protection settings
 *
 */
@Component
public class ProtectionSettingsUtil {
	private final static Logger logger = LogManager.getLogger(ProtectionSettingsUtil.class);
	
	@Autowired
	private MessagesLoadConfig messagesLoadConfig;
	
	/**
	 * With Lazy, Spring resolves this dependency on first use rather than when this bean is built.
	 */
	@Autowired
	@Lazy
    private SnapmirrorUtil snapmirrorUtil;
	
	/**
	 * Validate protection settings and create consistency group request with SVM and snapshot policy
	 * 
	 * @param protectionSettings
	 * @return
	 */
	public ConsistencyGroupDTO validateAndCreateConsistencyGroupRequest(ProtectionSettings protectionSettings) {
		ConsistencyGroupDTO cgReq = new ConsistencyGroupDTO();
		cgReq.setName(protectionSettings.getConsistencyGroup().getName());

		// A missing SVM is rejected with InvalidRequestBodyException for field _svm_.
		if (protectionSettings.getSvm() == null) {
			throw new InvalidRequestBodyException(messagesLoadConfig.getMessage("svm.null.error"), "_svm_");
		}
		SvmConcise cgSvm = new SvmConcise();
		// Only non-null name and UUID are copied, so a null field keeps the SvmConcise default.
		if (protectionSettings.getSvm().getName() != null)
			cgSvm.setName(protectionSettings.getSvm().getName());
		if (protectionSettings.getSvm().getUuid() != null)
			cgSvm.setUuid(protectionSettings.getSvm().getUuid());
		cgReq.setSvm(cgSvm);
		// A snapshot policy is attached only when local protection, its policy and the policy id
		// are all present. A policy without an id takes the else branch.
		if(protectionSettings.getLocalProtection() != null && protectionSettings.getLocalProtection().getSnapshotPolicy() !=null && protectionSettings.getLocalProtection().getSnapshotPolicy().getId() != null) {
			logger.info("validateAndCreateConsistencyGroupRequest :: snapshot policy: {}",protectionSettings.getLocalProtection().getSnapshotPolicy().toString());
			SnapshotPolicy cgSnapshot = new SnapshotPolicy();
			cgSnapshot.setUuid(protectionSettings.getLocalProtection().getSnapshotPolicy().getId());
			cgReq.setSnapshotPolicy(cgSnapshot);
		} 
		else {
		  // if LocalProtection is not sent or LocalProtection is sent with null SnapshotPolicy Id, create CG with ProtectionStatus as NOT_PROTECTED.
		  logger.info("validateAndCreateConsistencyGroupRequest:: local protection found to be null");
		  ProtectionStatus protectionStatus = new ProtectionStatus();
		  protectionStatus.setProtectionStatusValue(ProtectionStatusValueEnum.NOT_PROTECTED);
		  // Replaces any existing local protection on the input settings, so the caller sees
		  // NOT_PROTECTED status on its own object. The returned request carries no snapshot
		  // policy.
		  protectionSettings.setLocalProtection(new LocalProtection());
		  protectionSettings.getLocalProtection().setProtectionStatus(protectionStatus);
		}
		return cgReq;
	}

	/**
	 * set action field of volumes and luns
	 * 
	 * @param consistencyGroupRequest
	 * @return
	 */
	public ConsistencyGroupDTO setConsistencyGroupActionRequest(ConsistencyGroupDTO consistencyGroupRequest) {
		if (consistencyGroupRequest.getVolumes() != null) {
			for (ConsistencyGroupVolume volume : consistencyGroupRequest.getVolumes()) {
				// Volumes are always set to ADD, even if they already have an action.
				volume.setAction(ConsistencyGroupActionEnum.ADD);
			}
		}
		if (consistencyGroupRequest.getLuns() != null) {
			for (ConsistencyGroupLun lun : consistencyGroupRequest.getLuns()) {
				// LUNs keep an action they already have; only unset ones become ADD.
				if (lun.getAction() == null) {
					lun.setAction(ConsistencyGroupActionEnum.ADD);
				}
			}
		}
		// The same request instance is changed in place and returned.
		return consistencyGroupRequest;
	}

	/**
	 * Create service model {@link CreateAndProtectSnapMirrorRequest} for request
	 * coming for resource model {@link CreateReplication}
	 * 
	 * @param createSnapmirrorRequest
	 * @return {@link CreateAndProtectSnapMirrorRequest}
	 */
	public CreateAndProtectSnapMirrorRequest createCGSnapmirrorRelationshipRequest(CreateReplication createSnapmirrorRequest) {
		CreateAndProtectSnapMirrorRequest smReq = new CreateAndProtectSnapMirrorRequest();

		// Create volume list of SM
		if(!createSnapmirrorRequest.getDisaggreated() && createSnapmirrorRequest.getVolumes() != null ) {
			List<VolumeConcise> volumes = new ArrayList<VolumeConcise>();
			
			// distinct uses ConsistencyGroupVolume equality, keeps the first occurrence in order,
			// and only the UUID of each volume is copied.
			List<ConsistencyGroupVolume> uniqueVolumeList =  createSnapmirrorRequest.getVolumes().stream()  
		                .distinct()
		                .collect(Collectors.toList());
			
			for (ConsistencyGroupVolume cgVolume : uniqueVolumeList) {
				VolumeConcise volume = new VolumeConcise();
				volume.setUuid(cgVolume.getUuid());
				volumes.add(volume);
			}
			smReq.setConsistencyGroupVolumes(volumes);
		}
		// set path
		String path = createSnapmirrorRequest.getSourceSvm().getName() + ":/cg/" + createSnapmirrorRequest.getSourceConsistencyGroup().getName();
		smReq.setPath(path);

		// set state based on policy type
		if (createSnapmirrorRequest.getPolicy() != null)
			smReq.setState(snapmirrorUtil.deriveRelationshipStateFromPolicyType(createSnapmirrorRequest.getPolicy().getPolicyType()).getValue());

		// The source SVM UUID is copied even when null, unlike the null-checked target fields
		// below.
		smReq.setSvmUUID(createSnapmirrorRequest.getSourceSvm().getUuid());		// set source SVM uuid
		
		if (createSnapmirrorRequest.getTargetCluster() != null) {
			ClusterConcise cluster = new ClusterConcise();
			if (createSnapmirrorRequest.getTargetCluster().getName() != null)
				cluster.setName(createSnapmirrorRequest.getTargetCluster().getName());
			if (createSnapmirrorRequest.getTargetCluster().getUuid() != null)
				cluster.setUuid(UUID.fromString(createSnapmirrorRequest.getTargetCluster().getUuid()));
			smReq.setTargetCluster(cluster);
		}
		if (createSnapmirrorRequest.getTargetSVM() != null) {
			SvmConcise svm = new SvmConcise();
			if (createSnapmirrorRequest.getTargetSVM().getName() != null)
				svm.setName(createSnapmirrorRequest.getTargetSVM().getName());
			if (createSnapmirrorRequest.getTargetSVM().getUuid() != null)
				svm.setUuid(createSnapmirrorRequest.getTargetSVM().getUuid());
			smReq.setTargetSvm(svm);
		}
		// Each policy field is copied only when non-null, and the policy type is copied as given,
		// separately from the state derived from it above.
		if (createSnapmirrorRequest.getPolicy() != null) {
			SnapMirrorPolicyConcise smPolicy = new SnapMirrorPolicyConcise();
			if (createSnapmirrorRequest.getPolicy().getUuid() != null)
				smPolicy.setUuid(createSnapmirrorRequest.getPolicy().getUuid());
			if (createSnapmirrorRequest.getPolicy().getName() != null)
				smPolicy.setName(createSnapmirrorRequest.getPolicy().getName());
			if (createSnapmirrorRequest.getPolicy().getPolicyType() != null)
				smPolicy.setPolicyType(createSnapmirrorRequest.getPolicy().getPolicyType());
			if (createSnapmirrorRequest.getPolicy().getPolicySyncType() != null)
				smPolicy.setPolicySyncType(createSnapmirrorRequest.getPolicy().getPolicySyncType());
			smReq.setSnapMirrorPolicy(smPolicy);
		}
		return smReq;
	}
}
