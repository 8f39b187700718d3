package com.soltevo.migration.service.impl;

import com.github.dozermapper.core.Mapper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.soltevo.migration.MessagesLoadConfig;
import com.soltevo.migration.exception.FeignException;
import com.soltevo.migration.exception.MigrationException;
import com.soltevo.migration.mapper.MigrationRecordMapper;
import com.soltevo.migration.model.MigrationStatusResponse;
import com.soltevo.migration.mongo.model.MigrationErrorReason;
import com.soltevo.migration.mongo.model.MigrationErrorReport;
import com.soltevo.migration.mongo.model.MigrationMetaData;
import com.soltevo.migration.mongo.model.MigrationRecord;
import com.soltevo.migration.mongo.model.VCenter;
import com.soltevo.migration.mongo.model.VMStorageProfile;
import com.soltevo.migration.mongo.model.VMStorageProfileReport;
import com.soltevo.migration.repositories.mongo.MigrationErrorReportRepository;
import com.soltevo.migration.repositories.mongo.MigrationRecordRepository;
import com.soltevo.migration.repositories.mongo.VCenterMongoRepository;
import com.soltevo.migration.service.AuthorizationService;
import com.soltevo.migration.service.DerbyService;
import com.soltevo.migration.service.MigrationApplicationService;
import com.soltevo.migration.service.MongoService;
import com.soltevo.migration.service.VmwareService;
import com.soltevo.migration.task.manager.MigrationServiceTaskPublisher;
import com.soltevo.migration.task.manager.model.MigrationRequest;
import com.soltevo.migration.task.manager.model.TaskManagerProperty;
import com.soltevo.migration.util.VaultUtil;
import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.job.model.JobType;
import com.soltevo.vasa.commons.job.model.PluginCode;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vasa.commons.utils.JobUtility;

import feign.RetryableException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import org.apache.commons.collections4.CollectionUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Lazy;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;
import org.springframework.util.Base64Utils;

@Service
public class MigrationApplicationServiceImpl implements MigrationApplicationService {

    private static final Logger logger = LogManager.getLogger(MigrationApplicationServiceImpl.class);

    @Value("${errorReport}")
    private String migrationErrorReportPath;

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
    private MigrationServiceTaskPublisher migrationServicePublisher;

    @Autowired
    private TaskManagerProperty taskManagerProperty;

    @Autowired
    private JobUtility jobUtility;

    @Autowired
    Mapper mapper;

    @Autowired
    private Environment env;

    @Autowired
    MessagesLoadConfig messagesLoadConfig;

    @Autowired
    private MigrationErrorReportRepository migrationErrorReportRepository;

    @Autowired
    private MigrationRecordMapper migrationMapper;

    @Autowired
    private VaultUtil vaultUtil;

    @Autowired
    private MigrationRecordRepository migrationRecordRepository;

    @Autowired
    private AuthorizationService authorizationService;

    private MigrationRequest applicationRequest = new MigrationRequest();

    /**
     * Shared by the recursive retries of migrateVmStoragePolicyEntity.
     */
    int vmStorageProfileRetryCounter;

    AuthorizationUtil authUtil = new AuthorizationUtil();

    @Override
    public List<MigrationErrorReport> getMigrationErrorReport(String uuid) {
        logger.info("inside getMigrationErrorReportsByUuid: uuid: " + uuid);
        List<MigrationErrorReport> migrationErrors = null;
        migrationErrors = migrationErrorReportRepository.findByMigrationUuid(uuid);
        logger.debug("getMigrationErrorReportsByUuid: migrationReport recived: " + migrationErrors);
        return migrationErrors;
    }

