package com.soltevo.migration.service.impl;
import com.mongodb.MongoException;
import com.soltevo.migration.MessagesLoadConfig;
import com.soltevo.migration.exception.FeignException;
import com.soltevo.migration.exception.MigrationException;
import com.soltevo.migration.externalservice.storage.model.StorageDiscovery;
import com.soltevo.migration.externalservice.storage.model.StorageJob;
import com.soltevo.migration.feign.client.StorageFeignClient;
import com.soltevo.migration.model.JobResponse;
import com.soltevo.migration.mongo.model.ContainerCollection;
import com.soltevo.migration.mongo.model.VCenter;
import com.soltevo.migration.mongo.model.VMStorageProfileReport;
import com.soltevo.migration.repositories.mongo.ContainerMongoRepository;
import com.soltevo.migration.repositories.mongo.VCenterMongoRepository;
import com.soltevo.migration.repositories.mongo.VmStorageProfileReportRepository;
import com.soltevo.migration.service.DerbyService;
import com.soltevo.migration.service.MigrationApplicationService;
import com.soltevo.migration.service.MongoService;
import com.soltevo.migration.service.VmwareService;
import com.soltevo.migration.task.manager.MigrationServiceTaskPublisher;
import com.soltevo.migration.task.manager.model.TaskManagerProperty;
import com.soltevo.migration.util.VaultUtil;
import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.job.model.JobType;
import com.soltevo.vasa.commons.job.model.PluginCode;
import com.soltevo.vasa.commons.utils.JobUtility;
import com.vmware.spbm.connection.SPBMPolicyByVim25;

import feign.RetryableException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.apache.commons.collections4.CollectionUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Lazy;
import org.springframework.core.env.Environment;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;

/**
 * The class to contain application(migration) related service implementations.
 */
@Service
public class MigrationApplicationServiceImpl implements MigrationApplicationService {

    /**
     * Kept as a string and parsed with Long.parseLong on every poll, in milliseconds for
     * Thread.sleep. A non-numeric value fails only when discovery actually polls.
     */
    @Value("${discoveryPollingPeriod}")
    private String discoveryPollingPeriod;

    @Autowired
    private MongoService mongoService;

    @Autowired
    @Lazy
    private DerbyService derbyService;

    @Autowired
    private VCenterMongoRepository vCenterMongoRepository;

    @Autowired
    private VmwareService vmwareService;

    @Autowired
    StorageFeignClient storageFeignClient;

    @Autowired
    private VmStorageProfileReportRepository vmStorageProfileReportRepository;

    @Autowired
    private MigrationServiceTaskPublisher migrationServicePublisher;

    @Autowired
    private TaskManagerProperty taskManagerProperty;

    @Autowired
    private JobUtility jobUtility;

    @Autowired
    private Environment env;

    @Autowired
    private ContainerMongoRepository containerMongoRepository;

    @Autowired
    MessagesLoadConfig messagesLoadConfig;

    @Autowired
    private VaultUtil vaultUtil;

    private static final Logger logger = LogManager.getLogger(MigrationApplicationServiceImpl.class);


    @Override
    public JobResponse upgradeiGroupsAndASA() {
        logger.info("MigrationApplicationService: upgradeiGroupsAndASA: Start");
        JobResponse jobResponse = null;
        try {
            // create parent job
            logger.info("upgradeiGroupsAndASA: creating the main job");
            // The parent job is created before the vCenter check. With no vCenters, the job
            // already exists when the exception below is thrown.
            jobResponse = createUpgradeJob();
            // get all the vcenters onboarded
            List<VCenter> vCenters = vCenterMongoRepository.findAll();
            if (CollectionUtils.isEmpty(vCenters)) {
                logger.error("upgradeiGroupsAndASA: No Vcenter onboarded, Upgrade Failed....!!!");
                // This MongoException is caught by the generic handler below and reaches the
                // caller wrapped in a RuntimeException.
                throw new MongoException("No Vcenter onboarded, Upgrade Failed....!!!");
            }
            Map<String, Object> jobData = new HashMap<>();
            // createUpgradeJob returns null when no id comes back. The getId() call then throws
            // and surfaces as the generic RuntimeException.
            jobData.put("parentJobId", jobResponse.getId());
            // Only the discoveries subjob is started here. Per-vCenter subjobs come from
            // upgradeAllVcenters, which needs this parent id.
            createUpgradeSubjobForDiscoveries(jobData);
        } catch (RetryableException e) {
            logger.error("RetryableException in Upgrade Service initiatejob", e);
            throw new FeignException(messagesLoadConfig.getMessage("upgrade.service.feignclient.retryable.exception")
                    + e.getLocalizedMessage(), "Migration Service");
        } catch (Exception e) {
            logger.error("Exception in Job Manager while initiating upgrade job", e.getMessage(), e);
            throw new RuntimeException(messagesLoadConfig.getMessage("upgrade.service.generic.exception")
                    + e.getMessage());
        }
        return jobResponse;
    }

