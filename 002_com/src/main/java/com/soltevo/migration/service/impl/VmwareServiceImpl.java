/*
 * Sends storage-profile settings to vCenter through an SPBMPolicyByVim25 client and records each
 * report's outcome in the report repository. updateProfiles filters the reports by status, SCP
 * flag, profile id and friendly name. It builds a property map with updateProfileMap and hands it
 * to updateSpbmPolicy, which calls updatePolicyScaleout and saves the report as COMPLETED, FAILED
 * or SKIPPED with a reason. upgradeSpbmPolicy runs the same map-and-update steps for a
 * VMStorageProfile but saves nothing and only logs failures.
 */
package com.soltevo.migration.service.impl;

import com.soltevo.migration.mongo.model.DataElement;
import com.soltevo.migration.mongo.model.VMStorageProfile;
import com.soltevo.migration.mongo.model.VMStorageProfileReport;
import com.soltevo.migration.repositories.mongo.VmStorageProfileReportRepository;
import com.soltevo.migration.service.VmwareService;
import com.vmware.pbm.InvalidArgumentFaultMsg;
import com.vmware.pbm.PbmDuplicateNameFaultMsg;
import com.vmware.pbm.PbmFaultProfileStorageFaultFaultMsg;
import com.vmware.spbm.connection.SPBMPolicyByVim25;
import com.vmware.vim25.RuntimeFaultFaultMsg;

