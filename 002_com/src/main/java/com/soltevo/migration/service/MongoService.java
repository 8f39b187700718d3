/*
 * Declares save, lookup and clean-up operations over the mongo.model types, and most clean-ups are
 * keyed by a vCenter identifier.
 */
package com.soltevo.migration.service;

import com.soltevo.migration.exception.MigrationException;
import com.soltevo.migration.mongo.model.ContainerCollection;
import com.soltevo.migration.mongo.model.SVM_IDMap;
import com.soltevo.migration.mongo.model.VCenter;
import com.soltevo.migration.mongo.model.VMStorageProfile;
import com.soltevo.migration.mongo.model.VMStorageProfileReport;
import com.soltevo.migration.mongo.model.VVolCollection;
import com.soltevo.migration.task.manager.model.MigrationRequest;
import java.util.List;

public interface MongoService {

    /**
     * Input and result share the element type, so a caller can pass the returned list straight on;
     * migrateVmStorageProfiles and saveVmStorageProfilesReport follow the same shape.
     */
    List<VVolCollection> migrateVVols(List<VVolCollection> vVolCollections);

    void migrateThresholds(MigrationRequest migrationRequest) throws Exception;

    /**
     * Answers whether the given container's SVM is tied to the vCenter identifier.
     */
    boolean isSVMAssociatedWithVcenter(String vCenterIdentifier, ContainerCollection data);

    VCenter findVcenter(String vCenterIdentifier);

    /**
     * cleanUpThresholds alone is keyed by a migration uuid; the other clean-ups take a vCenter
     * identifier, guid or uuid.
     */
    void cleanUpThresholds(String migrationUuid);

    void cleanUpPE(String vCenterIdentifier);

    void cleanUpVVols(String vcGuid);

    void cleanUpVmStoragePolicy(String vcenterUuid);

    List<VMStorageProfile> migrateVmStorageProfiles(List<VMStorageProfile> vmStorageProfiles);

    List<VMStorageProfileReport> saveVmStorageProfilesReport( List<VMStorageProfileReport> vmStorageProfileReport);

    List<VMStorageProfileReport> findAllVmStorageProfiles(String vCenterIdentifier);

    /**
     * Unfiltered variant; findAllSvmIdMapByVcGuid narrows the same lookup to one vCenter
     * identifier.
     */
    List<SVM_IDMap> findAllSvmIdMap();

    List<SVM_IDMap> findAllSvmIdMapByVcGuid(String vCenterIdentifier);

    void cleanUpVcenterAssociationChanges(String vCenterIdentifier);

    void cleanUpVmStoragePolicyReport(String vCenterIdentifier);

    void cleanUpNfsPEs(String vCenterIdentifier);

    void cleanUpSvmIdMap(String vCenterIdentifier);

    /**
     * Among the clean-up methods, only this one declares MigrationException.
     */
    void cleanUpDatastores(String vCenterIdentifier) throws MigrationException;

    void cleanUpVcDatastore(String vcGuid);
}
