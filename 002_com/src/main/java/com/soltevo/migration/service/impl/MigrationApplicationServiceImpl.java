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
import com.mongodb.MongoException;
import com.soltevo.migration.externalservice.vcenter.model.SvmMigration;
import com.soltevo.migration.externalservice.vcenter.model.UpdateSVMRequest;
import com.soltevo.migration.model.ProtocolEndpoint;
import com.soltevo.migration.mongo.model.ContainerCollection;
import com.soltevo.migration.mongo.model.LogicalInterface;
import com.soltevo.migration.mongo.model.MigrationErrorReason;
import com.soltevo.migration.mongo.model.MigrationMetaData;
import com.soltevo.migration.mongo.model.Protocol_Endpoint;
import com.soltevo.migration.mongo.model.SVM_IDMap;
import com.soltevo.vasa.commons.utils.MigrationUtil;
import java.util.stream.Collectors;
import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import com.soltevo.migration.mongo.model.VVolCollection;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.soltevo.migration.mongo.model.VMStorageProfile;
import com.soltevo.migration.mongo.model.VMStorageProfileReport;
import java.text.SimpleDateFormat;
import java.util.Date;
import com.soltevo.migration.mongo.model.VcenterSvmAssociation;
import java.io.FileWriter;
import com.soltevo.migration.externalservice.storage.model.Cluster;
import com.soltevo.migration.externalservice.storage.model.Igroup;
import com.soltevo.migration.externalservice.storage.model.Lun;
import com.soltevo.migration.externalservice.storage.model.LunMap;
import com.soltevo.migration.externalservice.storage.model.LunResponse;
import com.soltevo.migration.externalservice.storage.model.Svm;
import com.soltevo.migration.mongo.model.Datastore;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.vasa.commons.storage.model.InitiatorGroup;
import java.util.HashSet;
import java.util.Set;
import com.soltevo.migration.model.JobDetailsResponse;
import com.soltevo.migration.mongo.model.DataElement;
import java.util.ListIterator;
import org.apache.commons.collections.MapUtils;
import com.soltevo.migration.externalservice.storage.model.StorageDiscovery;
import com.soltevo.migration.externalservice.storage.model.StorageJob;
import com.soltevo.migration.model.JobResponse;
import com.vmware.spbm.connection.SPBMPolicyByVim25;
import org.springframework.http.ResponseEntity;
import com.soltevo.migration.externalservice.storage.model.Export;
import com.soltevo.migration.externalservice.storage.model.ExportPolicy;
import com.soltevo.migration.externalservice.storage.model.ExportPolicyResponse;
import com.soltevo.migration.externalservice.storage.model.ExportPolicyRule;
import com.soltevo.migration.externalservice.storage.model.Volume;
import com.soltevo.migration.externalservice.storage.model.VolumeResponse;
import com.soltevo.migration.externalservice.vcenter.model.HostInfo;
import com.soltevo.migration.externalservice.vcenter.model.HostInfoResponse;
import com.soltevo.migration.mongo.model.DatastoreStoragePolicy;
import java.util.Arrays;

@Service
public class MigrationApplicationServiceImpl implements MigrationApplicationService {

    /**
     * Interval in milliseconds between job status polls in performDatastoreDiscovery and
     * performStorageDiscovery. It is parsed with Long.parseLong on every poll, so a non-numeric
     * value throws NumberFormatException at the first poll, after the discovery job has already
     * been started.
     */
    @Value("${discoveryPollingPeriod}")
    private String discoveryPollingPeriod;

    /**
     * Prefix for the report file name built in publishMigrationReport. It is joined to
     * "Migration_Report" with no separator in between, so any trailing directory separator must
     * already be part of this value.
     */
    @Value("${errorReport}")
    private String migrationErrorReportPath;

    /**
     * vVol documents, looked up by vCenter guid and storage profile uuid to decide how a profile's
     * platform details are rewritten and which profiles belong to a vCenter.
     */
    @Autowired
    private VvolMongoRepository vVolMongoRepository;

    @Autowired
    private VmStorageProfileRepository vmStorageProfileRepository;

    @Autowired
    private MongoService mongoService;

    /**
     * Reads the legacy database for each migrate step and receives the EntityManager built in
     * setEntityContext. It is injected lazily, so the proxy resolves the real bean on first use.
     */
    @Autowired
    @Lazy
    private DerbyService derbyService;

    /**
     * Runs parameter-map queries on containers, such as filtering by "vcenterGuid". The typed
     * repository containerMongoRepository below handles saves and the typed finders.
     */
    @Autowired
    ContainerMongoRepositoryImpl containerMongoRepositoryImpl;

    @Autowired
    private VCenterMongoRepository vCenterMongoRepository;

    @Autowired
    private IpInterfaceRepository ipInterfaceRepository;

    @Autowired
    private VmwareService vmwareService;

    /**
     * Datastore documents that record the igroup and export policy created for each datastore; the
     * rollback methods read them to know what to delete.
     */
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

    /**
     * SAN protocol endpoints, queried by vCenter guid, by volume uuid and by storage array uuid.
     */
    @Autowired
    private SanPEBeanMongoRepository peBeanMongoRepository;

    /**
     * NAS protocol endpoints, stored as Protocol_Endpoint documents.
     */
    @Autowired
    private NasPEBeanMongoRepository nfsPeBeanMongoRepository;

    /**
     * vCenter-to-SVM association documents, rebuilt by updateLegacyIdForSvms.
     */
    @Autowired
    VcenterSvmMongoRepository vcenterSvmMongoRepository;

    @Autowired
    private ContainerMongoRepository containerMongoRepository;

    @Autowired
    MessagesLoadConfig messagesLoadConfig;


    /**
     * Holds one MigrationErrorReport per migration. Each migrate step loads it by the id carried
     * in the request, appends its own metadata entry and saves it again.
     */
    @Autowired
    private MigrationErrorReportRepository migrationErrorReportRepository;

    /**
     * SVM id maps that pair a legacy storage controller id with a storage uuid; several methods
     * here use them to translate ids.
     */
    @Autowired
    private SvmIdMapMongoRepository svmIdMapMongoRepository;

    @Autowired
    private MigrationRecordMapper migrationMapper;

    /**
     * Stores and reads credentials under "/secrets/data/" plus an id. The ids are random UUIDs
     * carried in MigrationRequest or a VCenter's credentials id.
     */
    @Autowired
    private VaultUtil vaultUtil;

    /**
     * Keeps one MigrationRecord per migration, holding the metadata status, the VM storage policy
     * status and the report file path.
     */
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
     * Retry counters for the migrate steps. They live on this bean, not on the call stack, so they
     * are shared by every call. Each is raised before a recursive retry and reset to zero after a
     * success or after the last retry.
     */
    int containerRetryCounter;
    int peRetryCounter;
    int vmStorageProfileRetryCounter;
    int vvolEntityRetryCounter;
    int volAndAggrRetryCounter = 0;

    /**
     * Supplies the token passed along with published tasks and used for the job calls. It is
     * created directly rather than injected.
     */
    AuthorizationUtil authUtil = new AuthorizationUtil();

    /**
     * Sets the publisher, the task properties and the job utility through the constructor; field
     * injection fills the other dependencies, including mapper.
     */
    @Autowired
    public MigrationApplicationServiceImpl(MigrationServiceTaskPublisher migrationServicePublisher,
                                           TaskManagerProperty taskManagerProperty, JobUtility jobUtility, Mapper mapper){
        super();
        this.migrationServicePublisher = migrationServicePublisher;
        this.taskManagerProperty = taskManagerProperty;
        this.jobUtility = jobUtility;
    }

    private static final Logger logger = LogManager.getLogger(MigrationApplicationServiceImpl.class);

    /**
     * Starts a full migration and returns the parent job's id, status and migration uuid. The work
     * after the sub-job is created runs in queued tasks, so a returned response means the tasks
     * were handed off, not that any data has moved yet.
     */
    @Override
    public MigrationStatusResponse initiateMigrationJob(String vcenterIp, com.soltevo.migration.model.MigrationRequest migrationRequest) throws Exception {
        // vcGuid identifies the vCenter of the current request. It keys the VCenter lookup, the
        // error report, the MigrationRecord and every migrated document.
        String vcGuid = authorizationService.getVcenterGuid();
        logger.info("Executing initiate Migration Job");
        Map<String, Object> jobData = new HashMap<String, Object>();
        MigrationRequest applicationRequest = new MigrationRequest();
        try {
            logger.info("Validating otv credentails");
            // Opening and then closing an EntityManager checks that the legacy database accepts
            // these credentials before any secret or record is written. The database password is
            // used when it is supplied; otherwise the provider password is used.
            EntityManager entity = setEntityContext(migrationRequest.getOtvIp(),
                    (null != migrationRequest.getVasaProvider().getDbPassword()) ? migrationRequest.getVasaProvider().getDbPassword() : migrationRequest.getVasaProvider().getPassword());
            logger.debug(entity.toString());
            MigrationUtility.closeEntityManagerUtility(entity);
        } catch (Exception ex) {
            logger.error("Invalid otv credentials specified");
            throw ex;
        }

        // Secrets are stored under fresh random ids, and only those ids travel in the request and
        // in the job data. Tasks read the passwords back through getDbPassword.
        String legacyVpUuid = java.util.UUID.randomUUID().toString();
        // Create OTV secret entry.
        vaultUtil.setSecret("/secrets/data/" + legacyVpUuid,
                migrationRequest.getVasaProvider().getUsername(),
                migrationRequest.getVasaProvider().getPassword());

        // A separate database secret, with the fixed user name "app", is stored only when a
        // database password is supplied. getDbPassword then prefers it over the provider secret.
        if (null != migrationRequest.getVasaProvider().getDbPassword()) {
            String legacyDbUuid = java.util.UUID.randomUUID().toString();
            // Create OTV database secret entry.
            vaultUtil.setSecret("/secrets/data/" + legacyDbUuid,
                    "app", migrationRequest.getVasaProvider().getDbPassword());
            applicationRequest.setLegacyDbUuid(legacyDbUuid);
            jobData.put("legacyDbUuid", legacyDbUuid);
        }

        // Each value is set on applicationRequest, which the tasks receive as payload, and is
        // copied into jobData, which is attached to both the parent job and the sub-job.
        applicationRequest.setUvaIp(migrationRequest.getOtvIp());
        jobData.put("uvaIP", migrationRequest.getOtvIp());
        applicationRequest.setUvUuid(legacyVpUuid);
        jobData.put("uvUuid", legacyVpUuid);
        applicationRequest.setvCenterIdentifier(vcGuid);
        jobData.put("vcGuid", vcGuid);
        applicationRequest.setMigrationUuid(java.util.UUID.randomUUID().toString());
        jobData.put("migrationUuid", applicationRequest.getMigrationUuid());
        // vCenter credentials come from the first VCenter stored for vcGuid, so an empty lookup
        // makes get(0) throw IndexOutOfBoundsException. The session id obtained with them travels
        // to the tasks, and updateSvmInfo uses it for updateVcenterSvms.
        Credentials credentials = new Credentials();
        credentials.setVcenterPort("443");
        credentials.setVcenterHostname(vcenterIp);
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
            throw new MigrationException(messagesLoadConfig.getMessage("nvme.fc.replication.migration.not.supported"), "migration");
        }
        try {
            logger.info("creating the main job");
            // The same token is used for the sub-job's container, PE and VM storage profile tasks.
            String token = authUtil.getToken();
            Job jobCreateRequest = new Job();
            jobCreateRequest.setName("Migration job");
            jobCreateRequest.setJobType(JobType.StartupJob);
            jobCreateRequest.setJobStatus(JobStatus.Running);
            jobCreateRequest.setDescription(JobType.StartupJob.name() + " - Migration job");
            jobCreateRequest.setFailedRoutingKey(taskManagerProperty.getMigration_job_failed_routing_key());
            jobCreateRequest.setCompletedRoutingKey(taskManagerProperty.getMigration_jobcomplete_routing_key());
            logger.debug("fetch property file: " + env.getProperty("job.manager.timeout.min"));
            // job.manager.timeout.min must be an integer string. Integer.valueOf throws
            // NumberFormatException for a missing or non-numeric property, and that is caught and
            // wrapped below.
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
                // Records the job's own id in its job data under "jobId". A failure here is
                // rethrown and then wrapped by the generic catch at the end.
                jobUtility.updateJobData(jobCreateResponse.getId(), jobCreateResponse.getId(), "jobId");
            } catch (Exception e) {
                logger.error("MigrationService: initiateMigrationJob: failed to publish migration report in job "
                        + jobCreateResponse.getId() + " ", e);
                throw e;
            }
            // The record starts with metadata RUNNING and VM storage policy PENDING.
            // initiateMigrationPatchJob later accepts only records whose policy status is PENDING
            // or FAILED.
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
        // The parent id is parsed from migrationRequest.getJobId(), so the parent job must already
        // have been created and its id set on the request; a missing id fails here.
        jobCreateRequest.setParentJobId(Long.valueOf(migrationRequest.getJobId().toString()));
        // Sub-job failure and completion are reported on their own routing keys, apart from the
        // parent job's keys.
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
        // subJobId must be set before publishing, because the container, PE and VM storage profile
        // tasks are all published under the sub-job id.
        migrationRequest.setSubJobId(subJobStatusResponse.getId().toString());

        try {
            logger.debug("Successfully published Migration SubJob with ID " + subJobStatusResponse.getId());
            // publish container migration task.
            publishContainersMigrationTask(migrationRequest, token);

            //publish PE migration task.
            publishPeMigrationTask(migrationRequest, token);

            publishMigrateVmStoragePolicyTask(migrationRequest, token);
            // The request is also left in the thread-local map under "migrationRequest" for code
            // that runs later on this thread.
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
        // Builds a JPA EntityManager for the eight legacy bean classes against the database at
        // uvaIp and hands it to derbyService. initiateMigrationJob closes the returned manager
        // right after using it for the credential check.
        logger.info("Calling setEntityContext");
        EntityManager entityManager = new JpaEntityManagerFactory(new Class[]{VvolsBean.class,
                PEBean.class, ContainerBean.class, FlexVolInContainerBean.class,
                FlexVolumeBean.class, StorageControllerBean.class,
                BoundHandleBean.class, LunMappingBean.class}).getEntityManager(uvaIp, vpPassword);
        derbyService.setEntityManager(entityManager);
        logger.info("EntityContext is set:yes");
        return entityManager;
    }


	/**
	 * Copies protocol endpoints from the legacy database into the SAN and NAS PE collections and
	 * appends a "ProtocolEndpoint" metadata entry to the error report. Every failure leaves this
	 * method as a MongoException, and migrateProtocolEndpointsWithTask treats that as a signal to
	 * clean up and retry.
	 */
	@Override
	public void migrateProtocolEndpoints(MigrationRequest migrationRequest) throws Exception {
		MigrationErrorReport migrationErrorReport;
		try {
			logger.info("Creating task for migrateProtocolEndpoints");
			List<ProtocolEndpoint> peBeanCollection = new ArrayList<>();
			List<com.soltevo.migration.mongo.model.ProtocolEndpoint> filteredIscsiPeBeanCollection = new ArrayList<>();
			List<Protocol_Endpoint> filteredNfsPeBeanCollection = new ArrayList<>();
			List<MigrationErrorReason> errorReasons = new ArrayList<>();
			MigrationMetaData metaData = new MigrationMetaData();
			
			
			
			metaData.setName("ProtocolEndpoint");

			try {
				String dbPassword = getDbPassword(migrationRequest);
				peBeanCollection.addAll(
				    		derbyService.getAllPEBeansEntity(migrationRequest.getUvaIp(), new String(Base64Utils.decodeFromString(dbPassword))));
				// totalCount counts saved PEs, not PEs read: it starts at zero and grows with each
				// saved batch, while failureCount counts the error reasons. Example: 5 SAN and 2
				// NAS saved with 1 PE lacking an array uuid gives total 7 and failures 1.
				metaData.setTotalCount(0);

				if (!peBeanCollection.isEmpty()) {
					for (ProtocolEndpoint protocolEndpoint : peBeanCollection) {

						// PEs without a storage array UUID are reported as errors
						if (!StringUtils.isNoneEmpty(protocolEndpoint.getStorageArrayUuid())) {

							logger.debug("Error reasons for PE legacyID " + protocolEndpoint.getLegacyId());
							MigrationErrorReason reason = new MigrationErrorReason(protocolEndpoint.getUuid(),
									messagesLoadConfig.getMessage("migration.service.storagecontroller.not.found")
											+ protocolEndpoint.getLegacyId(),
									protocolEndpoint.getPath());

							errorReasons.add(reason);
						} else {
							// PEs that have an array uuid are routed by dtype, compared without
							// regard to case. "SAN" goes to the SAN list, and "NAS" goes to the
							// NAS list only when isProtocolEndpoint is set. Any other dtype is
							// dropped without an error reason, so it is neither counted nor
							// reported.
							if (StringUtils.isNotEmpty(protocolEndpoint.getDtype())
									&& protocolEndpoint.getDtype().equalsIgnoreCase("SAN")) {
								com.soltevo.migration.mongo.model.ProtocolEndpoint mongoSanPe = mapDerbyToSanPe(
										protocolEndpoint, migrationRequest);
								filteredIscsiPeBeanCollection.add(mongoSanPe);
							}

							if (StringUtils.isNotEmpty(protocolEndpoint.getDtype())
									&& protocolEndpoint.getDtype().equalsIgnoreCase("NAS")
									&& protocolEndpoint.isProtocolEndpoint) {
								Protocol_Endpoint mongoNasPe = mapDerbyToNasPe(protocolEndpoint);
								filteredNfsPeBeanCollection.add(mongoNasPe);
							}

						}
					}
				}
				if (filteredIscsiPeBeanCollection.size() > 0) {

					logger.debug("Retrieved filteredIscsiPeBeanCollectiontion to be inserted to mongodb : "
							+ filteredIscsiPeBeanCollection.size());

					logger.debug("Invoking save to insert into mongoDB table...");
					// SAN PEs are written before NAS PEs; if the NAS save then fails, the SAN PEs
					// already saved are not removed by this method.
					peBeanMongoRepository.saveAll(filteredIscsiPeBeanCollection);
					metaData.setTotalCount(metaData.getTotalCount() + filteredIscsiPeBeanCollection.size());

					logger.debug(
							"Saved ISCSI ProtocolEndpoint into mongoDB table..." + filteredIscsiPeBeanCollection.size());
				}

				if (filteredNfsPeBeanCollection.size() > 0) {
					logger.debug("Retrieved filteredNfsPeBeanCollection to be inserted to mongodb : "
							+ filteredNfsPeBeanCollection.size());
					logger.debug("Invoking save to insert into mongoDB table...");
					nfsPeBeanMongoRepository.saveAll(filteredNfsPeBeanCollection);
					metaData.setTotalCount(metaData.getTotalCount() + filteredNfsPeBeanCollection.size());

					logger.debug("Saved NFS ProtocolEndpoint into mongoDB table..." + filteredNfsPeBeanCollection.size());
				}

				metaData.setFailureCount(errorReasons.size());
				if (errorReasons.size() > 0) {
					logger.debug("Skipped some ProtocolEndpoints from migration due to missing data {}", errorReasons.size());
				}

			} catch (Exception ex) {
				// On failure a reason keyed by the sub-job id is added and the partial metadata is
				// saved to the report before rethrowing, so each failed attempt leaves its own
				// entry in the report.
				logger.error("Updating PEBEAN_MIGRATION_TASK to failed", ex);
				MigrationErrorReason reason = new MigrationErrorReason(migrationRequest.getSubJobId(),
						"Exception occured " + ex.getMessage(), "ProtocolEndpoints migration");
				errorReasons.add(reason);
				metaData.setErrorReasons(errorReasons);
				logger.debug("getting migrationErrorReport in PE migration for ID " + migrationRequest.getId());
				migrationErrorReport = migrationErrorReportRepository
						.findById(migrationRequest.getMigrationErrorReport().getId()).get();
				logger.debug("Retrieved migrationErrorReport in PE as " + migrationErrorReport);
				if (migrationErrorReport != null) {
					migrationErrorReport.addMigrationMetaData(metaData);

					migrationErrorReportRepository.save(migrationErrorReport);
				}
				logger.error(ex.getMessage());
				throw new Exception(ex);
			}

			metaData.setErrorReasons(errorReasons);

			logger.debug("getting migrationErrorReport in PE migration for ID " + migrationRequest.getId());
			// The report is loaded again by id just before appending, so entries saved by other
			// steps since the job was created are kept.
			migrationErrorReport = migrationErrorReportRepository
					.findById(migrationRequest.getMigrationErrorReport().getId()).get();
			logger.debug("Retrieved migrationErrorReport in PE as " + migrationErrorReport);
			if (migrationErrorReport != null) {
				migrationErrorReport.addMigrationMetaData(metaData);

				migrationErrorReportRepository.save(migrationErrorReport);
			}

		} catch (Exception e) {
			logger.error("Exception occured in Migration Protocol Endpoint: ", e);
			throw new MongoException(e.getLocalizedMessage());
		}
	}