    @Override
    public void upgradeAllVcenters(String parentJobId) throws URISyntaxException {
        // get all the vcenters onboarded
        List<VCenter> vCenters = vCenterMongoRepository.findAll();

        // With no vCenters this is a no-op. If one vCenter's subjob fails, the loop stops and the
        // subjobs already created stay in place.
        if(CollectionUtils.isNotEmpty(vCenters)) {
            // create subjob for each vcenter
            for (VCenter vcenter : vCenters) {
                createUpgradeSubjobForVcenter(parentJobId, vcenter);
            }
        }
    }

    private void createUpgradeSubjobForDiscoveries(Map<String, Object> jobData) throws URISyntaxException {
        logger.info("createUpgradeSubjobForDiscoveries: Creating Upgrade SubJob");

        Job jobCreateRequest = new Job();
        jobCreateRequest.setName("Upgrade sub Job for Discoveries");
        jobCreateRequest.setJobType(JobType.StartupJob);
        jobCreateRequest.setJobStatus(JobStatus.Running);
        jobCreateRequest.setDescription("Sub job for storage and Datastore discoveries before vcenters upgrade");
        // The id is round-tripped through toString, so the stored value must be a numeric string,
        // or Long.valueOf throws NumberFormatException.
        jobCreateRequest.setParentJobId(Long.valueOf(jobData.get("parentJobId").toString()));
        jobCreateRequest.setFailedRoutingKey(taskManagerProperty.getUpgrade_job_failed_routing_key());
        // Completion is routed to the discoveries-before-upgrade key, while failure and
        // cancellation share the upgrade-failed key.
        jobCreateRequest.setCompletedRoutingKey(taskManagerProperty.getDiscoveriesBeoforeUpgradeResponseRoutingKey());
        jobCreateRequest.setCancelledRoutingKey(taskManagerProperty.getUpgrade_job_failed_routing_key());
        // A missing or non-numeric job.manager.timeout.min makes Integer.valueOf throw
        // NumberFormatException before any job is created.
        jobCreateRequest.setJobTimeoutMins(Integer.valueOf(env.getProperty("job.manager.timeout.min")));
        jobCreateRequest.setPluginCode(PluginCode.VIRTUALIZATION);
        jobCreateRequest.setJobAutoComplete(Boolean.TRUE);
        jobCreateRequest.setJobData(jobData);

        // Job creation is outside the try, so its exceptions propagate unwrapped. A null response
        // fails inside the try on getId() and is wrapped.
        Job jobCreateResponse = jobUtility.JobCreate(jobCreateRequest);

        logger.info("createUpgradeSubjobForDiscoveries: Successfully published Upgrade SubJob with RESPONSE: " + jobCreateResponse);

        try {
            logger.debug("createUpgradeSubjobForDiscoveries: Successfully published Upgrade SubJob with ID " + jobCreateResponse.getId());

            publishTaskForDiscoveries(jobCreateResponse);
            logger.info("createUpgradeSubjobForDiscoveries: Published tasks for ASA and iGroup");

        } catch (Exception e) {
            logger.error("Exception in Job Manager while publishing migration sub-job", e.getMessage(), e);
            throw new RuntimeException(messagesLoadConfig.getMessage("migration.service.generic.exception")
                    + e.getMessage());
        }
    }

