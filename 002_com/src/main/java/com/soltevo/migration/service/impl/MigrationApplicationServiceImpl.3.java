package com.soltevo.migration.service.impl;

import com.mongodb.MongoException;
import com.soltevo.migration.MessagesLoadConfig;
import com.soltevo.migration.model.ProtocolEndpoint;
import com.soltevo.migration.mongo.model.ContainerCollection;
import com.soltevo.migration.mongo.model.MigrationErrorReason;
import com.soltevo.migration.mongo.model.MigrationErrorReport;
import com.soltevo.migration.mongo.model.MigrationMetaData;
import com.soltevo.migration.mongo.model.Protocol_Endpoint;
import com.soltevo.migration.mongo.model.SVM_IDMap;
import com.soltevo.migration.mongo.model.VVolCollection;
import com.soltevo.migration.repositories.mongo.ContainerMongoRepositoryImpl;
import com.soltevo.migration.repositories.mongo.MigrationErrorReportRepository;
import com.soltevo.migration.repositories.mongo.NasPEBeanMongoRepository;
import com.soltevo.migration.repositories.mongo.SanPEBeanMongoRepository;
import com.soltevo.migration.repositories.mongo.SvmIdMapMongoRepository;
import com.soltevo.migration.service.DerbyService;
import com.soltevo.migration.service.MigrationApplicationService;
import com.soltevo.migration.service.MongoService;
import com.soltevo.migration.task.manager.MigrationServiceTaskPublisher;
import com.soltevo.migration.task.manager.model.MigrationRequest;
import com.soltevo.migration.task.manager.model.TaskManagerProperty;
import com.soltevo.migration.util.VaultUtil;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;
import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Base64Utils;

@Service
public class MigrationApplicationServiceImpl implements MigrationApplicationService {
	
	@Autowired
	private MongoService mongoService;

	/**
	 * Injected as a lazy proxy, so the Derby service bean is resolved on first call, not at
	 * startup.
	 */
	@Lazy
	@Autowired
	private DerbyService derbyService;
	
	@Autowired
	ContainerMongoRepositoryImpl containerMongoRepositoryImpl;
	
	@Autowired
	private MigrationServiceTaskPublisher migrationServicePublisher;
	
	@Autowired
	private TaskManagerProperty taskManagerProperty;
	
	@Autowired
	private SanPEBeanMongoRepository peBeanMongoRepository;
	
	@Autowired
	private NasPEBeanMongoRepository nfsPeBeanMongoRepository;
	
	@Autowired
	MessagesLoadConfig messagesLoadConfig;
	
	@Autowired
	private MigrationErrorReportRepository migrationErrorReportRepository;
	
	@Autowired
	private SvmIdMapMongoRepository svmIdMapMongoRepository;
	
	@Autowired
	private VaultUtil vaultUtil;
	
	private static final Logger logger = LogManager.getLogger (MigrationApplicationServiceImpl.class);
	/**
	 * These counters live on the shared service instance, so a count carries over between calls.
	 * Each one goes up by one before a recursive retry, and a path rethrows once its counter
	 * reaches 3.
	 */
	int containerRetryCounter;
	int peRetryCounter;
	int vvolEntityRetryCounter;
	
	int volAndAggrRetryCounter = 0;
	
	/**
	 * Built directly rather than injected; it supplies the token for the VVol and threshold tasks.
	 */
	AuthorizationUtil authUtil = new AuthorizationUtil();

