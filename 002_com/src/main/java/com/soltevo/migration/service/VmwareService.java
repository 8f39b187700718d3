/*
 * Declares storage-profile updates made through an SPBMPolicyByVim25 connection, plus a helper
 * that turns DataElement entries into a string map.
 */
package com.soltevo.migration.service;

import com.soltevo.migration.mongo.model.DataElement;
import com.soltevo.migration.mongo.model.VMStorageProfile;
import com.soltevo.migration.mongo.model.VMStorageProfileReport;
import com.vmware.spbm.connection.SPBMPolicyByVim25;
import java.util.List;
import java.util.Map;

public interface VmwareService {

    /**
     * Takes a vCenter address and login directly, whereas updateSpbmPolicy is handed an
     * SPBMPolicyByVim25 instance.
     */
    void updateProfiles(String vCenterIp, String vCenterUserName, String vcenterPassword, List<VMStorageProfileReport> vmStorageProfiles);

    void updateSpbmPolicy(SPBMPolicyByVim25 spbm, VMStorageProfileReport vmStorageProfile, List<String> friendlyNames, List<DataElement> dataElements, Map<String, String> profileMap);

    void upgradeSpbmPolicy(SPBMPolicyByVim25 spbm, VMStorageProfile vmStorageProfile);

    /**
     * The Map<String, String> it returns has the same type as the profileMap parameter of
     * updateSpbmPolicy.
     */
    Map<String, String> updateProfileMap(List<DataElement> dataElements);
}
