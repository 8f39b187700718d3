/*
 * Converts an igroup record from the storage system into the igroup document for the local
 * database. It also writes one initiator document per listed initiator as a side effect. An
 * initiator that already exists for the same SVM, igroup and name is looked up first and updated
 * in place. The igroup document itself only keeps the initiator names. The proximity helper is
 * public so the initiator mapper can reuse it; it writes its result both to the returned value and
 * to the initiator passed in.
 */
package com.soltevo.storage.mapper;

import com.soltevo.storage.mongo.model.IGroup;
import com.soltevo.storage.mongo.model.IGroupConcise;
import com.soltevo.storage.mongo.model.IgReplication;
import com.soltevo.storage.mongo.model.IgReplicationError;
import com.soltevo.storage.mongo.model.IgReplicationErrorSummary;
import com.soltevo.storage.mongo.model.IgReplicationPeerSvm;
import com.soltevo.storage.mongo.model.Initiator;
import com.soltevo.storage.mongo.model.InitiatorProximity;
import com.soltevo.storage.mongo.model.InitiatorProximityPeerSvms;
import com.soltevo.storage.mongo.model.PortsetConcise;
import com.soltevo.storage.mongo.model.SvmConcise;
import com.soltevo.storage.ontap.model.Igroup;
import com.soltevo.storage.ontap.model.IgroupChild;
import com.soltevo.storage.ontap.model.IgroupInitiatorNoRecords;
import com.soltevo.storage.ontap.model.IgroupParent;
import com.soltevo.storage.ontap.model.IgroupProximityPeerSvms;
import com.soltevo.storage.repositories.InitiatorRepository;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class IgroupONTAPDBMapper {

	@Autowired
	private InitiatorRepository initiatorRepository;

	/**
	 * The record must be non-null; the returned igroup is not saved here, but its initiators are
	 * saved during the call.
	 */
	public IGroup igroupmapper(String clusteruuid, Igroup record) {
		IGroup igroup = new IGroup();
		if (null != clusteruuid) {
			igroup.setClusterUuid(clusteruuid);
		}
		if (null != record.getUuid()) {
			igroup.setUuid(record.getUuid());
		}
		if (null != record.getName()) {
			igroup.setName(record.getName());
		}
		// The concise SVM is created even when the record has no SVM. It is then attached to every
		// initiator with null uuid and name, and the initiator lookup uses a null SVM uuid.
		SvmConcise svm = new SvmConcise();
		if (null != record.getSvm()) {
			svm.setUuid(record.getSvm().getUuid());
			svm.setName(record.getSvm().getName());
			igroup.setSvm(svm);
		}

		if (null != record.getOsType() && null != record.getOsType().getValue()) {
			igroup.setOs_type(record.getOsType().getValue());
		}

		if (null != record.getProtocol().getValue()) {
			igroup.setProtocol(record.getProtocol().getValue());
		}

		if (!CollectionUtils.isEmpty(record.getInitiators())) {
			List<String> initiatorList = new ArrayList<>();

			for (IgroupInitiatorNoRecords initiator : record.getInitiators()) {
				Initiator initiatorRecord = new Initiator();

				// Without an igroup uuid there is nothing to match on, so a fresh Initiator is
				// used and each save may add a new document.
				if (record.getUuid() != null) {
					initiatorRecord = initiatorRepository.findFirstBySvmUuidAndIgroupUuidAndName(
							svm.getUuid(), record.getUuid(), initiator.getName());
				}

				// The repository yields null when no initiator matches the SVM uuid, igroup uuid
				// and name, so a new one is started.
				if (initiatorRecord == null) {
					initiatorRecord = new Initiator();
				}
				if (null != record.getUuid()) {
					initiatorRecord.setIgroupUuid(record.getUuid());
				}
				if (null != initiator.getName()) {
					initiatorRecord.setName(initiator.getName());
				}

				// The helper already sets proximity on the record; the next line sets the same
				// value again. When the initiator carries no proximity, this writes null over any
				// proximity the stored initiator had.
				InitiatorProximity proximity = mapInitiatorProximitySettings(initiator, initiatorRecord);
				initiatorRecord.setProximity(proximity);
				// Only the name goes into the igroup document. A null name is still added, so the
				// list length always equals the record's initiator count.
				initiatorList.add(initiator.getName());
				initiatorRecord.setClusterUuid(clusteruuid);
				initiatorRecord.setSvm(svm);
				igroup.setInitiators(initiatorList);

				// Each initiator is saved as soon as it is mapped. A unique-key clash is ignored
				// and the loop continues, so one clash does not stop the other initiators or the
				// igroup mapping.
				try {
					initiatorRepository.save(initiatorRecord);
				} catch (DuplicateKeyException e) {
					// an initiator that is already stored is skipped
				}

			}
			igroup.setInitiators(initiatorList);
		}

		if (null != record.getReplication()) {
			IgReplication replication = new IgReplication();
			if (record.getReplication().getState() != null) {
				replication.setState(record.getReplication().getState().getValue());
			}

			if (record.getReplication().getPeerSvm() != null) {
				IgReplicationPeerSvm peerSvm = new IgReplicationPeerSvm();

				if (record.getReplication().getPeerSvm().getName() != null) {
					peerSvm.setName(record.getReplication().getPeerSvm().getName());
				}

				if (record.getReplication().getPeerSvm().getUuid() != null) {
					peerSvm.setUuid(record.getReplication().getPeerSvm().getUuid());
				}

				replication.setPeerSvm(peerSvm);
			}
			if (record.getReplication().getError() != null) {
				IgReplicationError error = new IgReplicationError();
				if (record.getReplication().getError().getSummary() != null) {
					IgReplicationErrorSummary errorSummary = new IgReplicationErrorSummary();
					// Unlike the response mapper, code and message are copied even when null.
					errorSummary.setCode(record.getReplication().getError().getSummary().getCode());
					errorSummary.setMessage(record.getReplication().getError().getSummary().getMessage());
					error.setSummary(errorSummary);
				}
				replication.setError(error);
			}
			igroup.setIgroupReplication(replication);
		}

		// Child igroups keep only uuid and name; empty or null lists leave the field unset.
		if (!CollectionUtils.isEmpty(record.getIgroups())) {
			List<IGroupConcise> iGroupChildConciseList = new ArrayList<>();

			for (IgroupChild igroupChild : record.getIgroups()) {
				IGroupConcise iGroupConcise = new IGroupConcise();
				iGroupConcise.setUuid(igroupChild.getUuid());
				iGroupConcise.setName(igroupChild.getName());
				iGroupChildConciseList.add(iGroupConcise);
			}

			igroup.setIgroups(iGroupChildConciseList);
		}

		if (!CollectionUtils.isEmpty(record.getParentIgroups())) {
			List<IGroupConcise> iGroupParentConciseList = new ArrayList<>();

			for (IgroupParent igroupParent : record.getParentIgroups()) {
				IGroupConcise iGroupConcise = new IGroupConcise();
				iGroupConcise.setUuid(igroupParent.getUuid());
				iGroupConcise.setName(igroupParent.getName());
				iGroupParentConciseList.add(iGroupConcise);
			}

			igroup.setParent_igroups(iGroupParentConciseList);
		}

		if (null != record.getPortset()) {
			PortsetConcise portsetConcise = new PortsetConcise();
			portsetConcise.setUuid(record.getPortset().getUuid());
			portsetConcise.setName(record.getPortset().getName());
			igroup.setPortset(portsetConcise);
		}
		return igroup;
	}

	/**
	 * Returns null and leaves the initiator document untouched when the incoming initiator has no
	 * proximity. Otherwise it builds the proximity, stores it on the given document and returns
	 * the same object. An empty or null peer list leaves peer SVMs unset.
	 */
	public InitiatorProximity mapInitiatorProximitySettings(IgroupInitiatorNoRecords initiator,
			Initiator initiatorRecord) {

		InitiatorProximity initiatorProximity = null;
		if (null != initiator.getProximity()) {
			initiatorProximity = new InitiatorProximity();

			if (null != initiator.getProximity().getLocalSvm()) {
				initiatorProximity.setLocalSvm(initiator.getProximity().getLocalSvm());
			}

			if (!CollectionUtils.isEmpty(initiator.getProximity().getPeerSvms())) {
				List<InitiatorProximityPeerSvms> peerSvmList = new ArrayList<>();
				for (IgroupProximityPeerSvms peerSvm : initiator.getProximity().getPeerSvms()) {
					InitiatorProximityPeerSvms proximityPeerSvm = new InitiatorProximityPeerSvms();
					proximityPeerSvm.setName(peerSvm.getName());
					proximityPeerSvm.setUuid(peerSvm.getUuid());
					peerSvmList.add(proximityPeerSvm);
				}
				initiatorProximity.setPeerSvms(peerSvmList);
			}
			initiatorRecord.setProximity(initiatorProximity);
		}
		return initiatorProximity;
	}
}