	/**
	 * Copies the SAN PE fields one to one and stamps the request's vCenter guid, which later
	 * lookups such as findByVcguid filter on.
	 */
	private com.soltevo.migration.mongo.model.ProtocolEndpoint mapDerbyToSanPe(ProtocolEndpoint protocolEndpoint,
			MigrationRequest migrationRequest) {

		com.soltevo.migration.mongo.model.ProtocolEndpoint mongoSanPe = new com.soltevo.migration.mongo.model.ProtocolEndpoint();

		mongoSanPe.setId(protocolEndpoint.getId());
		mongoSanPe.setNaaIdentifier(protocolEndpoint.getNaaIdentifier());
		mongoSanPe.setPath(protocolEndpoint.getPath());
		mongoSanPe.setStorageArrayUuid(protocolEndpoint.getStorageArrayUuid());
		mongoSanPe.setUuid(protocolEndpoint.getUuid());
		mongoSanPe.setVcguid(migrationRequest.getvCenterIdentifier());
		mongoSanPe.setVersion(protocolEndpoint.getVersion());
		mongoSanPe.setVolumeUuid(protocolEndpoint.getVolumeUuid());

		return mongoSanPe;

	}

	/**
	 * Builds the NAS PE document. Its id is the legacy uuid passed through
	 * MigrationUtil.convertContainerUuidOrIdFromVMwareFormat, and its protocol is "nfs3" because
	 * the only caller passes NAS endpoints.
	 */
	private Protocol_Endpoint mapDerbyToNasPe(ProtocolEndpoint protocolEndpoint) {
		Protocol_Endpoint nasPe = new Protocol_Endpoint();
		try {

			nasPe.setClusterUUID(protocolEndpoint.getCluster_uuid());

			nasPe.setIpAddress(protocolEndpoint.getIpAddress());

			nasPe.set_id(MigrationUtil.convertContainerUuidOrIdFromVMwareFormat(protocolEndpoint.getUuid()));

			nasPe.setProtocol(protocolEndpoint.getDtype().equalsIgnoreCase("NAS") ? "nfs3" : "iscsi");

			nasPe.setPath(protocolEndpoint.getPath());

			nasPe.setStorageArrayUUID(protocolEndpoint.getStorageArrayUuid());

			// The LIF uuid is filled only when both the cluster uuid and the IP address are
			// present and a matching logical interface exists; otherwise it stays unset.
			if (StringUtils.isNotEmpty(nasPe.getClusterUUID()) && StringUtils.isNotEmpty(nasPe.getIpAddress())) {
				LogicalInterface ipInterface = ipInterfaceRepository
						.findByClusterUuidAndIpAddress(nasPe.getClusterUUID(), nasPe.getIpAddress());
				logger.debug("Migration Service: mapSanToNasPe: ipInterface: " + ipInterface);
				if (null != ipInterface) {
					nasPe.setLifUUID(ipInterface.getUuid());
				}
			}

			logger.debug("Migration Service: mapSanToNasPe: nasPe: " + nasPe);

		} catch (Exception e) {
			logger.error("Migration Service: mapSanToNasPe: failed: ", e);
			e.printStackTrace();
			throw e;
		}
		return nasPe;
	}

	/**
	 * Copies containers from the legacy database into the container collection, pushes SVM details
	 * to vCenter and then runs a datastore discovery, appending a "Container" metadata entry to
	 * the error report. Every failure, including a failed discovery, leaves as a MongoException
	 * for migrateContainersWithTask to clean up and retry.
	 */
	@Override
	public void migrateContainers(MigrationRequest migrationRequest) throws Exception {
		try {
			MigrationErrorReport migrationErrorReport = null;
			ArrayList<ContainerCollection> datastoreMongoCollection = new ArrayList<>();
			List<ContainerCollection> filteredDatastoreMongoCollection = new ArrayList<>();
			List<MigrationErrorReason> errorReasons = new ArrayList<>();
			MigrationMetaData metaData = new MigrationMetaData();
			metaData.setName("Container");
			try {
				datastoreMongoCollection.addAll(derbyService.getAllContainers(migrationRequest));
				logger.debug("MigrationApplicationServiceImpl: migrateContainers: datastoreMongoCollection: "
						+ datastoreMongoCollection);
				// Unlike the PE step, totalCount here is the number of containers read, including
				// the ones rejected below.
				metaData.setTotalCount(datastoreMongoCollection.size());

				for (ContainerCollection container : datastoreMongoCollection) {

					// A container is kept only if it has a storage array uuid, at least one volume
					// uuid and an SVM associated with this vCenter. A rejected container can add
					// two reasons, one for missing volumes and one for a missing array or
					// association, so failureCount can be larger than the number of rejected
					// containers.
					if (!StringUtils.isNoneEmpty(container.getStorageArrayUUID())
							|| !(container.getVolumeUUIDs().size() > 0) || !mongoService
									.isSVMAssociatedWithVcenter(migrationRequest.getvCenterIdentifier(), container)) {

						logger.error("Validation failed container.getSvmUuid() " + container.getStorageArrayUUID()
								+ "container.getFlexVolumeIds().size() " + container.getVolumeUUIDs().size());

						if (CollectionUtils.isEmpty(container.getVolumeUUIDs())) {
							MigrationErrorReason reason = new MigrationErrorReason(container.get_id(),
									messagesLoadConfig.getMessage("migration.service.flexvolume.not.found")
											+ container.get_id(),
									container.getName());
							errorReasons.add(reason);
						}

						if (StringUtils.isEmpty(container.getStorageArrayUUID())
								|| !mongoService.isSVMAssociatedWithVcenter(migrationRequest.getvCenterIdentifier(),
										container)) {

							MigrationErrorReason reason = new MigrationErrorReason(container.get_id(),
									messagesLoadConfig.getMessage("migration.service.vcentertosvmassociation.not.found")
											+ container.get_id(),
									container.getName());
							errorReasons.add(reason);
						}
					} else {
						// Kept containers are stamped with the vCenter guid, which later steps
						// query on through the "vcenterGuid" parameter.
						container.setVcenterGuid(migrationRequest.getvCenterIdentifier());
						logger.debug("MigrationApplicationServiceImpl: migrateContainers: datastore: " + container);
						filteredDatastoreMongoCollection.add(container);
					}
				}

				if (filteredDatastoreMongoCollection.size() > 0) {
					logger.info("Invoking save to insert into mongoDB table...");
					logger.debug(
							"MigrationApplicationServiceImpl: migrateContainersmigrateContainers: filteredDatastoreMongoCollection: "
									+ filteredDatastoreMongoCollection);
					containerMongoRepository.saveAll(filteredDatastoreMongoCollection);

					logger.debug("Saved datastore into mongoDB table..." + filteredDatastoreMongoCollection.size());
					// SVM details are pushed to vCenter only after at least one container is
					// saved, and updateSvmInfo swallows its own errors.
					List<SVM_IDMap> map = svmIdMapMongoRepository
							.findByVcGuid(migrationRequest.getvCenterIdentifier());
					updateSvmInfo(migrationRequest, map);

					logger.info("Successfully completed Container migration task ");

				}

				// failureCount is set only when reasons exist; otherwise it keeps the value
				// MigrationMetaData was created with.
				if (errorReasons.size() > 0) {
					metaData.setFailureCount(errorReasons.size());
					logger.debug("Skipped some containers from migration due to bad data " + errorReasons.size());
				}

			} catch (Exception ex) {
				logger.error("Updating CONTAINTER_MIGRATION_TASK to failed", ex);
				MigrationErrorReason reason = new MigrationErrorReason(migrationRequest.getSubJobId(),
						"Exception occured " + ex.getMessage(), "Container migration");
				errorReasons.add(reason);
				metaData.setErrorReasons(errorReasons);
				migrationErrorReport = migrationErrorReportRepository
						.findById(migrationRequest.getMigrationErrorReport().getId()).get();
				logger.debug("In containers migration, the migrationErrorReport fetched {}", migrationErrorReport);

				if (migrationErrorReport != null) {
					logger.debug("Adding containers specific error {}", metaData);
					migrationErrorReport.addMigrationMetaData(metaData);
					migrationErrorReportRepository.save(migrationErrorReport);
				}
				logger.error(
						"MigrationApplicationServiceImpl: migrateComtainers: Exception Occured in Migration Containers: ",
						ex);
				throw new Exception(ex);
			}

			metaData.setErrorReasons(errorReasons);

			migrationErrorReport = migrationErrorReportRepository
					.findById(migrationRequest.getMigrationErrorReport().getId()).get();
			logger.debug("In containers migration, the migrationErrorReport fetched {}", migrationErrorReport);

			if (migrationErrorReport != null) {
				logger.debug("Adding containers specific error {}", metaData);
				migrationErrorReport.addMigrationMetaData(metaData);
				migrationErrorReportRepository.save(migrationErrorReport);
			}
			// Discovery starts after the report is updated and blocks until the discovery job
			// ends. A failure is caught below and turned into a MongoException, so
			// migrateContainersWithTask calls cleanUpDatastores and retries the whole step.
			String discoveryJobId = performDatastoreDiscovery();
			logger.debug("MigrateContainers: Datastore Discovery triggered with JobID: " + discoveryJobId);

		} catch (Exception e) {
			logger.error("Exception Occured in Migration Containers: ", e);
			throw new MongoException(e.getLocalizedMessage());
		}
	}

	/**
	 * Sends one SvmMigration per distinct storage uuid in the SVM id maps to vCenter through
	 * updateVcenterSvms. When two maps share a storage uuid, the first one's name and legacy id
	 * are kept. Example: maps (L1,O1), (L2,O1) and (L3,O2) send two entries, O1 with L1 and O2
	 * with L3.
	 */
	private void updateSvmInfo(MigrationRequest migrationRequest, List<SVM_IDMap> map) {
		UpdateSVMRequest svmRequest = new UpdateSVMRequest();
		svmRequest.setVcguid(migrationRequest.getvCenterIdentifier());
		Map<String, SvmMigration> ontapUuidToSvmMigrationMap = new HashMap<>();
		logger.info("---------------------------Starting Vcneter-svm-association Patch operation ----------------------");
		for (SVM_IDMap svm : map) {
			logger.debug("SVM_IDMap " + svm.toString());
			if (!ontapUuidToSvmMigrationMap.containsKey(svm.getstorageControllerOntapUuid())) {
				SvmMigration svmMigration = new SvmMigration();
				svmMigration.setName(svm.getSvmName());
				svmMigration.setLegacySvmUuid(svm.getstorageControllerLegacyId());
				svmMigration.setOntapSvmUuid(svm.getstorageControllerOntapUuid());
				ontapUuidToSvmMigrationMap.put(svm.getstorageControllerOntapUuid(), svmMigration);
				logger.debug("Added svmMigration " + svmMigration);
			}
		}
		// check the size of ontapUuidToSvmMigrationMap

		if (ontapUuidToSvmMigrationMap.values() != null && ontapUuidToSvmMigrationMap.values().size() > 0) {
			logger.info("ontapUuidToSvmMigrationMap found");
			List<SvmMigration> svmMigrations = ontapUuidToSvmMigrationMap.values().stream()
					.collect(Collectors.toList());
			svmRequest.setSvmDetails(svmMigrations);
			try {
				logger.debug(" sessionId found in containerMigration as {}", migrationRequest.getSessionId());

				logger.debug(" vcGuid found " + migrationRequest.getvCenterIdentifier());
				logger.debug("Calling updateVcenterSvms with svmRequest " + svmRequest);
				// The vCenter session id obtained in initiateMigrationJob authenticates this call.
				vcenterFeignClient.updateVcenterSvms(migrationRequest.getSessionId(),
						migrationRequest.getvCenterIdentifier(), svmRequest);
				logger.info("updated svms");

			} catch (Exception ex) {
				logger.error("An error occured updating VcenterSvmAssociations " + ex.getMessage(), ex);
			}
		}
	}

	/* Migrating VvolEntity data from Derby Database to MongoDB */
	@Override
	public void migrateVvolEntity(MigrationRequest migrationRequest,
			List<com.soltevo.migration.mongo.model.ProtocolEndpoint> peCollection, List<ContainerCollection> datastores,
			List<Protocol_Endpoint> nfs_protocol_Endpoints) throws Exception {
		
		// Copies vVols from the legacy database, turning their container names and PE NAA
		// identifiers into the migrated ids, and saves them through mongoService. The datastores
		// and SAN PEs passed in must already be migrated for those ids to resolve.
		try {
			logger.info("-------------starting vvols migration----------------");
			logger.info("Task created for Vvol Entity migration");
			List<VVolCollection> filteredVvolCollection = new ArrayList<VVolCollection>();
			
			List<MigrationErrorReason> errorReasons = new ArrayList<MigrationErrorReason>();
			MigrationMetaData metaData = new MigrationMetaData();
			metaData.setName("VVol Entity");
			try {
				// nameToUuidMap maps a container name to its migrated id, and peNameToUuidMap maps
				// an NAA identifier to a SAN PE uuid; derbyService uses both when it builds each
				// vVol. When a key repeats, the later entry wins.
				Map<String, String> nameToUuidMap = new HashMap<>();
				Map<String, String> peNameToUuidMap = new HashMap<>();
				if(org.apache.commons.collections.CollectionUtils.isNotEmpty(datastores)) {
					for(ContainerCollection datastore: datastores) {
						nameToUuidMap.put(datastore.getName(), datastore.get_id());
					}
				}
				
				if(org.apache.commons.collections.CollectionUtils.isNotEmpty(peCollection)) {
					for(com.soltevo.migration.mongo.model.ProtocolEndpoint protocolEndpoint : peCollection) {
						peNameToUuidMap.put(protocolEndpoint.getNaaIdentifier(), protocolEndpoint.getUuid());
					}
				}

				final String dbPassword = getDbPassword(migrationRequest);

				List<VVolCollection> vvolsMongoCollection = derbyService.getAllVvolsEntity(
						migrationRequest.getUvaIp(), new String(Base64Utils.decodeFromString(dbPassword)),
						migrationRequest.getvCenterIdentifier(), nameToUuidMap, peNameToUuidMap, migrationRequest.getSessionId());

				metaData.setTotalCount(vvolsMongoCollection.size());
				// The SVM id maps are loaded once and then searched for each vVol.
				List<SVM_IDMap> svmIdMaps = svmIdMapMongoRepository.findByVcGuid(migrationRequest.getvCenterIdentifier());
				for (VVolCollection vvolEntity : vvolsMongoCollection) {
					// A vVol is kept only with both an SVM uuid and a container uuid. Its legacy
					// SVM id is replaced by the storage uuid of the first map whose legacy id
					// matches without regard to case; with no match the original value stays.
					if(StringUtils.isNoneEmpty(vvolEntity.getSvmUUID()) && StringUtils.isNoneEmpty(vvolEntity.getContainerUUID())) {
						List<SVM_IDMap> svmIdMap = svmIdMaps.stream().filter(s -> s.getstorageControllerLegacyId().equalsIgnoreCase(vvolEntity.getSvmUUID())).collect(Collectors.toList());
						if(CollectionUtils.isNotEmpty(svmIdMap)) {
							vvolEntity.setSvmUUID(svmIdMap.get(0).getstorageControllerOntapUuid());
						}
						vvolEntity.setVcGuid(migrationRequest.getvCenterIdentifier());
						filteredVvolCollection.add(vvolEntity);
					}else {
						// A rejected vVol adds one reason for each missing id, so a vVol lacking
						// both adds two.
						if(StringUtils.isEmpty(vvolEntity.getSvmUUID())){
							MigrationErrorReason reason = new MigrationErrorReason(vvolEntity.getvVolUUID().toString(),
								messagesLoadConfig.getMessage("migration.service.svm.not.found"),vvolEntity.getPath());
							errorReasons.add(reason);
						}
						if(StringUtils.isEmpty(vvolEntity.getContainerUUID())){
							MigrationErrorReason reason = new MigrationErrorReason(vvolEntity.getvVolUUID().toString(),
								messagesLoadConfig.getMessage("migration.service.container.not.found"),vvolEntity.getPath());
							errorReasons.add(reason);		
						}
					}
				}
				if(filteredVvolCollection.size() >0) {
					logger.info("Invoking save to insert into mongoDB table...");
					// Nothing is saved when every vVol was rejected.
					List<VVolCollection> migratedVvols = mongoService.migrateVVols(filteredVvolCollection);
					logger.debug("Retrieved the vvols mongo collection inserted to mongodb : " + migratedVvols.size());
					logger.info("Updating VVOL_MIGRATION_TASK to complete");
					logger.info("-------------ending vvols migration----------------");
				}
				if(errorReasons.size()>0) {
					metaData.setFailureCount(errorReasons.size());
					logger.debug("Skipped vvols from migration due to bad data " + errorReasons.size());
				}
			} catch (Exception ex) {
				logger.error("Updating VVOL_MIGRATION_TASK to failed", ex);
				// The failure reason is keyed by jobId, which for this task is the vVol and
				// threshold sub-job id set in createSubJobForVvolAndThreasholdMigration.
				MigrationErrorReason reason = new MigrationErrorReason(migrationRequest.getJobId(),
						"Exception occured " + ex.getMessage(), "VVol Entity migration");
				errorReasons.add(reason);
				logger.error(ex.getMessage());
				metaData.setErrorReasons(errorReasons);
				MigrationErrorReport migrationErrorReport = migrationErrorReportRepository
						.findById(migrationRequest.getMigrationErrorReport().getId()).orElse(null);
				if (null != migrationErrorReport) {
					migrationErrorReport.addMigrationMetaData(metaData);
					migrationErrorReportRepository.save(migrationErrorReport);
				}
				throw new Exception(ex);
			}
			metaData.setErrorReasons(errorReasons);
			MigrationErrorReport migrationErrorReport = migrationErrorReportRepository
					.findById(migrationRequest.getMigrationErrorReport().getId()).orElse(null);
			if (null != migrationErrorReport) {
				migrationErrorReport.addMigrationMetaData(metaData);
				migrationErrorReportRepository.save(migrationErrorReport);
			}
		} catch (Exception e) {
			logger.error("Exception occured in Migration VVol Entity: ", e);
			throw new MongoException(e.getLocalizedMessage());
		}
	}

