package com.soltevo.migration.service.impl;

import com.soltevo.migration.MessagesLoadConfig;
import com.soltevo.migration.exception.MigrationException;
import com.soltevo.migration.externalservice.storage.model.Cluster;
import com.soltevo.migration.externalservice.storage.model.Igroup;
import com.soltevo.migration.externalservice.storage.model.Lun;
import com.soltevo.migration.externalservice.storage.model.LunMap;
import com.soltevo.migration.externalservice.storage.model.LunResponse;
import com.soltevo.migration.externalservice.storage.model.Svm;
import com.soltevo.migration.feign.client.StorageFeignClient;
import com.soltevo.migration.mongo.model.ContainerCollection;
import com.soltevo.migration.mongo.model.Datastore;
import com.soltevo.migration.repositories.mongo.ContainerMongoRepositoryImpl;
import com.soltevo.migration.repositories.mongo.DatastoreMongoRepositoryImpl;
import com.soltevo.migration.repositories.mongo.DatastoreRepository;
import com.soltevo.migration.repositories.mongo.SanPEBeanMongoRepository;
import com.soltevo.migration.service.MigrationApplicationService;
import com.soltevo.migration.task.manager.MigrationServiceTaskPublisher;
import com.soltevo.migration.task.manager.model.MigrationRequest;
import com.soltevo.migration.task.manager.model.TaskManagerProperty;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.job.model.JobType;
import com.soltevo.vasa.commons.job.model.PluginCode;
import com.soltevo.vasa.commons.storage.model.InitiatorGroup;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vasa.commons.utils.JobUtility;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

@Service
public class MigrationApplicationServiceImpl implements MigrationApplicationService {
	
	@Autowired
	ContainerMongoRepositoryImpl containerMongoRepositoryImpl;

	@Autowired
	private DatastoreRepository datastoreRepository;

	@Autowired
	StorageFeignClient storageFeignClient;
	
	@Autowired
	private MigrationServiceTaskPublisher migrationServicePublisher;
	
	@Autowired
	private TaskManagerProperty taskManagerProperty;

	@Autowired
	private JobUtility jobUtility;

	@Autowired
	private Environment env;

	@Autowired
	private SanPEBeanMongoRepository peBeanMongoRepository;

	@Autowired
	MessagesLoadConfig messagesLoadConfig;

	@Autowired
	private DatastoreMongoRepositoryImpl datastoreMongoRepositoryImpl;

	AuthorizationUtil authUtil = new AuthorizationUtil();

	private static final Logger logger = LogManager.getLogger(MigrationApplicationServiceImpl.class);
	