	/* Migrating VvolEntity data from Derby Database to MongoDB */
	@Override
	public void migrateVvolEntity(MigrationRequest migrationRequest,
			List<com.soltevo.migration.mongo.model.ProtocolEndpoint> peCollection, List<ContainerCollection> datastores,
			List<Protocol_Endpoint> nfs_protocol_Endpoints) throws Exception {
		
		try {
			logger.info("-------------starting vvols migration----------------");
			logger.info("Task created for Vvol Entity migration");
			List<VVolCollection> filteredVvolCollection = new ArrayList<VVolCollection>();
			
			List<MigrationErrorReason> errorReasons = new ArrayList<MigrationErrorReason>();
			MigrationMetaData metaData = new MigrationMetaData();
			metaData.setName("VVol Entity");
			try {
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

				// The vault value is Base64-decoded before use as the Derby password.
				List<VVolCollection> vvolsMongoCollection = derbyService.getAllVvolsEntity(
						migrationRequest.getUvaIp(), new String(Base64Utils.decodeFromString(dbPassword)),
						migrationRequest.getvCenterIdentifier(), nameToUuidMap, peNameToUuidMap, migrationRequest.getSessionId());

				// The total counts every vvol read from Derby, including those skipped below.
				metaData.setTotalCount(vvolsMongoCollection.size());
				List<SVM_IDMap> svmIdMaps = svmIdMapMongoRepository.findByVcGuid(migrationRequest.getvCenterIdentifier());
				for (VVolCollection vvolEntity : vvolsMongoCollection) {
					// Both UUIDs must be non-null and non-empty for a vvol to be kept. A vvol
					// missing both gets two error reasons, so with 10 vvols of which 2 lack both,
					// the total is 10 and the failure count is 4.
					if(StringUtils.isNoneEmpty(vvolEntity.getSvmUUID()) && StringUtils.isNoneEmpty(vvolEntity.getContainerUUID())) {
						// The legacy id is matched ignoring case, and the first match wins. With
						// no match, the vvol keeps its legacy SVM UUID and is still migrated.
						List<SVM_IDMap> svmIdMap = svmIdMaps.stream().filter(s -> s.getstorageControllerLegacyId().equalsIgnoreCase(vvolEntity.getSvmUUID())).collect(Collectors.toList());
						if(CollectionUtils.isNotEmpty(svmIdMap)) {
							vvolEntity.setSvmUUID(svmIdMap.get(0).getstorageControllerOntapUuid());
						}
						vvolEntity.setVcGuid(migrationRequest.getvCenterIdentifier());
						filteredVvolCollection.add(vvolEntity);
					}else {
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
				// Nothing is written to MongoDB when every vvol was skipped.
				if(filteredVvolCollection.size() >0) {
					logger.info("Invoking save to insert into mongoDB table...");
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
				MigrationErrorReason reason = new MigrationErrorReason(migrationRequest.getJobId(),
						"Exception occured " + ex.getMessage(), "VVol Entity migration");
				errorReasons.add(reason);
				logger.error(ex.getMessage());
				metaData.setErrorReasons(errorReasons);
				// When no report exists for this id, the metadata is dropped without notice.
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
		logger.info("MigrationApplicationService: getDbPassword: migrationRequest: " + migrationRequest);
		String dbPassword = null;
		// The legacy DB UUID, when present, picks the vault path ahead of the UV UUID.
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
		logger.info("Calling publishPeMigrationTask in Application Service : ");

		// Publishing failures are logged and swallowed, so the caller is not told that no task was
		// queued.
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
		logger.info("Calling publishVvolMigrationTask in Application Service : ");

		try {
			// The VVol and threshold tasks are keyed by the job id and use a token from
			// AuthorizationUtil. The PE, container and storage policy tasks use the sub-job id and
			// the caller's token.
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
		logger.info("Calling migrateProtocolEndpointsWithTask in Application Service : ");
		try {
			try {
				migrateProtocolEndpoints(migrationRequest);
			} catch (Exception e) {
				logger.error("Initiating rollback for PE migration", e);
				// Partial PE data for this vCenter is removed before each retry, so every attempt
				// starts from empty. A first run plus three retries gives at most four attempts.
				mongoService.cleanUpPE(migrationRequest.getvCenterIdentifier());
				if (peRetryCounter >= 3)
				{
					logger.error("migrate PE Failed: ", e);
					throw e;
				}
				else {
					logger.error("Error occured in migrateProtocolEndpointsWithTask: retrying for : "+ peRetryCounter);
					peRetryCounter++;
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
		try {
			logger.info("Calling migrateContainers in Application Service : ");
			try {
				migrateContainers(migrationRequest);
			} catch (Exception e) {
				logger.error("Initiating rollback for Containers migration", e);
				// Partial datastore data for this vCenter is removed before each retry, so every
				// attempt starts from empty.
				mongoService.cleanUpDatastores(migrationRequest.getvCenterIdentifier());
				if (containerRetryCounter >= 3)
				{
					logger.error("Migration of Containers failed: ", e);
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
		logger.info("Calling migrateVvolEntity in Application Service : ");
		try {
			// SAN protocol endpoints and datastores are looked up by vCenter GUID, NFS endpoints
			// by migration UUID.
			List<com.soltevo.migration.mongo.model.ProtocolEndpoint> protocolEndpoints = peBeanMongoRepository.findByVcguid(migrationRequest.getvCenterIdentifier());
			Map<String, Object> params = new HashMap<>();
			params.put("vcenterGuid", migrationRequest.getvCenterIdentifier());
			List<ContainerCollection> datastores = containerMongoRepositoryImpl.findByQueryParams(params);
			List<Protocol_Endpoint> nfs_protocol_Endpoints = nfsPeBeanMongoRepository.findByUuid(migrationRequest.getMigrationUuid());
			migrateVvolEntity(migrationRequest, protocolEndpoints, datastores, nfs_protocol_Endpoints);
			logger.info("Finished migrateVvolEntity call");
		} catch (Exception e) {
			// Cleanup runs on every failure, including the last one that is rethrown.
			mongoService.cleanUpVVols(migrationRequest.getvCenterIdentifier());
			if (vvolEntityRetryCounter >= 3)
			{
				logger.error("Migration of Vvol Entity failed: ", e);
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
		try{
			MigrationMetaData metaData = new MigrationMetaData();
			metaData.setName("Volume and Aggregate Thresholds migration");
			metaData.setTotalCount(2); // Counting success count as 2, one for VolProperties and other for AggregateProperties
			metaData.setFailureCount(0);
			try {
				logger.info("Calling migrateThresholdsWithTask in Application Service : ");
				mongoService.migrateThresholds(migrationRequest);
				logger.info("Finished migrateThresholds call");
			} catch (Exception e) {
				logger.error("Error occured in migrateThresholdsWithTask ", e.getMessage(), e);
				mongoService.cleanUpThresholds(migrationRequest.getMigrationUuid());
				// After the third retry the failure is recorded as an error reason and not
				// rethrown. The failure count stays 0 and the report is still updated below.
				if (volAndAggrRetryCounter < 3) {
					
					logger.error("Error occured in migrateThresholdsWithTask: retrying for : " + volAndAggrRetryCounter);
					volAndAggrRetryCounter++;
					migrateThresholdsWithTask(migrationRequest);
					
				} else {
					List<MigrationErrorReason> errorReasons = new ArrayList<MigrationErrorReason>();
					MigrationErrorReason reason = new MigrationErrorReason(migrationRequest.getJobId(),
							"Failed to get vvol properties",
							"Volume and Aggregate Thresholds migration");
					errorReasons.add(reason);
					logger.error("Error occured in migrateThresholdsWithTask ", e.getMessage(), e);
					metaData.setErrorReasons(errorReasons);
				}
			}
			// Each call frame appends its own metadata here. A failed attempt followed by a
			// successful retry leaves two entries: the retry's first, then the outer frame's.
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
		// Thresholds are cleared by migration UUID, everything else by vCenter GUID. The first
		// exception skips the remaining steps and is only logged.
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
		logger.debug("inside getMigrationErrorReports: migrationRequest: "+migrationRequest);
		List<MigrationErrorReport> migrationErrors = new ArrayList<MigrationErrorReport>();
		// On failure an empty list is returned, the same as when no reports exist.
		try {
			migrationErrors = migrationErrorReportRepository.findByMigrationUuid(migrationRequest.getMigrationUuid());
		} catch (Exception e) {
			logger.error("Exception occured in getMigrationErrorReports", e);
		}
		logger.debug("getMigrationErrorReports: migrationReport recived: "+ migrationErrors);
		return migrationErrors;
	}

}