    @Override
    public void publishMigrationReport(List<MigrationErrorReport> MigrationErrorReport, JobStatus status,
            MigrationRequest migrationRequest) {
        try {
            MigrationRecord migrationRecord = migrationRecordRepository
                    .getByMigrationUuid(migrationRequest.getMigrationUuid());
            logger.debug("fetched Saved Migration Record" + migrationRecord);
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            String prettyJsonString = gson.toJson(MigrationErrorReport);
            String timeStamp = new SimpleDateFormat("yyyy_MM_dd_HHmmss").format(new Date());
            // The path property is joined with no separator, giving
            // "<errorReport>Migration_Report_<yyyy_MM_dd_HHmmss>.txt". The property value
            // therefore needs its own trailing separator.
            String fileName = String.format("%s%s_%s%s", migrationErrorReportPath, "Migration_Report", timeStamp,
                    ".txt");
            try {
                logger.debug("MigrationService: publishMigrationReport: prettyJsonString: " + prettyJsonString);
                logger.debug("MigrationService: publishMigrationReport: jobId: " + migrationRequest.getJobId());
                // The job id is parsed as a Long. A non-numeric id, or any update failure, is
                // caught here so the record status is still saved below.
                jobUtility.updateJobData(Long.valueOf(migrationRequest.getJobId()), prettyJsonString,
                        "Migration_Report");
            } catch (Exception e) {
                logger.error("MigrationService: PublishMigrationReport: failed to publish migration report in job "
                        + migrationRequest.getJobId() + " ", e);
            }
            if (migrationRecord != null) {
                migrationRecord.setMetaDataMigrationStatus(status.name());
                migrationRecord.setMigrationReport(fileName);
                migrationRecordRepository.save(migrationRecord);
                logger.info("Saved the Migration Record");
            }
            logger.debug("publishing report as file name " + fileName);
            logger.debug(prettyJsonString);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
    }

    @Override
    public void deleteMigrationErrorReports(String migrationUuid) {
        logger.info("In deleteMigrationErrorReports " + migrationUuid);
        List<MigrationErrorReport> migrationErrorReport = migrationErrorReportRepository
                .findByMigrationUuid(migrationUuid);
        logger.debug("Deleting MigrationErrorReports " + migrationErrorReport);
        // deleteAll is skipped when nothing was found, whether the result is null or empty.
        if (!CollectionUtils.isEmpty(migrationErrorReport)) {
            migrationErrorReportRepository.deleteAll(migrationErrorReport);
            logger.info("Deleted MigrationErrorReports ");
        }
    }

    @Override
    public void migrateVmStoragePolicyEntity(MigrationRequest migrationRequest) throws Exception {
        logger.info("-------------starting VmStoragePolicy migration----------------");
        List<MigrationErrorReason> errorReasons = new ArrayList<>();
        MigrationMetaData metaData = new MigrationMetaData();
        metaData.setName("VmStorageProfile Entity");
        try {
            String dbPassword = getDbPassword(migrationRequest);
            List<VMStorageProfile> vmStorageProfiles = derbyService.getVmStorageProfiles(migrationRequest.getUvaIp(),
                    new String(Base64Utils.decodeFromString(dbPassword)), migrationRequest.getvCenterIdentifier());
            metaData.setTotalCount(vmStorageProfiles.size());
            if (vmStorageProfiles.size() > 0) {
                logger.debug("Invoking save to insert VMStorageProfile into mongoDB table...");
                List<VMStorageProfile> migratedVmStorageProfiles = mongoService
                        .migrateVmStorageProfiles(vmStorageProfiles);
                List<VMStorageProfileReport> migratedVmStorageProfileReport = new ArrayList<>();
                // The report rows are built from the profiles read from Derby, not from the list
                // returned by migrateVmStorageProfiles.
                for (VMStorageProfile vmStorageProfile : vmStorageProfiles) {
                    VMStorageProfileReport vmStorageProfileReport = (VMStorageProfileReport) mapper
                            .map(vmStorageProfile, VMStorageProfileReport.class);
                    // The legacy profile name is set explicitly after mapping, so the report
                    // carries it whatever the mapper copies.
                    vmStorageProfileReport.setLegacyProfileName(vmStorageProfile.getLegacyProfileName());
                    migratedVmStorageProfileReport.add(vmStorageProfileReport);
                }
                mongoService.saveVmStorageProfilesReport(migratedVmStorageProfileReport);
                logger.debug("Retrieved the migratedVmStorageProfiles mongo collection inserted to mongodb : "
                        + migratedVmStorageProfiles.size());
            }
            metaData.setFailureCount(errorReasons.size());
            if (errorReasons.size() > 0) {
                logger.debug("Skipped VMStorageProfile from migration due to bad data " + errorReasons.size());
                metaData.setErrorReasons(errorReasons);
            }
            logger.info("-------------ending VmStoragePolicy migration----------------");
        } catch (Exception ex) {
            logger.error("vmStoragePolicy migration failed: initiating rollback", ex);
            // Cleanup for this vCenter runs before any retry and before the failure is recorded,
            // so each retry starts after the rollback.
            mongoService.cleanUpVmStoragePolicy(migrationRequest.getvCenterIdentifier());
            // Retries while the counter is below 3. The counter lives on the instance and is
            // incremented before each recursive run, so the first call plus retries gives at most
            // four attempts. The error reason is recorded only once the counter has reached 3.
            if (vmStorageProfileRetryCounter < 3) {
                logger.error("Error occured in migrateVmStoragePolicyEntity: retrying for : "
                        + vmStorageProfileRetryCounter);
                this.vmStorageProfileRetryCounter++;
                // When this recursive run returns, this call still goes on to append its own
                // metadata entry to the error report, separate from the one the retry appended.
                migrateVmStoragePolicyEntity(migrationRequest);
            } else {
                MigrationErrorReason reason = new MigrationErrorReason(migrationRequest.getSubJobId(),
                        "Exception occured " + ex.getMessage(), "VmStorageProfile Entity");
                errorReasons.add(reason);
                logger.error(ex.getMessage(), ex);
            }
        }
        metaData.setErrorReasons(errorReasons);
        // The error report must already exist. Optional.get throws NoSuchElementException when it
        // does not, and this statement is outside the try, so that exception leaves the method.
        MigrationErrorReport migrationErrorReport = (MigrationErrorReport) this.migrationErrorReportRepository
                .findById(migrationRequest.getMigrationErrorReport().getId()).get();
        if (migrationErrorReport != null) {
            migrationErrorReport.addMigrationMetaData(metaData);
            this.migrationErrorReportRepository.save(migrationErrorReport);
        }
    }

    @Override
    public MigrationStatusResponse initiateMigrationPatchJob(String vcenterIp, UUID migrationUuid) throws Exception {
        String vcGuid = this.authorizationService.getVcenterGuid();
        logger.info("Executing initiate Migration Array Id update Job");
        // These values fill the request that is published with the task. The job id is added once
        // the job has been created.
        this.applicationRequest.setvCenterIdentifier(vcGuid);
        this.applicationRequest.setVcenterIP(vcenterIp);
        this.applicationRequest.setMigrationUuid(migrationUuid.toString());
        MigrationStatusResponse jobStatusResponse = new MigrationStatusResponse();
        jobStatusResponse.setUuid(migrationUuid);
        // The token is fetched outside the try, so a failure here propagates without any of the
        // handlers below.
        String token = this.authUtil.getToken();
        try {
            MigrationRecord record = this.migrationRecordRepository.getByMigrationUuid(migrationUuid.toString());
            if (record == null) {
                logger.error("initiateMigrationPatchJob: Migration Uuid passed is not known");
                throw new MigrationException(
                        this.messagesLoadConfig.getMessage("migration.service.migrationUuid.invalid"), "migration");
            }
            if (!record.getVcenterGuid().equals(vcGuid)) {
                logger.error("Migration Uuid passed is not related to this VCenter");
                jobStatusResponse
                        .setStatus(this.messagesLoadConfig.getMessage("migration.service.notRelatedUuid"));
                return jobStatusResponse;
            }
            // Only a PENDING or FAILED policy status may be patched. FAILED is accepted so that a
            // run marked failed by the catch-all handler below can be started again. The
            // comparison ignores case against the enum's toString.
            if (!record.getVmStoragePolicyMigrationStatus().equalsIgnoreCase(
                    MigrationRecord.VmStoragePolicyMigrationStatusEnum.PENDING.toString())
                    && !record.getVmStoragePolicyMigrationStatus().equalsIgnoreCase(
                            MigrationRecord.VmStoragePolicyMigrationStatusEnum.FAILED.toString())) {
                logger.error("VmStoragePolicy update is not Pending for this VcenterGuid");
                jobStatusResponse.setStatus(
                        this.messagesLoadConfig.getMessage("migration.service.noPendingVmStoragePolicyUpdate"));
                return jobStatusResponse;
            }
            logger.info("creating main job");
            Job jobCreateRequest = new Job();
            jobCreateRequest.setName("Migration Patch job");
            jobCreateRequest.setJobType(JobType.StartupJob);
            jobCreateRequest.setJobStatus(JobStatus.Running);
            jobCreateRequest.setDescription(JobType.StartupJob.name() + " - Migration Patch job");
            jobCreateRequest.setFailedRoutingKey(null);
            jobCreateRequest.setCompletedRoutingKey(null);
            // The property must be present and numeric. Otherwise Integer.valueOf throws
            // NumberFormatException, which ends in the generic handler and marks the record
            // FAILED.
            jobCreateRequest.setJobTimeoutMins(Integer.valueOf(this.env.getProperty("job.manager.timeout.min")));
            jobCreateRequest.setPluginCode(PluginCode.VIRTUALIZATION);
            jobCreateRequest.setJobAutoComplete(Boolean.TRUE);
            jobCreateRequest.setJobData(null);
            Job jobCreateResponse = this.jobUtility.JobCreate(jobCreateRequest);
            jobStatusResponse.setId(jobCreateResponse.getId());
            jobStatusResponse.setStatus(jobCreateResponse.getJobStatus().name());
            jobStatusResponse.setUuid(migrationUuid);
            if (null != jobStatusResponse) {
                logger.debug(
                        "MigrationAppplicationServiceImpl: initiateMigrationPatchJob: jobStatusResponse :" + jobStatusResponse);
                logger.debug(
                        "successfully created job with id: " + jobStatusResponse.getId().toString());
                this.applicationRequest
                        .setJobId(jobStatusResponse.getId().toString());
                logger.debug("publishing parent job as " + jobStatusResponse);
                // publishVmPolicyUpdateTask logs and swallows its own exceptions. A publish
                // failure therefore never reaches the handlers below, and the response still
                // reports the patch as initiated.
                publishVmPolicyUpdateTask(this.applicationRequest, token);
                logger.debug("Executing publishPatchErrorReport operation");
                publishPatchErrorReport(this.applicationRequest);
                jobStatusResponse.setStatus(
                        this.messagesLoadConfig.getMessage("migration.service.patchInitaiated.message"));
                logger.debug("VmStorage Policy migration job started with ID: " + jobStatusResponse.getId());
            }
            return jobStatusResponse;
        } catch (RetryableException e) {
            logger.error("RetryableException in Migration Service initiatejob", e);
            throw new FeignException(this.messagesLoadConfig
                    .getMessage("migration.service.feignclient.retryable.exception") + e.getLocalizedMessage(),
                    "Migration Service");
        } catch (MigrationException ex) {
            logger.error("Migration Exception occured. ", ex);
            throw ex;
        } catch (Exception e) {
            logger.error("Exception while migrating VCenterVmProfiles", e.getMessage(), e);
            // Any other failure marks the record found by vCenter GUID as FAILED, which lets a
            // later call pass the status check above. If a job was created, it is also failed with
            // progress 0.
            MigrationRecord record = this.migrationRecordRepository
                    .getByVcenterGuid(this.applicationRequest.getvCenterIdentifier());
            record.setVmStoragePolicyMigrationStatus(MigrationRecord.VmStoragePolicyMigrationStatusEnum.FAILED.toString());
            this.migrationRecordRepository.save(record);
            if (jobStatusResponse != null) {
                this.jobUtility.updateJob(jobStatusResponse.getId(), JobStatus.Failed, 0, null, null, null, null, null,
                        "Exception while migrating VCenterVmProfiles " + e.getMessage());
            }
            throw new RuntimeException(
                    this.messagesLoadConfig.getMessage("migration.service.generic.exception") + e.getMessage());
        }
    }

    /**
     * Publishes the policy-update task under the given job id with a fresh random task id. Errors
     * are logged, never thrown.
     */
    private void publishVmPolicyUpdateTask(MigrationRequest migrationRequest, String token) {
        logger.info("Calling publishVmPolicyUpdateTask in Application Service ");
        try {
            this.migrationServicePublisher.publish(migrationRequest.getJobId(), UUID.randomUUID().toString(),
                    "VM Storage Policy Update Task", Boolean.valueOf(false),
                    this.taskManagerProperty.getMigration_vmStoragePolicyUpdate_routing_key(), null, null,
                    Boolean.valueOf(false), migrationRequest, migrationRequest.getvCenterIdentifier(),
                    token);
        } catch (Exception ex) {
            logger.error("Error in publishPeMigrationTask" + ex.getMessage(), ex);
        }
    }

    @Override
    public void migrateVCenterVmProfiles(MigrationRequest migrationRequest) {
        logger.info("Executing initiate Migration Profiles Job");
        try {
            List<VCenter> vcenter = this.vCenterMongoRepository.findByVcguid(migrationRequest.getvCenterIdentifier());
            // A null or empty result counts as not found. The MigrationException raised here is
            // rewrapped by the catch below into a RuntimeException.
            if (!CollectionUtils.isNotEmpty(vcenter)) {
                logger.error(
                        "MigrationApplicationService: migrateVCenterVmProfiles: Failed: Vcenter Not Found...!!!");
                throw new MigrationException("Vcenter Not Found.", "migration");
            }

            // Only the first vCenter with this GUID is used; its credentials id forms the secrets
            // path.
            String vCenterUserName = this.vaultUtil.getUserName("/secrets/data/" + vcenter.get(0).getCredentialsId());

            String vCenterPassword = new String(
                    this.vaultUtil.getPassword("/secrets/data/" + vcenter.get(0).getCredentialsId()));
            logger.debug("vCenterUserName  : " + vCenterUserName);
            logger.debug("vCenterIpAddress  : " + migrationRequest.getVcenterIP());
            List<VMStorageProfileReport> vmStorageProfiles = this.mongoService
                    .findAllVmStorageProfiles(migrationRequest.getvCenterIdentifier());
            this.vmwareService.updateProfiles(migrationRequest.getVcenterIP(), vCenterUserName, vCenterPassword,
                    vmStorageProfiles);
        } catch (Exception e) {
            e.printStackTrace();
            logger.error("Exception in Job Manager while initiating migration job", e.getMessage(), e);
            // Every failure, including a missing vCenter, reaches the caller as a RuntimeException
            // prefixed with the generic message.
            throw new RuntimeException(
                    this.messagesLoadConfig.getMessage("migration.service.generic.exception") + e.getMessage());
        }
    }

    @Override
    public void deleteMigrationRecord(String migrationUuid) throws MigrationException {
        logger.debug("In deleteMigrationRecord fetching migrationRecord by uuid " + migrationUuid);
        MigrationRecord migrationRecord = migrationRecordRepository.getByMigrationUuid(migrationUuid);
        logger.debug("Deleting the migrationRecord found: , " + migrationRecord);
        // Deletion is by the record's own id. An unknown uuid raises MigrationException instead of
        // returning quietly.
        if (migrationRecord != null) {
            this.migrationRecordRepository.deleteById(migrationRecord.getId());
            logger.info("Deleted migrationRecord");
            return;
        }
        logger.error("Migration record not found");
        throw new MigrationException(this.messagesLoadConfig.getMessage("migration.service.unknownMigrationUUid"),
                "migration");
    }

    @Override
    public List<com.soltevo.migration.model.MigrationRecord> getAllMigrations() throws Exception {
        logger.info("In getAllMigrations fetching migrationRecords by uuid");
        List<com.soltevo.migration.model.MigrationRecord> responses = new ArrayList<>();
        List<com.soltevo.migration.mongo.model.MigrationRecord> migrationRecords = this.migrationRecordRepository
                .findAll();
        for (com.soltevo.migration.mongo.model.MigrationRecord migrationRecord : migrationRecords) {
            responses.add(this.migrationMapper.dbToResponseObject(migrationRecord));
        }
        // With no records an empty list is returned, never null.
        if (CollectionUtils.isEmpty(migrationRecords)) {
            logger.info("No record found");
        }
        return responses;
    }

    @Override
    public com.soltevo.migration.model.MigrationRecord getMigration(String migrationUuid) throws Exception {
        com.soltevo.migration.model.MigrationRecord migrationResponse = new com.soltevo.migration.model.MigrationRecord();
        logger.info("In getMigration fetching migrationRecord by uuid " + migrationUuid);
        com.soltevo.migration.mongo.model.MigrationRecord migrationRecord = migrationRecordRepository
                .getByMigrationUuid(migrationUuid);
        logger.debug("migrationRecord found:  " + migrationRecord);
        // An unknown uuid raises MigrationException. A response is returned only for a stored
        // record.
        if (migrationRecord != null) {
            migrationResponse = this.migrationMapper.dbToResponseObject(migrationRecord);
            return migrationResponse;
        }
        logger.error("Migration record not found");
        throw new MigrationException(this.messagesLoadConfig.getMessage("migration.service.unknownMigrationUUid"),
                "migration");
    }
}
