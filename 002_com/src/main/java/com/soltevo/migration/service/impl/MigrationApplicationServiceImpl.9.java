package com.soltevo.migration.service.impl;
import com.soltevo.migration.exception.MigrationException;
import com.soltevo.migration.externalservice.storage.model.Export;
import com.soltevo.migration.externalservice.storage.model.ExportPolicy;
import com.soltevo.migration.externalservice.storage.model.ExportPolicyResponse;
import com.soltevo.migration.externalservice.storage.model.ExportPolicyRule;
import com.soltevo.migration.externalservice.storage.model.Volume;
import com.soltevo.migration.externalservice.storage.model.VolumeResponse;
import com.soltevo.migration.externalservice.vcenter.model.HostInfo;
import com.soltevo.migration.externalservice.vcenter.model.HostInfoResponse;
import com.soltevo.migration.feign.client.StorageFeignClient;
import com.soltevo.migration.feign.client.VcenterFeignClient;
import com.soltevo.migration.mongo.model.ContainerCollection;
import com.soltevo.migration.mongo.model.Datastore;
import com.soltevo.migration.mongo.model.DatastoreStoragePolicy;
import com.soltevo.migration.repositories.mongo.ContainerMongoRepository;
import com.soltevo.migration.repositories.mongo.DatastoreMongoRepositoryImpl;
import com.soltevo.migration.repositories.mongo.DatastoreRepository;
import com.soltevo.migration.service.MigrationApplicationService;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.vasa.commons.storage.model.InitiatorGroup;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;

@Service
public class MigrationApplicationServiceImpl implements MigrationApplicationService {

	@Autowired
	private DatastoreRepository datastoreRepository;

	@Autowired
	StorageFeignClient storageFeignClient;

	@Autowired
	private ContainerMongoRepository containerMongoRepository;

	@Autowired
	private VcenterFeignClient vcenterFeignClient;


	@Autowired
	private DatastoreMongoRepositoryImpl datastoreMongoRepositoryImpl;

	private static final Logger logger = LogManager.getLogger(MigrationApplicationServiceImpl.class);

