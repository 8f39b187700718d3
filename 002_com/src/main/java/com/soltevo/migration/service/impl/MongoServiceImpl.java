/*
 * Stores, reads and deletes vCenter migration records in MongoDB through Spring Data repositories,
 * keyed mostly by vCenter guid and, for thresholds, by migration uuid. The migrate and save
 * methods pass lists straight to saveAll, and the cleanUp methods look records up by key and
 * delete them only when the lookup returns some. migrateThresholds is the one method that leaves
 * Mongo: it calls the appliance over Feign with credentials from VaultUtil, converts the returned
 * properties into aggregate and volume thresholds, and stores them under the migration uuid that
 * cleanUpThresholds later deletes by. isSVMAssociatedWithVcenter and
 * cleanUpVcenterAssociationChanges both reconcile legacy SVM ids with ONTAP ids through SVM_IDMap
 * records.
 */
package com.soltevo.migration.service.impl;

import com.soltevo.migration.MessagesLoadConfig;
import com.soltevo.migration.exception.FeignException;
import com.soltevo.migration.exception.MigrationException;
import com.soltevo.migration.feign.client.ApplianceFeignClient;
import com.soltevo.migration.model.VvolPropertiesResponse;
import com.soltevo.migration.mongo.model.ContainerCollection;
import com.soltevo.migration.mongo.model.Datastore;
import com.soltevo.migration.mongo.model.ProtocolEndpoint;
import com.soltevo.migration.mongo.model.SVM_IDMap;
import com.soltevo.migration.mongo.model.SvmMigration;
import com.soltevo.migration.mongo.model.Threshold;
import com.soltevo.migration.mongo.model.ThresholdSetting;
import com.soltevo.migration.mongo.model.VCenter;
import com.soltevo.migration.mongo.model.VMStorageProfile;
import com.soltevo.migration.mongo.model.VMStorageProfileReport;
import com.soltevo.migration.mongo.model.VVolCollection;
import com.soltevo.migration.mongo.model.VcenterSvmAssociation;
import com.soltevo.migration.repositories.mongo.ContainerMongoRepository;
import com.soltevo.migration.repositories.mongo.ContainerMongoRepositoryImpl;
import com.soltevo.migration.repositories.mongo.DatastoreRepository;
import com.soltevo.migration.repositories.mongo.SanPEBeanMongoRepository;
import com.soltevo.migration.repositories.mongo.SvmIdMapMongoRepository;
import com.soltevo.migration.repositories.mongo.ThresholdSettingMongoRepository;
import com.soltevo.migration.repositories.mongo.VCenterMongoRepository;
import com.soltevo.migration.repositories.mongo.VcenterSvmMongoRepository;
import com.soltevo.migration.repositories.mongo.VmStorageProfileReportRepository;
import com.soltevo.migration.repositories.mongo.VmStorageProfileRepository;
import com.soltevo.migration.repositories.mongo.VvolMongoRepository;
import com.soltevo.migration.service.MongoService;
import com.soltevo.migration.task.manager.model.MigrationRequest;
import com.soltevo.migration.util.VaultUtil;
import com.soltevo.vasa.commons.utils.MigrationUtil;

import feign.RetryableException;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Base64Utils;

@Service
public class MongoServiceImpl implements MongoService {

	@Autowired
	VvolMongoRepository vVolMongoRepository;
	@Autowired
	DatastoreRepository datastoreRepository;
	@Autowired
	private VmStorageProfileRepository vmStorageProfileRepository;
	@Autowired
	private VmStorageProfileReportRepository vmStorageProfileReportRepository;
	@Autowired
	private VCenterMongoRepository vCenterMongoRepository;
	@Autowired
	private ApplianceFeignClient applianceFeignclient;
	@Autowired
	private VaultUtil vaultUtil;
	@Autowired
	private ThresholdSettingMongoRepository thresholdSettingMongoRepository;
	@Autowired
	private SanPEBeanMongoRepository peMongoRepository;
	@Autowired
	private VcenterSvmMongoRepository vCenterSvmRepository;
	@Autowired
	MessagesLoadConfig messagesLoadConfig;
	