	/* Retrieving Database password from vault */
	@Override
	public String getDbPassword(MigrationRequest migrationRequest) throws Exception {
		// Returns the secret stored for the legacy database: the database secret when legacyDbUuid
		// is set, otherwise the provider secret stored under uvUuid. Every caller in this class
		// Base64-decodes the result, so the stored value must be Base64 text.
		logger.info("MigrationApplicationService: getDbPassword: migrationRequest: " + migrationRequest);
		String dbPassword = null;
		if (null != migrationRequest.getLegacyDbUuid()) {
			dbPassword = vaultUtil.getPassword("/secrets/data/" + migrationRequest.getLegacyDbUuid());
		} else {
			dbPassword = vaultUtil.getPassword("/secrets/data/" + migrationRequest.getUvUuid());
		}
		logger.info("MigrationApplicationService: getDbPassword Finished");
		return dbPassword;
	}

	/* Publishing the Migrating Protocol Endpoints Task to queue */
	@Override
	public void publishPeMigrationTask(MigrationRequest migrationRequest, String token) {
		// Queues the PE migration task under the sub-job id with the request as payload. A publish
		// failure is logged and not rethrown.
		logger.info("Calling publishPeMigrationTask in Application Service : ");

		try {
			migrationServicePublisher.publish(migrationRequest.getSubJobId(), UUID.randomUUID().toString(), "ProtocolEndpoints migration", false,
					taskManagerProperty.getMigration_protocolendpointtask_routing_key(), null, null, false,
					migrationRequest, migrationRequest.getvCenterIdentifier(), token);
		} catch (Exception ex) {
			logger.error("Error in publishPeMigrationTask"+ex.getMessage(), ex);
		}

	}

	/* Publishing the Migrating Containers Task to queue */
	@Override
	public void publishContainersMigrationTask(MigrationRequest migrationRequest, String token) {
		// Queues the container migration task under the sub-job id. A publish failure is logged
		// and not rethrown, so the PE and policy tasks are still published.
		logger.info("Calling publishContainersMigrationTask in Application Service : ");

		try {
			migrationServicePublisher.publish(migrationRequest.getSubJobId(), UUID.randomUUID().toString(), "Container migration", false,
					taskManagerProperty.getMigration_containertask_routing_key(),
					null, null, false, migrationRequest, migrationRequest.getvCenterIdentifier(), token);
		} catch (Exception ex) {
			logger.error("Error in publishContainersMigrationTask ",ex.getMessage(), ex);
		}

	}

	/* Publishing the Migrating VmStoragePolicy Task to queue */
	@Override
	public void publishMigrateVmStoragePolicyTask(MigrationRequest migrationRequest, String token) {
		// Queues the VM storage profile migration task under the sub-job id; a publish failure is
		// logged only.
		logger.info("Calling publishMigrateVmStoragePolicyTask in Application Service : ");

		try {
			migrationServicePublisher.publish(migrationRequest.getSubJobId(), UUID.randomUUID().toString(), "VmStorageProfile Entity migration", false,
					taskManagerProperty.getMigration_vmstorageprofile_routing_key(),
					null, null, false, migrationRequest, migrationRequest.getvCenterIdentifier(), token);
		} catch (Exception ex) {
			logger.error("Error in publishPeMigrationTask"+ex.getMessage(), ex);
		}

	}

	/* Publishing the Migrating VvolEntity Task to queue */
	@Override
	public void publishVvolMigrationTask(MigrationRequest migrationRequest) {
		// Unlike the container and PE tasks, this task is published under jobId and gets a fresh
		// token from authUtil instead of taking one as an argument.
		logger.info("Calling publishVvolMigrationTask in Application Service : ");

		try {
			migrationServicePublisher.publish(migrationRequest.getJobId(), UUID.randomUUID().toString(), "VVol Entity migration", false,
					taskManagerProperty.getMigration_vvoltask_routing_key(),
					null, null, false, migrationRequest, migrationRequest.getvCenterIdentifier(), authUtil.getToken());
		} catch (Exception ex) {
			logger.error("Error occured in publishVvolMigrationTask ",ex.getMessage(), ex);
		}

	}

	/* Publishing the Migrating Thresholds Task to queue */
	@Override
	public void publishThreasholdMigrationTask(MigrationRequest migrationRequest) {
		// Queues the threshold migration task under jobId with a fresh token; a publish failure is
		// logged only.
		logger.info("Calling publishThreadholdMigrationTask in Application Service : ");

		try {
			migrationServicePublisher.publish(migrationRequest.getJobId(), UUID.randomUUID().toString(), "Volume and Aggregate Thresholds migration", false,
					taskManagerProperty.getMigration_thresholdtask_routing_key(),
					null, null, false, migrationRequest, migrationRequest.getvCenterIdentifier(), authUtil.getToken());
		} catch (Exception ex) {
			logger.error("Error in publishThreadholdMigrationTask ",ex.getMessage(), ex);
		}

	}

	/* Migrating Protocol Endpoints data to MongoDB using Task, retrying up to 3 times after cleanup */ 
	@Override
	public void migrateProtocolEndpointsWithTask(final MigrationRequest migrationRequest) throws Exception {
		// Runs migrateProtocolEndpoints and, on each failure, calls cleanUpPE and retries by
		// recursion using peRetryCounter. Trace: failures with the counter at 0, 1 and 2 retry and
		// raise it to 1, 2 and 3; a fourth failure finds 3, resets it to 0 and rethrows, so there
		// are at most four attempts.
		logger.info("Calling migrateProtocolEndpointsWithTask in Application Service : ");
		try {
			try {
				migrateProtocolEndpoints(migrationRequest);
				peRetryCounter = 0;
			} catch (Exception e) {
				logger.error("Initiating rollback for PE migration", e);
				// Cleanup runs before the counter check, so partial PEs are removed even after the
				// last failure.
				mongoService.cleanUpPE(migrationRequest.getvCenterIdentifier());
				if (peRetryCounter >= 3)
				{
					logger.error("migrate PE Failed: ", e);
					peRetryCounter = 0;
					throw e;
				}
				else {
					logger.error("Error occured in migrateProtocolEndpointsWithTask: retrying for : "+ peRetryCounter);
					peRetryCounter++;
					// The recursive call sits inside the catch block, so its final exception skips
					// this inner catch and is logged and rethrown by the outer catch at every
					// recursion level.
					migrateProtocolEndpointsWithTask(migrationRequest);
				}
			} 
		} catch (Exception e) {
			logger.error("Error occured in migrateProtocolEndpointsWithTask", e.getMessage(), e);
			throw e;
		}
	}

	/* Migrating Containers data to MongoDB using Task, retrying up to 3 times after cleanup */
	@Override
	public void migrateContainersWithTask(final MigrationRequest migrationRequest) throws Exception {
		// Uses the same retry scheme as the PE wrapper, with cleanUpDatastores and
		// containerRetryCounter: at most four attempts, then the counter is reset and the
		// exception is rethrown.
		try {
			logger.info("Calling migrateContainers in Application Service : ");
			try {
				migrateContainers(migrationRequest);
				containerRetryCounter = 0;
			} catch (Exception e) {
				logger.error("Initiating rollback for Containers migration", e);
				mongoService.cleanUpDatastores(migrationRequest.getvCenterIdentifier());
				if (containerRetryCounter >= 3)
				{
					logger.error("Migration of Containers failed: ", e);
					containerRetryCounter = 0;
					throw e;
				}
				else {
					logger.error("Error occured in migrateContainersWithTask: retrying for : "+ containerRetryCounter);
					containerRetryCounter++;
					migrateContainersWithTask(migrationRequest);
				}
			}
		} catch (Exception e) {
			logger.error("Error occured in migrateContainersWithTask ",e.getMessage(), e);
			throw e;
		}
	}

	/* Migrating VvolEntity data from Derby to MongoDB using Task */
	@Override
	public void migrateVvolEntityWithTask(MigrationRequest migrationRequest) throws Exception {
		// Loads the SAN PEs and containers already migrated for this vCenter and the NAS PEs for
		// this migration uuid, then runs migrateVvolEntity. On failure it calls cleanUpVVols and
		// retries like the PE wrapper, with at most four attempts before rethrowing.
		logger.info("Calling migrateVvolEntity in Application Service : ");
		try {
			List<com.soltevo.migration.mongo.model.ProtocolEndpoint> protocolEndpoints = peBeanMongoRepository.findByVcguid(migrationRequest.getvCenterIdentifier());
			Map<String, Object> params = new HashMap<>();
			params.put("vcenterGuid", migrationRequest.getvCenterIdentifier());
			List<ContainerCollection> datastores = containerMongoRepositoryImpl.findByQueryParams(params);
			List<Protocol_Endpoint> nfs_protocol_Endpoints = nfsPeBeanMongoRepository.findByUuid(migrationRequest.getMigrationUuid());
			migrateVvolEntity(migrationRequest, protocolEndpoints, datastores, nfs_protocol_Endpoints);
			vvolEntityRetryCounter = 0;
			logger.info("Finished migrateVvolEntity call");
		} catch (Exception e) {
			mongoService.cleanUpVVols(migrationRequest.getvCenterIdentifier());
			if (vvolEntityRetryCounter >= 3)
			{
				logger.error("Migration of Vvol Entity failed: ", e);
				vvolEntityRetryCounter = 0;
				throw e;
			}
			else {
				logger.error("Error occured in migrateVvolEntityWithTask: retrying for : "+ vvolEntityRetryCounter);
				vvolEntityRetryCounter++;
				migrateVvolEntityWithTask(migrationRequest);
			}
		}
	}

	/* Migrating Volume and Aggregate Threshold Properties data to MongoDB using Task */
	@Override
	public void migrateThresholdsWithTask(MigrationRequest migrationRequest) {
		// Runs mongoService.migrateThresholds, calling cleanUpThresholds and retrying by recursion
		// on failure, then appends one entry to the error report. Trace: failures with
		// volAndAggrRetryCounter at 0, 1 and 2 recurse; the fourth failure, at 3, builds the
		// reason list and resets the counter to 0.
		try{
			MigrationMetaData metaData = new MigrationMetaData();
			metaData.setName("Volume and Aggregate Thresholds migration");
			metaData.setTotalCount(2); // Counting success count as 2, one for VolProperties and other for AggregateProperties
			metaData.setFailureCount(0);
			try {
				logger.info("Calling migrateThresholdsWithTask in Application Service : ");
				mongoService.migrateThresholds(migrationRequest);
				volAndAggrRetryCounter = 0;
				logger.info("Finished migrateThresholds call");
			} catch (Exception e) {
				logger.error("Error occured in migrateThresholdsWithTask ", e.getMessage(), e);
				// Threshold cleanup is keyed by migration uuid, not by vCenter guid as the other
				// cleanups are.
				mongoService.cleanUpThresholds(migrationRequest.getMigrationUuid());
				// After the third retry the failure is recorded as an error reason and not
				// rethrown. The failure count is set to the number of reasons and the report is
				// still updated below.
				if (volAndAggrRetryCounter < 3) {
					
					logger.error("Error occured in migrateThresholdsWithTask: retrying for : " + volAndAggrRetryCounter);
					volAndAggrRetryCounter++;
					migrateThresholdsWithTask(migrationRequest);
					
				} else {
					List<MigrationErrorReason> errorReasons = new ArrayList<MigrationErrorReason>();
					// The reason is keyed by jobId, which is the sub-job id this task was
					// published under.
					MigrationErrorReason reason = new MigrationErrorReason(migrationRequest.getJobId(),
							"Failed to get vvol properties",
							"Volume and Aggregate Thresholds migration");
					errorReasons.add(reason);
					logger.error("Error occured in migrateThresholdsWithTask ", e.getMessage(), e);
					metaData.setFailureCount(errorReasons.size());
					metaData.setErrorReasons(errorReasons);
					volAndAggrRetryCounter = 0;
				}
			}
			// The report is loaded with orElse(null), so a missing report skips the update instead
			// of throwing.
			MigrationErrorReport migrationErrorReport = migrationErrorReportRepository.findById(migrationRequest.getMigrationErrorReport().getId()).orElse(null);
			logger.info("Updating error report in migrateThresholdsWithTask, existing migrationErrorReport {}",migrationErrorReport);
			if(null!=migrationErrorReport) {
				migrationErrorReport.addMigrationMetaData(metaData);
				migrationErrorReportRepository.save(migrationErrorReport);
			}
		}catch(Exception e) {
			logger.error("Migration of Volume and Aggregate threashold failed: ", e);
			throw e;
		}
	}

	/* Migrated Data Clean-Up */
	@Override
	public void cleanUpMigratedData(String migrationUuid,String vcGuid) {
		// Removes what a migration wrote: Mongo data keyed by vCenter guid, thresholds keyed by
		// migration uuid, the igroups and export policies created on storage, and the vCenter
		// datastore entries. Failures are logged and swallowed, and the first failing step skips
		// all the steps after it.
		try {
			logger.info("Cleaning up MigratedData");
			mongoService.cleanUpDatastores(vcGuid);
			mongoService.cleanUpPE(vcGuid);
			mongoService.cleanUpThresholds(migrationUuid);
			mongoService.cleanUpVVols(vcGuid);
			mongoService.cleanUpVmStoragePolicy(vcGuid);
			mongoService.cleanUpVcenterAssociationChanges(vcGuid);
			mongoService.cleanUpVmStoragePolicyReport(vcGuid);
			mongoService.cleanUpSvmIdMap(vcGuid);
			// Both rollbacks look up datastores for this vCenter, so they are placed before
			// cleanUpVcDatastore.
			rollbackIgroupMigration(vcGuid);
			rollbackExportPolicyMigration(vcGuid);
			logger.debug("MigrationService: rollbackExportPolicyMigration: Cleaning VC Datastores or vcGuid: "+vcGuid);
			mongoService.cleanUpVcDatastore(vcGuid);
			logger.info("MigrationService: rollbackExportPolicyMigration: End");
			logger.info("MigratedData was cleaned");
		} catch (Exception e) {
			logger.error("Error occured in cleanUpMigratedData ",e.getMessage(), e);
		}
	}

	/* Get all Migration Error Reports using migrationUuid  */
	@Override
	public List<MigrationErrorReport> getMigrationErrorReports(MigrationRequest migrationRequest) {
		// Lookup errors are logged, and an empty list is returned in their place.
		logger.debug("inside getMigrationErrorReports: migrationRequest: "+migrationRequest);
		List<MigrationErrorReport> migrationErrors = new ArrayList<MigrationErrorReport>();
		try {
			migrationErrors = migrationErrorReportRepository.findByMigrationUuid(migrationRequest.getMigrationUuid());
		} catch (Exception e) {
			logger.error("Exception occured in getMigrationErrorReports", e);
		}
		logger.debug("getMigrationErrorReports: migrationReport recived: "+ migrationErrors);
		return migrationErrors;
	}

    /**
     * Unlike getMigrationErrorReports, a repository failure here propagates to the caller.
     */
    @Override
    public List<MigrationErrorReport> getMigrationErrorReport(String uuid) {
        logger.info("inside getMigrationErrorReportsByUuid: uuid: " + uuid);
        List<MigrationErrorReport> migrationErrors = null;
        migrationErrors = migrationErrorReportRepository.findByMigrationUuid(uuid);
        logger.debug("getMigrationErrorReportsByUuid: migrationReport recived: " + migrationErrors);
        return migrationErrors;
    }