	/**
	 * Stores the initiator group's uuid and name as the igroup policy of the one datastore
	 * matching both ids.
	 */
	@Override
	public void upgradeIgroupDetailsInDatastore(String datastoreId, String vcGuid, InitiatorGroup initiatorGroup) throws Exception {
		logger.info("MigrationService: upgradeIgroupDetailsInDatastore: Started");
		logger.debug("MigrationService: upgradeIgroupDetailsInDatastore: datastoreId: " + datastoreId + " vcGuid: " + vcGuid + " initiatorGroup: " + initiatorGroup);
		try {
			// If any argument is empty or null, the method returns without logging anything.
			if (StringUtils.isNotEmpty(vcGuid) && StringUtils.isNotEmpty(datastoreId) && null != initiatorGroup) {
				Map<String, Object> params = new HashMap<>();
				params.put("vcenterGuid",vcGuid);
				params.put("_id",datastoreId);
				List<Datastore> datastores = datastoreMongoRepositoryImpl.findByQueryParams(params);
				logger.debug("MigrationService: upgradeIgroupDetailsInDatastore: datastoreCollections: " + datastores);
				// Exactly one match is required. Zero or several matches leave every datastore
				// unchanged.
				if (null != datastores && datastores.size() == 1) {
					Datastore datastore = datastores.get(0);
					// A group missing its name or uuid leaves the stored igroup policy unchanged,
					// but the datastore is still saved.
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
	 * For every NFSv3 vVol datastore of the vCenter, picks an export policy, applies it to all of
	 * the datastore's volumes, and saves it on the record.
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
					// Each datastore is saved on its own. An exception ends the loop, so earlier
					// datastores stay updated and later ones are untouched.
					for (Datastore datastore : datastores)
					{
						logger.info("populateExportPolicyDetailsInDatastore: Processing datastore {}",datastore.getName());
						logger.debug("populateExportPolicyDetailsInDatastore: datastore record {}", datastore);
						// The default policy is fetched again for every datastore, even when
						// several share an SVM.
						ExportPolicy policyToBeAttached = getDefaultPolicy(datastore.getSvm_id());
						ExportPolicy exportPolicy = null;
						DatastoreStoragePolicy storagePolicy = new DatastoreStoragePolicy();
						/*
							For a new datastore, create a policy from the datastore's hosts and record it on the datastore
						 */
						if (!isUpgradeTask) {
							ExportPolicy newEP = createExportPolicyFromDefaultPolicyHosts(datastore, policyToBeAttached);
							storagePolicy.setId(newEP.getExportpolicyid());
							storagePolicy.setName(newEP.getName());
							datastore.setExport_policy(storagePolicy);
						}
						else
						{
							if (CollectionUtils.isNotEmpty(datastore.getVolume_ids())) {
								Volume volume = null;
								try {
									// Only the first volume's policy decides the outcome for the
									// whole datastore.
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
								// The not-found exception thrown inside this try is logged again
								// and rethrown unchanged.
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

								// A datastore still on the SVM default policy gets its own policy
								// built from its hosts; any other policy already on the first
								// volume is kept as it is.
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
							}
						}

						logger.debug("MigrationService: populateExportPolicyDetailsInDatastore: Saving datastore: " + datastore);

						datastore.setExport_policy(storagePolicy);
						// Volumes are patched before the datastore is saved. If a patch fails, the
						// record is not saved, but volumes patched earlier keep the new policy.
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
	 * Sends one PATCH per volume id, carrying only the export policy uuid. The first failure stops
	 * the loop and leaves earlier volumes patched.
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
	 * Creates one policy on the default policy's SVM whose single rule matches every IP of the
	 * datastore's hosts. Missing host morefs or host info throws.
	 */
	private ExportPolicy createExportPolicyFromDefaultPolicyHosts(Datastore datastore, ExportPolicy defaultPolicy) {
		logger.debug("createDefaultPolicyFromDefaultPolicy: start");
		List<ExportPolicyRule> rules = new ArrayList<>();
		// A set, so an IP reported by several hosts appears once in the client match. The order of
		// the list is not kept.
		Set<String> hosts = new HashSet<>();
		if (CollectionUtils.isNotEmpty(datastore.getHost_morefs())) {
			ResponseEntity<HostInfoResponse> hostInfoResponse = vcenterFeignClient.getHostsInfo(false, new ArrayList<>(datastore.getHost_morefs()), null);
			if (null != hostInfoResponse && null != hostInfoResponse.getBody() && CollectionUtils.isNotEmpty(hostInfoResponse.getBody().getHostInfo())) {
				for (HostInfo hostInfo : hostInfoResponse.getBody().getHostInfo()) {
					hosts.addAll(hostInfo.getIps());
				}
				// If the hosts report no IPs, the policy is still created, with no rules.
				if (CollectionUtils.isNotEmpty(hosts)) {
					ExportPolicyRule rule = new ExportPolicyRule();
					rule.setRoRule(Arrays.asList("any"));
					rule.setRwRule(Arrays.asList("any"));
					rule.setSuperuser(Arrays.asList("any"));
					rule.setAnonymousUser("65534");
					rule.setProtocols(Arrays.asList("nfs", "nfs3", "nfs4"));
					rule.setClientMatch(new ArrayList<>(hosts));
					rules.add(rule);
				}
				ExportPolicy policyRequest = new ExportPolicy();
				// The name is otv_<vcenterGuid>_<datacenter moref>_<datastore name>, e.g. "vc1",
				// "datacenter-3" and "ds01" give "otv_vc1_datacenter-3_ds01". Rollback rebuilds
				// the same string to find the policy, so both must stay in step.
				String exportPolicyName = "otv_" + datastore.getVcenterGuid() + "_" + datastore.getDatacenter_moref() + "_" + datastore.getName();
				policyRequest.setName(exportPolicyName);
				policyRequest.setSvm(defaultPolicy.getSvm());
				policyRequest.setRules(rules);

				try {
					ExportPolicy response = storageFeignClient.createExportPolicy(defaultPolicy.getSvm().getUuid(), policyRequest);
					return response;
				} catch (Exception ex) {
					logger.error("createExportPolicyFromDefaultPolicyHosts: Error creating export policy: " + exportPolicyName, ex);
					// The cause is only logged and is not attached to the thrown exception.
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
	 * Treats the first record from getSvmVolumes as the SVM root volume and returns the export
	 * policy attached to it as the SVM default. Every failure, including an empty or null
	 * response, leaves as a MigrationException.
	 */
	private ExportPolicy getDefaultPolicy(String svmUuid) {
		Volume rootVolume = null;
		ExportPolicy rootPolicy = null;
		try {
			try {
				VolumeResponse volumes = storageFeignClient.getSvmVolumes(svmUuid, true);
				if (volumes != null && CollectionUtils.isEmpty(volumes.getRecords())) {
					logger.error("getDefaultPolicy: Root volume not found for SVM : {}", svmUuid);
					throw new MigrationException("Root volume not found for SVM : " + svmUuid, "Export_policy");
				}
				// A null response reaches this line and fails; the catch below turns that, and the
				// empty case above, into the same MigrationException.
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

	/**
	 * Returns every NFSv3 vVol datastore of the vCenter to its SVM default policy and deletes the
	 * policy recorded for it, or else the one carrying its generated name.
	 */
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

			// Default policies are cached by SVM id, so each SVM's root volume and policy are
			// fetched once per rollback.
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
					// Volumes are moved back to the default policy before the datastore's own
					// policy is deleted, so that policy is no longer attached to them at that
					// point.
					updateVolumesWithNewExportPolicy(datastore,storagePolicy);

					/*
					 * Deleting the export policy created for the datastore
					 */
					if (StringUtils.isNotEmpty(datastore.getSvm_id())) {
						if (null != datastore.getExport_policy() && StringUtils.isNotEmpty(datastore.getExport_policy().getId())) {
							logger.debug("MigrationService: rollbackExportPolicyMigration: Deleting Export Policy: " + datastore.getExport_policy().getId());
							// A failed delete is only logged, so the remaining datastores are
							// still rolled back.
							try {
								storageFeignClient.deleteExportPolicy(datastore.getSvm_id(), datastore.getExport_policy().getId());
							} catch (Exception ex) {
								logger.error("MigrationService: rollbackExportPolicyMigration: Failed to delete export policy : " + datastore.getExport_policy().getId(), ex);
							}
						}
						else
						{
							// Without a stored policy id, the policy is found by the name built in
							// createExportPolicyFromDefaultPolicyHosts, and only the first match
							// is deleted. Failures in this lookup or delete are not caught here
							// and end the rollback.
							String exportPolicyName = "otv_" + datastore.getVcenterGuid() + "_" + datastore.getDatacenter_moref()
									+ "_" + datastore.getName();
							logger.debug("MigrationService: rollbackExportPolicyMigration: Deleting Export Policy: " + exportPolicyName);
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

	/**
	 * Loads the whole container collection and saves every container flagged as migrated. An empty
	 * collection saves nothing.
	 */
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