	/**
	 * Holds the SVM_IDMap records that pair a storage controller legacy id with an ONTAP uuid per
	 * vCenter; both the association check and the association rewrite read them.
	 */
	@Autowired
	SvmIdMapMongoRepository svmIdMapMongoRepository;

	@Autowired
	private ContainerMongoRepository containerMongoRepository;
	
	/**
	 * cleanUpDatastores looks documents up through containerMongoRepository but deletes them one
	 * at a time through this bean's deleteBy_Id.
	 */
	@Autowired
	private ContainerMongoRepositoryImpl containerMongoRepositoryImpl;
	
	private static final Logger logger = LogManager.getLogger(MongoServiceImpl.class);

	@Override
	public List<VVolCollection> migrateVVols(List<VVolCollection> vVolCollections) {
		logger.info("Saving vvol mongo collections");
		return vVolMongoRepository.saveAll(vVolCollections);
	}

	@Override
	public void migrateThresholds(MigrationRequest migrationRequest) throws Exception {
		logger.info("migrating volume and aggregate threshold");
		try {
			// The appliance address is the request's UvaIp over https on port 8143, passed to the
			// Feign call as its target.
			URI uri = new URI("https://" + migrationRequest.getUvaIp() + ":8143");
			logger.info("vcenter retrieved with IP  " + migrationRequest.getVcenterIP());
			// User name and password are both read from the vault path built from the request's
			// UvUuid; the password comes back Base64-encoded and is decoded into a String with the
			// platform default charset before the call.
			VvolPropertiesResponse vvolPropertiesResponse = applianceFeignclient.getVvolProperties(uri,
					migrationRequest.getSessionId(),
					vaultUtil.getUserName("/secrets/data/" + migrationRequest.getUvUuid()),
					new String(Base64Utils.decodeFromString(
							vaultUtil.getPassword("/secrets/data/" + migrationRequest.getUvUuid()))));
			Map<String, String> vvolThresholdMap = vvolPropertiesResponse.getVvolPropsMap();
			logger.info("getVvolProperties retrieved " + vvolThresholdMap.size());
			Threshold aggrThreshold = new Threshold();
			Threshold volumeThreshold = new Threshold();
			// Each of the four values falls back to a default when its key is absent: 90 for full
			// and 80 for nearly full. For example a map holding only "volume.full.threshold"="95"
			// gives volume 95/80 and aggregate 90/80. A present but non-numeric value makes
			// Long.valueOf throw NumberFormatException, which reaches the general catch below.
			aggrThreshold.setFullThreshold(Objects.nonNull(vvolThresholdMap.get("aggregate.full.threshold"))
					? Long.valueOf(vvolThresholdMap.get("aggregate.full.threshold")) : 90L);
			aggrThreshold
					.setNearlyFullThreshold(Objects.nonNull(vvolThresholdMap.get("aggregate.nearly.full.threshold"))
							? Long.valueOf(vvolThresholdMap.get("aggregate.nearly.full.threshold")) : 80L);

			volumeThreshold.setFullThreshold(Objects.nonNull(vvolThresholdMap.get("volume.full.threshold"))
					? Long.valueOf(vvolThresholdMap.get("volume.full.threshold")) : 90L);
			volumeThreshold
					.setNearlyFullThreshold(Objects.nonNull(vvolThresholdMap.get("volume.nearly.full.threshold"))
							? Long.valueOf(vvolThresholdMap.get("volume.nearly.full.threshold")) : 80L);
			ThresholdSetting thresholdSetting = new ThresholdSetting();
			thresholdSetting.setAggregate(aggrThreshold);
			thresholdSetting.setVolume(volumeThreshold);
			// The saved setting carries the migration uuid, which cleanUpThresholds uses as its
			// lookup key, plus the vCenter guid.
			thresholdSetting.setMigrationUuid(migrationRequest.getMigrationUuid());
			thresholdSetting.setVcenterGuid(migrationRequest.getvCenterIdentifier());
			logger.info("Saving threshold settings "+thresholdSetting);
			thresholdSettingMongoRepository.save(thresholdSetting);
			logger.info("saved threshold settings");
		} catch (RetryableException e) {
			// RetryableException is unchecked, so this clause must come before the Exception
			// clause; otherwise it would be rethrown unwrapped. Here it is turned into the
			// project's FeignException, with the configured message text followed by the original
			// message.
			logger.error("RetryableException in Migration Service initiatejob");
			throw new FeignException(
					messagesLoadConfig.getMessage("migration.service.feignclient.retryable.exception") + e.getMessage(),
					"Migration Service");
		} catch (Exception ex) {
			logger.error("Error occured while migrating thresholds", ex.getMessage());
			// Any other failure, including NumberFormatException from a bad threshold value, is
			// logged and rethrown unchanged; nothing is saved in that case.
			throw ex;
		}
	}