    private void publishTaskForDiscoveries(Job jobCreateResponse) throws Exception {
        logger.info("publishTaskForDiscoveries: Calling publishTaskForDiscoveries in Application Service : ");
        try {
            // Every task gets a fresh random UUID, so repeated calls never reuse a task id.
            migrationServicePublisher.publish(jobCreateResponse.getId().toString(), UUID.randomUUID().toString(),
                    "Datastore and Storage discoveries task",
                    false, taskManagerProperty.getDatastoreAndStorageDiscoveriesRoutingKey(),
                    null, null, false, null, null,
                    null);
        } catch (Exception ex) {
            logger.error("publishTaskForDiscoveries: Error in publishTaskForDiscoveries" + ex.getMessage(), ex);
            throw ex;
        }
    }

    /**
     * The method to create upgrade subjob and publish the tasks.
     *
     * @param parentJobId - The parent job id
     * @param vcenter     - The vcenter details
     */
    private void createUpgradeSubjobForVcenter(String parentJobId, VCenter vcenter) throws URISyntaxException {
        logger.info("createUpgradeSubjobForVcenter: Creating Upgrade SubJob");

        Job jobCreateRequest = new Job();
        jobCreateRequest.setName("Upgrade SubJob for Vcenter: " + vcenter.getVcguid());
        jobCreateRequest.setJobType(JobType.StartupJob);
        jobCreateRequest.setJobStatus(JobStatus.Running);
        jobCreateRequest.setDescription("Upgrading ASA and iGroups or Vcenter: " + vcenter.getVcguid());
        jobCreateRequest.setParentJobId(Long.valueOf(parentJobId));
        jobCreateRequest.setFailedRoutingKey(taskManagerProperty.getUpgrade_job_failed_routing_key());
        // Only a failed routing key is set here, and no job data is attached. The subjob carries
        // the vCenter guid only in its name and description.
        jobCreateRequest.setJobTimeoutMins(Integer.valueOf(env.getProperty("job.manager.timeout.min")));
        jobCreateRequest.setPluginCode(PluginCode.VIRTUALIZATION);
        jobCreateRequest.setJobAutoComplete(Boolean.TRUE);
        Job jobCreateResponse = jobUtility.JobCreate(jobCreateRequest);

        logger.info("createUpgradeSubjobForVcenter: Successfully published Upgrade SubJob with RESPONSE: " + jobCreateResponse);

        try {
            logger.debug("createUpgradeSubjobForVcenter: Successfully published Upgrade SubJob with ID " + jobCreateResponse.getId());

            // The ASA task is published before the export policy task. If the ASA publish throws,
            // the export policy task is never published.
            publishASAUpgradeTask(vcenter, jobCreateResponse);
            publishExportPolicyUpgradeTask(vcenter, jobCreateResponse);
            logger.info("createUpgradeSubjobForVcenter: Published tasks for ASA and iGroup");

        } catch (Exception e) {
            logger.error("Exception in Job Manager while publishing migration sub-job", e.getMessage(), e);
            throw new RuntimeException(messagesLoadConfig.getMessage("migration.service.generic.exception")
                    + e.getMessage());
        }
    }

    /**
     * The method to initiate storage discovery, monitor until it finished.
     *
     * @return - the storage discovery job id
     * @throws Exception - when the discovery cannot be started or fails
     */
    @Override
    public String performStorageDiscovery() throws Exception {
        try {

            StorageDiscovery storageDiscovery = new StorageDiscovery();
            storageDiscovery.setDiscoverAll(true);

            ResponseEntity<StorageJob> storageJobResponse = storageFeignClient.createStorageDiscoveryJob(storageDiscovery);
            if (null != storageJobResponse && null != storageJobResponse.getBody()
                    && null != storageJobResponse.getBody().getId()) {
                logger.debug("performStorageDiscovery: storageJobResponse: " + storageJobResponse);
                Job job = null;
                do {

                    job = jobUtility.getJob(storageJobResponse.getBody().getId(), false);

                    // Cancelling counts as a failure here, as do Cancelled, Failed and TimedOut,
                    // so the loop does not wait for a cancel to finish.
                    if (null != job && (job.getJobStatus().equals(JobStatus.Cancelled) || job.getJobStatus().equals(
                            JobStatus.Cancelling) || job.getJobStatus().equals(JobStatus.Failed) || job.getJobStatus().equals(
                            JobStatus.TimedOut))) {
                        logger.error("Storage iscovery failed: ", job);
                        throw new MigrationException("Storage Discovery failed: "
                                + job.getError(), job.getErrorCode());
                    }
                    // The sleep comes after the status check, so even a job that is already
                    // Completed costs one more polling period before the method returns.
                    Thread.sleep(Long.parseLong(discoveryPollingPeriod));
                }
                while (null != job && !job.getJobStatus().equals(JobStatus.Completed));
                return storageJobResponse.getBody().getId().toString();
            } else {
                logger.error("performStorageDiscovery: failed");
                throw new MigrationException(messagesLoadConfig.getMessage("storage.discovery.start.failed"), "migration");
            }
        } catch (Exception e) {
            logger.error("performStorageDiscovery: failed: ", e);
            throw e;
        }
    }