    /**
     * Attaches the given reports as pretty-printed JSON to the job data under "Migration_Report"
     * and updates the MigrationRecord's metadata status and report path. Any error is logged and
     * not rethrown.
     */
    @Override
    public void publishMigrationReport(List<MigrationErrorReport> MigrationErrorReport, JobStatus status,
            MigrationRequest migrationRequest) {
        try {
            MigrationRecord migrationRecord = migrationRecordRepository
                    .getByMigrationUuid(migrationRequest.getMigrationUuid());
            logger.debug("fetched Saved Migration Record" + migrationRecord);
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            String prettyJsonString = gson.toJson(MigrationErrorReport);
            // The name is the configured prefix, "Migration_Report_", a timestamp in
            // yyyy_MM_dd_HHmmss form and ".txt". Only the path is recorded here;
            // publishPatchErrorReport later writes the report to that path.
            String timeStamp = new SimpleDateFormat("yyyy_MM_dd_HHmmss").format(new Date());
            String fileName = String.format("%s%s_%s%s", migrationErrorReportPath, "Migration_Report", timeStamp,
                    ".txt");
            try {
                logger.debug("MigrationService: publishMigrationReport: prettyJsonString: " + prettyJsonString);
                logger.debug("MigrationService: publishMigrationReport: jobId: " + migrationRequest.getJobId());
                // A failure to update the job data is logged, and the record is still updated
                // below.
                jobUtility.updateJobData(Long.valueOf(migrationRequest.getJobId()), prettyJsonString,
                        "Migration_Report");
            } catch (Exception e) {
                logger.error("MigrationService: PublishMigrationReport: failed to publish migration report in job "
                        + migrationRequest.getJobId() + " ", e);
            }
            // With no record for this migration uuid, the JSON still goes to the job, but no
            // status or path is saved.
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
        // Deletes every report stored for the migration uuid; nothing happens when there are none.
        logger.info("In deleteMigrationErrorReports " + migrationUuid);
        List<MigrationErrorReport> migrationErrorReport = migrationErrorReportRepository
                .findByMigrationUuid(migrationUuid);
        logger.debug("Deleting MigrationErrorReports " + migrationErrorReport);
        if (!CollectionUtils.isEmpty(migrationErrorReport)) {
            migrationErrorReportRepository.deleteAll(migrationErrorReport);
            logger.info("Deleted MigrationErrorReports ");
        }
    }

    /**
     * Copies VM storage profiles from the legacy database, saves a matching report document for
     * each, and appends a "VmStorageProfile Entity" entry to the error report. A failure calls
     * cleanUpVmStoragePolicy and retries by recursion; after the retries the failure is recorded
     * as a reason and not rethrown.
     */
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
            // totalCount is the number of profiles read from the legacy database.
            metaData.setTotalCount(vmStorageProfiles.size());
            if (vmStorageProfiles.size() > 0) {
                logger.debug("Invoking save to insert VMStorageProfile into mongoDB table...");
                List<VMStorageProfile> migratedVmStorageProfiles = mongoService
                        .migrateVmStorageProfiles(vmStorageProfiles);
                // Reports are built from the profiles that were read, not from the list
                // mongoService returns. The Dozer mapping is followed by an explicit copy of the
                // legacy profile names.
                List<VMStorageProfileReport> migratedVmStorageProfileReport = new ArrayList<>();
                for (VMStorageProfile vmStorageProfile : vmStorageProfiles) {
                    VMStorageProfileReport vmStorageProfileReport = mapper
                            .map(vmStorageProfile, VMStorageProfileReport.class);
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
            vmStorageProfileRetryCounter = 0;
        } catch (Exception ex) {
            logger.error("vmStoragePolicy migration failed: initiating rollback", ex);
            mongoService.cleanUpVmStoragePolicy(migrationRequest.getvCenterIdentifier());
            // Trace: failures with the counter at 0, 1 and 2 recurse and raise it; the fourth
            // failure, at 3, adds a reason keyed by the sub-job id and resets the counter to 0.
            if (vmStorageProfileRetryCounter < 3) {
                logger.error("Error occured in migrateVmStoragePolicyEntity: retrying for : "
                        + vmStorageProfileRetryCounter);
                this.vmStorageProfileRetryCounter++;
                migrateVmStoragePolicyEntity(migrationRequest);
            } else {
                MigrationErrorReason reason = new MigrationErrorReason(migrationRequest.getSubJobId(),
                        "Exception occured " + ex.getMessage(), "VmStorageProfile Entity");
                errorReasons.add(reason);
                logger.error(ex.getMessage(), ex);
                vmStorageProfileRetryCounter = 0;
            }
        }
        metaData.setErrorReasons(errorReasons);
        // get() needs the report saved by initiateMigrationJob to still exist; a missing report
        // throws NoSuchElementException here.
        MigrationErrorReport migrationErrorReport = this.migrationErrorReportRepository
                .findById(migrationRequest.getMigrationErrorReport().getId()).get();
        if (migrationErrorReport != null) {
            migrationErrorReport.addMigrationMetaData(metaData);
            this.migrationErrorReportRepository.save(migrationErrorReport);
        }
    }

    /**
     * Starts the second phase, which updates VM storage policies for an earlier migration. It
     * checks that the migration uuid exists, belongs to this vCenter and has policy status PENDING
     * or FAILED, creates a job with no routing keys or job data, queues the policy update task and
     * then rebuilds the error report.
     */
    @Override
    public MigrationStatusResponse initiateMigrationPatchJob(String vcenterIp, UUID migrationUuid) throws Exception {
        String vcGuid = this.authorizationService.getVcenterGuid();
        logger.info("Executing initiate Migration Array Id update Job");
        MigrationRequest applicationRequest = new MigrationRequest();
        applicationRequest.setvCenterIdentifier(vcGuid);
        applicationRequest.setVcenterIP(vcenterIp);
        applicationRequest.setMigrationUuid(migrationUuid.toString());
        MigrationStatusResponse jobStatusResponse = new MigrationStatusResponse();
        jobStatusResponse.setUuid(migrationUuid);
        String token = this.authUtil.getToken();
        try {
            MigrationRecord record = this.migrationRecordRepository.getByMigrationUuid(migrationUuid.toString());
            // An unknown uuid throws MigrationException, which the dedicated catch below rethrows
            // unchanged.
            if (record == null) {
                logger.error("initiateMigrationPatchJob: Migration Uuid passed is not known");
                throw new MigrationException(
                        this.messagesLoadConfig.getMessage("migration.service.migrationUuid.invalid"), "migration");
            }
            // A uuid from another vCenter, or one with no pending update, returns a response whose
            // status holds only a message; no job is created and the id stays unset.
            if (!record.getVcenterGuid().equals(vcGuid)) {
                logger.error("Migration Uuid passed is not related to this VCenter");
                jobStatusResponse
                        .setStatus(this.messagesLoadConfig.getMessage("migration.service.notRelatedUuid"));
                return jobStatusResponse;
            }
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
                applicationRequest
                        .setJobId(jobStatusResponse.getId().toString());
                logger.debug("publishing parent job as " + jobStatusResponse);
                // publishPatchErrorReport runs in this call right after the task is queued, and it
                // marks the record's policy status COMPLETED.
                publishVmPolicyUpdateTask(applicationRequest, token);
                logger.debug("Executing publishPatchErrorReport operation");
                publishPatchErrorReport(applicationRequest);
                // The job status in the response is replaced by the configured "patch initiated"
                // message.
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
            // Other failures mark this vCenter's record FAILED, which lets a later patch call pass
            // the status check again, and mark the job Failed before a RuntimeException is thrown.
            logger.error("Exception while migrating VCenterVmProfiles", e.getMessage(), e);
            MigrationRecord record = this.migrationRecordRepository
                    .getByVcenterGuid(applicationRequest.getvCenterIdentifier());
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
     * Queues the policy update task under the patch job id with the caller's token; a publish
     * failure is logged only.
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
            if (!CollectionUtils.isNotEmpty(vcenter)) {
                logger.error(
                        "MigrationApplicationService: migrateVCenterVmProfiles: Failed: Vcenter Not Found...!!!");
                throw new MigrationException("Vcenter Not Found.", "migration");
            }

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
            throw new RuntimeException(
                    this.messagesLoadConfig.getMessage("migration.service.generic.exception") + e.getMessage());
        }
    }

    @Override
    public void deleteMigrationRecord(String migrationUuid) throws MigrationException {
        logger.debug("In deleteMigrationRecord fetching migrationRecord by uuid " + migrationUuid);
        MigrationRecord migrationRecord = migrationRecordRepository.getByMigrationUuid(migrationUuid);
        logger.debug("Deleting the migrationRecord found: , " + migrationRecord);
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
        if (migrationRecord != null) {
            migrationResponse = this.migrationMapper.dbToResponseObject(migrationRecord);
            return migrationResponse;
        }
        logger.error("Migration record not found");
        throw new MigrationException(this.messagesLoadConfig.getMessage("migration.service.unknownMigrationUUid"),
                "migration");
    }

    /**
     * Rebuilds the "VmStorageProfile Entity" metadata from this vCenter's profile reports, saves
     * it into the migration's error report, marks the policy status COMPLETED and rewrites the
     * report file at the path recorded by publishMigrationReport. Every failure is logged and
     * swallowed.
     */
    private void publishPatchErrorReport(MigrationRequest migrationRequest){

        try {
            int failureCount = 0;
            List<MigrationErrorReport> errorReport = getMigrationErrorReport(migrationRequest.getMigrationUuid());
            logger.debug("report found " + errorReport.size());
            MigrationErrorReport report = new MigrationErrorReport();
            // The first report found is used; when there is none, a new empty report is filled in
            // and saved.
            if(errorReport.size() > 0){ report = errorReport.get(0);}
            logger.debug("MigrationReport as fetched " + report);

            List<MigrationErrorReason> migrationErrorReasons = new ArrayList<>();

            List<VMStorageProfileReport> vmStorageProfileReportList = vmStorageProfileReportRepository
                    .findByVcGuid(migrationRequest.getvCenterIdentifier());
            logger.debug("vmStorageProfileReportList fetched count " + vmStorageProfileReportList.size());

            for(VMStorageProfileReport vmStorageProfileReport: vmStorageProfileReportList){
                logger.debug("vmStorageProfileReport " + vmStorageProfileReport);
                // Only reports with status "SKIPPED", compared without regard to case, count as
                // failures, while the total is the number of reports.
                if(vmStorageProfileReport.getStatus().equalsIgnoreCase("SKIPPED")){
                    logger.debug("Skipped vmStorageProfileReport found as " + vmStorageProfileReport);
                    failureCount++;
                    // The third reason field is the legacy names and the friendly names, each
                    // joined with ", ", placed back to back. Example: legacy [p1, p2] and friendly
                    // [f1] give "p1, p2f1".
                    String legacyProfileNames = String.join(", ", vmStorageProfileReport.getLegacyProfileName());
                    String friendlyNames = String.join(", ", vmStorageProfileReport.getFriendlyNames());
                    MigrationErrorReason migrationErrorReason = new MigrationErrorReason(
                            vmStorageProfileReport.getLegacyVmStorageProfileId().toString(),
                            vmStorageProfileReport.getReason(),
                            legacyProfileNames+friendlyNames
                    );
                    logger.debug("reporting migrationErrorReason " + migrationErrorReason);
                    migrationErrorReasons.add(migrationErrorReason);
                }
            }

            MigrationMetaData migrationMetaData = new MigrationMetaData(
                    "VmStorageProfile Entity",
                    vmStorageProfileReportList.size(),
                    failureCount,
                    migrationErrorReasons);

            logger.debug("migrationMetaData to be added " + migrationMetaData);

            // This phase calls updateMigrationMetaData, while the first phase's steps call
            // addMigrationMetaData.
            report.updateMigrationMetaData(migrationMetaData);

            logger.debug("saving report {}", report);
            migrationErrorReportRepository.save(report);
            logger.debug("Saved migrationErrorReport");

            // The record is found by vCenter guid here, not by migration uuid.
            MigrationRecord record = migrationRecordRepository.getByVcenterGuid(migrationRequest.getvCenterIdentifier());
            record.setVmStoragePolicyMigrationStatus(MigrationRecord.VmStoragePolicyMigrationStatusEnum.COMPLETED.toString());
            migrationRecordRepository.save(record);

            String path = record.getMigrationReport();
            logger.debug("Updating report as file name " + path);
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            String prettyJsonString = gson.toJson(report);
            logger.debug(prettyJsonString);
            // The file at the recorded path is overwritten with the whole report;
            // try-with-resources closes the writer even when the write fails.
            try (FileWriter myWriter = new FileWriter(path)) {
                myWriter.write(prettyJsonString);
            }

        }catch (Exception e){
            logger.error(e,e);
        }
    }

    @Override
    public void updateLegacyIdForSvms(String vcGuid) {
        logger.debug("MigrationApplicationServiceImpl: updateLegacyIdForSvms: resetting vcUtil Maps, vcGuid: "+ vcGuid );
        try {
            boolean needSave = false;
            List<com.soltevo.migration.mongo.model.SvmMigration> updatedSvms = null;
            com.soltevo.migration.mongo.model.SvmMigration updatedsvm = null;
            List<VcenterSvmAssociation> vcSvmAssociations = vcenterSvmMongoRepository.findByVcGuid(vcGuid);
            logger.debug("MigrationApplicationServiceImpl: UpdateLegacyIdFromSvms: vcSvmAssociations: "+ vcSvmAssociations);
            if (CollectionUtils.isNotEmpty(vcSvmAssociations)) {
                // The maps are looked up by the first association's vCenter guid, which equals
                // vcGuid because the associations were found by it.
                List<SVM_IDMap> svmIdMaps = mongoService.findAllSvmIdMapByVcGuid(vcSvmAssociations.get(0).getVcGuid());
                logger.debug("MigrationApplicationServiceImpl: UpdateLegacyIdFromSvms: svmIdMaps: "+ svmIdMaps);
                List<VcenterSvmAssociation> updatedAssociations = new ArrayList<>();
                if(CollectionUtils.isNotEmpty(svmIdMaps)) {
                    for (VcenterSvmAssociation association : vcSvmAssociations) {
                        VcenterSvmAssociation updatedAssociation = new VcenterSvmAssociation();
                        updatedSvms = new ArrayList<>();
                        List<com.soltevo.migration.mongo.model.SvmMigration> svmDetails = association.getSvms();
                        if (CollectionUtils.isNotEmpty(svmDetails)) {
                            for (com.soltevo.migration.mongo.model.SvmMigration svmDetail : svmDetails) {
                                updatedsvm = new com.soltevo.migration.mongo.model.SvmMigration();
                                logger.debug("MigrationApplicationSericeImpl: updateLegacyIdForSvms: svms: " + svmDetail.toString());
                                // Only entries with a non-empty storage uuid are copied into
                                // updatedSvms.
                                if (StringUtils.isNotEmpty(svmDetail.getOntapSvmUUID())) {
                                    // This lookup matches the entry's storage uuid against either
                                    // side of a map, so it also finds the map when that uuid was
                                    // stored in the legacy slot.
                                    SVM_IDMap svmIdMapOntapToLegacy = svmIdMaps.stream()
                                            .filter(s -> s.getstorageControllerOntapUuid().equals(svmDetail.getOntapSvmUUID())
                                                    || s.getstorageControllerLegacyId().equals(svmDetail.getOntapSvmUUID()))
                                            .findFirst().orElse(null);

                                    SVM_IDMap svmIdMapLegacyToOntap = svmIdMaps.stream()
                                            .filter(s -> s.getstorageControllerLegacyId().equals(svmDetail.getLegacySvmUUID())
                                                    || s.getstorageControllerOntapUuid().equals(svmDetail.getLegacySvmUUID()))
                                            .findFirst().orElse(null);

                                    // A match on the storage uuid wins: its map supplies the
                                    // legacy id. Only when it fails does the legacy-side match
                                    // supply the storage uuid.
                                    if (null != svmIdMapOntapToLegacy) {
                                        logger.debug("Inside If");
                                        com.soltevo.migration.mongo.model.SvmMigration updatedSvm = new com.soltevo.migration.mongo.model.SvmMigration();
                                        updatedSvm.setName(svmDetail.getName());
                                        logger.debug("MigrationApplicationSericeImpl: updateLegacyIdForSvms: svm uuid: " + svmDetail.getOntapSvmUUID());
                                        updatedSvm.setOntapSvmUUID(svmDetail.getOntapSvmUUID());
                                        updatedSvm.setLegacySvmUUID(svmIdMapOntapToLegacy.getstorageControllerLegacyId());
                                        updatedSvms.add(updatedSvm);
                                        needSave = true;
                                    } else if (null != svmIdMapLegacyToOntap) {
                                        logger.debug("Inside Else IF");
                                        com.soltevo.migration.mongo.model.SvmMigration updatedSvm = new com.soltevo.migration.mongo.model.SvmMigration();
                                        updatedSvm.setName(svmDetail.getName());
                                        updatedSvm.setOntapSvmUUID(svmIdMapLegacyToOntap.getstorageControllerOntapUuid());
                                        updatedSvm.setLegacySvmUUID(svmDetail.getLegacySvmUUID());
                                        updatedSvms.add(updatedSvm);
                                        needSave = true;
                                    } else {
                                        logger.debug("Inside Else");
                                        // With no matching map the entry is kept unchanged, and it
                                        // does not set needSave.
                                        updatedSvms.add(svmDetail);
                                    }

                                }
                                logger.debug("MigrationApplicationSericeImpl: updateLegacyIdForSvms: updatedSvms: " + updatedSvms.toString());
                                logger.debug("MigrationApplicationSericeImpl: updateLegacyIdForSvms: updatedSvms: " + updatedSvms.toString());
                            }
                        }
                        // A new association object is built with the original uuid and vCenter
                        // guid, so the save below writes documents with the same keys.
                        updatedAssociation.setUuid(association.getUuid());
                        updatedAssociation.setVcGuid(association.getVcGuid());
                        updatedAssociation.setSvms(updatedSvms);
                        updatedAssociations.add(updatedAssociation);
                    }
                }
                // All old associations for the vCenter are deleted and the rebuilt ones saved,
                // including associations whose entries did not change.
                if(needSave){
                    logger.debug("MigrationApplicationServiceImpl: UpdateLegacyIdFromSvms: updatedAssociations: "+ updatedAssociations);
                    vcenterSvmMongoRepository.deleteAll(vcSvmAssociations);
                    vcenterSvmMongoRepository.saveAll(updatedAssociations);
                }
            }
        }catch (Exception e){
            logger.error("MigrationApplicationServiceImpl: UpdateLegacyIdFromSvms: Exception Occured",e);
            throw e;
        }
    }

    @Override
    public void rollbackMigration(MigrationRequest migrationRequest) throws Exception {
        try {
            // Delete the entries for datastores if migrated
            mongoService.cleanUpDatastores(migrationRequest.getvCenterIdentifier());
            // Delete the entry for nfs PEs if migrated
            mongoService.cleanUpNfsPEs(migrationRequest.getvCenterIdentifier());
            // Delete the entry for sanPEs if migrated
            mongoService.cleanUpPE(migrationRequest.getvCenterIdentifier());
            // Delete the entry for vmStorageProfile if migrated
            mongoService.cleanUpVmStoragePolicy(migrationRequest.getvCenterIdentifier());
            // Delete the entry for thresholds if migrated
            mongoService.cleanUpThresholds(migrationRequest.getMigrationUuid());
            // Delete the entries for vvols if migrated
            mongoService.cleanUpVVols(migrationRequest.getvCenterIdentifier());
            // Delete the vcenter association changes
            mongoService.cleanUpVcenterAssociationChanges(migrationRequest.getvCenterIdentifier());
            // Delete the vmStorageProfileReport entries for the vcenter
            mongoService.cleanUpVmStoragePolicyReport(migrationRequest.getvCenterIdentifier());
            // Delete the SvmIdMap entries for the vcenter
            mongoService.cleanUpSvmIdMap(migrationRequest.getvCenterIdentifier());
            // Delete the entries for Igroup if migrated
            rollbackIgroupMigration(migrationRequest.getvCenterIdentifier());
            // Delete the entries for exportPolicy if migrated
            rollbackExportPolicyMigration(migrationRequest.getvCenterIdentifier());
            // Delete vcdatastore if migrated
            mongoService.cleanUpVcDatastore(migrationRequest.getvCenterIdentifier());
        } catch (Exception e) {
            logger.error("Rolback Failed : ", e);
            throw e;
        }
    }

    @Override
    public void updateNASPEsForOntapSvmUuid(String vCenterIdentifier) {
        logger.info("MigrationApplicationServiceImpl: updateNASPEsForOntapSvmUuid: Start");
        List<SVM_IDMap> svmIdMaps = svmIdMapMongoRepository.findByVcGuid(vCenterIdentifier);
        logger.debug("MigrationApplicationServiceImpl: updateNASPEsForOntapSvmUuid: svmIdMaps: "+svmIdMaps);
        List<Protocol_Endpoint> updatedPEs = new ArrayList<>();
        for (SVM_IDMap svmIdMap : svmIdMaps) {
            List<Protocol_Endpoint> pes = nfsPeBeanMongoRepository.findByStorageArrayUUID(svmIdMap.getstorageControllerLegacyId());
            logger.debug("MigrationApplicationServiceImpl: updateNASPEsForOntapSvmUuid: db fetched pes size: "+pes);
            for(Protocol_Endpoint pe: pes) {
                // A PE is rewritten only when its array id is non-empty and not in UUID form, so
                // PEs already converted are left alone.
                if(StringUtils.isNotEmpty(pe.getStorageArrayUUID()) && !MigrationUtil.isUuid(pe.getStorageArrayUUID())){
                    logger.debug("MigrationApplicationServiceImpl: updateNASPEsForOntapSvmUuid: pe to update: "+pe);
                    pe.setStorageArrayUUID(svmIdMap.getstorageControllerOntapUuid());
                    updatedPEs.add(pe);
                    // Each changed PE is deleted by id and written again by saveAll below.
                    nfsPeBeanMongoRepository.deleteById(pe.get_id());
                }
            }
            logger.debug("MigrationApplicationServiceImpl: updateNASPEsForOntapSvmUuid: updated pes: "+updatedPEs);
            // updatedPEs is not cleared between maps, so each saveAll also writes the PEs gathered
            // for earlier maps again.
            if(CollectionUtils.isNotEmpty(updatedPEs)){
                nfsPeBeanMongoRepository.saveAll(updatedPEs);
            }
        }
        logger.info("MigrationApplicationServiceImpl: updateNASPEsForOntapSvmUuid: end");
    }

    @Override
    public void updateSANPEsForOntapSvmUuid(String vCenterIdentifier) {
        logger.info("MigrationApplicationServiceImpl: updateSANPEsForOntapSvmUuid: Start");
        List<SVM_IDMap> svmIdMaps = svmIdMapMongoRepository.findByVcGuid(vCenterIdentifier);
        logger.debug("MigrationApplicationServiceImpl: updateSANPEsForOntapSvmUuid: svmIdMaps: "+svmIdMaps);
        List<com.soltevo.migration.mongo.model.ProtocolEndpoint> updatedPEs = new ArrayList<>();
        for (SVM_IDMap svmIdMap : svmIdMaps) {
            List<com.soltevo.migration.mongo.model.ProtocolEndpoint> pes = peBeanMongoRepository.findByStorageArrayUuid(svmIdMap.getstorageControllerLegacyId());
            logger.debug("MigrationApplicationServiceImpl: updateSANPEsForOntapSvmUuid: db fetched pes size: "+pes);
            for(com.soltevo.migration.mongo.model.ProtocolEndpoint pe: pes) {
                if(StringUtils.isNotEmpty(pe.getStorageArrayUuid()) && !MigrationUtil.isUuid(pe.getStorageArrayUuid())){
                    logger.debug("MigrationApplicationServiceImpl: updateSANPEsForOntapSvmUuid: pe to update: "+pe);
                    pe.setStorageArrayUuid(svmIdMap.getstorageControllerOntapUuid());
                    updatedPEs.add(pe);
                    peBeanMongoRepository.deleteById(pe.getId());
                }
            }
            logger.debug("MigrationApplicationServiceImpl: updateSANPEsForOntapSvmUuid: updated pes: "+updatedPEs);
            if(CollectionUtils.isNotEmpty(updatedPEs)){
                peBeanMongoRepository.saveAll(updatedPEs);
            }
        }
        logger.info("MigrationApplicationServiceImpl: updateSANPEsForOntapSvmUuid: end");
    }

    @Override
    public void createSubJobForVvolAndThreasholdMigration(MigrationRequest migrationRequest) throws URISyntaxException {
        logger.info("createSubJobForVvolAndThreasholdMigration: Creating Migration SubJob for vVol and Threashold");
        Job jobCreateRequest = new Job();
        jobCreateRequest.setName("Migration SubJob for Threashold and Vvol");
        jobCreateRequest.setJobType(JobType.StartupJob);
        jobCreateRequest.setJobStatus(JobStatus.Running);
        jobCreateRequest.setDescription("Migrating vVols and Threashold in SubJob");
        // jobId must still hold the parent's id at this point; it is replaced by the sub-job id
        // only after the job is created.
        jobCreateRequest.setParentJobId(Long.valueOf(migrationRequest.getJobId()));
        jobCreateRequest.setFailedRoutingKey(taskManagerProperty.getMigration_subjobfailed_routing_key());
        jobCreateRequest.setCompletedRoutingKey(taskManagerProperty.getMigration_subjob_for_vvolandthreashold_complete_routing_key());
        jobCreateRequest.setJobTimeoutMins(Integer.valueOf(env.getProperty("job.manager.timeout.min")));
        jobCreateRequest.setPluginCode(PluginCode.VIRTUALIZATION);
        jobCreateRequest.setJobAutoComplete(Boolean.TRUE);
        // Unlike the first sub-job, the whole request is attached as job data.
        jobCreateRequest.setJobData(migrationRequest);
        logger.debug("createSubJobForVvolAndThreasholdMigration: jobCreateRequest: " + jobCreateRequest);
        Job jobCreateResponse = jobUtility.JobCreate(jobCreateRequest);
        logger.debug("createSubJobForVvolAndThreasholdMigration: Successfully published Migration SubJob with RESPONSE: " + jobCreateResponse);
        // the following tasks run under the newly created sub-job
        migrationRequest.setJobId(jobCreateResponse.getId().toString());

        try {
            logger.debug("createSubJobForVvolAndThreasholdMigration: migrationRequest "+migrationRequest);
            // The vVol task is queued before the threshold task; each helper logs and swallows its
            // own publish failure.
            publishVvolMigrationTask(migrationRequest);
            publishThreasholdMigrationTask(migrationRequest);
            ThreadLocalInfo.getThreadLocalMap().put("migrationRequest", migrationRequest);
            logger.debug("createSubJobForVvolAndThreasholdMigration: Published tasks for Containers and PE");
        } catch (Exception e) {
            logger.error("createSubJobForVvolAndThreasholdMigration: Exception in Job Manager while publishing migration sub-job", e.getMessage(), e);
            throw new RuntimeException(messagesLoadConfig.getMessage("migration.service.generic.exception") + e.getMessage());
        }

    }

	/**
	 * For each iSCSI or FCP container of this vCenter, gathers the igroups mapped to its PE LUNs
	 * and queues a create-or-update igroup task carrying a combined InitiatorGroup. The response
	 * routing key depends on isUpgradeTask.
	 */
	@Override
	public void populateDatastoreIgroupMapping(Task task, String vCenterIdentifier, boolean isUpgradeTask) throws Exception {

    	logger.info("MigrationService: populateDatastoreIgroupMapping: Started");
    	logger.debug("MigrationService: populateDatastoreIgroupMapping: task: " + task);
    	logger.debug("MigrationService: populateDatastoreIgroupMapping: vCenterIdentifier: " + vCenterIdentifier);
    	String[] customRegex = {"rcu_generated", "OTV_QOS"};
    	String createIgroupTaskName = "Create or update igroup task for datastore: ";
    	String igroupResponseTaskName = "Create or update igroup task response for datastore: ";
    	String token = authUtil.getToken();
    	Map<String, Object> params = new HashMap<>();
        params.put("vcenterGuid", vCenterIdentifier);
        List<ContainerCollection> containerCollections = containerMongoRepositoryImpl.findByQueryParams(params);
        if(CollectionUtils.isNotEmpty(containerCollections)) {
        	logger.debug("MigrationApplicationServiceImpl: populateDatastoreIgroupMapping: ContainerCollections: " + containerCollections);
        	for(ContainerCollection containerCollection : containerCollections) {
        		logger.debug("MigrationApplicationServiceImpl: populateDatastoreIgroupMapping: ContainerCollection: " + containerCollection);
					// The protocol is compared without regard to case; containers with another or
					// empty protocol are skipped.
					if (StringUtils.isNotEmpty(containerCollection.getProtocol())
							&& (containerCollection.getProtocol().equalsIgnoreCase("iscsi")
									|| containerCollection.getProtocol().equalsIgnoreCase("fcp"))) {
        			logger.debug("MigrationApplicationServiceImpl: populateDatastoreIgroupMapping: Updating datastore: " + containerCollection);
					// A MigrationException from this lookup leaves the loop and the method, so the
					// remaining containers get no task.
					List<Igroup> igroups = getIgroupFromExistingFlexvolInContainer(containerCollection);
					logger.debug("MigrationApplicationServiceImpl: populateDatastoreIgroupMapping: igroups: " + igroups);
        			// No task is queued when the LUN lookup returned null or when no datastore
        			// matched the container.
        			InitiatorGroup initiatorGroup = (null != igroups) ? prepareCreateIgroupRequest(containerCollection, igroups) : null;
        			logger.debug("MigrationApplicationServiceImpl: populateDatastoreIgroupMapping: initiatorGroup: " + initiatorGroup);
        			if(null != initiatorGroup) {
        				//Publish Create or Update igroup task
        				logger.debug("MigrationApplicationServiceImpl: populateDatastoreIgroupMapping: publishing message for Create or update igroup task");
    					// This overload also passes the container id, the triggering task's job id
    					// and correlation id, and a name for the response task.
    					migrationServicePublisher.publish(task.getJobId(), containerCollection.get_id(),
    							task.getCorrelationId(), createIgroupTaskName + containerCollection.getName(),
    							false, taskManagerProperty.getIgroupCreateOrUpdateRoutingKey(),
    							isUpgradeTask ? taskManagerProperty.getIgroupCreateOrUpdateResponseUpgradeRoutingKey() : taskManagerProperty.getIgroupCreateOrUpdateResponseMigrationRoutingKey(),
        						igroupResponseTaskName + containerCollection.getName(),
    							false, initiatorGroup, vCenterIdentifier, token);
    					logger.debug("MigrationApplicationServiceImpl: populateDatastoreIgroupMapping: published message for Create or update igroup task");
						}
    				}
        	}
        }
    }

	/**
	 * Builds a parent InitiatorGroup whose children copy the existing igroups, sets the parent's
	 * own fields from the container, and names it from the first datastore matching the container.
	 * It returns null when no datastore matches.
	 */
	private InitiatorGroup prepareCreateIgroupRequest(ContainerCollection containerCollection, List<Igroup> igroups) throws Exception {
		InitiatorGroup initiatorGroup = new InitiatorGroup();
		
		List<InitiatorGroup> childIgroups = new ArrayList<>();
		// Each child copies only the fields that are non-null on the source igroup, so unset
		// values stay at the InitiatorGroup defaults.
		igroups.forEach((igroup) -> {
			InitiatorGroup childIgroup = new InitiatorGroup();
			if(igroup.getUuid() != null) {
				childIgroup.setUuid(igroup.getUuid());
			}
			if(igroup.getName() != null) {
				childIgroup.setName(igroup.getName());
			}
			if(igroup.getOsType() != null) {
				childIgroup.setOsType(igroup.getOsType());
			}
			if(igroup.getSvm() != null && igroup.getSvm().getUuid() != null) {
				childIgroup.setSvmUUID(igroup.getSvm().getUuid());
			}
			if(igroup.getProtocol() != null) {
				childIgroup.setProtocol(igroup.getProtocol());
			}
			if(null != igroup.getDeleteOnUnmap()) {
				childIgroup.setDeleteOnUnmap(igroup.getDeleteOnUnmap());
			}
			if(igroup.getInitiators() != null) {
				childIgroup.setInitiators(igroup.getInitiators());
			}
			childIgroups.add(childIgroup);
		});
		initiatorGroup.setChildIgroups(childIgroups);
		// The parent always has deleteOnUnmap true and os type "vmware"; its protocol and SVM come
		// from the container.
		initiatorGroup.setDeleteOnUnmap(true);
		initiatorGroup.setOsType("vmware");
		initiatorGroup.setProtocol(containerCollection.getProtocol());
		initiatorGroup.setSvmUUID(containerCollection.getStorageArrayUUID());

		
		Map<String, Object> params = new HashMap<>();
        params.put("_id", containerCollection.get_id());
        params.put("vcenterGuid", containerCollection.getVcenterGuid());
        // The datastore is matched by the container id and its vCenter guid.
        List<Datastore> datastores = datastoreMongoRepositoryImpl.findByQueryParams(params);
		
       if(CollectionUtils.isNotEmpty(datastores)) {
        	// Name pattern: "otv_", vCenter guid, datacenter moref and container name joined with
        	// "_". Example: guid vc1, moref dc-1 and name ds1 give "otv_vc1_dc-1_ds1".
        	initiatorGroup.setName("otv_" + containerCollection.getVcenterGuid() + "_" +  datastores.get(0).getDatacenter_moref() + "_" + containerCollection.getName());
			logger.debug("MigrationService: getIgroupFromExistingFlexvolInContainer: "
					+ "prepareCreateIgroupRequest: " + initiatorGroup);
			return initiatorGroup;
		} else {
			logger.warn("Datastores Not found for a container, may be the stale entry: " + containerCollection);
		    return null;
		}
	}

	/**
	 * Finds the igroups mapped to the LUNs behind a container's PEs: each volume uuid gives a SAN
	 * PE, each PE path gives a LUN on storage, each LUN map gives an igroup uuid. It returns null
	 * when a LUN is not found and throws MigrationException for the other missing pieces.
	 */
	private ArrayList<Igroup> getIgroupFromExistingFlexvolInContainer(ContainerCollection containerCollection) throws MigrationException {
		logger.info("MigrationService: getIgroupFromExistingFlexvolInContainer: Started");
		logger.debug("MigrationService: getIgroupFromExistingFlexvolInContainer: ContainerCollection: " + containerCollection);
	
		List<com.soltevo.migration.mongo.model.ProtocolEndpoint> peList = new ArrayList<>();
	    // The container's vCenter guid is put in the thread-local map under "vcGUID" before the
	    // storage calls below.
	    ThreadLocalInfo.getThreadLocalMap().put("vcGUID", containerCollection.getVcenterGuid());
	    for (String volumeUuid : containerCollection.getVolumeUUIDs()) {
			com.soltevo.migration.mongo.model.ProtocolEndpoint pe = null;
			// Volumes without a SAN PE for this vCenter are skipped; only when none of the volumes
			// has one does the check below throw.
			pe = peBeanMongoRepository.findByVcguidAndVolumeUuid(containerCollection.getVcenterGuid(), volumeUuid);
			if(pe == null) {
				logger.debug("MigrationApplicationServiceImpl: getIgroupFromExistingFlexvolInContainer: ProtocolEndpoint not found for volume uuid: " + volumeUuid);
				continue;
			}
			logger.debug("MigrationApplicationServiceImpl: getIgroupFromExistingFlexvolInContainer: ProtocolEndpoint found for volume uuid: " + volumeUuid + " is PE: " + pe);
			peList.add(pe);
        }
		if(CollectionUtils.isEmpty(peList)) {
			logger.error("MigrationApplicationServiceImpl: getIgroupFromExistingFlexvolInContainer: ProtocolEndpoint not found for container: " + containerCollection);
			throw new MigrationException("ProtocolEndPoint not found for container: " + containerCollection.getName(), "migration");
		}

		logger.debug("MigrationService: getIgroupFromExistingFlexvolInContainer: peList: " + peList);
		List<LunMap> lunMapList = new ArrayList<>();
		for (com.soltevo.migration.mongo.model.ProtocolEndpoint pe : peList) {
			if (pe.getPath() == null) {
				logger.error("MigrationApplicationServiceImpl: getIgroupFromExistingFlexvolInContainer: LUN path not present in ProtocolEndpoint");
				throw new MigrationException("LUN path not present in ProtocolEndpoint","migration");
			}
			logger.debug("MigrationApplicationServiceImpl: getIgroupFromExistingFlexvolInContainer: Getting Lun from protocolendpoint path: " + pe.getPath());
			List<String> peNameList = new ArrayList<String>();
			peNameList.add(pe.getPath());
			// The LUN is looked up by the PE path on the container's storage array.
			LunResponse lunResponse = storageFeignClient.getLunByName(containerCollection.getStorageArrayUUID(), peNameList);
			if (null != lunResponse && !CollectionUtils.isEmpty(lunResponse.getRecords())) {
				logger.debug("MigrationApplicationServiceImpl: getIgroupFromExistingFlexvolInContainer: lunResponse " + lunResponse);
				Lun lun = lunResponse.getRecords().get(0);
				if (lun != null) {
					if (null != lun.getLunMap()) {
						lunMapList.addAll(lun.getLunMap());
					}
					continue;
				} else {
					logger.error("MigrationApplicationServiceImpl: getIgroupFromExistingFlexvolInContainer: Storage service did not return LUN by lun path: " + pe.getPath());
					throw new MigrationException("Storage service didnot return LUN by lun path: " + pe.getPath(), "migration");
				}
			} else {
				logger.error("MigrationApplicationServiceImpl: getIgroupFromExistingFlexvolInContainer: Lun " + pe.getPath() + " not present");
				// A LUN missing on storage returns null, which makes the caller queue no task for
				// this container.
				return null;
			}
		}

		logger.debug("MigrationService: getIgroupFromExistingFlexvolInContainer: lunMapList: " + lunMapList);
		// The HashSet merges igroups that are equal under Igroup's equals, so one igroup mapped to
		// several LUNs appears once.
		Set<Igroup> igroupSet = new HashSet<Igroup>();
		for (LunMap lunMap : lunMapList) {
			if(lunMap.getIgroupUuid()==null) {
				logger.error("MigrationApplicationServiceImpl: getIgroupFromExistingFlexvolInContainer: Lunmap igroup value is null");
				throw new MigrationException("LunMaps value is not valid","migration");
			}
			// Each LUN map costs one storage call, and a missing igroup stops the whole lookup.
			Igroup igroup = storageFeignClient.getIgroupBySvmUuidAndIgroupUuid(containerCollection.getStorageArrayUUID(), lunMap.getIgroupUuid());
			if(igroup != null) {
				logger.debug("MigrationApplicationServiceImpl: getIgroupFromExistingFlexvolInContainer: iGroup by uuid found on storage: " + igroup);
				igroupSet.add(igroup);
			} else {
				logger.error("MigrationApplicationServiceImpl: getIgroupFromExistingFlexvolInContainer: iGroup by uuid not found on storage: " + lunMapList.get(0).getIgroupUuid());
				throw new MigrationException("iGroup by uuid not found on storage: " + lunMapList.get(0).getIgroupUuid(), "migration");
			}
		}
		
		logger.debug("MigrationService: getIgroupFromExistingFlexvolInContainer: igroupSet: " + igroupSet);
		logger.info("MigrationService: getIgroupFromExistingFlexvolInContainer: End");
		return new ArrayList<>(igroupSet);
	}	

	/**
	 * Copies a cluster's platform type and asymmetric flag onto the datastore, going from its SVM
	 * to the cluster. Nothing changes when the SVM has no cluster uuid or the cluster lacks either
	 * field.
	 */
	private void updateDatastoreForASA(Datastore datastore) {
		Svm svm = storageFeignClient.getSvmByUUid(datastore.getSvm_id());
		if (null != svm && null != svm.getClusterUuid()) {
			logger.debug("MigrationApplicationService: MigrateContainers: svm: " + svm);
			Cluster cluster = storageFeignClient.getClusterByUuid(svm.getClusterUuid());
			logger.debug("MigrationApplicationService: MigrateContainers: cluster: " + cluster);
			if (null != cluster && null != cluster.getPlatformType() && null != cluster.getIsAsymmetric()) {
				// Only "performance", "capacity" and "fas" set the datastore's platform type; any
				// other value leaves it as it was, while the asymmetric flag is still set.
				switch (cluster.getPlatformType().getValue()) {
				case "performance":
					datastore.setPlatform_type("performance");
					break;
				case "capacity":
					datastore.setPlatform_type("capacity");
					break;
				case "fas":
					datastore.setPlatform_type("fas");
					break;
				default:
					break;
				}
				datastore.setAsymmetric(cluster.getIsAsymmetric());
			}
		} else{
			logger.debug("MigrationApplicationService: updateDaastoreForASA: Direct Svm case, cluster not found");
		}
	}

    @Override
	public void rollbackIgroupMigration(String vcGuid) {
    	try {
	    	logger.info("MigrationService: rollbackIgroupMigration: Start");
	    	logger.debug("MigrationService: rollbackIgroupMigration: vcGuid: " + vcGuid);
			List<Datastore> datastores = datastoreRepository.findByVcenterGuid(vcGuid);
	    	logger.debug("MigrationService: rollbackIgroupMigration: identified igroup from datastore for rollback: " + datastores);
			if(CollectionUtils.isNotEmpty(datastores)) {
				for(Datastore datastore : datastores) {
					if(StringUtils.isNotEmpty(datastore.getSvm_id()) && null != datastore.getIgroup_policy() && StringUtils.isNotEmpty(datastore.getIgroup_policy().getId())) {
						logger.info("MigrationService: rollbackIgroupMigration: Deleting iGroup: " + datastore.getIgroup_policy().getId());
						storageFeignClient.deleteIgroup(datastore.getSvm_id(), datastore.getIgroup_policy().getId());
					}
				}
	    	}
	    } catch(Exception e) {
	    	logger.error("MigrationService: rollbackIgroupMigration: Exception occured: ", e);
	    	throw e;
	    }
	}

	@Override
	public void createSubjobIgroupAndASAMigration(MigrationRequest migrationRequest) throws URISyntaxException {
		logger.info("createSubjobIgroupAndASAMigration: Creating Migration SubJob for vVol and Threashold");
		Job jobCreateRequest = new Job();
		jobCreateRequest.setName("SubJob for iGroup and ASA migration");
		jobCreateRequest.setJobType(JobType.StartupJob);
		jobCreateRequest.setJobStatus(JobStatus.Running);
		jobCreateRequest.setDescription("SubJob for iGroup and ASA migration");
		jobCreateRequest.setParentJobId(Long.valueOf(migrationRequest.getJobId()));
		jobCreateRequest.setFailedRoutingKey(taskManagerProperty.getMigration_subjobfailed_routing_key());
		jobCreateRequest
				.setCompletedRoutingKey(taskManagerProperty.getMigration_subjob_for_iGroup_complete_routing_key());
		jobCreateRequest.setJobTimeoutMins(Integer.valueOf(env.getProperty("job.manager.timeout.min")));
		jobCreateRequest.setPluginCode(PluginCode.VIRTUALIZATION);
		jobCreateRequest.setJobAutoComplete(Boolean.TRUE);
		jobCreateRequest.setJobData(migrationRequest);
		logger.debug("createSubjobIgroupAndASAMigration: jobCreateRequest: " + jobCreateRequest);
		Job jobCreateResponse = jobUtility.JobCreate(jobCreateRequest);
		logger.debug("createSubjobIgroupAndASAMigration: Successfully published Migration SubJob with RESPONSE: "
				+ jobCreateResponse);
		
		// The request's jobId now points at the sub-job, so the tasks queued below belong to it.
		migrationRequest.setJobId(jobCreateResponse.getId().toString());
		try {
			logger.debug("createSubjobIgroupAndASAMigration: migrationRequest " + migrationRequest);
			publishIgroupMigrationTask(migrationRequest);
			publishASAMigrationTask(migrationRequest);
			publishExportPolicyMigrationTask(migrationRequest);
			ThreadLocalInfo.getThreadLocalMap().put("migrationRequest", migrationRequest);
			logger.debug("createSubjobIgroupAndASAMigration: Published tasks for Containers and PE");
		} catch (Exception e) {
			logger.error("createSubjobIgroupAndASAMigration: Exception in Job Manager while publishing migration sub-job",e.getMessage(), e);
			throw new RuntimeException(messagesLoadConfig.getMessage("migration.service.generic.exception")+e.getMessage());
		}
	}

	/**
	 * Queues the ASA migration task under jobId with a fresh token; a publish failure is logged
	 * only.
	 */
	private void publishASAMigrationTask(MigrationRequest migrationRequest) {
		logger.info("Calling publishASAMigrationTask in Application Service : start");
		try {
			migrationServicePublisher.publish(migrationRequest.getJobId(), UUID.randomUUID().toString(), "ASA Entity migration", false,
					taskManagerProperty.getMigration_asatask_routing_key(), null, null, false,
					migrationRequest, migrationRequest.getvCenterIdentifier(), 
					authUtil.getToken());
		} catch (Exception ex) {
			logger.error("Error occured in publishASAMigrationTask ", ex.getMessage(), ex);
		}
	}

	/**
	 * Queues the iGroup migration task under jobId with a fresh token; a publish failure is logged
	 * only.
	 */
	private void publishIgroupMigrationTask(MigrationRequest migrationRequest) {
		logger.info("Calling publishIgroupMigrationTask in Application Service : start");
		try {
			migrationServicePublisher.publish(migrationRequest.getJobId(), UUID.randomUUID().toString(), "iGroup Entity migration", false,
					taskManagerProperty.getMigration_igrouptask_routing_key(), null, null, false,
					migrationRequest, migrationRequest.getvCenterIdentifier(), 
					authUtil.getToken());
		} catch (Exception ex) {
			logger.error("Error occured in publishIgroupMigrationTask ", ex.getMessage(), ex);
		}
	}

    /**
     * Queues the export policy migration task under jobId with a fresh token; a publish failure is
     * logged only.
     */
    private void publishExportPolicyMigrationTask(MigrationRequest migrationRequest) {
        logger.info("Calling publishIgroupMigrationTask in Application Service : start");
        try {
            migrationServicePublisher.publish(migrationRequest.getJobId(),
                    UUID.randomUUID().toString(),
                    "Export Policy Entity migration",
                    false,
                    taskManagerProperty.getMigration_exportpolicytask_routing_key(),
                    null,
                    null,
                    false,
                    migrationRequest,
                    migrationRequest.getvCenterIdentifier(),
                    authUtil.getToken());
        } catch (Exception ex) {
            logger.error("Error occured in publishIgroupMigrationTask ", ex.getMessage(), ex);
        }
    }

    @Override
    public String performDatastoreDiscovery() throws MigrationException, NumberFormatException,
            URISyntaxException, InterruptedException {
        logger.info("performDatastoreDiscovery: start");
        JobDetailsResponse jobDetailsResponse = datastoreFeignClient.datastoreDiscovery();
        if (null != jobDetailsResponse && StringUtils.isNotEmpty(jobDetailsResponse.getId())) {
            logger.debug("performDatastoreDiscovery: jobDetailsResponse: " + jobDetailsResponse);

            Job job = null;
            do {
                job = jobUtility.getJob(Long.parseLong(jobDetailsResponse.getId()), false);
                if (null != job && (job.getJobStatus().equals(JobStatus.Cancelled)
                        || job.getJobStatus().equals(JobStatus.Cancelling)
                        || job.getJobStatus().equals(JobStatus.Failed)
                        || job.getJobStatus().equals(JobStatus.TimedOut))) {
                    throw new MigrationException("Datastore Discovery failed: " + job.getError(),
                            job.getErrorCode());
                }
                // The sleep runs after every check, including the one that sees Completed, so each
                // call waits at least one full period.
                Thread.sleep(Long.parseLong(discoveryPollingPeriod));
            } while (null != job && !job.getJobStatus().equals(JobStatus.Completed));
            return jobDetailsResponse.getId();
        } else {
            logger.error("performDatastoreDiscovery: jobDetailsResponse: failed");
            throw new MigrationException(
                    messagesLoadConfig.getMessage("datastore.discovery.start.failed"), "migration");
        }
    }

    /**
     * Rewrites the "Platform Type" data element of this vCenter's VM storage profiles and adds a
     * "Tier" element, using the storage cluster of the profile's first vVol when one exists, else
     * the profile's own values. It then saves the profiles and updates their report documents.
     */
    @Override
    public void populateASADetailsForVmStorageProfile(String vCenterIdentifier, boolean isRollback)
            throws Exception {

        logger.info("populateASADetailsForVmStorageProfile: start");
        try {
            List<VMStorageProfile> vmStorageProfiles = findVmStorageProfilesForVcenter(vCenterIdentifier);
            if (CollectionUtils.isNotEmpty(vmStorageProfiles)) {
                VMStorageProfile updatedVmStorageProfile = null;
                Map<Integer, VMStorageProfile> vmStorageProfileToListIndexMap = new HashMap<>();
                for (VMStorageProfile vmStorageProfile : vmStorageProfiles) {
                    logger.debug("populateASADetailsForVmStorageProfile: proceeding for vmStorageProfile: " + vmStorageProfile);
                    List<DataElement> tuples = vmStorageProfile.getDataElements();
                    // Only profiles with a "Platform Type" element, matched without regard to
                    // case, are changed.
                    if (CollectionUtils.isNotEmpty(tuples)
                            && tuples.stream().anyMatch(s -> s.getFieldName().equalsIgnoreCase("Platform Type"))) {
                        logger.debug("populateASADetailsForVmStorageProfile: found dataElement with platorm type");
                        int updateProfileIndex = vmStorageProfiles.indexOf(vmStorageProfile);
                        List<VVolCollection> vVols =
                                vVolMongoRepository.findByVcGuidAndVmStorageProfileUUID(
                                        vCenterIdentifier, vmStorageProfile.getUuid());

                        logger.debug("populateASADetailsForVmStorageProfile: for vmStorageProfile Id: " + vmStorageProfile.getUuid() + "found vVols: " + vVols);
                        // The storage-based rewrite is used only when the first vVol for the
                        // profile has an SVM uuid; otherwise the profile's own data elements
                        // decide.
                        if (CollectionUtils.isNotEmpty(vVols) && StringUtils.isNotEmpty(vVols.get(0).getSvmUUID())) {
                            updatedVmStorageProfile = updateStorageProfileWhenvVolisAvailable(vmStorageProfiles, vmStorageProfile, tuples, vVols, isRollback);
                            vmStorageProfileToListIndexMap.put(updateProfileIndex, updatedVmStorageProfile);
                        } else {
                            updatedVmStorageProfile = updateStorageProfileWhenvVolisNotAvailable(vmStorageProfiles, vmStorageProfile, tuples, isRollback);
                            vmStorageProfileToListIndexMap.put(updateProfileIndex, updatedVmStorageProfile);
                        }
                    }
                }
                if (MapUtils.isNotEmpty(vmStorageProfileToListIndexMap)) {
                    // Both helpers return the profile they were given after editing its data
                    // elements in place, so replacing the element at each recorded index keeps the
                    // list order. An exception from the removal is ignored and the add still runs.
                    vmStorageProfileToListIndexMap.keySet().stream().forEach(s -> {
                        try {
                            vmStorageProfiles.remove(vmStorageProfiles.get(s));
                        } catch (Exception e1) {
                            logger.debug("populateASADetailsForVmStorageProfile: ignoring exception for upsert");
                        }
                        vmStorageProfiles.add(s, vmStorageProfileToListIndexMap.get(s));
                    });
                    logger.debug("populateASADetailsForVmStorageProfile: updating vmStorageProfiles: " + vmStorageProfiles);
                    vmStorageProfileRepository.saveAll(vmStorageProfiles);
                    logger.debug("populateASADetailsForVmStorageProfile: updating vmStorageProfiles finished");
                }
                // Reports are refreshed for every profile found, even when none was changed.
                updateVmStorageProfileReportsForASA(vmStorageProfiles);
            }
        } catch (Exception e) {
            logger.error("populateASADetailsForVmStorageProfile: Exception occured: ", e);
            throw e;
        }
        logger.info("populateASADetailsForVmStorageProfile: END");
    }

    /**
     * Returns the profiles stored for the vCenter. When there are none, it falls back to every
     * stored profile that has vVols for this vCenter, marking each with setScpMigration(true) and
     * the vCenter guid before returning them.
     */
    private List<VMStorageProfile> findVmStorageProfilesForVcenter(String vCenterIdentifier) {
        List<VMStorageProfile> vmStorageProfiles = null;
        vmStorageProfiles = vmStorageProfileRepository.findByVcGuid(vCenterIdentifier);
        logger.debug("findVmStorageProfilesForVcenter: vmStorageProfiles found in DB: " + vmStorageProfiles);
        if (CollectionUtils.isEmpty(vmStorageProfiles)) {
            List<VMStorageProfile> allVMStorageProfiles = vmStorageProfileRepository.findAll();
            logger.debug("findVmStorageProfilesForVcenter: all vmStorageProfiles found in DB: " + allVMStorageProfiles);
            if (CollectionUtils.isNotEmpty(allVMStorageProfiles)) {
                vmStorageProfiles = new ArrayList<>();
                for (VMStorageProfile vmStorageProfile : allVMStorageProfiles) {
                    List<VVolCollection> matchingVVols = vVolMongoRepository.findByVcGuidAndVmStorageProfileUUID(vCenterIdentifier, vmStorageProfile.getUuid());
                    if (CollectionUtils.isNotEmpty(matchingVVols)) {
                        logger.debug("findVmStorageProfilesForVcenter: identified vmStorageProfile : " + vmStorageProfile + "for vcGuid: " + vCenterIdentifier);
                        vmStorageProfile.setScpMigration(true);
                        vmStorageProfile.setVcGuid(vCenterIdentifier);
                        vmStorageProfiles.add(vmStorageProfile);
                    }
                }
            } else {
                logger.info("populateASADetailsForVmStorageProfile: no vmStorageProfiles available in DB");
            }
        }
        return vmStorageProfiles;
    }

    /**
     * Builds one report per profile and saves them together. A profile without a legacy id, or
     * whose legacy id has no report, gets a new report; an existing report only gets the profile's
     * data elements.
     */
    private void updateVmStorageProfileReportsForASA(List<VMStorageProfile> vmStorageProfiles) {
        List<VMStorageProfileReport> updatedVMStorageProfileReports = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(vmStorageProfiles)) {
            for (VMStorageProfile vmStorageProfile : vmStorageProfiles) {
                VMStorageProfileReport vmStorageProfileReport = null;
                if (null == vmStorageProfile.getLegacyVmStorageProfileId()) {
                    vmStorageProfileReport = new VMStorageProfileReport();
                    vmStorageProfileReport = createVMStorageProfileReport(vmStorageProfileReport, vmStorageProfile);
                } else {
                    vmStorageProfileReport = vmStorageProfileReportRepository.findByLegacyVmStorageProfileId(vmStorageProfile.getLegacyVmStorageProfileId());
                    if (null != vmStorageProfileReport) {
                        vmStorageProfileReport = mapVmStorageProfileToVmStorageProfileReport(vmStorageProfile, vmStorageProfileReport);
                    } else {
                        vmStorageProfileReport = new VMStorageProfileReport();
                        vmStorageProfileReport = createVMStorageProfileReport(vmStorageProfileReport, vmStorageProfile);
                    }
                }
                if (null != vmStorageProfileReport) {
                    updatedVMStorageProfileReports.add(vmStorageProfileReport);
                }
            }
            logger.debug("populateASADetailsForVmStorageProfile: updating updatedVMStorageProfileReports: " + updatedVMStorageProfileReports);
            if (CollectionUtils.isNotEmpty(updatedVMStorageProfileReports)) {
                vmStorageProfileReportRepository.saveAll(updatedVMStorageProfileReports);
            }
        }
    }

