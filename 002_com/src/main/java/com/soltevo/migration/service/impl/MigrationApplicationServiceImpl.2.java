package com.soltevo.migration.service.impl;

import com.mongodb.MongoException;
import com.soltevo.migration.MessagesLoadConfig;
import com.soltevo.migration.externalservice.vcenter.model.SvmMigration;
import com.soltevo.migration.externalservice.vcenter.model.UpdateSVMRequest;
import com.soltevo.migration.feign.client.VcenterFeignClient;
import com.soltevo.migration.model.ProtocolEndpoint;
import com.soltevo.migration.mongo.model.ContainerCollection;
import com.soltevo.migration.mongo.model.LogicalInterface;
import com.soltevo.migration.mongo.model.MigrationErrorReason;
import com.soltevo.migration.mongo.model.MigrationErrorReport;
import com.soltevo.migration.mongo.model.MigrationMetaData;
import com.soltevo.migration.mongo.model.Protocol_Endpoint;
import com.soltevo.migration.mongo.model.SVM_IDMap;
import com.soltevo.migration.repositories.mongo.ContainerMongoRepository;
import com.soltevo.migration.repositories.mongo.IpInterfaceRepository;
import com.soltevo.migration.repositories.mongo.MigrationErrorReportRepository;
import com.soltevo.migration.repositories.mongo.NasPEBeanMongoRepository;
import com.soltevo.migration.repositories.mongo.SanPEBeanMongoRepository;
import com.soltevo.migration.repositories.mongo.SvmIdMapMongoRepository;
import com.soltevo.migration.service.DerbyService;
import com.soltevo.migration.service.MigrationApplicationService;
import com.soltevo.migration.service.MongoService;
import com.soltevo.migration.task.manager.model.MigrationRequest;
import com.soltevo.vasa.commons.utils.MigrationUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Base64Utils;

/**
 * Copies protocol endpoints and containers from the Derby source into MongoDB. Each run adds one
 * MigrationMetaData entry (name, counts, error reasons) to the error report linked to the request.
 */
@Service
public class MigrationApplicationServiceImpl implements MigrationApplicationService {

	@Autowired
	private MongoService mongoService;

	@Autowired
	@Lazy
	private DerbyService derbyService;

	@Autowired
	private MigrationErrorReportRepository migrationErrorReportRepository;

	@Autowired
	private IpInterfaceRepository ipInterfaceRepository;

	@Autowired
	private NasPEBeanMongoRepository nfsPeBeanMongoRepository;

	@Autowired
	private SanPEBeanMongoRepository peBeanMongoRepository;

	@Autowired
	private ContainerMongoRepository containerMongoRepository;

	@Autowired
	MessagesLoadConfig messagesLoadConfig;

	@Autowired
	private SvmIdMapMongoRepository svmIdMapMongoRepository;

	@Autowired
	private VcenterFeignClient vcenterFeignClient;

	private static final Logger logger = LogManager.getLogger(MigrationApplicationServiceImpl.class);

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
				// The stored DB password is Base64; it is decoded and turned into a String with
				// the platform default charset before Derby is queried.
				String dbPassword = getDbPassword(migrationRequest);
				peBeanCollection.addAll(
				    		derbyService.getAllPEBeansEntity(migrationRequest.getUvaIp(), new String(Base64Utils.decodeFromString(dbPassword))));
				// Total count starts at zero and grows only by records actually saved. Rejected or
				// dropped PEs are not counted here, unlike in container migration.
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
							// The dtype match ignores case. SAN and NAS exclude each other, so a
							// PE is saved to at most one repository.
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
					// The SAN save runs before the NAS save. If the NAS save throws, the SAN
					// records stay saved, but the report gets only the exception path's metadata.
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