	@Override
	public boolean isSVMAssociatedWithVcenter(String vCenterIdentifier, ContainerCollection data) {
		logger.info("MongoServiceImpl: isSVMAssociatedWithVcenter: started");
		// Returns true as soon as any association stored for this vCenter contains a matching SVM;
		// a null or empty list gives false.
		List<VcenterSvmAssociation> vcenterSvmAssociationList = vCenterSvmRepository.findByVcGuid(vCenterIdentifier);
		logger.debug("MongoServiceImpl: isSVMAssociatedWithVcenter: vcenterSvmAssociationList: " + vcenterSvmAssociationList);
		if(Objects.nonNull(vcenterSvmAssociationList)) {
			for (VcenterSvmAssociation vcenterSvmAssociation : vcenterSvmAssociationList) {
				if(anySvmAsociatedWithThisVcenter(data, vcenterSvmAssociation)) return true;
			}
		}
		return false;
	}

	private boolean anySvmAsociatedWithThisVcenter(ContainerCollection data,VcenterSvmAssociation vceneterSvmAssociation) {
		// The container's storage array id decides the match strategy: a UUID-shaped id is
		// compared with ONTAP ids only, and any other id is treated as a legacy id and resolved
		// through SVM_IDMap.
		String containerStorgeArrayId = data.getStorageArrayUUID();
		logger.debug("MongoServiceImpl: anySvmAsociatedWithThisVcenter: containerStorgeArrayId: " + containerStorgeArrayId);
		List<SvmMigration> svms = vceneterSvmAssociation.getSvms();
		logger.debug("MongoServiceImpl: anySvmAsociatedWithThisVcenter: svms: " + svms);
		if(CollectionUtils.isNotEmpty(svms)) {
			if(MigrationUtil.isUuid(containerStorgeArrayId)) {
				logger.debug("MongoServiceImpl: anySvmAsociatedWithThisVcenter: Checking with ONTAP id only");
				// Comparison is case-insensitive against each SVM's ONTAP uuid.
				return svms.stream()
						.anyMatch(s -> s.getOntapSvmUUID().equalsIgnoreCase(containerStorgeArrayId));
			} else {
				// The mapping is looked up with the container's own vCenter guid, not the
				// identifier passed to isSVMAssociatedWithVcenter. When no mapping exists the
				// method falls through and returns false.
				SVM_IDMap svmIdMap = svmIdMapMongoRepository.findByVcGuidAndStorageControllerLegacyId(data.getVcenterGuid(),containerStorgeArrayId);
				logger.debug("MongoServiceImpl: anySvmAsociatedWithThisVcenter: svmIdMap: " + svmIdMap);
				if(null != svmIdMap) {
					logger.debug("MongoServiceImpl: anySvmAsociatedWithThisVcenter: Checking with ONTAP id and Legacy id both");
					// An SVM matches if its legacy uuid equals the container id (null-tolerant via
					// StringUtils) or its ONTAP uuid equals the mapped ONTAP uuid.
					return svms.stream()
							.anyMatch(s -> StringUtils.equalsIgnoreCase(s.getLegacySvmUUID(), containerStorgeArrayId) || s.getOntapSvmUUID().equalsIgnoreCase(svmIdMap.getstorageControllerOntapUuid()));
				}
			}
		}
		logger.debug("MongoServiceImpl: anySvmAsociatedWithThisVcenter: returning false ");
		return false;
	}