    /**
     * Copies the profile's fields onto the report. The data elements and legacy names are copied
     * into new lists, while the friendly names and vCenter profile ids are assigned as given.
     */
    private VMStorageProfileReport createVMStorageProfileReport(VMStorageProfileReport vmStorageProfileReport, VMStorageProfile vmStorageProfile) {
        if (CollectionUtils.isNotEmpty(vmStorageProfile.getDataElements())) {
            vmStorageProfileReport.setDataElements(new ArrayList<>(vmStorageProfile.getDataElements()));
        }
        vmStorageProfileReport.setFriendlyNames(vmStorageProfile.getFriendlyNames());
        if (CollectionUtils.isNotEmpty(vmStorageProfile.getLegacyProfileName())) {
            vmStorageProfileReport.setLegacyProfileName(new ArrayList<>(vmStorageProfile.getLegacyProfileName()));
        }
        vmStorageProfileReport.setLegacyVmStorageProfileId(vmStorageProfile.getLegacyVmStorageProfileId());
        vmStorageProfileReport.setScpMigration(vmStorageProfile.getScpMigration());
        vmStorageProfileReport.setUuid(vmStorageProfile.getUuid());
        vmStorageProfileReport.setVcGuid(vmStorageProfile.getVcGuid());
        vmStorageProfileReport.setVersion(vmStorageProfile.getVersion());
        vmStorageProfileReport.setVmwareProfileIDs(vmStorageProfile.getVmwareProfileIDs());
        return vmStorageProfileReport;
    }

