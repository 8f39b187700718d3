/*
 * Maps initiators between the storage system format, the stored document and the API model, with a
 * focus on host proximity. Stored initiators are filled from system records, reusing the igroup
 * mapper's proximity conversion. Stored proximity is turned into the API form with a derived
 * proximal setting. A requested proximity type plus peer SVM uuid is turned into a system
 * initiator request carrying only proximity.
 */
package com.soltevo.storage.mapper;

import com.soltevo.storage.model.InitiatorProximity;
import com.soltevo.storage.model.PeeredSVM;
import com.soltevo.storage.model.protection.HostProximityTypeEnum;
import com.soltevo.storage.mongo.model.Initiator;
import com.soltevo.storage.mongo.model.InitiatorProximityPeerSvms;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.mongo.model.SvmConcise;
import com.soltevo.storage.ontap.model.IgroupInitiatorNoRecords;
import com.soltevo.storage.ontap.model.IgroupProximity;
import com.soltevo.storage.ontap.model.IgroupProximityPeerSvms;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class InitiatorONTAPDBMapper {

	@Autowired
	IgroupONTAPDBMapper igroupONTAPDBMapper;

	/**
	 * dbInitiator must be non-null; it is changed in place and returned. When initiator is null,
	 * only the SVM is applied. The igroup uuid is set even if null, while a null cluster uuid
	 * keeps the existing value.
	 */
	public Initiator initiatorMapper(IgroupInitiatorNoRecords initiator, String clusterUUID, Svm svm, String igroupUuid,
			Initiator dbInitiator) {

		if (initiator != null) {
			dbInitiator.setIgroupUuid(igroupUuid);
			if (clusterUUID != null) {
				dbInitiator.setClusterUuid(clusterUUID);
			}

			dbInitiator.setName(initiator.getName());

			if (initiator.getProximity() != null) {

				dbInitiator.setProximity(igroupONTAPDBMapper.mapInitiatorProximitySettings(initiator, dbInitiator));
			}

		}

		// The SVM is copied as name and uuid only, whether or not an initiator was given.
		if (svm != null) {
			SvmConcise concise = new SvmConcise();

			concise.setName(svm.getName());
			concise.setUuid(svm.getUuid());
			dbInitiator.setSvm(concise);
		}

		return dbInitiator;
	}

	/**
	 * Stored proximity is copied onto the given API initiator, which is returned; with no stored
	 * proximity the initiator is returned unchanged.
	 */
	public com.soltevo.storage.model.Initiator mapProximitySettings(com.soltevo.storage.model.Initiator initiator,
			Initiator dbInitiator) {

		InitiatorProximity initiatorProximity = null;
		if (dbInitiator.getProximity() != null) {
			initiatorProximity = new InitiatorProximity();

			initiatorProximity.setLocalSvm(dbInitiator.getProximity().getLocalSvm());

			if (!CollectionUtils.isEmpty(dbInitiator.getProximity().getPeerSvms())) {
				List<PeeredSVM> peerSVMsList = new ArrayList<>();
				for (InitiatorProximityPeerSvms dbPeerSVM : dbInitiator.getProximity().getPeerSvms()) {
					PeeredSVM peerSVM = new PeeredSVM();
					peerSVM.setName(dbPeerSVM.getName());
					peerSVM.setUuid(dbPeerSVM.getUuid());
					peerSVMsList.add(peerSVM);
				}
				initiatorProximity.setPeerSvms(peerSVMsList);
			}
			initiatorProximity.setProximalSetting(getProximalSetting(dbInitiator.getProximity()));

			initiator.setProximity(initiatorProximity);

		}
		return initiator;
	}

	/**
	 * Example: localSvm true with one peer gives BOTH; true with no peers gives SOURCE. localSvm
	 * false gives TARGET whether or not peers exist, and a missing proximity gives NONE.
	 */
	private InitiatorProximity.ProximalSettingEnum getProximalSetting(
			com.soltevo.storage.mongo.model.InitiatorProximity initiatorProximity) {

		if (initiatorProximity == null) {
			return InitiatorProximity.ProximalSettingEnum.NONE;
		} else if (initiatorProximity.getLocalSvm() && !CollectionUtils.isEmpty(initiatorProximity.getPeerSvms())) {
			return InitiatorProximity.ProximalSettingEnum.BOTH;
		} else if (initiatorProximity.getLocalSvm()) {
			return InitiatorProximity.ProximalSettingEnum.SOURCE;
		} else {
			return InitiatorProximity.ProximalSettingEnum.TARGET;
		}
	}

	public IgroupInitiatorNoRecords getInitiatorRequestforProximity(HostProximityTypeEnum hostProximity,
			String peerUUID) {
		IgroupInitiatorNoRecords initiatorRequest = new IgroupInitiatorNoRecords();
		IgroupProximity proximity = new IgroupProximity();
		// The proximity created just above is replaced by this result; only name-less proximity is
		// sent, the initiator name stays unset.
		proximity = getProximity(hostProximity, peerUUID);
		initiatorRequest.setProximity(proximity);
		return initiatorRequest;
	}

	/**
	 * Example with peer "p": SOURCE gives localSvm true and no peers; TARGET gives false plus one
	 * peer with uuid "p". Any other non-NONE type gives true plus that peer. Null or NONE gives
	 * false and no peers.
	 */
	private IgroupProximity getProximity(HostProximityTypeEnum requestedHostProximity, String peerUUID) {
		IgroupProximity proximity = new IgroupProximity();
		if (requestedHostProximity != null && !requestedHostProximity.equals(HostProximityTypeEnum.NONE)) {
			if (requestedHostProximity.equals(HostProximityTypeEnum.SOURCE)) {
				proximity.setLocalSvm(true);
			} else if (requestedHostProximity.equals(HostProximityTypeEnum.TARGET)) {
				proximity.setLocalSvm(false);
				IgroupProximityPeerSvms peerSVMs = new IgroupProximityPeerSvms();
				peerSVMs.setUuid(peerUUID);
				proximity.addPeerSvmsItem(peerSVMs);
			} else {
				proximity.setLocalSvm(true);
				IgroupProximityPeerSvms peerSVMs = new IgroupProximityPeerSvms();
				peerSVMs.setUuid(peerUUID);
				proximity.addPeerSvmsItem(peerSVMs);
			}
		} else {
			proximity.setLocalSvm(false);
		}

		return proximity;

	}

}