				// Failure count is the number of PEs without a storage array UUID, e.g. 10 PEs
				// with 2 lacking it gives failureCount 2.
				metaData.setFailureCount(errorReasons.size());
				if (errorReasons.size() > 0) {
					logger.debug("Skipped some ProtocolEndpoints from migration due to missing data {}", errorReasons.size());
				}

			} catch (Exception ex) {
				logger.error("Updating PEBEAN_MIGRATION_TASK to failed", ex);
				// The sub-job id stands in for an entity id so the failure appears in the same
				// report list as per-PE reasons.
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
				// Rethrowing skips the success-path report update below, so the metadata is
				// appended only once per run.
				throw new Exception(ex);
			}

			metaData.setErrorReasons(errorReasons);

			logger.debug("getting migrationErrorReport in PE migration for ID " + migrationRequest.getId());
			migrationErrorReport = migrationErrorReportRepository
					.findById(migrationRequest.getMigrationErrorReport().getId()).get();
			logger.debug("Retrieved migrationErrorReport in PE as " + migrationErrorReport);
			if (migrationErrorReport != null) {
				migrationErrorReport.addMigrationMetaData(metaData);

				migrationErrorReportRepository.save(migrationErrorReport);
			}

		} catch (Exception e) {
			logger.error("Exception occured in Migration Protocol Endpoint: ", e);
			// Callers get a MongoException carrying only the message. The full cause is logged
			// just above.
			throw new MongoException(e.getLocalizedMessage());
		}
	}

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
	 * Only NAS PEs reach this method, so dtype is non-null and the protocol is always nfs3 for
	 * these calls.
	 */
	private Protocol_Endpoint mapDerbyToNasPe(ProtocolEndpoint protocolEndpoint) {
		Protocol_Endpoint nasPe = new Protocol_Endpoint();
		try {

			nasPe.setClusterUUID(protocolEndpoint.getCluster_uuid());

			nasPe.setIpAddress(protocolEndpoint.getIpAddress());

			// The Mongo id is the PE UUID converted out of VMware format, not the Derby id that
			// the SAN mapping uses.
			nasPe.set_id(MigrationUtil.convertContainerUuidOrIdFromVMwareFormat(protocolEndpoint.getUuid()));

			nasPe.setProtocol(protocolEndpoint.getDtype().equalsIgnoreCase("NAS") ? "nfs3" : "iscsi");

			nasPe.setPath(protocolEndpoint.getPath());

			nasPe.setStorageArrayUUID(protocolEndpoint.getStorageArrayUuid());

			// The LIF lookup needs both cluster UUID and IP address. If either is empty or no
			// interface matches, lifUUID is left unset.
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
				metaData.setTotalCount(datastoreMongoCollection.size());

				for (ContainerCollection container : datastoreMongoCollection) {

					// The association check is remote state read through MongoService. For
					// rejected containers it may run a second time below.
					if (!StringUtils.isNoneEmpty(container.getStorageArrayUUID())
							|| !(container.getVolumeUUIDs().size() > 0) || !mongoService
									.isSVMAssociatedWithVcenter(migrationRequest.getvCenterIdentifier(), container)) {

						logger.error("Validation failed container.getSvmUuid() " + container.getStorageArrayUUID()
								+ "container.getFlexVolumeIds().size() " + container.getVolumeUUIDs().size());

						// One container can add two reasons, one for volumes and one for
						// association. So 5 containers with 2 rejected, one for both causes, give
						// totalCount 5 and failureCount 3.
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
						// Accepted containers are stamped with the vCenter GUID so saved records
						// can be looked up per vCenter.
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
					// The SVM update runs only when at least one container was saved. It sends
					// every SVM mapped to the vCenter, not only those of the saved containers.
					List<SVM_IDMap> map = svmIdMapMongoRepository
							.findByVcGuid(migrationRequest.getvCenterIdentifier());
					updateSvmInfo(migrationRequest, map);

					logger.info("Successfully completed Container migration task ");

				}

				if (errorReasons.size() > 0) {
					// Failure count is set here only when there are errors.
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
			// Discovery starts only after the report is saved. If it throws, the outer catch still
			// reports a failure even though containers and report are already stored.
			String discoveryJobId = performDatastoreDiscovery();
			logger.debug("MigrateContainers: Datastore Discovery triggered with JobID: " + discoveryJobId);

		} catch (Exception e) {
			logger.error("Exception Occured in Migration Containers: ", e);
			throw new MongoException(e.getLocalizedMessage());
		}
	}

	/**
	 * Builds one SvmMigration per ONTAP UUID; the first mapping seen wins. E.g. entries A(u1),
	 * B(u1), C(u2) send two SVMs, with u1 named after A. Order follows HashMap iteration. No
	 * remote call is made when the list is empty. Remote failures are logged and swallowed, so
	 * container migration is not failed by them.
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
				vcenterFeignClient.updateVcenterSvms(migrationRequest.getSessionId(),
						migrationRequest.getvCenterIdentifier(), svmRequest);
				logger.info("updated svms");

			} catch (Exception ex) {
				logger.error("An error occured updating VcenterSvmAssociations " + ex.getMessage(), ex);
			}
		}
	}

}