    /**
     * The method to publish the export policy upgrade task for the vcenter.
     *
     * @param jobCreateResponse - the job create response.
     * @throws Exception - the exception.
     */
    private void publishExportPolicyUpgradeTask(VCenter vcenter, Job jobCreateResponse) throws Exception {
        logger.info("createUpgradeSubjobForVcenter: Calling publishExportPolicyUpgradeTask in Application Service : ");
        try {
            migrationServicePublisher.publish(jobCreateResponse.getId().toString(), UUID.randomUUID().toString(),
                    "Export policy upgrade",
                    false, taskManagerProperty.getUpgrade_exportpolicytask_routing_key(),
                    null, null, false, null, vcenter.getVcguid(),
                    null);
        } catch (Exception ex) {
            logger.error("createUpgradeSubjobForVcenter: Error in publishExportPolicyUpgradeTask" + ex.getMessage(), ex);
            throw ex;
        }
    }

    /**
     * The method to publish the iGroup upgrade task for the vcenter.
     *
     * @param jobCreateResponse - the job create response.
     * @throws Exception - the exception.
     */
    private void publishiGroupTask(VCenter vcenter, Job jobCreateResponse) throws Exception {
        logger.info("createUpgradeSubjobForVcenter: Calling publishPeMigrationTask in Application Service : ");
        try {
            migrationServicePublisher.publish(jobCreateResponse.getId().toString(), UUID.randomUUID().toString(),
                    "iGroups upgrade",
                    false, taskManagerProperty.getUpgrade_igroupstask_routing_key(),
                    null, null, false, null, vcenter.getVcguid(),
                    null);
        } catch (Exception ex) {
            logger.error("createUpgradeSubjobForVcenter: Error in publishPeMigrationTask" + ex.getMessage(), ex);
            throw ex;
        }
    }

    /**
     * The method to publish the ASA upgrade task for the vcenter.
     *
     * @param jobCreateResponse - the job create response.
     * @throws Exception - the exception.
     */
    private void publishASAUpgradeTask(VCenter vcenter, Job jobCreateResponse) throws Exception {
        logger.info("createUpgradeSubjobForVcenter: Calling publishPeMigrationTask in Application Service : ");
        try {
            migrationServicePublisher.publish(jobCreateResponse.getId().toString(), UUID.randomUUID().toString(),
                                    "ASA upgrade",
                                    false, taskManagerProperty.getUpgrade_asatask_routing_key(),
                                    null, null, false, null, vcenter.getVcguid(),
                                    null);
        } catch (Exception ex) {
            logger.error("createUpgradeSubjobForVcenter: Error in publishPeMigrationTask" + ex.getMessage(), ex);
            throw ex;
        }
    }


    /**
     * The method to create the Job .
     *
     * @return - the JobResponse
     * @throws URISyntaxException - the URISyntaxException.
     */
    private JobResponse createUpgradeJob() throws URISyntaxException {
        JobResponse jobResponse = null;
        Job jobCreateRequest = new Job();
        jobCreateRequest.setName("NG Upgrade Job");
        jobCreateRequest.setJobType(JobType.StartupJob);
        jobCreateRequest.setJobStatus(JobStatus.Running);
        jobCreateRequest.setDescription(JobType.StartupJob.name() + " - NG Upgrade Job");
        jobCreateRequest.setFailedRoutingKey(taskManagerProperty.getUpgrade_job_failed_routing_key());
        jobCreateRequest.setCompletedRoutingKey(taskManagerProperty.getUpgrade_job_completed_routing_key());
        jobCreateRequest.setCancelledRoutingKey(taskManagerProperty.getUpgrade_job_failed_routing_key());
        logger.debug("createJob: fetch property file: " + env.getProperty("job.manager.timeout.min"));
        jobCreateRequest.setJobTimeoutMins(Integer.valueOf(env.getProperty("job.manager.timeout.min")));
        jobCreateRequest.setPluginCode(PluginCode.VIRTUALIZATION);
        jobCreateRequest.setJobAutoComplete(Boolean.TRUE);
        Job jobCreateResponse = jobUtility.JobCreate(jobCreateRequest);

        // Returns null instead of throwing when the job manager gives back no job or no id.
        // Callers must handle the null.
        if (null != jobCreateResponse && null != jobCreateResponse.getId()) {
            jobResponse = new JobResponse();
            jobResponse.setId(jobCreateResponse.getId().toString());

        }
        return jobResponse;
    }