    /**
     * Only the data elements are refreshed on an existing report, and only when the profile has
     * some; an empty list leaves the report's elements as they were.
     */
    private VMStorageProfileReport mapVmStorageProfileToVmStorageProfileReport(
            VMStorageProfile vmStorageProfile, VMStorageProfileReport vmStorageProfileReport) {
        if (CollectionUtils.isNotEmpty(vmStorageProfile.getDataElements())) {
            vmStorageProfileReport.setDataElements(new ArrayList<>(vmStorageProfile.getDataElements()));
        }
        return vmStorageProfileReport;
    }

    /**
     * Rewrites the "Platform Type" element from its current value and the "Is Asymmetric" element,
     * adds a "Tier" element right after it, and then removes "Is Asymmetric". Example: "Capacity"
     * with "Is Asymmetric" true becomes "AFF" with Tier "Capacity".
     */
    private VMStorageProfile updateStorageProfileWhenvVolisNotAvailable(
            List<VMStorageProfile> vmStorageProfiles, VMStorageProfile vmStorageProfile,
            List<DataElement> tuples,
            boolean isRollback) throws MigrationException {
        logger.debug("populateASADetailsForVmStorageProfile: updateStorageProfileWhenvVolisNotAvailable: started for " + vmStorageProfile);
        ListIterator<DataElement> iterator = tuples.listIterator();
        while (iterator.hasNext()) {
            DataElement tuple = iterator.next();
            if (tuple.getFieldName().equalsIgnoreCase("Platform Type")) {
                String platformType = tuple.getFieldValue();
                // A missing "Is Asymmetric" element counts as false.
                boolean isAsymmetric = Boolean
                        .parseBoolean(tuples.stream().filter(t -> t.getFieldName().equalsIgnoreCase("Is Asymmetric"))
                                .findFirst().map(DataElement::getFieldValue).orElse("false"));
                DataElement tierDataElement = new DataElement();
                tierDataElement.setFieldName("Tier");
                tierDataElement.setFieldNamespace(tuple.getFieldNamespace());
                // Asymmetric: Performance and Capacity become "AFF" with a matching tier.
                // Symmetric: they become "ASA", and FAS or FLASH_ARRAY_HYBRID become "FAS" with
                // tier "HYBRID". Any other value keeps the platform type and leaves the tier value
                // unset.
                if (isAsymmetric) {
                    if (platformType.equalsIgnoreCase("Performance")) {
                        tuple.setFieldValue("AFF");
                        tierDataElement.setFieldValue("Performance");
                    } else if (platformType.equalsIgnoreCase("Capacity")) {
                        tuple.setFieldValue("AFF");
                        tierDataElement.setFieldValue("Capacity");
                    }
                } else {
                    if (platformType.equalsIgnoreCase("Performance")) {
                        tuple.setFieldValue("ASA");
                        tierDataElement.setFieldValue("Performance");
                    } else if (platformType.equalsIgnoreCase("Capacity")) {
                        tuple.setFieldValue("ASA");
                        tierDataElement.setFieldValue("Capacity");
                    } else if (platformType.equalsIgnoreCase("FAS")
                            || platformType.equalsIgnoreCase("FLASH_ARRAY_HYBRID")) {
                        tuple.setFieldValue("FAS");
                        tierDataElement.setFieldValue("HYBRID");
                    }
                }
                // ListIterator.add inserts the tier just after the current element, and the loop
                // does not visit it.
                iterator.add(tierDataElement);
                logger.debug("populateASADetailsForVmStorageProfile: update tuple for platform type: " + tuple);
            }
        }
        logger.debug("populateASADetailsForVmStorageProfile: before removal: " + tuples);
        // A second pass is needed to remove "Is Asymmetric", because the first pass reads it while
        // rewriting the platform type.
        ListIterator<DataElement> itr = tuples.listIterator();
        while (itr.hasNext()) {
            DataElement tuple = itr.next();
            if (tuple.getFieldName().equalsIgnoreCase("Is Asymmetric")) {
                itr.remove();
            }
        }
        logger.debug("populateASADetailsForVmStorageProfile: final update tuples " + tuples);
        vmStorageProfile.setDataElements(tuples);
        logger.debug("populateASADetailsForVmStorageProfile: updated vmStorageProfile: " + vmStorageProfile);
        return vmStorageProfile;
    }