	@Override
	public VCenter findVcenter(String vCenterIdentifier) {
		// When several vCenter documents share the guid, only the first one returned is used; null
		// is returned when there is none, so callers must check for it.
		List<VCenter> vc = vCenterMongoRepository.findByVcguid(vCenterIdentifier);
		if (!CollectionUtils.isEmpty(vc)) {
			logger.info("vcenter retrieved with IP  " + vc.get(0).getHostName());
			return vc.get(0);
		}
		return null;
	}

	@Override
	public void cleanUpThresholds(String migrationUuid) {
		try {
			List<ThresholdSetting> thresholdSettingList = thresholdSettingMongoRepository
					.findByMigrationUuid(migrationUuid);
			logger.info("retrieved threshold as " + thresholdSettingList.size());
			if (!CollectionUtils.isEmpty(thresholdSettingList)) {
				// Deletion is skipped when the migration has no stored settings.
				thresholdSettingMongoRepository.deleteAll(thresholdSettingList);
				logger.info("Deleted migrated threshold");
			}
		} catch (Exception ex) {
			logger.error("Error occured in cleanUpThresholds " + ex.getMessage());
			throw ex;
		}
	}

	@Override
	public void cleanUpPE(String vCenterIdentifier) {
		try {
			// Removes every protocol endpoint record stored under the vCenter guid; errors are
			// logged and rethrown.
			List<ProtocolEndpoint> peRecords = peMongoRepository.findByVcguid(vCenterIdentifier);
			logger.info("deleting saved peRecords, found " + peRecords.size());
			if (!CollectionUtils.isEmpty(peRecords)) {
				peMongoRepository.deleteAll(peRecords);
				logger.info("Deleted migrated PE");
			}
		} catch (Exception ex) {
			logger.error("Error occured in cleanUpThresholds " + ex.getMessage());
			throw ex;
		}
	}

	@Override
	public void cleanUpVVols(String vcGuid) {
		// Deletes every VVolCollection saved for the vCenter; repository failures propagate to the
		// caller.
		List<VVolCollection> vvols = vVolMongoRepository.findByVcGuid(vcGuid);
		logger.info("deleting saved VVolCollection, found " + vvols.size());
		if (!CollectionUtils.isEmpty(vvols)) {
			vVolMongoRepository.deleteAll(vvols);
			logger.info("Deleted migrated VVolCollection");
		}
	}

	@Override
	public void cleanUpVmStoragePolicy(String vcenterUuid) {
		// Only profiles stored under this vCenter guid are removed.
		List<VMStorageProfile> vmStorageProfileList = vmStorageProfileRepository.findByVcGuid(vcenterUuid);
		logger.info("deleting saved VMStorageProfile, found " + vmStorageProfileList.size());
		if (!CollectionUtils.isEmpty(vmStorageProfileList)) {
			vmStorageProfileRepository.deleteAll(vmStorageProfileList);
		}
	}

	@Override
	public List<VMStorageProfile> migrateVmStorageProfiles(List<VMStorageProfile> vmStorageProfiles) {
		logger.info("Saving VmStorageProfiles mongo collections");
		// Returns the entities as saveAll gives them back, which callers should use instead of the
		// input list.
		return vmStorageProfileRepository.saveAll(vmStorageProfiles);
	}

	@Override
	public List<VMStorageProfileReport> saveVmStorageProfilesReport(
			List<VMStorageProfileReport> vmStorageProfileReport) {
		logger.info("Saving vmStorageProfileReport mongo collections");
		return vmStorageProfileReportRepository.saveAll(vmStorageProfileReport);
	}

