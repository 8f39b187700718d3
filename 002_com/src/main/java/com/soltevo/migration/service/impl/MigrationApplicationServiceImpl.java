package com.soltevo.migration.service.impl;

import com.github.dozermapper.core.Mapper;
import com.soltevo.migration.MessagesLoadConfig;
import com.soltevo.migration.beans.BoundHandleBean;
import com.soltevo.migration.beans.ContainerBean;
import com.soltevo.migration.beans.FlexVolInContainerBean;
import com.soltevo.migration.beans.FlexVolumeBean;
import com.soltevo.migration.beans.LunMappingBean;
import com.soltevo.migration.beans.PEBean;
import com.soltevo.migration.beans.StorageControllerBean;
import com.soltevo.migration.beans.VvolsBean;
import com.soltevo.migration.config.JpaEntityManagerFactory;
import com.soltevo.migration.exception.FeignException;
import com.soltevo.migration.exception.MigrationException;
import com.soltevo.migration.externalservice.auth.model.Credentials;
import com.soltevo.migration.feign.client.DatastoreFeignClient;
import com.soltevo.migration.feign.client.StorageFeignClient;
import com.soltevo.migration.feign.client.VcenterFeignClient;
import com.soltevo.migration.mapper.MigrationRecordMapper;
import com.soltevo.migration.model.MigrationStatusResponse;
import com.soltevo.migration.mongo.model.MigrationErrorReport;
import com.soltevo.migration.mongo.model.MigrationRecord;
import com.soltevo.migration.mongo.model.VCenter;
import com.soltevo.migration.repositories.mongo.ContainerMongoRepository;
import com.soltevo.migration.repositories.mongo.ContainerMongoRepositoryImpl;
import com.soltevo.migration.repositories.mongo.DatastoreMongoRepositoryImpl;
import com.soltevo.migration.repositories.mongo.DatastoreRepository;
import com.soltevo.migration.repositories.mongo.IpInterfaceRepository;
import com.soltevo.migration.repositories.mongo.MigrationErrorReportRepository;
import com.soltevo.migration.repositories.mongo.MigrationRecordRepository;
import com.soltevo.migration.repositories.mongo.NasPEBeanMongoRepository;
import com.soltevo.migration.repositories.mongo.SanPEBeanMongoRepository;
import com.soltevo.migration.repositories.mongo.SvmIdMapMongoRepository;
import com.soltevo.migration.repositories.mongo.VCenterMongoRepository;
import com.soltevo.migration.repositories.mongo.VcenterSvmMongoRepository;
import com.soltevo.migration.repositories.mongo.VmStorageProfileReportRepository;
import com.soltevo.migration.repositories.mongo.VmStorageProfileRepository;
import com.soltevo.migration.repositories.mongo.VvolMongoRepository;
import com.soltevo.migration.service.AuthorizationService;
import com.soltevo.migration.service.DerbyService;
import com.soltevo.migration.service.MigrationApplicationService;
import com.soltevo.migration.service.MongoService;
import com.soltevo.migration.service.VmwareService;
import com.soltevo.migration.task.manager.MigrationServiceTaskPublisher;
import com.soltevo.migration.task.manager.model.MigrationRequest;
import com.soltevo.migration.task.manager.model.TaskManagerProperty;
import com.soltevo.migration.util.MigrationUtility;
import com.soltevo.migration.util.VaultUtil;
import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.job.model.JobType;
import com.soltevo.vasa.commons.job.model.PluginCode;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vasa.commons.utils.JobUtility;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;