	@Override
	public void populateDatastoreIgroupMapping(Task task, String vCenterIdentifier, boolean isUpgradeTask) throws Exception {

    	logger.info("MigrationService: populateDatastoreIgroupMapping: Started");
    	logger.debug("MigrationService: populateDatastoreIgroupMapping: task: " + task);
    	logger.debug("MigrationService: populateDatastoreIgroupMapping: vCenterIdentifier: " + vCenterIdentifier);
    	String[] customRegex = {"rcu_generated", "OTV_QOS"};
    	String createIgroupTaskName = "Create or update igroup task for datastore: ";
    	String igroupResponseTaskName = "Create or update igroup task response for datastore: ";
    	// The token is fetched once and reused for every task published in the loop.
    	String token = authUtil.getToken();
    	Map<String, Object> params = new HashMap<>();
        params.put("vcenterGuid", vCenterIdentifier);
        List<ContainerCollection> containerCollections = containerMongoRepositoryImpl.findByQueryParams(params);
        if(CollectionUtils.isNotEmpty(containerCollections)) {
        	logger.debug("MigrationApplicationServiceImpl: populateDatastoreIgroupMapping: ContainerCollections: " + containerCollections);
        	for(ContainerCollection containerCollection : containerCollections) {
        		logger.debug("MigrationApplicationServiceImpl: populateDatastoreIgroupMapping: ContainerCollection: " + containerCollection);
					// The emptiness check comes first, so a null or blank protocol is skipped
					// before equalsIgnoreCase.
					if (StringUtils.isNotEmpty(containerCollection.getProtocol())
							&& (containerCollection.getProtocol().equalsIgnoreCase("iscsi")
									|| containerCollection.getProtocol().equalsIgnoreCase("fcp"))) {
        			logger.debug("MigrationApplicationServiceImpl: populateDatastoreIgroupMapping: Updating datastore: " + containerCollection);
					List<Igroup> igroups = getIgroupFromExistingFlexvolInContainer(containerCollection);
					logger.debug("MigrationApplicationServiceImpl: populateDatastoreIgroupMapping: igroups: " + igroups);
        			InitiatorGroup initiatorGroup = prepareCreateIgroupRequest(containerCollection, igroups);
        			logger.debug("MigrationApplicationServiceImpl: populateDatastoreIgroupMapping: initiatorGroup: " + initiatorGroup);
        			if(null != initiatorGroup) {
        				//Publish Create or Update igroup task
        				logger.debug("MigrationApplicationServiceImpl: populateDatastoreIgroupMapping: publishing message for Create or update igroup task");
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
	 * Builds the parent igroup request. It is always vmware, with deleteOnUnmap true, and takes
	 * its protocol and SVM from the container. Each child copies only the non-null fields of a
	 * storage igroup. Returns null when no datastore matches the container.
	 */
	private InitiatorGroup prepareCreateIgroupRequest(ContainerCollection containerCollection, List<Igroup> igroups) throws Exception {
		InitiatorGroup initiatorGroup = new InitiatorGroup();
		
		List<InitiatorGroup> childIgroups = new ArrayList<>();
		// Needs a non-null list. An empty list gives a parent with no child igroups.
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
		initiatorGroup.setDeleteOnUnmap(true);
		initiatorGroup.setOsType("vmware");
		initiatorGroup.setProtocol(containerCollection.getProtocol());
		initiatorGroup.setSvmUUID(containerCollection.getStorageArrayUUID());

		
		Map<String, Object> params = new HashMap<>();
        // The datastore must share the container's _id and vCenter GUID.
        params.put("_id", containerCollection.get_id());
        params.put("vcenterGuid", containerCollection.getVcenterGuid());
        List<Datastore> datastores = datastoreMongoRepositoryImpl.findByQueryParams(params);
		
       if(CollectionUtils.isNotEmpty(datastores)) {
        	// Only the first datastore's datacenter moref is used. For example, vCenter "vc1",
        	// moref "datacenter-3" and container "ds1" give "otv_vc1_datacenter-3_ds1".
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
	 * Resolves the igroups mapped to this container's protocol-endpoint LUNs. It throws if no
	 * volume has a PE, if a PE has no path, if a LUN map has no igroup uuid, or if an igroup
	 * lookup returns nothing. It returns null when storage returns no LUN record for a PE path.
	 */
	private ArrayList<Igroup> getIgroupFromExistingFlexvolInContainer(ContainerCollection containerCollection) throws MigrationException {
		logger.info("MigrationService: getIgroupFromExistingFlexvolInContainer: Started");
		logger.debug("MigrationService: getIgroupFromExistingFlexvolInContainer: ContainerCollection: " + containerCollection);
	
		List<com.soltevo.migration.mongo.model.ProtocolEndpoint> peList = new ArrayList<>();
	    // Sets vcGUID in the thread-local map before the storage calls below, and leaves it there
	    // after this method returns.
	    ThreadLocalInfo.getThreadLocalMap().put("vcGUID", containerCollection.getVcenterGuid());
	    for (String volumeUuid : containerCollection.getVolumeUUIDs()) {
			com.soltevo.migration.mongo.model.ProtocolEndpoint pe = null;
			pe = peBeanMongoRepository.findByVcguidAndVolumeUuid(containerCollection.getVcenterGuid(), volumeUuid);
			// A volume without a PE is skipped. The method fails only when no volume in the
			// container has one.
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
			LunResponse lunResponse = storageFeignClient.getLunByName(containerCollection.getStorageArrayUUID(), peNameList);
			if (null != lunResponse && !CollectionUtils.isEmpty(lunResponse.getRecords())) {
				logger.debug("MigrationApplicationServiceImpl: getIgroupFromExistingFlexvolInContainer: lunResponse " + lunResponse);
				// Only the first record is used, even if storage returns several for the path.
				Lun lun = lunResponse.getRecords().get(0);
				if (lun != null) {
					lunMapList = lun.getLunMap();
					continue;
				} else {
					logger.error("MigrationApplicationServiceImpl: getIgroupFromExistingFlexvolInContainer: Storage service did not return LUN by lun path: " + pe.getPath());
					throw new MigrationException("Storage service didnot return LUN by lun path: " + pe.getPath(), "migration");
				}
			} else {
				logger.error("MigrationApplicationServiceImpl: getIgroupFromExistingFlexvolInContainer: Lun " + pe.getPath() + " not present");
				return null;
			}
		}

		logger.debug("MigrationService: getIgroupFromExistingFlexvolInContainer: lunMapList: " + lunMapList);
		// A HashSet drops igroups mapped more than once, according to Igroup's equals and
		// hashCode.
		Set<Igroup> igroupSet = new HashSet<Igroup>();
		for (LunMap lunMap : lunMapList) {
			// One map without an igroup uuid aborts the whole container, not just that map.
			if(lunMap.getIgroupUuid()==null) {
				logger.error("MigrationApplicationServiceImpl: getIgroupFromExistingFlexvolInContainer: Lunmap igroup value is null");
				throw new MigrationException("LunMaps value is not valid","migration");
			}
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
	 * Copies platform type and asymmetry from the datastore's cluster. Both are set only when the
	 * cluster, its platform type and its asymmetry flag are all non-null.
	 */
	private void updateDatastoreForASA(Datastore datastore) {
		Svm svm = storageFeignClient.getSvmByUUid(datastore.getSvm_id());
		if (null != svm && null != svm.getClusterUuid()) {
			logger.debug("MigrationApplicationService: MigrateContainers: svm: " + svm);
			Cluster cluster = storageFeignClient.getClusterByUuid(svm.getClusterUuid());
			logger.debug("MigrationApplicationService: MigrateContainers: cluster: " + cluster);
			if (null != cluster && null != cluster.getPlatformType() && null != cluster.getIsAsymmetric()) {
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
				// An unrecognised platform value leaves platform_type as it was, but the asymmetry
				// flag is still set.
				default:
					break;
				}
				datastore.setAsymmetric(cluster.getIsAsymmetric());
			}
		} else{
			// Also reached when the SVM exists but has no cluster uuid.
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
		
		// This overwrites the caller's request. From here on, getJobId returns the subjob id, so
		// the tasks below attach to the subjob and not to the parent.
		migrationRequest.setJobId(jobCreateResponse.getId().toString());
		try {
			logger.debug("createSubjobIgroupAndASAMigration: migrationRequest " + migrationRequest);
			// The igroup and ASA publish methods log and swallow their own failures. A failed
			// publish there does not reach this catch, and the following tasks are still sent.
			publishIgroupMigrationTask(migrationRequest);
			publishASAMigrationTask(migrationRequest);
			publishExportPolicyMigrationTask(migrationRequest);
			// The request is stored in the thread-local map only if all three publishes return.
			ThreadLocalInfo.getThreadLocalMap().put("migrationRequest", migrationRequest);
			logger.debug("createSubjobIgroupAndASAMigration: Published tasks for Containers and PE");
		} catch (Exception e) {
			logger.error("createSubjobIgroupAndASAMigration: Exception in Job Manager while publishing migration sub-job",e.getMessage(), e);
			// Only the cause's message text is appended to the generic message. The cause is not
			// attached to the new exception.
			throw new RuntimeException(messagesLoadConfig.getMessage("migration.service.generic.exception")+e.getMessage());
		}
	}

	/**
	 * Each ASA task gets a random UUID as its entity id and no response routing key. A failure is
	 * only logged.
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
	 * Each igroup task gets a random UUID as its entity id and no response routing key. A failure
	 * is only logged.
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

}