	@Override
	public List<VMStorageProfileReport> findAllVmStorageProfiles(String vCenterIdentifier) {
		logger.info("getting all VmStorageProfiles mongo collections for vCenter");
		return vmStorageProfileReportRepository.findByVcGuid(vCenterIdentifier);
	}
	
	@Override
	public List<SVM_IDMap> findAllSvmIdMap() {
		logger.info("getting all SvmIdMap for vCenter");
		// Unfiltered: returns mappings for every vCenter, unlike findAllSvmIdMapByVcGuid.
		return svmIdMapMongoRepository.findAll();
	}
	
	@Override
	public List<SVM_IDMap> findAllSvmIdMapByVcGuid(String vCenterIdentifier) {
		logger.info("getting all SvmIdMap for vCenter");
		return svmIdMapMongoRepository.findByVcGuid(vCenterIdentifier);
	}


	@Override
	public void cleanUpVcenterAssociationChanges(String vCenterIdentifier) {
		logger.info("MongoServiceImpl: cleanUpVcenterAssociationChanges: Starting Cleaining up association data");
		// Set only when at least one SVM entry is rewritten; without it the stored associations
		// are left untouched.
		boolean flagToSave = false;
		// With no mappings for this vCenter there is nothing to translate, so the method returns
		// without reading associations.
		List<SVM_IDMap> svmIdMaps = findAllSvmIdMapByVcGuid(vCenterIdentifier);
		if(CollectionUtils.isNotEmpty(svmIdMaps)) {
			List<VcenterSvmAssociation> associations = vCenterSvmRepository.findByVcGuid(vCenterIdentifier);
			List<VcenterSvmAssociation> associationsToUpdate = new ArrayList<>();
			if(CollectionUtils.isNotEmpty(associations)) {
				for (VcenterSvmAssociation association : associations) {
					// Rebuilt for every association, keeping unchanged entries in their original
					// order, so the saved association ends up with the same number of SVMs.
					List<SvmMigration> svmMigrationsToUpdate = new ArrayList<>();
					if(CollectionUtils.isNotEmpty(association.getSvms())) {
						for (SvmMigration svmMigration : association.getSvms()) {
							// legacy ids without a dash are replaced by the mapped ONTAP uuid
							if(StringUtils.isNotEmpty(svmMigration.getLegacySvmUUID()) && !svmMigration.getLegacySvmUUID().contains("-")) {
								// Takes the first mapping whose legacy id equals the entry's
								// legacy id exactly (case-sensitive); an entry with no mapping is
								// kept as it is.
								SVM_IDMap svmIdMapLegacyToOntap = svmIdMaps.stream().filter(s -> s.getstorageControllerLegacyId().equals(svmMigration.getLegacySvmUUID())).findFirst().orElse(null);
								if(null == svmIdMapLegacyToOntap) {
									svmMigrationsToUpdate.add(svmMigration);
									continue;
								}
								// The replacement copies only the name and puts the mapped ONTAP
								// uuid into both id fields. For example, legacy id "abc123" mapped
								// to ONTAP uuid "u-1" yields an entry whose legacy and ONTAP ids
								// are both "u-1", so a second run finds a dash and leaves it
								// alone.
								flagToSave = true;
								SvmMigration svmmigrationToUpdate = new SvmMigration();
								svmmigrationToUpdate.setName(svmMigration.getName());
								svmmigrationToUpdate.setLegacySvmUUID(svmIdMapLegacyToOntap.getstorageControllerOntapUuid());
								svmmigrationToUpdate.setOntapSvmUUID(svmIdMapLegacyToOntap.getstorageControllerOntapUuid());
								svmMigrationsToUpdate.add(svmmigrationToUpdate);
							} else {
								svmMigrationsToUpdate.add(svmMigration);
							}
						}
					}
					// A new association object keeps the original uuid and vCenter guid but holds
					// the rebuilt SVM list.
					VcenterSvmAssociation vcenterSvmAssociationToUpdate = new VcenterSvmAssociation();
					vcenterSvmAssociationToUpdate.setUuid(association.getUuid());
					vcenterSvmAssociationToUpdate.setVcGuid(association.getVcGuid());
					vcenterSvmAssociationToUpdate.setSvms(svmMigrationsToUpdate);
					associationsToUpdate.add(vcenterSvmAssociationToUpdate);
				}
			}
			// When anything changed, all associations for the vCenter, unchanged ones included,
			// are deleted and then re-saved from the rebuilt list. The delete must come first
			// because the rebuilt objects reuse the original uuids.
			if(flagToSave) {
				vCenterSvmRepository.deleteAll(associations);
				logger.info("MongoServiceImpl: cleanUpVcenterAssociationChanges: Saving cleaned Association: " + associationsToUpdate);
				vCenterSvmRepository.saveAll(associationsToUpdate);
			}
		}
	}

