/*
 * Decides whether an NFS-backed vVol's file has drifted from its VM storage profile. ProfileUtil
 * first checks the flex volume, and a failure makes the vVol non-compliant. A flex volume carrying
 * any QoS makes the vVol compliant at once. Otherwise the file is fetched by array UUID, volume
 * UUID and the path stored in VvolRepository, and non-data vVols are compliant. If the file has
 * QoS, an IOPS tuple or a space-efficiency mismatch makes it non-compliant.
 */
package com.soltevo.vm.management.service.impl;

import com.soltevo.vm.management.externalservice.storage.model.Volume;
import com.soltevo.vm.management.externalservice.storage.service.StorageClientService;
import com.soltevo.vm.management.model.File;
import com.soltevo.vm.management.model.VVol;
import com.soltevo.vm.management.model.VVolCollection;
import com.soltevo.vm.management.model.VVolType;
import com.soltevo.vm.management.repositories.VvolRepository;
import com.soltevo.vm.management.service.ComplianceHandler;
import com.soltevo.vm.management.util.ProfileUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class NFSComplianceHandler implements ComplianceHandler{
	
	private static final Logger logger = LoggerFactory.getLogger(NFSComplianceHandler.class);

	@Autowired
	StorageClientService storageClientService;

	@Autowired
	VvolRepository vvolRepository;

	@Autowired
	ProfileUtil profileUtil;


	/*
	* Why VVol is non compliant ?
	* 1. If flex volume does not satisfy the storage profile
	* 2. storage profile Capabilities and file Capabilities are not same.
	 * */
	
	@Override
	public Boolean isVVOLNonCompliant(VVol vvol,Volume flexVolume){
		// Starts as non-compliant, and this value is returned unchanged when the file has no QoS.
		boolean isFileNonCompliant = true;
		List<String> reasonForNonCompliance = new ArrayList<>();
		boolean evaluateFlexVolProperty = profileUtil.evaluateFlexVol(flexVolume, vvol.getVmStorageProfile().getProfileTuples(), true, reasonForNonCompliance);
		if(!evaluateFlexVolProperty) {
			logger.error("isVVOLNonCompliant : vVol is not compliant with flex volume");
			return true;
		}
		// Returns before any repository or storage call, so a volume with QoS needs no file
		// lookup.
		if(flexVolume.getQos() != null) {
			logger.info("isVVOLNonCompliant : flex volume contains QoS and compliant with the storage profile");
			return false;
		}
		logger.debug("isVVOLNonCompliant : vcguid: {} isVVOLNonCompliant: flexVol {} is complaint wrt platform type and space efficiency", vvol.getVcGuid(),flexVolume);
		VVolCollection vvolDBBean = vvolRepository.findVvolByvVolUUID(vvol.getUuid());
		// The file path comes from the stored vVol record; the array and volume UUIDs come from
		// the VVol itself.
		File file = storageClientService.getFileByPath(vvol.getStorageArrayUuid(), vvol.getVolumeUuid(), vvolDBBean.getPath());
		boolean isDataVvol = VVolType.DATA.equals(vvol.getvVolType());
		if(!isDataVvol) {
			return false;
		}

		if (flexVolume.getQos() != null && flexVolume.getQos().getPolicyUuid() != null) {
			isFileNonCompliant = vvol.getVmStorageProfile().getProfileTuples().stream()
					.anyMatch(profile -> profile.getFieldName().equalsIgnoreCase("Space Efficiency") && (
							(profile.getFieldValue().equalsIgnoreCase("Thin") && !file.getIsThinProvisioned()) ||
									(!profile.getFieldValue().equalsIgnoreCase("Thin") && file.getIsThinProvisioned())));

		} else if (file.getQos() != null) {
			// For example, a profile with a "MinThroughput IOPS" tuple gives true whatever its
			// value. A profile whose only relevant tuple is a "Thin" space-efficiency value, on a
			// thin-provisioned file, gives false.
			isFileNonCompliant = vvol.getVmStorageProfile().getProfileTuples().stream()
					.anyMatch(profile -> (profile.getFieldName().equalsIgnoreCase("MaxThroughput IOPS") ||
							profile.getFieldName().equalsIgnoreCase("MinThroughput IOPS") ||
							profile.getFieldName().equalsIgnoreCase("Space Efficiency") && ((
									profile.getFieldValue().equalsIgnoreCase("Thin") && !file.getIsThinProvisioned()) ||
									(!profile.getFieldValue().equalsIgnoreCase("Thin") && file.getIsThinProvisioned()))
					));
		}
		logger.debug("isVVOLNonCompliant : vcguid: {}, method: isVVOLNonCompliant: File.path: " + Optional.ofNullable(file).orElse(new File()).getPath() + " isProfileMismatchForFile: " + isFileNonCompliant, vvol.getVcGuid());
		return isFileNonCompliant;
	}
}