    /**
     * Rewrites the platform details from the storage cluster behind the first vVol's SVM. Existing
     * "Is Asymmetric" and "Tier" elements are removed and a new "Tier" is added after "Platform
     * Type". Nothing changes when the SVM, its cluster or the cluster's fields are missing.
     */
    private VMStorageProfile updateStorageProfileWhenvVolisAvailable(
            List<VMStorageProfile> vmStorageProfiles, VMStorageProfile vmStorageProfile,
            List<DataElement> tuples, List<VVolCollection> vVols,
            boolean isRollback) {
        logger.info(
                "populateASADetailsForVmStorageProfile: updateStorageProfileWhenvVolisAvailable: started for  " + vmStorageProfile);
        Svm svm = storageFeignClient.getSvmByUUid(vVols.get(0).getSvmUUID());
        logger.debug("populateASADetailsForVmStorageProfile: found svm: " + svm);
        if (null != svm && null != svm.getCluster() && StringUtils.isNotEmpty(svm.getCluster().getUuid().toString())) {
            Cluster cluster = storageFeignClient.getClusterByUuid(svm.getCluster().getUuid());
            logger.debug("populateASADetailsForVmStorageProfile: found cluster: " + cluster);
            if (null != cluster && null != cluster.getPlatformType() && null != cluster.getIsAsymmetric()) {
                ListIterator<DataElement> iterator = tuples.listIterator();
                while (iterator.hasNext()) {
                    DataElement tuple = iterator.next();

                    // Removal through the iterator is needed because the list is changed while it
                    // is being walked.
                    if (tuple.getFieldName().equalsIgnoreCase("Is Asymmetric")
                            || tuple.getFieldName().equalsIgnoreCase("Tier")) {
                        iterator.remove();
                    } else if (tuple.getFieldName().equalsIgnoreCase("Platform Type")) {
                        // Setting the name again normalises its case, since it was matched without
                        // regard to case.
                        tuple.setFieldName("Platform Type");
                        DataElement tierDataElement = new DataElement();
                        tierDataElement.setFieldName("Tier");
                        tierDataElement.setFieldNamespace(tuple.getFieldNamespace());
                        // The tier starts as the asymmetric flag as text, "true" or "false", and
                        // keeps that value when no branch below matches.
                        tierDataElement.setFieldValue(cluster.getIsAsymmetric().toString());
                        // The performance and capacity branches need the exact lowercase value and
                        // disaggregated equal to Boolean.FALSE, so a null disaggregated flag falls
                        // through. Example: symmetric, "capacity", not disaggregated gives "ASA"
                        // with Tier "Capacity".
                        if (cluster.getIsAsymmetric() && cluster.getPlatformType().getValue().equals("performance")
                                && Boolean.FALSE.equals(cluster.getDisaggregated())) {
                            tuple.setFieldValue("AFF");
                            tierDataElement.setFieldValue("Performance");
                        } else if (!cluster.getIsAsymmetric() && cluster.getPlatformType().getValue().equals("performance")
                                && Boolean.FALSE.equals(cluster.getDisaggregated())) {
                            tuple.setFieldValue("ASA");
                            tierDataElement.setFieldValue("Performance");
                        } else if (cluster.getIsAsymmetric() && cluster.getPlatformType().getValue().equals("capacity")
                                && Boolean.FALSE.equals(cluster.getDisaggregated())) {
                            tuple.setFieldValue("AFF");
                            tierDataElement.setFieldValue("Capacity");
                        } else if (!cluster.getIsAsymmetric() && cluster.getPlatformType().getValue().equals("capacity")
                                && Boolean.FALSE.equals(cluster.getDisaggregated())) {
                            tuple.setFieldValue("ASA");
                            tierDataElement.setFieldValue("Capacity");
                        } else if (cluster.getPlatformType().getValue().equalsIgnoreCase("FAS")) {
                            tuple.setFieldValue("FAS");
                            tierDataElement.setFieldValue("HYBRID");
                        }
                        iterator.add(tierDataElement);
                        logger.debug("populateASADetailsForVmStorageProfile: tuples " + tuples);
                    }
                }
                logger.debug("populateASADetailsForVmStorageProfile: final tuples " + tuples);
                vmStorageProfile.setDataElements(tuples);
            }
        }
        logger.info("populateASADetailsForVmStorageProfile: Updated profile " + vmStorageProfile);
        return vmStorageProfile;
    }

