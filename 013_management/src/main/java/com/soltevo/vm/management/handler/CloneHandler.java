/*
 * Serves as the abstract base for clone handlers: subclasses implement cloneProcess and share the
 * injected selection manager, repository, job utility and publisher. createCloneVvol builds an
 * unsaved VVolCollection record from the target Volume, the requested VVol, the source record and
 * the storage profile. getGUID returns identifiers made of the rfc4122. prefix followed by a
 * random UUID.
 */
package com.soltevo.vm.management.handler;

import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.vasa.commons.utils.JobUtility;
import com.soltevo.vm.management.externalservice.storage.model.Volume;
import com.soltevo.vm.management.flexvolume.selection.FlexVolumeSelectionManager;
import com.soltevo.vm.management.model.VMStorageProfileDAO;
import com.soltevo.vm.management.model.VVol;
import com.soltevo.vm.management.model.VVolCollection;
import com.soltevo.vm.management.model.VVolMetadata;
import com.soltevo.vm.management.repositories.VvolRepository;
import com.soltevo.vm.management.task.manager.VMTaskPublisher;
import com.soltevo.vm.management.util.TransformUtil;
import com.soltevo.vm.management.util.Utils;

import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public abstract class CloneHandler {

	private static final Logger logger = LoggerFactory.getLogger(CloneHandler.class);
	private static final String PREFIX = "rfc4122.";
	@Autowired
	FlexVolumeSelectionManager volumeSelectionManager;

	@Autowired
	VvolRepository vvolRepository;

	@Autowired
	JobUtility jobUtility;

	@Autowired
	VMTaskPublisher vmPublisher;

	public abstract void cloneProcess(Volume volume, VVol vVol, String vcguid, VVolCollection srcVvol,
			VMStorageProfileDAO vmStorageProfile,Task task) ;

	/**
	 * Assign common values for clone process
	 * 
	 * @param volume
	 * @param vVol
	 * @param vcguid
	 * @param srcVvol
	 * @param vmStorageProfile
	 * @return
	 * @throws Exception
	 */
	public VVolCollection createCloneVvol(Volume volume, VVol vVol, String vcguid, VVolCollection srcVvol,
			VMStorageProfileDAO vmStorageProfile) throws Exception {

		// The record is not saved here; IscsiCloneHandler, for one, adds the protocol, path and
		// vVol UUID before saving.
		VVolCollection newlyCreatedVVol = new VVolCollection();

		newlyCreatedVVol.setFlexVolUUID(volume.getUuid());
		// volume.getSvm() must be non-null, and so must vVol.getvVolType() and
		// getAncestorRelationship() further down; otherwise a NullPointerException propagates to
		// the caller.
		newlyCreatedVVol.setSvmUUID(volume.getSvm().getUuid());
		newlyCreatedVVol.setSizeInMB(vVol.getSizeInMB());
		newlyCreatedVVol.setVvolType(vVol.getvVolType().getValue());
		newlyCreatedVVol.setVmStorageProfileUUID(vmStorageProfile.getUuid());
		newlyCreatedVVol.setContainerUUID(vVol.getContainerUuid());
		newlyCreatedVVol.setVcGuid(vcguid);
		// Sets the source record's vVol UUID as the clone's ancestor, which links the clone to its
		// source.
		newlyCreatedVVol.setAncestor(srcVvol.getvVolUUID());
		newlyCreatedVVol.setAncestorRelationship(vVol.getAncestorRelationship().toString());
		List<VVolMetadata> vVolMetadata = vVol.getMetadata();

		// Metadata is copied only when Utils.isReal accepts the list; otherwise the clone gets no
		// metadata.
		if (Utils.isReal(vVolMetadata)) {
			newlyCreatedVVol.setvVolMetadata(TransformUtil.transformVVolMetadata(vVol));
		}
		return newlyCreatedVVol;
	}

	public String getGUID() {
		UUID randomUUID = UUID.randomUUID();
		// Generates a new random UUID on each call, so repeated calls give distinct values.
		return PREFIX + randomUUID.toString();
	}

}