	@Override
	public void cleanUpVmStoragePolicyReport(String vCenterIdentifier) {
		// Report documents are removed separately from the VMStorageProfile records that
		// cleanUpVmStoragePolicy deletes.
		List<VMStorageProfileReport> vmStorageProfileReports = vmStorageProfileReportRepository.findByVcGuid(vCenterIdentifier);
		if(CollectionUtils.isNotEmpty(vmStorageProfileReports)) {
			logger.info("MongoServiceImpl: cleanUpVmStoragePolicyReport: cleanUpVmStoragePolicyReports: " + vmStorageProfileReports);
			vmStorageProfileReportRepository.deleteAll(vmStorageProfileReports);
		}
	}

	@Override
	public void cleanUpNfsPEs(String vCenterIdentifier) {
		
	}
	
	@Override
	public void cleanUpSvmIdMap(String vCenterIdentifier) {
		// Deletes the legacy-to-ONTAP mappings for the vCenter. cleanUpVcenterAssociationChanges
		// and the association check depend on them, so they must run before this.
		List<SVM_IDMap> svmIdMaps = svmIdMapMongoRepository.findByVcGuid(vCenterIdentifier);
		if(CollectionUtils.isNotEmpty(svmIdMaps)) {
			logger.info("MongoServiceImpl: cleanUpVmStoragePolicyReport: Deleting svmIdMaps: " + svmIdMaps);
			svmIdMapMongoRepository.deleteAll(svmIdMaps);
		}
	}

	/**
	 * Each container document is deleted by its _id. A MigrationException on one document is
	 * printed and passed to the caller, and the remaining documents are not deleted.
	 */
	@Override
	public void cleanUpDatastores(String vCenterIdentifier) throws MigrationException {
		List<ContainerCollection> datastores = containerMongoRepository.findByVcenterGuid(vCenterIdentifier);
		// Uses the commons-collections (version 3) CollectionUtils, unlike the collections4 class
		// used elsewhere; both treat null as empty.
		if(org.apache.commons.collections.CollectionUtils.isNotEmpty(datastores)) {
			logger.info("MongoServiceImpl: cleanUpDatastores: Deleting datastores: " + datastores);
			for (ContainerCollection s : datastores) {
				try {
					// Each document is deleted by its own _id rather than in one batch call.
					containerMongoRepositoryImpl.deleteBy_Id(s.get_id());
				} catch (MigrationException e) {
					e.printStackTrace();
					throw e;
				}
			}
		}
		
	}

	@Override
	public void cleanUpVcDatastore(String vcGuid) {
		// Datastore records live in a separate repository from the container documents that
		// cleanUpDatastores removes, so both cleanups are needed to clear a vCenter's datastore
		// data.
		List<Datastore> datastores = datastoreRepository.findByVcenterGuid(vcGuid);
		if(CollectionUtils.isNotEmpty(datastores)) {
			logger.info("MongoServiceImpl: cleanUpVcDatastore: Deleting VC datastores: " + datastores);
			datastoreRepository.deleteAll(datastores);
		}
		
	}
}
