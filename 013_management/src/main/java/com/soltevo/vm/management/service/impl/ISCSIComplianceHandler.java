/*
 * Decides whether an iSCSI-backed vVol has drifted from its VM storage profile. ProfileUtil first
 * checks the flex volume against the profile tuples, and failing that check alone makes the vVol
 * non-compliant. Next, the vVol's stored path is read from VvolRepository, its LUN is fetched
 * through StorageClientService, and any non-data vVol is treated as compliant. The remaining rule
 * depends on where QoS lives: a volume QoS policy means only space efficiency is compared. QoS on
 * the LUN defers to ProfileUtil, and with no QoS anywhere an IOPS tuple in the profile counts as a
 * mismatch.
 */
package com.soltevo.vm.management.service.impl;

import com.soltevo.vm.management.externalservice.storage.model.Lun;
import com.soltevo.vm.management.externalservice.storage.model.Volume;
import com.soltevo.vm.management.externalservice.storage.service.StorageClientService;
import com.soltevo.vm.management.model.VVol;
import com.soltevo.vm.management.model.VVolCollection;
import com.soltevo.vm.management.model.VVolType;
import com.soltevo.vm.management.repositories.VvolRepository;
import com.soltevo.vm.management.service.ComplianceHandler;
import com.soltevo.vm.management.util.ProfileUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ISCSIComplianceHandler implements  ComplianceHandler {
	
	private static final Logger logger = LoggerFactory.getLogger(ISCSIComplianceHandler.class);

	@Autowired
	StorageClientService storageClientService;

	@Autowired
	VvolRepository vvolRepository;

	@Autowired
	ProfileUtil profileUtil;
	
	@Override
	public Boolean isVVOLNonCompliant(VVol vvol, Volume flexVolume) {
		Boolean isLunNonCompliant;
		List<String> reasonsForNonCompliance = new ArrayList<>();
		final boolean evaluateFlexVolProperty = profileUtil.evaluateFlexVol(flexVolume,
				vvol.getVmStorageProfile().getProfileTuples(), true, reasonsForNonCompliance);
		if (!evaluateFlexVolProperty) {
			logger.error("isVVOLNonCompliant : vVol is not compliant with flex volume");
			return true;
		} else {
			logger.debug("isVVOLNonCompliant : vcguid: {} method: isVVOLNonCompliant: flexVol {} is complaint wrt platform type and space efficiency",vvol.getVcGuid(), flexVolume);
		}
		// The LUN path comes from the stored vVol record, looked up by UUID, rather than from the
		// VVol passed in.
		VVolCollection vvolDBBean = vvolRepository.findVvolByvVolUUID(vvol.getUuid());
		Lun lun = storageClientService.getLunByPath(vvol.getStorageArrayUuid(), vvolDBBean.getPath());
		// Only DATA vVols go through the LUN comparison below; every other type returns compliant.
		boolean isDataVvol = VVolType.DATA.equals(vvol.getvVolType());
		if (!isDataVvol) {
			return false;
		}
		logger.debug("isVVOLNonCompliant : vcguid: {} method: isVVOLNonCompliant: Lun name: {}, isDataVvol: {}", vvol.getVcGuid(), lun, isDataVvol);
		// With a volume-level QoS policy, only space efficiency is compared. For example, a "Thin"
		// tuple with a LUN that is not thin-provisioned gives true. Any non-"Thin" value with a
		// thin LUN also gives true.
		if (flexVolume.getQos() != null && flexVolume.getQos().getPolicyUuid() != null) {
			isLunNonCompliant = vvol.getVmStorageProfile().getProfileTuples().stream()
					.anyMatch(profile -> profile.getFieldName().equalsIgnoreCase("Space Efficiency") && (
							(profile.getFieldValue().equalsIgnoreCase("Thin") && !lun.getCapacity().getThinProvisioned()) ||
									(!profile.getFieldValue().equalsIgnoreCase("Thin") && lun.getCapacity().getThinProvisioned())));
		} else if (lun.getQos() != null) {
			// The LUN carries its own QoS, so the capability comparison is delegated to
			// ProfileUtil with the data-vVol flag.
			isLunNonCompliant = profileUtil.evaluateCapabilitiesForLunUpdate(lun, vvol.getVmStorageProfile().getProfileTuples(), isDataVvol);
		} else {
			// Neither volume nor LUN has QoS here, so a "MaxThroughput IOPS" or "MinThroughput
			// IOPS" tuple is a mismatch whatever its value. Space efficiency is checked as above;
			// the && binds tighter than ||, so only the space tuple's value is inspected.
			isLunNonCompliant =  vvol.getVmStorageProfile().getProfileTuples().stream()
					.anyMatch(profile -> (profile.getFieldName().equalsIgnoreCase("MaxThroughput IOPS") ||
							profile.getFieldName().equalsIgnoreCase("MinThroughput IOPS") ||
							profile.getFieldName().equalsIgnoreCase("Space Efficiency") && ((
									profile.getFieldValue().equalsIgnoreCase("Thin") && !lun.getCapacity().getThinProvisioned()) ||
									(!profile.getFieldValue().equalsIgnoreCase("Thin") && lun.getCapacity().getThinProvisioned()))
					)) && isDataVvol;
		}
		logger.debug("isVVOLNonCompliant : vcguid: {} method: isVVOLNonCompliant: Lun.name: " + lun.getName() + " isProfileMismatchForLun: " + isLunNonCompliant, vvol.getVcGuid());
		return isLunNonCompliant;
	}

}