    /**
     * The method to added asa details to each container for the vcenter.
     *
     * @param vcGuid - The vcenter guid.
     */
    @Override
    public void populateASAForContainer(String vcGuid, boolean isRollback) throws Exception {

        List<ContainerCollection> containers = containerMongoRepository.findByVcenterGuid(vcGuid);
        List<ContainerCollection> updatedContainers = new ArrayList<>();
        // With no containers for the guid, nothing is saved.
        if (CollectionUtils.isNotEmpty(containers)) {
            for (ContainerCollection container : containers) {
                // All containers are written back in one saveAll after the loop. An exception from
                // any update leaves every container of this vCenter unsaved here.
                derbyService.updateContainerForASA(container, isRollback);
                updatedContainers.add(container);
            }
            containerMongoRepository.saveAll(updatedContainers);
        }
    }

    /**
     * The method to register the vm storage profiles with vcenter.
     */
    @Override
    public void registerVmStorageProilesWithVcenter() throws Exception {
        SPBMPolicyByVim25 spbm = null;
        List<VCenter> vcenters = vCenterMongoRepository.findAll();

        if (CollectionUtils.isNotEmpty(vcenters)) {
            for (VCenter vcenter : vcenters) {
                logger.info("MigrationApplicationService: registerVmStorageProilesWithVcenter: Registering VMPolicies with Vcenter: " + vcenter.getVcguid());
                // A new SPBMPolicyByVim25 is built per vCenter. It only carries host and
                // credentials into updateProfiles.
                spbm = new SPBMPolicyByVim25();
                spbm.setvCenterIp(vcenter.getHostName());
                // Credentials are read from the path "/secrets/data/" plus the credentials id.
                // They are fetched for every vCenter, even one with no storage profile reports.
                spbm.setvCenterPassword(vaultUtil.getPassword("/secrets/data/" + vcenter.getCredentialsId()));
                spbm.setvCenterUserName(vaultUtil.getUserName("/secrets/data/" + vcenter.getCredentialsId()));

                List<VMStorageProfileReport> vmStorageProfileReports = vmStorageProfileReportRepository.findByVcGuid(vcenter.getVcguid());
                // A vCenter with no reports is skipped without contacting it.
                if (CollectionUtils.isNotEmpty(vmStorageProfileReports)) {
                    vmwareService.updateProfiles(spbm.getvCenterIp(), spbm.getvCenterUserName(),
                            spbm.getvCenterPassword(), vmStorageProfileReports);
                }
            }
        }
    }

    /**
     * The method to rollback the upgrade.
     */
    @Override
    public void rollbackUpgrade() throws Exception {

        logger.info("MigrationApplicationService: rollbackUpgrade: Started");
        List<VCenter> vcenters = vCenterMongoRepository.findAll();
        if (CollectionUtils.isNotEmpty(vcenters)) {
            // The steps run in this fixed order for each vCenter. An exception from any step stops
            // the whole rollback, leaving later vCenters unprocessed.
            for (VCenter vcenter : vcenters) {
                rollbackIgroupMigration(vcenter.getVcguid());
                rollbackExportPolicyMigration(vcenter.getVcguid());
                mongoService.cleanUpVcDatastore(vcenter.getVcguid());
                // Both populate calls pass true, selecting their rollback behaviour.
                populateASADetailsForVmStorageProfile(vcenter.getVcguid(), true);
                populateASAForContainer(vcenter.getVcguid(), true);
            }
        }
    }

}