import feign.RetryableException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.persistence.EntityManager;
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

    @Value("${discoveryPollingPeriod}")
    private String discoveryPollingPeriod;

    @Value("${errorReport}")
    private String migrationErrorReportPath;

    @Autowired
    private VvolMongoRepository vVolMongoRepository;

    @Autowired
    private VmStorageProfileRepository vmStorageProfileRepository;

    @Autowired
    private MongoService mongoService;

    /**
     * Injected lazily, so the DerbyService bean is resolved on first use.
     */
    @Autowired
    @Lazy
    private DerbyService derbyService;

    @Autowired
    ContainerMongoRepositoryImpl containerMongoRepositoryImpl;

    @Autowired
    private VCenterMongoRepository vCenterMongoRepository;

    @Autowired
    private IpInterfaceRepository ipInterfaceRepository;

    @Autowired
    private VmwareService vmwareService;

    @Autowired
    private DatastoreRepository datastoreRepository;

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
    Mapper mapper;

    @Autowired
    private Environment env;

    @Autowired
    private SanPEBeanMongoRepository peBeanMongoRepository;

    @Autowired
    private NasPEBeanMongoRepository nfsPeBeanMongoRepository;

    @Autowired
    VcenterSvmMongoRepository vcenterSvmMongoRepository;

    @Autowired
    private ContainerMongoRepository containerMongoRepository;

    @Autowired
    MessagesLoadConfig messagesLoadConfig;


    @Autowired
    private MigrationErrorReportRepository migrationErrorReportRepository;

    @Autowired
    private SvmIdMapMongoRepository svmIdMapMongoRepository;

    @Autowired
    private MigrationRecordMapper migrationMapper;

    @Autowired
    private VaultUtil vaultUtil;

    @Autowired
    private MigrationRecordRepository migrationRecordRepository;

    @Autowired
    private AuthorizationService authorizationService;

    @Autowired
    private VcenterFeignClient vcenterFeignClient;

    @Autowired
    private DatastoreFeignClient datastoreFeignClient;

    @Autowired
    private DatastoreMongoRepositoryImpl datastoreMongoRepositoryImpl;

    /**
     * migration request object
     */
    private MigrationRequest applicationRequest = new MigrationRequest();

    int containerRetryCounter;
    int peRetryCounter;
    int vmStorageProfileRetryCounter;
    int vvolEntityRetryCounter;
    int volAndAggrRetryCounter = 0;

    AuthorizationUtil authUtil = new AuthorizationUtil();

    @Autowired
    public MigrationApplicationServiceImpl(MigrationServiceTaskPublisher migrationServicePublisher,
                                           TaskManagerProperty taskManagerProperty, JobUtility jobUtility, Mapper mapper){
        super();
        this.migrationServicePublisher = migrationServicePublisher;
        this.taskManagerProperty = taskManagerProperty;
        this.jobUtility = jobUtility;
    }

    private static final Logger logger = LogManager.getLogger(MigrationApplicationServiceImpl.class);

    @Override
    public MigrationStatusResponse initiateMigrationJob(String vcenterIp, com.soltevo.migration.model.MigrationRequest migrationRequest) throws Exception {
        String vcGuid = authorizationService.getVcenterGuid();
        logger.info("Executing initiate Migration Job");
        Map<String, Object> jobData = new HashMap<String, Object>();
        try {
            logger.info("Validating otv credentails");
            // Opening an EntityManager against the OTV database checks the credentials before
            // anything is written. The DB password is preferred and the VASA provider password is
            // used only when no DB password was given. The manager is closed right away and any
            // failure is rethrown unchanged.
            EntityManager entity = setEntityContext(migrationRequest.getOtvIp(),
                    (null != migrationRequest.getVasaProvider().getDbPassword()) ? migrationRequest.getVasaProvider().getDbPassword() : migrationRequest.getVasaProvider().getPassword());
            logger.debug(entity.toString());
            MigrationUtility.closeEntityManagerUtility(entity);
        } catch (Exception ex) {
            logger.error("Invalid otv credentials specified");
            throw ex;
        }

        // This random UUID keys the vault entry for the VASA provider login. It is also stored as
        // uvUuid in the job data and in the MigrationRecord, so all three must stay in step.
        String legacyVpUuid = java.util.UUID.randomUUID().toString();
        // Create OTV secret entry.
        vaultUtil.setSecret("/secrets/data/" + legacyVpUuid,
                migrationRequest.getVasaProvider().getUsername(),
                migrationRequest.getVasaProvider().getPassword());

        // A separate database secret under the user "app" is created only when a DB password was
        // supplied. Otherwise legacyDbUuid is neither set here nor put in the job data.
        if (null != migrationRequest.getVasaProvider().getDbPassword()) {
            String legacyDbUuid = java.util.UUID.randomUUID().toString();
            // Create OTV database secret entry.
            vaultUtil.setSecret("/secrets/data/" + legacyDbUuid,
                    "app", migrationRequest.getVasaProvider().getDbPassword());
            applicationRequest.setLegacyDbUuid(legacyDbUuid);
            jobData.put("legacyDbUuid", legacyDbUuid);
        }

        applicationRequest.setUvaIp(migrationRequest.getOtvIp());
        jobData.put("uvaIP", migrationRequest.getOtvIp());
        applicationRequest.setUvUuid(legacyVpUuid);
        jobData.put("uvUuid", legacyVpUuid);
        applicationRequest.setvCenterIdentifier(vcGuid);
        jobData.put("vcGuid", vcGuid);
        applicationRequest.setMigrationUuid(java.util.UUID.randomUUID().toString());
        jobData.put("migrationUuid", applicationRequest.getMigrationUuid());
        Credentials credentials = new Credentials();
        // The vCenter session is always requested on port 443.
        credentials.setVcenterPort("443");
        credentials.setVcenterHostname(vcenterIp);
        // The first vCenter record for vcGuid supplies the credentialsId used as the vault key. An
        // empty result makes get(0) throw before any job is created.
        List<VCenter> vcenter = vCenterMongoRepository.findByVcguid(vcGuid);
        credentials.setUsername(vaultUtil.getUserName("/secrets/data/" + vcenter.get(0).getCredentialsId()));
        credentials.setPassword(vaultUtil.getPassword("/secrets/data/" + vcenter.get(0).getCredentialsId()));
        String sessionId = authorizationService.getVmwareSessionId(credentials);
        applicationRequest.setSessionId(sessionId);
        jobData.put("sessionId", sessionId);
        applicationRequest.setVcenterIP(vcenterIp);
        jobData.put("vcIp", vcenterIp);

        // Saving Migration Error Report
        MigrationErrorReport migrationErrorReport = new MigrationErrorReport(
                java.util.UUID.randomUUID().toString(),
                vcGuid, vcenterIp, applicationRequest.getMigrationUuid(), new ArrayList<>());
        logger.debug("Saving migrationErrorReport " + migrationErrorReport);
        MigrationErrorReport savedMigrationErrorReport = migrationErrorReportRepository.save(migrationErrorReport);
        applicationRequest.setMigrationErrorReport(savedMigrationErrorReport);
        jobData.put("migrationErrorReportId", migrationErrorReport.getId());

        // validate vVols and Datastores
        boolean isValidDatastore = derbyService.isValidvVolDatastores(applicationRequest.getUvaIp(), new String(Base64Utils.decodeFromString(getDbPassword(applicationRequest))));
        if (!isValidDatastore) {
            logger.error("Migration is not supported when Fibre Channel or NVMe over Fibre Channel or replication-enabled datastores are present.");
            // This is thrown outside the try below, so it reaches the caller as a
            // MigrationException rather than a wrapped RuntimeException.
            throw new MigrationException(messagesLoadConfig.getMessage("nvme.fc.replication.migration.not.supported"), "migration");
        }
        try {
            logger.info("creating the main job");
            String token = authUtil.getToken();
            Job jobCreateRequest = new Job();
            jobCreateRequest.setName("Migration job");
            jobCreateRequest.setJobType(JobType.StartupJob);
            jobCreateRequest.setJobStatus(JobStatus.Running);
            jobCreateRequest.setDescription(JobType.StartupJob.name() + " - Migration job");
            jobCreateRequest.setFailedRoutingKey(taskManagerProperty.getMigration_job_failed_routing_key());
            jobCreateRequest.setCompletedRoutingKey(taskManagerProperty.getMigration_jobcomplete_routing_key());
            logger.debug("fetch property file: " + env.getProperty("job.manager.timeout.min"));
            // A missing or non-numeric job.manager.timeout.min makes Integer.valueOf throw
            // NumberFormatException. Inside this try that ends up as the generic RuntimeException.
            jobCreateRequest.setJobTimeoutMins(Integer.valueOf(env.getProperty("job.manager.timeout.min")));
            jobCreateRequest.setPluginCode(PluginCode.VIRTUALIZATION);
            jobCreateRequest.setJobAutoComplete(Boolean.TRUE);
            jobCreateRequest.setJobData(jobData);
            // publish the job in the job manager.
            Job jobCreateResponse = jobUtility.JobCreate(jobCreateRequest);
            MigrationStatusResponse jobStatusResponse = new MigrationStatusResponse();
            jobStatusResponse.setId(jobCreateResponse.getId());
            jobStatusResponse.setStatus(jobCreateResponse.getJobStatus().name());
            logger.debug("successfully created the job with id: " + jobCreateResponse.getId());

            // pass the parent jobid to the child jobs.
            applicationRequest.setJobId(jobCreateResponse.getId().toString());
            // add the jobid in the job data of the main job.
            jobData.put("jobId", jobStatusResponse.getId().toString());
            jobStatusResponse.setUuid(java.util.UUID.fromString(applicationRequest.getMigrationUuid()));
            try {
                // The job id is written into the job's own data under "jobId". A failure is logged
                // and rethrown to the handler below.
                jobUtility.updateJobData(jobCreateResponse.getId(), jobCreateResponse.getId(), "jobId");
            } catch (Exception e) {
                logger.error("MigrationService: initiateMigrationJob: failed to publish migration report in job "
                        + jobCreateResponse.getId() + " ", e);
                throw e;
            }
            // A new record starts with metadata migration RUNNING and VM storage policy migration
            // PENDING.
            MigrationRecord migrationRecord = new MigrationRecord(vcGuid, applicationRequest.getMigrationUuid(),
                    migrationRequest.getOtvIp(), MigrationRecord.MetaDataMigrationStatusEnum.RUNNING.toString(),
                    MigrationRecord.VmStoragePolicyMigrationStatusEnum.PENDING.toString(),
                    "", legacyVpUuid);
            migrationRecordRepository.save(migrationRecord);
            logger.info("migrationRecord saved " + migrationRecord);
            logger.debug("publishing parent job as " + jobStatusResponse);

            // create a sub task for Container and PE
            createMigrationSubJobForContainerAndPEMigration(applicationRequest, token, jobData);

            return jobStatusResponse;
        } catch (RetryableException e) {
            logger.error("RetryableException in Migration Service initiatejob", e);
            throw new FeignException(messagesLoadConfig.getMessage("migration.service.feignclient.retryable.exception") + e.getLocalizedMessage(), "Migration Service");
        } catch (Exception e) {
            logger.error("Exception in Job Manager while initiating migration job", e.getMessage(), e);
            throw new RuntimeException(messagesLoadConfig.getMessage("migration.service.generic.exception") + e.getMessage());
        }

    }

    /**
     * Creates the sub-job for container and PE migration and publishes its tasks.
     */
    @Override
    public MigrationStatusResponse createMigrationSubJobForContainerAndPEMigration(MigrationRequest migrationRequest, String token, Map<String, Object> jobData) throws URISyntaxException {
        logger.info("Creating Migration SubJob");
        Job jobCreateRequest = new Job();
        jobCreateRequest.setName("Migration SubJob");
        jobCreateRequest.setJobType(JobType.StartupJob);
        jobCreateRequest.setJobStatus(JobStatus.Running);
        jobCreateRequest.setDescription("Migrating PE and Containers in SubJob");
        // The parent job id travels as a String and is parsed back here, so it must hold a numeric
        // value.
        jobCreateRequest.setParentJobId(Long.valueOf(migrationRequest.getJobId().toString()));
        jobCreateRequest.setFailedRoutingKey(taskManagerProperty.getMigration_subjobfailed_routing_key());
        jobCreateRequest.setCompletedRoutingKey(taskManagerProperty.getMigration_subjobcomplete_routing_key());
        jobCreateRequest.setJobTimeoutMins(Integer.valueOf(env.getProperty("job.manager.timeout.min")));
        jobCreateRequest.setPluginCode(PluginCode.VIRTUALIZATION);
        jobCreateRequest.setJobAutoComplete(Boolean.TRUE);
        jobCreateRequest.setJobData(jobData);

        Job jobCreateResponse = jobUtility.JobCreate(jobCreateRequest);
        logger.info("Successfully published Migration SubJob with RESPONSE: " + jobCreateResponse);

        MigrationStatusResponse subJobStatusResponse = new MigrationStatusResponse();
        subJobStatusResponse.setId(jobCreateResponse.getId());
        subJobStatusResponse.setStatus(jobCreateResponse.getJobStatus().name());
        // subJobId is recorded on the request before the publish calls below receive it.
        migrationRequest.setSubJobId(subJobStatusResponse.getId().toString());

        try {
            logger.debug("Successfully published Migration SubJob with ID " + subJobStatusResponse.getId());
            // publish container migration task.
            publishContainersMigrationTask(migrationRequest, token);

            //publish PE migration task.
            publishPeMigrationTask(migrationRequest, token);

            publishMigrateVmStoragePolicyTask(migrationRequest, token);
            // The request is stored in this thread's ThreadLocal map only after all three tasks
            // were published, and it is visible only to the current thread.
            ThreadLocalInfo.getThreadLocalMap().put("migrationRequest",migrationRequest);
            logger.info("Published tasks for Containers and PE");
            return subJobStatusResponse;
        } catch (Exception e) {
            logger.error("Exception in Job Manager while publishing migration sub-job", e.getMessage(), e);
            throw new RuntimeException(messagesLoadConfig.getMessage("migration.service.generic.exception") + e.getMessage());
        }
    }

    /**
     * This method will set entity context for JPA.
     */
    @Override
    public EntityManager setEntityContext(String uvaIp, String vpPassword) {
        logger.info("Calling setEntityContext");
        // Every call builds a new factory over the same eight entity classes and opens a manager
        // for the given host and password.
        EntityManager entityManager = new JpaEntityManagerFactory(new Class[]{VvolsBean.class,
                PEBean.class, ContainerBean.class, FlexVolInContainerBean.class,
                FlexVolumeBean.class, StorageControllerBean.class,
                BoundHandleBean.class, LunMappingBean.class}).getEntityManager(uvaIp, vpPassword);
        // derbyService uses the manager set here for its later queries.
        derbyService.setEntityManager(entityManager);
        logger.info("EntityContext is set:yes");
        return entityManager;
    }

}