import feign.RetryableException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class VmwareServiceImpl implements VmwareService {

	private static final Logger logger = LogManager.getLogger(VmwareServiceImpl.class);
	@Autowired
	private VmStorageProfileReportRepository vmStorageProfileReportRepository;

	@Override
	public void updateProfiles(String vCenterIp, String vCenterUserName, String vcenterPassword,
			List<VMStorageProfileReport> vmStorageProfiles) {
		// One client holding the vCenter address and credentials is built per call and reused for
		// every report in the list.
		SPBMPolicyByVim25 spbm = new SPBMPolicyByVim25();
		spbm.setvCenterIp(vCenterIp);
		spbm.setvCenterPassword(vcenterPassword);
		spbm.setvCenterUserName(vCenterUserName);
		for (VMStorageProfileReport vmStorageProfile : vmStorageProfiles) {
			// first check whether we need to process the profile
			if (vmStorageProfile.getStatus().equalsIgnoreCase("COMPLETED")) {
				logger.error("Ignoring the profile for migration as its status is completed");
				continue;
			}

			if (vmStorageProfile.getStatus().equalsIgnoreCase("SKIPPED")) {
				logger.error("Ignoring the profile for migration as its status is skipped");
				continue;
			}

			// Each skip below sets SKIPPED and a reason and saves at once, so the outcome is
			// persisted even though no vCenter call is made.
			if (!vmStorageProfile.getScpMigration()) {
				logger.error("ignoring the profile as its not built on SCP");
				vmStorageProfile.setStatus("SKIPPED");
				vmStorageProfile.setReason("ignoring the profile as its not built on SCP");
				vmStorageProfileReportRepository.save(vmStorageProfile);
				continue;
			}
			boolean profileidValid = isProfileIdValid(vmStorageProfile);
			if (!profileidValid) {
				logger.error("Profile id " + vmStorageProfile.getVmwareProfileIDs() + "is invalid");
				vmStorageProfile.setStatus("SKIPPED");
				vmStorageProfile.setReason("Profile id is invalid");
				vmStorageProfileReportRepository.save(vmStorageProfile);
				continue;
			}
			// only profiles with a profile name are updated
			if (!StringUtils.isEmpty(vmStorageProfile.getFriendlyNames())) {
				// The one friendly name is wrapped in a single-element list because
				// updateSpbmPolicy loops over names.
				List<String> friendlyNames = new ArrayList<>();
				friendlyNames.add(vmStorageProfile.getFriendlyNames());
				List<DataElement> dataElements = vmStorageProfile.getDataElements();

				// The map is built before the data-element check in updateSpbmPolicy, so a report
				// with an empty list still reaches that method and is marked SKIPPED there.
				Map<String, String> profileMap = updateProfileMap(dataElements);

				updateSpbmPolicy(spbm, vmStorageProfile, friendlyNames, dataElements, profileMap);
			} else {
				logger.error("Ignoring the profile as it does not have profileName");
				vmStorageProfile.setStatus("SKIPPED");
				vmStorageProfile.setReason("Ignoring the profile as it does not have profileName");
				vmStorageProfileReportRepository.save(vmStorageProfile);
			}
		}

	}

	@Override
	public void updateSpbmPolicy(SPBMPolicyByVim25 spbm, VMStorageProfileReport vmStorageProfile,
			List<String> friendlyNames, List<DataElement> dataElements, Map<String, String> profileMap) {
		// profileMap is the caller's map and is changed in place, with spbmProfileName overwritten
		// for each name. The report is saved after every name, so with several names the last
		// outcome is the one stored.
		for (String friendlyName : friendlyNames) {
			profileMap.put("spbmProfileName", friendlyName);
			logger.info("Final Map for update : " + profileMap);
			if (!CollectionUtils.isEmpty(dataElements)) {
				try {
					logger.info("Calling spbm.updatePolicyScaleout(profileMap);");
					// COMPLETED is set only when updatePolicyScaleout returns without throwing.
					spbm.updatePolicyScaleout(profileMap);
					vmStorageProfile.setStatus("COMPLETED");
					vmStorageProfileReportRepository.save(vmStorageProfile);
				} catch (RetryableException | RuntimeFaultFaultMsg | InvalidArgumentFaultMsg
						| PbmDuplicateNameFaultMsg | PbmFaultProfileStorageFaultFaultMsg e) {
					logger.error("Exception occured while updating the profile in vCenter", e);
					vmStorageProfile.setStatus("FAILED");
					vmStorageProfile.setReason("Exception occured while updating the profile in vCenter");
					vmStorageProfileReportRepository.save(vmStorageProfile);
				} catch (Exception e) {
					logger.error("Exception occured while updating the profile in vCenter", e);
					vmStorageProfile.setStatus("FAILED");
					vmStorageProfile.setReason("Exception occured while updating the profile in vCenter");
					vmStorageProfileReportRepository.save(vmStorageProfile);
				}
			} else {
				logger.error("Ignoring the update of profile : " + friendlyName + " as there are no data elements");
				vmStorageProfile.setStatus("SKIPPED");
				vmStorageProfile.setReason("Ignoring the update of profile as there are no data elements");
				vmStorageProfileReportRepository.save(vmStorageProfile);
			}
		}
	}

	@Override
	public void upgradeSpbmPolicy(SPBMPolicyByVim25 spbm, VMStorageProfile vmStorageProfile) {
		// Unlike updateSpbmPolicy, the profile's status is never changed or saved, and the method
		// returns normally whether or not the update succeeded.
		List<String> friendlyNames = new ArrayList<>();
		friendlyNames.add(vmStorageProfile.getFriendlyNames());
		List<DataElement> dataElements = vmStorageProfile.getDataElements();
		Map<String, String> profileMap = updateProfileMap(dataElements);
		for (String friendlyName : friendlyNames) {
			profileMap.put("spbmProfileName", friendlyName);
			logger.info("Final Map for update : " + profileMap);
			if (!CollectionUtils.isEmpty(dataElements)) {
				try {
					logger.info("Calling spbm.updatePolicyScaleout(profileMap);");
					spbm.updatePolicyScaleout(profileMap);
				} catch (Exception e) {
					logger.error("Exception occured while updating the profile in vCenter", e);
				}
			} else {
				logger.error("Ignoring the update of profile : " + friendlyName + " as there are no data elements");
			}
		}
	}

	@Override
	public Map<String, String> updateProfileMap(List<DataElement> dataElements) {
		Map<String, String> profileMap = new HashMap<>();
		for (DataElement dataElement : dataElements) {
			// map the known data element fields to the spbm profile keys
			if (dataElement.getFieldName().equalsIgnoreCase("Space Efficiency")) {
				profileMap.put("Space Efficiency", dataElement.getFieldValue());
			}
			if (dataElement.getFieldName().equalsIgnoreCase("Platform Type")) {
				profileMap.put("platformType", dataElement.getFieldValue());
			}
			if (dataElement.getFieldName().equalsIgnoreCase("Tier")) {
				profileMap.put("Tier", dataElement.getFieldValue());
			}
			if (dataElement.getFieldName().equalsIgnoreCase("MaxThroughput IOPS")) {
				profileMap.put("MaxThroughput IOPS", dataElement.getFieldValue());
			}
			if (dataElement.getFieldName().equalsIgnoreCase("MinThroughput IOPS")) {
				profileMap.put("MinThroughput IOPS", dataElement.getFieldValue());
			}
		}
		return profileMap;
	}

	/**
	 * A null or blank id counts as valid. Examples: "abc:1" yields "abc", which is valid, and ":1"
	 * yields a blank first part, which is invalid. ":" splits into an empty array because Java
	 * drops trailing empty strings, so the length check falls back to "" and the id is invalid.
	 */
	private boolean isProfileIdValid(VMStorageProfileReport vmStorageProfile) {
		// a profile id whose part before the first ':' is blank is invalid
		String profileId = vmStorageProfile.getVmwareProfileIDs();
		if (StringUtils.isNotBlank(profileId)) {
			String[] array = profileId.split(":");
			String finalId = array.length > 0 ? array[0] : "";
			if (StringUtils.isBlank(finalId)) {
				logger.error("Invalid profile without a valid profile id, so ignoring");
				return false;
			}
		}
		return true;
	}
}
