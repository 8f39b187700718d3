/*
 * Declares the operations of the migration workflow: starting and patching jobs, the migration
 * steps for each entity, rollbacks and clean-ups, error reports, discovery and upgrade runs. Four
 * entities (PE, containers, vvols and thresholds) have both a publish…Task method and a
 * migrate…WithTask method. initiateMigrationJob alone takes the model MigrationRequest; every
 * other request parameter is the imported task-manager type.
 */
package com.soltevo.migration.service;

import com.soltevo.migration.exception.MigrationException;
import com.soltevo.migration.model.JobResponse;
import com.soltevo.migration.model.MigrationStatusResponse;
import com.soltevo.migration.mongo.model.ContainerCollection;
import com.soltevo.migration.mongo.model.MigrationErrorReport;
import com.soltevo.migration.mongo.model.Protocol_Endpoint;
import com.soltevo.migration.task.manager.model.MigrationRequest;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.storage.model.InitiatorGroup;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import javax.persistence.EntityManager;

public interface MigrationApplicationService {

    /**
     * Takes com.soltevo.migration.model.MigrationRequest, which carries otv_ip and vasa_provider
     * credentials, rather than the task-manager request the other methods use.
     */
    MigrationStatusResponse initiateMigrationJob(String vcenterIp, com.soltevo.migration.model.MigrationRequest migrationRequest) throws Exception;

    /**
     * Takes a token and a jobData map of arbitrary values along with the request, and may throw
     * the checked URISyntaxException.
     */
    MigrationStatusResponse createMigrationSubJobForContainerAndPEMigration(MigrationRequest migrationRequest, String token, Map<String, Object> jobData) throws URISyntaxException;

    /**
     * Returns an EntityManager for the uvaIp and vpPassword pair; the caller keeps the returned
     * manager.
     */
    EntityManager setEntityContext(String uvaIp, String vpPassword);

    void migrateProtocolEndpoints(MigrationRequest migrationRequest) throws Exception;

    void migrateContainers(MigrationRequest migrationRequest) throws Exception;

    /**
     * The endpoint lists use two distinct types, mongo.model.ProtocolEndpoint for peCollection and
     * Protocol_Endpoint for the NFS list, so they cannot be swapped.
     */
    void migrateVvolEntity(MigrationRequest migrationRequest, List<com.soltevo.migration.mongo.model.ProtocolEndpoint> peCollection, List<ContainerCollection> datastores, List<Protocol_Endpoint> nfs_protocol_Endpoints) throws Exception;

    String getDbPassword(MigrationRequest migrationRequest) throws Exception;

    /**
     * Only the PE, container and storage-policy publishers take a token; the vvol and threshold
     * publishers take the request alone.
     */
    void publishPeMigrationTask(MigrationRequest migrationRequest, String token);

    void publishContainersMigrationTask(MigrationRequest migrationRequest, String token);

    void publishMigrateVmStoragePolicyTask(MigrationRequest migrationRequest, String token);

    void publishVvolMigrationTask(MigrationRequest migrationRequest);

    void publishThreasholdMigrationTask(MigrationRequest migrationRequest);

    void migrateProtocolEndpointsWithTask(final MigrationRequest migrationRequest) throws Exception;

    void migrateContainersWithTask(final MigrationRequest migrationRequest) throws Exception;

    void migrateVvolEntityWithTask(MigrationRequest migrationRequest) throws Exception;

    void migrateThresholdsWithTask(MigrationRequest migrationRequest);

    /**
     * Clean-up is keyed by a migration uuid together with a vCenter guid.
     */
    void cleanUpMigratedData(String migrationUuid,String vcGuid);

    List<MigrationErrorReport> getMigrationErrorReports(MigrationRequest migrationRequest);

    List<MigrationErrorReport> getMigrationErrorReport(String uuid);

    void publishMigrationReport(List<MigrationErrorReport> MigrationErrorReport, JobStatus status, MigrationRequest migrationRequest);

    void deleteMigrationErrorReports(String migrationUuid);

    void migrateVmStoragePolicyEntity(MigrationRequest migrationRequest) throws Exception;

    /**
     * A patch run is keyed by the UUID of an existing migration instead of a request body.
     */
    MigrationStatusResponse initiateMigrationPatchJob(String vcenterIp, UUID migrationUuid) throws Exception;

    void migrateVCenterVmProfiles(MigrationRequest migrationRequest);

    void deleteMigrationRecord(String migrationUuid) throws MigrationException;

    List<com.soltevo.migration.model.MigrationRecord> getAllMigrations() throws Exception;

    com.soltevo.migration.model.MigrationRecord getMigration(String migrationUuid) throws Exception;

    void updateLegacyIdForSvms(String vcGuid);

    void rollbackMigration(MigrationRequest migrationRequest) throws Exception;

    void updateNASPEsForOntapSvmUuid(String vCenterIdentifier);

    void updateSANPEsForOntapSvmUuid(String vCenterIdentifier);

    void createSubJobForVvolAndThreasholdMigration(MigrationRequest migrationRequest) throws URISyntaxException;

    /**
     * Shares its Task, identifier and isUpgradeTask parameters with
     * populateExportPolicyDetailsInDatastore.
     */
    void populateDatastoreIgroupMapping(Task task, String vCenterIdentifier, boolean isUpgradeTask) throws Exception;

    void rollbackIgroupMigration(String vcGuid);

    void createSubjobIgroupAndASAMigration(MigrationRequest migrationRequest) throws URISyntaxException;

    /**
     * InterruptedException is among the declared checked exceptions, so callers must handle it;
     * NumberFormatException is listed even though it is unchecked.
     */
    String performDatastoreDiscovery() throws MigrationException, NumberFormatException, URISyntaxException, InterruptedException;

    /**
     * isRollback chooses the direction here, as it does in populateASAForContainer.
     */
    void populateASADetailsForVmStorageProfile(String vCenterIdentifier, boolean isRollback) throws Exception;

    /**
     * Returns a JobResponse, whose only field is a String id.
     */
    JobResponse upgradeiGroupsAndASA();

    /**
     * Takes the id of a parent job and may throw URISyntaxException.
     */
    void upgradeAllVcenters(String parentJobId) throws URISyntaxException;

    String performStorageDiscovery() throws Exception;

    void populateASAForContainer(String vcGuid, boolean isRollback) throws Exception;

    void registerVmStorageProilesWithVcenter() throws Exception;

    void rollbackUpgrade() throws Exception;

    void upgradeIgroupDetailsInDatastore(String datastoreId, String vcGuid, InitiatorGroup initiatorGroup) throws Exception;

    void populateExportPolicyDetailsInDatastore(Task task, String vCenterIdentifier, boolean isUpgradeTask) throws Exception;

    void rollbackExportPolicyMigration(String vcGuid) throws Exception;

    void upgradeContainersForMigratedFlag();
}
