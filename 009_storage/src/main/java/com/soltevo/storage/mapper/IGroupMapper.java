/*
 * Converts a stored igroup document into the API response model, copying only the fields that are
 * present. Scalar strings are copied when non-empty. Nested SVM, portset and replication objects
 * are rebuilt as concise response types. Child and parent igroup lists are rebuilt element by
 * element. Absent source fields leave the matching response fields unset rather than set to empty
 * values.
 */
package com.soltevo.storage.mapper;

import com.soltevo.storage.model.IGroupConcise;
import com.soltevo.storage.model.Igroup;
import com.soltevo.storage.model.IgroupPeerSVM;
import com.soltevo.storage.model.IgroupReplication;
import com.soltevo.storage.model.IgroupReplicationError;
import com.soltevo.storage.model.IgroupReplicationErrorSummary;
import com.soltevo.storage.model.PortsetConcise;
import com.soltevo.storage.model.SvmConcise;
import com.soltevo.storage.mongo.model.IGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Component
public class IGroupMapper {

	/**
	 * The argument must be non-null, because its getters are called without a check; the result is
	 * always a new object, never null.
	 */
	public Igroup mapDBToStorageResponseModel(IGroup dbIgroup) {

		Igroup igroup = new Igroup();

		// StringUtils.isEmpty treats both null and "" as absent, so an empty uuid or name is left
		// unset on the response rather than copied as "".
		if (!StringUtils.isEmpty(dbIgroup.getUuid())) {
			igroup.setUuid(dbIgroup.getUuid());
		}

		if (!StringUtils.isEmpty(dbIgroup.getName())) {
			igroup.setName(dbIgroup.getName());
		}

		if (dbIgroup.getSvm() != null) {
			SvmConcise svmConcise = new SvmConcise();
			svmConcise.setUuid(dbIgroup.getSvm().getUuid());
			svmConcise.setName(dbIgroup.getSvm().getName());
			igroup.setSvm(svmConcise);
		}
		if (!StringUtils.isEmpty(dbIgroup.getClusterUuid())) {
			// UUID.fromString throws IllegalArgumentException for a non-empty string that is not
			// in UUID form, so a malformed stored cluster UUID fails the whole mapping.
			igroup.setClusterUuid(UUID.fromString(dbIgroup.getClusterUuid()));
		}
		if (!StringUtils.isEmpty(dbIgroup.getOs_type())) {
			igroup.setOsType(dbIgroup.getOs_type());
		}
		if (!StringUtils.isEmpty(dbIgroup.getProtocol())) {
			igroup.setProtocol(dbIgroup.getProtocol());
		}
		if (!CollectionUtils.isEmpty(dbIgroup.getInitiators())) {
			// An empty initiator list is treated like null and left unset, so callers cannot tell
			// "no initiators" apart from "not stored".
			igroup.setInitiators(dbIgroup.getInitiators());
		}
		if (!CollectionUtils.isEmpty(dbIgroup.getIgroups())) {
			List<IGroupConcise> iGroupChildConciseList = new ArrayList<>();

			// The stored concise type is fully qualified here because its simple name clashes with
			// the imported response type of the same name.
			for (com.soltevo.storage.mongo.model.IGroupConcise iGroupConciseDB : dbIgroup.getIgroups()) {
				IGroupConcise iGroupConcise = new IGroupConcise();
				iGroupConcise.setUuid(iGroupConciseDB.getUuid());
				iGroupConcise.setName(iGroupConciseDB.getName());
				iGroupChildConciseList.add(iGroupConcise);
			}

			igroup.setIgroups(iGroupChildConciseList);
		}
		// Parent igroups are mapped the same way as the children above, uuid and name only, in
		// their stored order.
		if (!CollectionUtils.isEmpty(dbIgroup.getParent_igroups())) {
			List<IGroupConcise> iGroupParentConciseList = new ArrayList<>();

			for (com.soltevo.storage.mongo.model.IGroupConcise iGroupConciseDB : dbIgroup.getParent_igroups()) {
				IGroupConcise iGroupConcise = new IGroupConcise();
				iGroupConcise.setUuid(iGroupConciseDB.getUuid());
				iGroupConcise.setName(iGroupConciseDB.getName());
				iGroupParentConciseList.add(iGroupConcise);
			}

			igroup.setParentIgroups(iGroupParentConciseList);
		}

		if (dbIgroup.getPortset() != null) {
			PortsetConcise portsetConcise = new PortsetConcise();
			portsetConcise.setName(dbIgroup.getPortset().getName());
			portsetConcise.setUuid(dbIgroup.getPortset().getUuid());
			igroup.setPortset(portsetConcise);
		}

		if (dbIgroup.getIgroupReplication() != null) {
			IgroupReplication replication = new IgroupReplication();

			if (dbIgroup.getIgroupReplication().getState() != null) {
				// The stored state string is converted through the response enum's fromValue, so
				// the response only carries values that enum accepts.
				replication.setState(IgroupReplication.StateEnum.fromValue(dbIgroup.getIgroupReplication().getState()));
			}

			if (dbIgroup.getIgroupReplication().getPeerSvm() != null) {
				IgroupPeerSVM peerSVM = new IgroupPeerSVM();

				if (dbIgroup.getIgroupReplication().getPeerSvm().getName() != null) {
					peerSVM.setName(dbIgroup.getIgroupReplication().getPeerSvm().getName());
				}
				if (dbIgroup.getIgroupReplication().getPeerSvm().getUuid() != null) {
					peerSVM.setUuid(dbIgroup.getIgroupReplication().getPeerSvm().getUuid());
				}

				replication.setPeerSvm(peerSVM);
			}
			// An error object is attached whenever the stored error exists, even if it has no
			// summary, so a response can carry an empty error.
			if (dbIgroup.getIgroupReplication().getError() != null) {
				IgroupReplicationError replicationError = new IgroupReplicationError();
				if (dbIgroup.getIgroupReplication().getError().getSummary() != null) {
					IgroupReplicationErrorSummary errorSumary = new IgroupReplicationErrorSummary();

					// Code and message are each copied only when non-null, leaving the other unset
					// if just one is stored.
					if (dbIgroup.getIgroupReplication().getError().getSummary().getCode() != null) {
						errorSumary.setCode(dbIgroup.getIgroupReplication().getError().getSummary().getCode());
					}

					if (dbIgroup.getIgroupReplication().getError().getSummary().getMessage() != null) {
						errorSumary.setMessage(dbIgroup.getIgroupReplication().getError().getSummary().getMessage());
					}

					replicationError.setSummary(errorSumary);

				}
				replication.setError(replicationError);

			}

			igroup.setReplication(replication);
		}
		return igroup;
	}
}