    /**
     * Starts the upgrade: creates the parent job, requires at least one onboarded vCenter, and
     * creates the discoveries sub-job under it. The per-vCenter sub-jobs are created by
     * upgradeAllVcenters.
     */
    @Override
    public JobResponse upgradeiGroupsAndASA() {
        logger.info("MigrationApplicationService: upgradeiGroupsAndASA: Start");
        JobResponse jobResponse = null;
        try {
            // create parent job
            logger.info("upgradeiGroupsAndASA: creating the main job");
            jobResponse = createUpgradeJob();
            // get all the vcenters onboarded
            List<VCenter> vCenters = vCenterMongoRepository.findAll();
            // The parent job has already been created when this check fails, and the
            // MongoException is wrapped by the generic catch below.
            if (CollectionUtils.isEmpty(vCenters)) {
                logger.error("upgradeiGroupsAndASA: No Vcenter onboarded, Upgrade Failed....!!!");
                throw new MongoException("No Vcenter onboarded, Upgrade Failed....!!!");
            }
            Map<String, Object> jobData = new HashMap<>();
            jobData.put("parentJobId", jobResponse.getId());
            // The parent id travels in the sub-job's job data under "parentJobId".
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

    /**
     * Creates one upgrade sub-job per onboarded vCenter under the given parent; nothing happens
     * when there are none.
     */
    @Override
    public void upgradeAllVcenters(String parentJobId) throws URISyntaxException {
        // get all the vcenters onboarded
        List<VCenter> vCenters = vCenterMongoRepository.findAll();

        if(CollectionUtils.isNotEmpty(vCenters)) {
            // create subjob for each vcenter
            for (VCenter vcenter : vCenters) {
                createUpgradeSubjobForVcenter(parentJobId, vcenter);
            }
        }
    }

    /**
     * Creates the sub-job for the discoveries under the parent job and queues the discovery task
     * under it. Its completion routing key is the one that follows discoveries, and failure and
     * cancellation both report on the upgrade-failed key.
     */
    private void createUpgradeSubjobForDiscoveries(Map<String, Object> jobData) throws URISyntaxException {
        logger.info("createUpgradeSubjobForDiscoveries: Creating Upgrade SubJob");

        Job jobCreateRequest = new Job();
        jobCreateRequest.setName("Upgrade sub Job for Discoveries");
        jobCreateRequest.setJobType(JobType.StartupJob);
        jobCreateRequest.setJobStatus(JobStatus.Running);
        jobCreateRequest.setDescription("Sub job for storage and Datastore discoveries before vcenters upgrade");
        jobCreateRequest.setParentJobId(Long.valueOf(jobData.get("parentJobId").toString()));
        jobCreateRequest.setFailedRoutingKey(taskManagerProperty.getUpgrade_job_failed_routing_key());
        jobCreateRequest.setCompletedRoutingKey(taskManagerProperty.getDiscoveriesBeoforeUpgradeResponseRoutingKey());
        jobCreateRequest.setCancelledRoutingKey(taskManagerProperty.getUpgrade_job_failed_routing_key());
        jobCreateRequest.setJobTimeoutMins(Integer.valueOf(env.getProperty("job.manager.timeout.min")));
        jobCreateRequest.setPluginCode(PluginCode.VIRTUALIZATION);
        jobCreateRequest.setJobAutoComplete(Boolean.TRUE);
        jobCreateRequest.setJobData(jobData);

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

    /**
     * Queues the discovery task with no payload and no token, tagged with the vCenter guid of the
     * current request; unlike the migration publish helpers, a failure is rethrown.
     */
    private void publishTaskForDiscoveries(Job jobCreateResponse) throws Exception {
        logger.info("publishTaskForDiscoveries: Calling publishTaskForDiscoveries in Application Service : ");
        try {
            migrationServicePublisher.publish(jobCreateResponse.getId().toString(), UUID.randomUUID().toString(),
                    "Datastore and Storage discoveries task",
                    false, taskManagerProperty.getDatastoreAndStorageDiscoveriesRoutingKey(),
                    null, null, false, null, authorizationService.getVcenterGuid(),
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
        // No completion routing key is set for this sub-job, only the failure key.
        jobCreateRequest.setFailedRoutingKey(taskManagerProperty.getUpgrade_job_failed_routing_key());
        jobCreateRequest.setJobTimeoutMins(Integer.valueOf(env.getProperty("job.manager.timeout.min")));
        jobCreateRequest.setPluginCode(PluginCode.VIRTUALIZATION);
        jobCreateRequest.setJobAutoComplete(Boolean.TRUE);
        Job jobCreateResponse = jobUtility.JobCreate(jobCreateRequest);

        logger.info("createUpgradeSubjobForVcenter: Successfully published Upgrade SubJob with RESPONSE: " + jobCreateResponse);

        try {
            logger.debug("createUpgradeSubjobForVcenter: Successfully published Upgrade SubJob with ID " + jobCreateResponse.getId());

            // The ASA task is queued before the export policy task; a failure in either is wrapped
            // in a RuntimeException.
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
            // discoverAll is set so that a single job discovers all storage.
            storageDiscovery.setDiscoverAll(true);

            ResponseEntity<StorageJob> storageJobResponse = storageFeignClient.createStorageDiscoveryJob(storageDiscovery);
            if (null != storageJobResponse && null != storageJobResponse.getBody()
                    && null != storageJobResponse.getBody().getId()) {
                logger.debug("performStorageDiscovery: storageJobResponse: " + storageJobResponse);
                Job job = null;
                do {

                    // The storage job id is polled through the job manager, the same way
                    // performDatastoreDiscovery does it.
                    job = jobUtility.getJob(storageJobResponse.getBody().getId(), false);

                    if (null != job && (job.getJobStatus().equals(JobStatus.Cancelled) || job.getJobStatus().equals(
                            JobStatus.Cancelling) || job.getJobStatus().equals(JobStatus.Failed) || job.getJobStatus().equals(
                            JobStatus.TimedOut))) {
                        logger.error("Storage iscovery failed: ", job);
                        throw new MigrationException("Storage Discovery failed: "
                                + job.getError(), job.getErrorCode());
                    }
                    // As in performDatastoreDiscovery, the sleep follows every check, so a null
                    // job ends the loop and the id is returned.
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
        // Payload and token are null; the task is tied to the vCenter only through its guid.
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
        // Queues the iGroups upgrade task under the given job with no payload or token, tagged
        // with the vCenter guid; a failure is rethrown.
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
        // Payload and token are null; the task is tied to the vCenter only through its guid.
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

        // Returns null when the created job has no id, so callers must not assume a response.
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

        // Each container is changed in place by derbyService according to isRollback and then
        // saved as one batch.
        List<ContainerCollection> containers = containerMongoRepository.findByVcenterGuid(vcGuid);
        List<ContainerCollection> updatedContainers = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(containers)) {
            for (ContainerCollection container : containers) {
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
        // Registers the stored profile reports of every onboarded vCenter with that vCenter, using
        // its host name and the credentials stored under its credentials id. vCenters without
        // reports are skipped.
        SPBMPolicyByVim25 spbm = null;
        List<VCenter> vcenters = vCenterMongoRepository.findAll();

        if (CollectionUtils.isNotEmpty(vcenters)) {
            for (VCenter vcenter : vcenters) {
                logger.info("MigrationApplicationService: registerVmStorageProilesWithVcenter: Registering VMPolicies with Vcenter: " + vcenter.getVcguid());
                // spbm only carries the host name and credentials into updateProfiles.
                spbm = new SPBMPolicyByVim25();
                spbm.setvCenterIp(vcenter.getHostName());
                spbm.setvCenterPassword(vaultUtil.getPassword("/secrets/data/" + vcenter.getCredentialsId()));
                spbm.setvCenterUserName(vaultUtil.getUserName("/secrets/data/" + vcenter.getCredentialsId()));

                List<VMStorageProfileReport> vmStorageProfileReports = vmStorageProfileReportRepository.findByVcGuid(vcenter.getVcguid());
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

        // Undoes the upgrade for each onboarded vCenter: deletes igroups, restores default export
        // policies, cleans the vCenter datastores, and then recomputes profile and container
        // platform details with isRollback true. The first failure stops the remaining vCenters.
        logger.info("MigrationApplicationService: rollbackUpgrade: Started");
        List<VCenter> vcenters = vCenterMongoRepository.findAll();
        if (CollectionUtils.isNotEmpty(vcenters)) {
            for (VCenter vcenter : vcenters) {
                rollbackIgroupMigration(vcenter.getVcguid());
                rollbackExportPolicyMigration(vcenter.getVcguid());
                mongoService.cleanUpVcDatastore(vcenter.getVcguid());
                populateASADetailsForVmStorageProfile(vcenter.getVcguid(), true);
                populateASAForContainer(vcenter.getVcguid(), true);
            }
        }
    }

	@Override
	public void upgradeIgroupDetailsInDatastore(String datastoreId, String vcGuid, InitiatorGroup initiatorGroup) throws Exception {
		logger.info("MigrationService: upgradeIgroupDetailsInDatastore: Started");
		logger.debug("MigrationService: upgradeIgroupDetailsInDatastore: datastoreId: " + datastoreId + " vcGuid: " + vcGuid + " initiatorGroup: " + initiatorGroup);
		try {
			if (StringUtils.isNotEmpty(vcGuid) && StringUtils.isNotEmpty(datastoreId) && null != initiatorGroup) {
				Map<String, Object> params = new HashMap<>();
				params.put("vcenterGuid",vcGuid);
				params.put("_id",datastoreId);
				List<Datastore> datastores = datastoreMongoRepositoryImpl.findByQueryParams(params);
				logger.debug("MigrationService: upgradeIgroupDetailsInDatastore: datastoreCollections: " + datastores);
				if (null != datastores && datastores.size() == 1) {
					Datastore datastore = datastores.get(0);
					// The igroup policy is set only when the igroup has both a name and a uuid;
					// the datastore is saved either way.
					if (null != initiatorGroup && null != initiatorGroup.getName() && null != initiatorGroup.getUuid()) {
						DatastoreStoragePolicy igroup_policy = new DatastoreStoragePolicy();
						igroup_policy.setId(initiatorGroup.getUuid());
						igroup_policy.setName(initiatorGroup.getName());
						datastore.setIgroup_policy(igroup_policy);
					}

					logger.debug("MigrationService: upgradeIgroupDetailsInDatastore: updaing datastore for ASA: " + datastore);
					updateDatastoreForASA(datastore);

					logger.debug("MigrationService: upgradeIgroupDetailsInDatastore: Saving datastore: " + datastore);
					Datastore datastoesFromDB = datastoreRepository.save(datastore);
					logger.info("MigrationService: upgradeIgroupDetailsInDatastore: End: " + datastoesFromDB);
				} else {
					logger.info("MigrationService: upgradeIgroupDetailsInDatastore: Datastore Not found: No corresonding igroup migration needed");
				}
			}
		} catch (Exception e) {
			logger.error("MigrationService: upgradeIgroupDetailsInDatastore: Failed: ", e);
			throw e;
		}
	}

	/**
	 * Attaches an export policy to each vvol NFSv3 datastore of the vCenter, moves all its volumes
	 * to that policy, refreshes its platform details and saves it. A new migration always creates
	 * a datastore policy; an upgrade keeps the first volume's policy unless it is the SVM's
	 * default policy.
	 */
	@Override
	public void populateExportPolicyDetailsInDatastore(Task task, String vCenterIdentifier, boolean isUpgradeTask) throws Exception {
		logger.info("MigrationService: populateExportPolicyDetailsInDatastore: Started");
		logger.debug("MigrationService: populateExportPolicyDetailsInDatastore: vcGuid: " + vCenterIdentifier);

		try {

			if (StringUtils.isNotEmpty(vCenterIdentifier)) {
				Map<String, Object> params = new HashMap<>();
				params.put("vcenterGuid", vCenterIdentifier);
				params.put("type", "vvol");
				params.put("protocol","nfs3");
				List<Datastore> datastores = datastoreMongoRepositoryImpl.findByQueryParams(params);

				/*
				    On upgrade, the policy attached to the first volume of the datastore is kept,
				    unless it is the SVM default policy; then a new policy is created from the
				    datastore's hosts.
				 */
				if (CollectionUtils.isNotEmpty(datastores)) {
					for (Datastore datastore : datastores)
					{
						logger.info("populateExportPolicyDetailsInDatastore: Processing datastore {}",datastore.getName());
						logger.debug("populateExportPolicyDetailsInDatastore: datastore record {}", datastore);
						// The default policy is the root volume policy of the datastore's SVM; it
						// is fetched for every datastore, even when it ends up unused.
						ExportPolicy policyToBeAttached = getDefaultPolicy(datastore.getSvm_id());
						ExportPolicy exportPolicy = null;
						DatastoreStoragePolicy storagePolicy = new DatastoreStoragePolicy();
						/*
							For a new datastore, create a policy from the datastore's hosts and record it on the datastore
						 */
						if (!isUpgradeTask) {
							// The new policy admits the IPs of the datastore's hosts, as built in
							// createExportPolicyFromDefaultPolicyHosts.
							ExportPolicy newEP = createExportPolicyFromDefaultPolicyHosts(datastore, policyToBeAttached);
							storagePolicy.setId(newEP.getExportpolicyid());
							storagePolicy.setName(newEP.getName());
							datastore.setExport_policy(storagePolicy);
						}
						else
						{
							// Only the first volume is checked, on the assumption that all volumes
							// of the datastore share its policy.
							if (CollectionUtils.isNotEmpty(datastore.getVolume_ids())) {
								Volume volume = null;
								try {
									volume = storageFeignClient.getVolumeBySvmUuidAndVolumeUuid(datastore.getSvm_id(), datastore.getVolume_ids().get(0));
								}
								catch (Exception ex) {
									logger.error(
											"MigrationService: populateExportPolicyDetailsInDatastore: Volume fetch failed. ",
											ex);
									throw ex;
								}

								if (volume == null) {
									logger.error(
											"MigrationService: populateExportPolicyDetailsInDatastore: Volumes not found in datastore {} ",
											datastore.getName());
									throw new MigrationException(
											"Volumes not found for Datastore : " + datastore.getName(),
											"Datastore");
								}
								try {
									exportPolicy = storageFeignClient.getExportPolicyByUuid(datastore.getSvm_id(), volume.getExport().getPolicyUuid());
									if (exportPolicy == null) {
										logger.error(
												"MigrationService: populateExportPolicyDetailsInDatastore: Export policy "
														+ volume.getExport().getPolicyUuid() + "fetch failed. ");
										throw new MigrationException("Export policy " + volume.getExport().getPolicyUuid()
												+ " not found", "Export policy");
									}
								} catch (Exception ex) {
									logger.error(
											"MigrationService: populateExportPolicyDetailsInDatastore: Export policy fetch failed. ",
											ex);
									throw ex;
								}

								// Example: when the first volume still uses the SVM default
								// policy, a datastore policy is created and attached; any other
								// policy is kept as found.
								if (exportPolicy.getExportpolicyid().equalsIgnoreCase(policyToBeAttached.getExportpolicyid())) {
									ExportPolicy newEP = createExportPolicyFromDefaultPolicyHosts(datastore, policyToBeAttached);
									storagePolicy.setId(newEP.getExportpolicyid());
									storagePolicy.setName(newEP.getName());
								}
								else
								{
									storagePolicy.setId(exportPolicy.getExportpolicyid());
									storagePolicy.setName(exportPolicy.getName());
								}
							} else {
								logger.info("MigrationService: populateExportPolicyDetailsInDatastore: No volume found in datastore : " + datastore.getName());
								// A datastore with no volumes keeps the export policy it already
								// records.
								storagePolicy = datastore.getExport_policy();
							}
						}

						logger.debug("MigrationService: populateExportPolicyDetailsInDatastore: Saving datastore: " + datastore);

						datastore.setExport_policy(storagePolicy);
						// Volumes are patched before the datastore is saved, so a failed patch
						// leaves the stored datastore unchanged.
						updateVolumesWithNewExportPolicy(datastore, storagePolicy);
						updateDatastoreForASA(datastore);
						datastoreRepository.save(datastore);
					}
				} else {
					logger.info("MigrationService: populateExportPolicyDetailsInDatastore: No datastores found for vcGuid : " + vCenterIdentifier);
				}
			} else {
				logger.info("MigrationService: populateExportPolicyDetailsInDatastore: vcGuid is empty.");
			}
		} catch (Exception ex) {
			logger.error("MigrationService: upgradeExportPolicyDetailsInDatastore: Failed: ", ex);
			throw ex;
		}
	}

	/**
	 * Points every volume of the datastore at the given policy, one storage call per volume. The
	 * first failure throws MigrationException, and the volumes already patched keep the new
	 * policy.
	 */
	private void updateVolumesWithNewExportPolicy(Datastore datastore, DatastoreStoragePolicy storagePolicy) {
		logger.info("updateVolumesWithNewExportPolicy: Updating volumes of datastore "+datastore.getName()+"with export policy : " + storagePolicy);
		for(String volumeId : datastore.getVolume_ids())
		{
			Volume volumeReq = new Volume();
			Export export = new Export();
			export.setPolicyUuid(storagePolicy.getId());
			volumeReq.setExport(export);
			try
			{
				storageFeignClient.patchVolumeByUuid(datastore.getSvm_id(),volumeId,volumeReq);
			}
			catch(Exception ex)
			{
				logger.error("MigrationService: updateVolumesWithNewExportPolicy: Failed: ", ex);
				throw new MigrationException("Failed to update export policy for volume " + volumeId + " : " + ex.getMessage(), "volumes");
			}
		}
	}

	/**
	 * Creates an export policy on the default policy's SVM with one rule that admits every IP of
	 * the datastore's hosts, as reported by vCenter. It throws when the datastore has no host
	 * morefs or vCenter returns no host info.
	 */
	private ExportPolicy createExportPolicyFromDefaultPolicyHosts(Datastore datastore, ExportPolicy defaultPolicy) {
		logger.debug("createDefaultPolicyFromDefaultPolicy: start");
		List<ExportPolicyRule> rules = new ArrayList<>();
		Set<String> hosts = new HashSet<>();
		if (CollectionUtils.isNotEmpty(datastore.getHost_morefs())) {
			ResponseEntity<HostInfoResponse> hostInfoResponse = vcenterFeignClient.getHostsInfo(false, new ArrayList<>(datastore.getHost_morefs()), null);
			if (null != hostInfoResponse && null != hostInfoResponse.getBody() && CollectionUtils.isNotEmpty(hostInfoResponse.getBody().getHostInfo())) {
				for (HostInfo hostInfo : hostInfoResponse.getBody().getHostInfo()) {
					hosts.addAll(hostInfo.getIps());
				}
				// When the hosts report no IPs, the policy is still created, with no rules.
				if (CollectionUtils.isNotEmpty(hosts)) {
					ExportPolicyRule rule = new ExportPolicyRule();
					rule.setRoRule(Arrays.asList("any"));
					rule.setRwRule(Arrays.asList("any"));
					rule.setSuperuser(Arrays.asList("any"));
					rule.setAnonymousUser("65534");
					rule.setProtocols(Arrays.asList("nfs", "nfs3", "nfs4"));
					// Duplicate IPs across hosts were already merged by the set.
					rule.setClientMatch(new ArrayList<>(hosts));
					rules.add(rule);
				}
				ExportPolicy policyRequest = new ExportPolicy();
				// The name follows the same "otv_" pattern as the igroup names, which
				// rollbackExportPolicyMigration relies on to find the policy again.
				String exportPolicyName = "otv_" + datastore.getVcenterGuid() + "_" + datastore.getDatacenter_moref() + "_" + datastore.getName();
				policyRequest.setName(exportPolicyName);
				policyRequest.setSvm(defaultPolicy.getSvm());
				policyRequest.setRules(rules);

				try {
					ExportPolicy response = storageFeignClient.createExportPolicy(defaultPolicy.getSvm().getUuid(), policyRequest);
					return response;
				} catch (Exception ex) {
					logger.error("createExportPolicyFromDefaultPolicyHosts: Error creating export policy: " + exportPolicyName, ex);
					throw new MigrationException("Error creating export policy: " + exportPolicyName, "export_policy");
				}

			} else {
				logger.error("MigrationService: createExportPolicyFromDefaultPolicyHosts: failed, unable to find host info for datastore: " + datastore);
				throw new MigrationException("unable to find host info for datastore", "migration");
			}
		} else {
			logger.error("MigrationService: createExportPolicyFromDefaultPolicyHosts: failed, unable to find host morefs for datastore: " + datastore);
			throw new MigrationException("unable to find host morefs for datastore", "migration");
		}
	}

	/**
	 * Finds the export policy of the SVM's root volume. Every failure, including a null or empty
	 * volume response or a missing policy, is rethrown as a MigrationException naming the SVM.
	 */
	private ExportPolicy getDefaultPolicy(String svmUuid) {
		Volume rootVolume = null;
		ExportPolicy rootPolicy = null;
		try {
			try {
				VolumeResponse volumes = storageFeignClient.getSvmVolumes(svmUuid, true);
				// A null response skips this check and then fails on getRecords, and that failure
				// is turned into the same "root volume not found" error.
				if (volumes != null && CollectionUtils.isEmpty(volumes.getRecords())) {
					logger.error("getDefaultPolicy: Root volume not found for SVM : {}", svmUuid);
					throw new MigrationException("Root volume not found for SVM : " + svmUuid, "Export_policy");
				}
				rootVolume = volumes.getRecords().get(0);
			} catch (Exception ex) {
				logger.error("getDefaultPolicy: Root volume not found for SVM : {}", svmUuid, ex);
				throw new MigrationException("Root volume not found for SVM : " + svmUuid, "Export_policy");
			}

			logger.info("rootVolume: {}", rootVolume);
			try {
				rootPolicy = storageFeignClient.getExportPolicyByUuid(svmUuid, rootVolume.getExport().getPolicyUuid());
				if (rootPolicy == null) {
					logger.error(
							"getDefaultPolicy: Export policy not found for SVM : {} and root volume : {}",
							svmUuid,
							rootVolume);
					throw new MigrationException("Default export policy not found for SVM : " + svmUuid,
							"Export_policy");
				}
				return rootPolicy;
			} catch (Exception ex) {
				logger.error(
						"getDefaultPolicy: Export policy not found for SVM : {} and root volume : {}",
						svmUuid,
						rootVolume,
						ex);
				throw new MigrationException("Default export policy not found for SVM : " + svmUuid, "Export_policy");
			}
		} catch (Exception ex) {
			logger.error("Exception occured while fetching SVM Default Policy for Svm " + svmUuid, ex);
			throw ex;
		}
	}

	@Override
	public void rollbackExportPolicyMigration(String vcGuid) throws Exception {
		try {
			logger.info("MigrationService: rollbackExportPolicyMigration: Start");
			logger.debug("MigrationService: rollbackExportPolicyMigration: vcGuid: " + vcGuid);

			Map<String, Object> params = new HashMap<>();
			params.put("vcenterGuid",vcGuid);
			params.put("type","vvol");
			params.put("protocol","nfs3");

			List<Datastore> datastores = datastoreMongoRepositoryImpl.findByQueryParams(params);
			logger.debug("MigrationService: rollbackExportPolicyMigration: identified datastore for rollback: " + datastores);

			// Default policies are cached per SVM id, so each SVM's root volume is read only once
			// per call.
			Map<String, Object> defaultPolicyMap = new HashMap<>();
			if (CollectionUtils.isNotEmpty(datastores)) {
				for (Datastore datastore : datastores) {
					ExportPolicy defaultPolicy=null;
					/*
					 * Getting Volumes and Updating Export Policy to Default
					 */
					if (defaultPolicyMap.containsKey(datastore.getSvm_id())) {
						defaultPolicy = (ExportPolicy) defaultPolicyMap.get(datastore.getSvm_id());
					} else {
						defaultPolicy = getDefaultPolicy(datastore.getSvm_id());
						defaultPolicyMap.put(datastore.getSvm_id(), defaultPolicy);
					}

					DatastoreStoragePolicy storagePolicy = new DatastoreStoragePolicy();
					storagePolicy.setId(defaultPolicy.getExportpolicyid());
					storagePolicy.setName(defaultPolicy.getName());
					// Volumes are moved off the datastore policy before that policy is deleted
					// below.
					updateVolumesWithNewExportPolicy(datastore,storagePolicy);

					/*
					 * Deleting the export policy created for the datastore
					 */
					if (StringUtils.isNotEmpty(datastore.getSvm_id())) {
						if (null != datastore.getExport_policy() && StringUtils.isNotEmpty(datastore.getExport_policy().getId())) {
							logger.debug("MigrationService: rollbackExportPolicyMigration: Deleting Export Policy: " + datastore.getExport_policy().getId());
							try {
								// A failed delete of a recorded policy is logged and the loop goes
								// on with the next datastore.
								storageFeignClient.deleteExportPolicy(datastore.getSvm_id(), datastore.getExport_policy().getId());
							} catch (Exception ex) {
								logger.error("MigrationService: rollbackExportPolicyMigration: Failed to delete export policy : " + datastore.getExport_policy().getId(), ex);
							}
						}
						else
						{
							String exportPolicyName = "otv_" + datastore.getVcenterGuid() + "_" + datastore.getDatacenter_moref()
									+ "_" + datastore.getName();
							logger.debug("MigrationService: rollbackExportPolicyMigration: Deleting Export Policy: " + exportPolicyName);
							// Failures of the name lookup or of this delete are not caught here
							// and stop the rollback.
							ResponseEntity<ExportPolicyResponse> exportPolicyResponse = storageFeignClient.getExportPolicyByName(datastore.getSvm_id(),
									exportPolicyName);
							logger.debug("MigrationService: rollbackExportPolicyMigration: exportPolicyResponse: " + exportPolicyResponse);
							if (null != exportPolicyResponse && null != exportPolicyResponse.getBody() && CollectionUtils.isNotEmpty(exportPolicyResponse.getBody().getRecords())
									&& StringUtils.isNotEmpty(exportPolicyResponse.getBody().getRecords().get(0).getExportpolicyid())) {
								storageFeignClient.deleteExportPolicy(datastore.getSvm_id(), exportPolicyResponse.getBody().getRecords().get(0).getExportpolicyid());
							}
						}
					}
				}
			}
		} catch (Exception ex) {
			logger.error("MigrationService: rollbackExportPolicyMigration: Exception occured: ", ex);
			throw ex;
		}
	}

	@Override
	public void upgradeContainersForMigratedFlag() {
		logger.info("migrationService: upgradeContainersForMigratedFlag: Start");
		List<ContainerCollection> allContainersFromDB = containerMongoRepository.findAll();
		logger.debug("migrationService: upgradeContainersForMigratedFlag: allContainersFromDB: " + allContainersFromDB);
		allContainersFromDB.stream().forEach(s->s.setMigrated(true));
		logger.debug("migrationService: upgradeContainersForMigratedFlag: allContainersFromDB before save: " + allContainersFromDB);
		containerMongoRepository.saveAll(allContainersFromDB);
		logger.info("migrationService: upgradeContainersForMigratedFlag: End");
	}
}
