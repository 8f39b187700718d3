/*
 * Drives the storage side of VMFS and vVol datastore provisioning as a set of task handlers. These
 * choose and create igroups for host initiators, map LUNs, create protocol endpoints, and tear all
 * of these down on unmount, shrink or failure. Mount flows store a PreMountCreateDS in job data
 * under the key "preMountDS" (preMountISCSICreateTask, esxiInitiatorsResponseTask), and later
 * handlers in the same job read it back, so that write must come first. Unmount and shrink go
 * through performUnmaporDeletePELunOperations, which publishes delete-LUN-and-map and
 * delete-nested-igroup tasks in the metadata types that deleteLunAndLunMap and
 * deleteNestedIgroupTask take. A Boolean disaggregated flag on the datastore or SVM picks the
 * injected service variant and decides whether a LUN delete runs directly or as a published task.
 */
package com.soltevo.provisioning.service.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.provisioning.MessagesLoadConfig;
import com.soltevo.provisioning.exceptions.NotFoundException;
import com.soltevo.provisioning.exceptions.ProtocolException;
import com.soltevo.provisioning.exceptions.StorageFaultException;
import com.soltevo.provisioning.externalservice.datastore.DatastoreFeignClient;
import com.soltevo.provisioning.externalservice.storage.model.Capacity;
import com.soltevo.provisioning.externalservice.storage.model.IGroupConcise;
import com.soltevo.provisioning.externalservice.storage.model.Igroup;
import com.soltevo.provisioning.externalservice.storage.model.Lun;
import com.soltevo.provisioning.externalservice.storage.model.LunMap;
import com.soltevo.provisioning.externalservice.storage.model.Svm;
import com.soltevo.provisioning.externalservice.storage.model.Volume;
import com.soltevo.provisioning.externalservice.storage.service.StorageClientService;
import com.soltevo.provisioning.mapper.PreMountMapper;
import com.soltevo.provisioning.model.DatastoreTypeEnum;
import com.soltevo.provisioning.model.IgroupAndLunMap;
import com.soltevo.provisioning.model.IgroupsToUnmount;
import com.soltevo.provisioning.model.ProtocolEndpoint;
import com.soltevo.provisioning.model.datastore.Datastore;
import com.soltevo.provisioning.model.datastore.GetAllDatastoreResponse;
import com.soltevo.provisioning.model.datastore.GetContainersResponse;
import com.soltevo.provisioning.model.datastore.PreMountCreateDS;
import com.soltevo.provisioning.model.datastore.PreUnmountDS;
import com.soltevo.provisioning.service.DatastoreService;
import com.soltevo.provisioning.service.PreMountService;
import com.soltevo.provisioning.service.PreMountVMFSLunService;
import com.soltevo.provisioning.service.ProtocolEndpointVvolService;
import com.soltevo.provisioning.taskmanager.ProvisioningTaskPublisher;
import com.soltevo.provisioning.taskmanager.impl.EventBatchTaskPublisher;
import com.soltevo.provisioning.util.StringUtils;
import com.soltevo.provisioning.util.Utils;
import com.soltevo.taskmanager.client.TaskPublisher;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.storage.model.InitiatorGroup;
import com.soltevo.vasa.commons.storage.model.LunMaps;
import com.soltevo.vasa.commons.storage.model.ProtocolEndpointLun;
import com.soltevo.vasa.commons.storage.model.StorageAvailabilityZone;
import com.soltevo.vasa.commons.task.model.DSType;
import com.soltevo.vasa.commons.task.model.DatastoreStoragePolicy;
import com.soltevo.vasa.commons.task.model.DeleteLunAndLunMapMetadata;
import com.soltevo.vasa.commons.task.model.DeleteNestedIgroupMetadata;
import com.soltevo.vasa.commons.task.model.ExpandVMFSDatastore;
import com.soltevo.vasa.commons.task.model.HostInitiatorDetails;
import com.soltevo.vasa.commons.task.model.MountDatastoreMetadata;
import com.soltevo.vasa.commons.task.model.PreMountExpandTask;
import com.soltevo.vasa.commons.task.model.ResizeVMFSDatastore;
import com.soltevo.vasa.commons.task.model.TraditionalVMFSMetadata;
import com.soltevo.vasa.commons.task.model.UnmountDatastoreMetadata;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vasa.commons.utils.JobUtility;
import com.soltevo.vasa.commons.vp.model.EntityTypeEnumeration;
import com.soltevo.vasa.commons.vp.model.Event;
import com.soltevo.vasa.commons.vp.model.EventConfigTypeEnumeration;

import feign.FeignException;

import java.security.ProviderException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionService;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import org.apache.coyote.BadRequestException;
import org.apache.logging.log4j.ThreadContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.NoSuchMessageException;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * This class provide apis running in provisioning job/task for initiating 
 * luns and igroups for premount task for the requested vmfs
 */
@Component
public class PreMountServiceImpl implements PreMountService {

	@Autowired
	public StorageClientService storageClientService;
	@Autowired
	MessagesLoadConfig messages;
	@Autowired
	public ProtocolEndpointServiceImpl protocolEndpointService;
	
	@Autowired
	EventBatchTaskPublisher eventBatchTaskPublisher;
		
	@Autowired
	public IgroupServiceImpl igroupService;
	
	@Autowired
	JobUtility jobUtil;
	
	/**
	 * Each qualified TaskPublisher sends one kind of task message built from a job id, an optional
	 * correlation id, optional metadata and a content object; the mount, unmount and delete paths
	 * below pick the publisher by the work they hand off.
	 */
	@Autowired
	@Qualifier("MountTradVMFSDatastoreTaskPublisher")
	private TaskPublisher mountTradVMFSDatastoreTaskPublisher;

	@Autowired
	@Qualifier("ExpandDatastoreTaskPublisher")
	private TaskPublisher expandDatastoreTaskPublisher;
	
	@Autowired
	@Qualifier("MountDatastoreTaskPublisher")
	private TaskPublisher mountDatastoreTaskPublisher;
	
	@Autowired
	@Qualifier("DeleteNestedIgroupTaskPublisher")
	private TaskPublisher deleteNestedIgroupTaskPublisher;
	
	@Autowired
	@Qualifier("UnmountDatastoreTaskPublisher")
	private TaskPublisher unmountDatastoreTaskPublisher;
	
	@Autowired
	@Qualifier("DeleteLunTaskPublisher")
	private TaskPublisher DeleteLunTaskPublisher;
	
	@Autowired
	public DatastoreFeignClient datastoreFeignClient;
	
	@Autowired
	AuthorizationUtil authUtil;
	
	@Autowired
	PreMountMapper preMountMapper;
	
	@Autowired
	@Qualifier("DeleteLunAndLunmapTaskPublisher")
	private TaskPublisher deleteLunAndLunMapTaskPublisher;
	
	/**
	 * Read as text and turned into the worker count of createIgroupAndLunMap's thread pool with
	 * Integer.parseInt, so it must hold a positive integer; a non-numeric value fails at that
	 * parse, and zero or less makes Executors.newFixedThreadPool throw IllegalArgumentException.
	 */
	@Value("${lunmap.concurrency.thread.limit}")
	private String lunMapConcurrencyThreadLimit;

	@Autowired
	ProvisioningTaskPublisher taskPublisher;
	
	/**
	 * getPreMountLunService chooses between the disaggregated and unified LUN services for each
	 * datastore; a null disaggregated flag falls to the unified one.
	 */
	@Autowired
	@Qualifier("disaggregated")
	 PreMountVMFSLunService disaggregatedLunService;
	
	@Autowired
	@Qualifier("unified")
	PreMountVMFSLunService unifiedLunService;

	/**
	 * Resolved lazily, so these vVol protocol endpoint services are proxies until first use;
	 * getProtocolEndpointVvolService picks between them with the same disaggregated-flag rule as
	 * the LUN services.
	 */
	@Autowired
	@Qualifier("disaggregatedVvol")
	@Lazy
	ProtocolEndpointVvolService disaggregatedPEVolIscsiService;

	@Autowired
	@Qualifier("unifiedVvol")
	@Lazy
	ProtocolEndpointVvolService unifiedProtocolEndpointVvolService;
	
	@Autowired
	DatastoreService datastoreService;

	/**
	 * Shared converter used by deletePELunAndIgroup and dissociateChildAndDeleteParentIgroup to
	 * turn untyped job data and task content maps into model objects; several other methods build
	 * their own local ObjectMapper for the same kind of conversion.
	 */
	private ObjectMapper objectMapper = new ObjectMapper();

	private static final Logger logger = LoggerFactory.getLogger(PreMountServiceImpl.class);

	/**
	 * Binary megabyte, 1024 * 1024 = 1,048,576 bytes, the divisor in bytesToMeg.
	 */
	private static final long MEGABYTE = 1024L * 1024L;

	/**
	 * Splits each host's initiators against an existing igroup and publishes the next step. For a
	 * migrated datastore, initiators already in the igroup are mounted at once, and the rest go to
	 * igroup creation. When no host is left with new initiators, it publishes the igroup response
	 * directly with the existing igroup's child igroups and skips creation. Every failure comes
	 * out as a ProtocolException that wraps the cause.
	 */
	@Override
	public void preMountISCSICreateTask(PreMountCreateDS createDataStoreRequest, Task task) throws Exception {
		try {
			logger.debug("preMountISCSICreateTask: Started");
			// The request is saved under "preMountDS" before anything is published, because the
			// later handlers of this job (LUN mapping, PE creation, mount publishing, rollback)
			// read it back from job data rather than from their own task content.
			jobUtil.updateJobData(Long.valueOf(task.getJobId()), createDataStoreRequest, "preMountDS");
			// A new VMFS datastore has no igroup name yet; asked without one, the storage service lists every igroup
			Igroup igroup = createDataStoreRequest.getIGroupName() == null ? null : storageClientService.getIgroupBySvmUuidAndName(
					createDataStoreRequest.getStorageArrayUUID().toString(), createDataStoreRequest.getIGroupName());
			// Concurrent maps, because the parallel stream below writes to them from several
			// threads; both are keyed by host moref.
			Map<String, List<String>> exclusiveTargetMorefToInitiatorMap = new ConcurrentHashMap<>();
			Map<String, List<String>> inclusiveTargetMorefToInitiatorMap = new ConcurrentHashMap<>();
			// Without an igroup or its initiator list, no split happens and the request's full
			// host-to-initiator map goes on to igroup creation unchanged.
			if((igroup != null) && (igroup.getInitiators() != null)) {
				createDataStoreRequest.setIGroupUUID(igroup.getUuid());
				createDataStoreRequest.getTargetMORefToInitiatiorsMap().entrySet().parallelStream().forEach(entry -> {
					String hostMoref = entry.getKey();
					List<String> initiatorsList = entry.getValue();
					// Every host gets a key in both maps, even when one of its lists will stay
					// empty; the lists exist before the loop fills them.
					inclusiveTargetMorefToInitiatorMap.put(hostMoref, new ArrayList<String>());
					exclusiveTargetMorefToInitiatorMap.put(hostMoref, new ArrayList<String>());
					// Example: host h1 with initiators [a, b] and an igroup holding only a gives
					// inclusive {h1: [a]} and exclusive {h1: [b]}.
					for (String initiator : initiatorsList) {
						if (igroup.getInitiators().contains(initiator)) {
							inclusiveTargetMorefToInitiatorMap.get(hostMoref).add(initiator);
						} else {
							exclusiveTargetMorefToInitiatorMap.get(hostMoref).add(initiator);
						}
					}
				});
				// Hosts whose initiators are all in the igroup already are dropped from the
				// exclusive map, so only hosts needing igroup changes remain. The inclusive map
				// keeps its empty lists, which makes it non-empty whenever the request named any
				// host.
				exclusiveTargetMorefToInitiatorMap.keySet()
						.removeIf(x -> exclusiveTargetMorefToInitiatorMap.get(x).isEmpty());

				logger.debug("preMountISCSICreateTask: Migrated datastore  inclusiveTargetMorefToInitiatorMap : "
						+ inclusiveTargetMorefToInitiatorMap);
				logger.debug("preMountISCSICreateTask: Migrated datastore  exclusiveTargetMorefToInitiatorMap : "
						+ exclusiveTargetMorefToInitiatorMap);

				// For a migrated datastore, the hosts already covered by the igroup are mounted
				// straight away through a mount task with the inclusive map. The exclusive map is
				// still sent on below for the hosts that need new igroup membership.
				if (createDataStoreRequest.isMigrated() && !inclusiveTargetMorefToInitiatorMap.isEmpty()) {
					createDataStoreRequest.setTargetMORefToInitiatiorsMap(inclusiveTargetMorefToInitiatorMap);
					publishMountDatastoreTask(createDataStoreRequest, task.getJobId());
				}
				// From here on the request carries only hosts with initiators missing from the
				// igroup, and that decides the branch that follows.
				createDataStoreRequest.setTargetMORefToInitiatiorsMap(exclusiveTargetMorefToInitiatorMap);
			}
			// A non-empty map means some host still needs an igroup, so creation is published. An
			// empty one means every initiator is already present, and the existing igroup's child
			// igroups are returned as the create-or-update response.
			if(!createDataStoreRequest.getTargetMORefToInitiatiorsMap().isEmpty())
				taskPublisher.publishCreateIgroup(task,createDataStoreRequest);
			else {
				if (igroup != null) createDataStoreRequest.setIGroupUUID(igroup.getUuid());
				taskPublisher.publishIgroupCreateOrUpdateResponse(task, createDataStoreRequest, igroup.getIgroups());
			}
		} catch (Exception e) {
			logger.error("Exception occured while preMountISCSICreateTask : " + e.getMessage());
			 throw new ProtocolException("Error while pre mounting for container " +
			 createDataStoreRequest.getDsUUID() + " {}" ,e);
		}
	}

	/**
	 * Entry point for a VMFS mount: records the performance service level in job data when one is
	 * set, then asks for the hosts' initiators; the reply arrives later through
	 * esxiInitiatorsResponseTask.
	 */
	@Override
	public void preMountVMFSDSTask(Datastore datastore, Task task) throws Exception {
		// Checked before the try, so a null datastore surfaces as IllegalArgumentException and is
		// not wrapped in ProtocolException, whose message in the catch below reads the datastore
		// id.
		if (datastore == null) {
			throw new IllegalArgumentException("datastore is null");
        }
		try {

			logger.debug("preMountVMFSDSTask: Started");

			// Only a real value is stored, so a missing or empty level writes nothing to job data.
			if (Utils.isReal(datastore.getPerformanceServiceLevel())) {
				jobUtil.updateJobData(Long.valueOf(task.getJobId()), datastore.getPerformanceServiceLevel(),
						"performanceServiceLevel");
			}
			// Request the host initiators for the datastore
			taskPublisher.publishAddOrGetInitiatorsTask(task,datastore);
		} catch (Exception e) {
			logger.error("Exception occurred while preMountVMFSCreateTask : " + e);
			 throw new ProtocolException("Error while pre mounting for datastore " + datastore.getId() + " {}" ,e);
		}
	}
	

	/**
	 * Handles the initiators reported for the hosts. The datastore is found through the job's
	 * resource id, mapped together with the initiator details into a PreMountCreateDS and saved as
	 * "preMountDS". It is then handed to preMountISCSICreateTask in the same call, which saves it
	 * again before splitting the initiators.
	 */
	@Override
	public void esxiInitiatorsResponseTask(HostInitiatorDetails initiatorDetails, Task task) throws Exception {

		try {
			logger.debug("esxiInitiatorsResponseTask: Started");
			String jobIdStr = task.getJobId();
	        	Long jobId = Long.parseLong(jobIdStr);
	        logger.debug("esxiInitiatorsResponseTask: jobId: " + jobId);
	        
	        Job job = jobUtil.getJob(jobId,false);
	        String datastoreId = job.getResourceId();
	        Datastore datastore = datastoreFeignClient.getDatastoreByID(datastoreId);
	        
	        PreMountCreateDS preMountCreateDS = preMountMapper.mapDatastoreToPreMount(datastore,initiatorDetails);
	        jobUtil.updateJobData(Long.valueOf(task.getJobId()), preMountCreateDS, "preMountDS");
	        
	        preMountISCSICreateTask(preMountCreateDS, task);
					  
		} catch (Exception e) {
			logger.error("Exception occurred while esxiInitiatorsResponseTask : " + e);
			// Rethrown as is, so callers see the original exception type rather than a
			// ProtocolException.
			throw e;
		}

	}

	/**
	 * Adds protocol endpoints for new volumes of an existing vVol datastore. The parent igroup
	 * comes from the datastore's igroup policy and its child igroup UUIDs are collected. The
	 * chosen PE service then creates the endpoints and patches the datastore with the operation
	 * "expand".
	 */
	@Override
	public void createPEAndExpandDatastore(Task task, PreMountExpandTask expandTask) throws Exception {
		try {
			
			Igroup igroup  = storageClientService.getIgroupBySvmUuidAndIgroupUuid(expandTask.getStorageArrayUUID(), expandTask.getIgroupPolicy().getIgroupID());
			logger.debug("Parent Igroup for DS: {} Igroup: {}",expandTask.getDsMORef(), igroup);
			List<String> childIgroupUuids = new ArrayList<String>();
			for (IGroupConcise igroupConcise : igroup.getIgroups()) {
				childIgroupUuids.add(igroupConcise.getUuid());
			}
			
			Datastore datastore = datastoreService.getDatastore(expandTask.getDsUUID());
			// Disaggregated datastores are refused with BadRequestException, so from this method
			// only the unified PE service reaches the call below; the exception passes through the
			// catch and is rethrown unchanged.
			if (null != datastore.getDisaggregated() && datastore.getDisaggregated()) 
				throw new BadRequestException("Not Supported");
			ProtocolEndpointVvolService protocolEndpointVvolService = getProtocolEndpointVvolService(datastore);
			protocolEndpointVvolService.createPEAndPatchDatastore(task, expandTask.getDsUUID(), expandTask.getVolumeUUIDs(), expandTask.getStorageArrayUUID(),
					childIgroupUuids, igroup.getUuid(), igroup.getName(), "expand", datastore.getVcenterGuid(),datastore.getDsMoref());
		} catch (Exception e) {
		logger.error("Exception occured while createPEAndExpandDatastore : " + e);
			throw e;
		}

	}

	/**
	 * A null disaggregated flag is treated as false, so the unified service is the default.
	 */
	@Override
	public PreMountVMFSLunService getPreMountLunService(Datastore datastore) throws Exception {
		if (null != datastore.getDisaggregated()&& datastore.getDisaggregated())
			return disaggregatedLunService;
		return unifiedLunService;
	}

	/**
	 * Maps the datastore's LUN to every child igroup of the newly created igroup, then patches the
	 * datastore with that igroup as its igroup policy. Input comes from the "preMountDS" job data,
	 * not from the task content. Any failure, including a missing flexvol or LUN, rolls back the
	 * LUN maps made so far and ends in ProtocolException; the premount data is returned only on
	 * success.
	 */
	@Override
	public PreMountCreateDS mapVmfsLunAndPatchDatastore(InitiatorGroup igroupCreated, Task task) throws Exception {
		// Concurrent collections so that the rollback and the error report can read them whatever
		// thread added to them; errors are keyed by flexvol and hold only the message.
		Map<Volume, String> exceptionForFlexVols = new ConcurrentHashMap<>();
		List<Lun> lunsCreatedOnStorage = new CopyOnWriteArrayList<>();
		List<Lun> existingLunsMapped = new CopyOnWriteArrayList<>();
		PreMountCreateDS preMountData = null;
				try {
			logger.info("mapVmfsLunAndPatchDatastore: Starting lun map");
			logger.debug("Job ID : " + task.getJobId());

			ObjectMapper objectMapper = new ObjectMapper();
		
			Map<String, Object> jobDataMap = jobUtil.getJobData(Long.valueOf(task.getJobId()));
			
			Map<String, Object> preMountDSMap = (Map<String, Object>) jobDataMap.get("preMountDS");
			
			preMountData = objectMapper.convertValue(preMountDSMap, PreMountCreateDS.class);
			
			logger.debug("Fetched premountDS data from Job Data : " + preMountData);
			
			Svm svm = storageClientService.getSvmByUuid(preMountData.getStorageArrayUUID().toString());
			logger.info("igroupCreatedTask: SVM Found : " + svm);
			
			// Null volume UUIDs are filtered out before the lookup. An empty or missing result
			// throws NotFoundException below, which the outer catch turns into rollback plus
			// ProtocolException.
			List<Volume> flexVols = storageClientService.getFlexVolBySvmUuidAndFlexvolumeUuidList(svm.getUuid(),
					preMountData.getVolumeUUIDs()
					.stream().filter(Objects::nonNull)
					.map(UUID::toString)
                    .collect(Collectors.toList()));
			if (!Utils.isReal(flexVols)) {
				logger.error("mapVmfsLunAndPatchDatastore: Cant find flexvol details for the given vol uuid(s): {} ",preMountData.getVolumeUUIDs());
				throw new NotFoundException("Cant find flexvol details for the given vol uuid(s).");
			}

			// Each pass looks up the LUN given by the premount data's LUN UUID and maps it to all
			// child igroups; the flexvol only keys the error map. A failure for one flexvol is
			// recorded so the loop still goes through the others before the combined error is
			// raised.
			for (Volume flexVol : flexVols) {
				try {
					 Lun lun = getLunByUUID(svm.getUuid(),preMountData.getLunUUID().toString());
						if (lun == null) {
							logger.error("mapVmfsLunAndPatchDatastore: Cant find VMFS Lun with ID: ",preMountData.getLunUUID());
							throw new NotFoundException("Cannot find VMFS Lun to map with iGroup, lun id: "
									+ preMountData.getLunUUID());
						}
						// Added before mapping, so a mapping that fails part way still has its LUN
						// in the rollback list and the maps already made get removed.
						existingLunsMapped.add(lun);
						createLunMapForIgroup(igroupCreated.getChildIgroups().stream()
								.map(x -> x.getUuid())
								.collect(Collectors.toList()), lun, svm.getUuid());
					} catch (Exception e) {
						logger.error("mapVmfsLunAndPatchDatastore: PreMountTask failed during create/map of lun for flexVol {} : {}", flexVol, e);
						exceptionForFlexVols.put(flexVol, e.getMessage());
					}
			}
			if (!exceptionForFlexVols.isEmpty()) {
				throw new ProtocolException("Lun map failed for flexvol(s): " + exceptionForFlexVols.values());
			}
			// A new, otherwise empty Datastore carrying just the igroup policy is sent, so the
			// patch sets only that policy.
			Datastore datastore = new Datastore();
			DatastoreStoragePolicy datastoreStoragePolicy = new DatastoreStoragePolicy();
			datastoreStoragePolicy.setIgroupID(igroupCreated.getUuid());
			datastoreStoragePolicy.setIgroupName(igroupCreated.getName());
			datastore.setIgroupPolicy(datastoreStoragePolicy);
			logger.debug("mapVmfsLunAndPatchDatastore: Igroup policy to update : " + datastoreStoragePolicy);
			
			// patch the datastore with the igroup policy
			datastoreFeignClient.patchDatastore(preMountData.getDsUUID().toString(),
					datastore);
		} catch (Exception e) {
			logger.error("mapVmfsLunAndPatchDatastore: Error while pre mounting for datastore {}: {}. Rolling back changes", igroupCreated.getName(), e.getMessage());
		// Rollback with mountFailedOnAllHosts true and deleteLunAndIgroup false removes the LUN's
		// maps to every child igroup. The created-LUN list is empty here, so no LUN is deleted.
		// Rollback errors are only logged, so the original failure is the one rethrown.
		try {
			this.rollbackPETasks(task, igroupCreated.getSvmUUID(), existingLunsMapped, lunsCreatedOnStorage,
					igroupCreated.getChildIgroups().stream().map(x -> x.getUuid()).collect(Collectors.toList()),
					igroupCreated.getUuid(),null,true,false);
			} catch (Exception e1) {
				logger.warn("mapVmfsLunAndPatchDatastore: Issue encountered while rolling back rollbackIgroupTasks {}",
						e1);
			}
			 throw new ProtocolException("Error while pre mounting for datstore " + igroupCreated.getName() + " {}",e);
		}
		return preMountData;
	}


	/**
	 * Creates protocol endpoints for a vVol datastore mount, using the premount data from job data
	 * and the child igroups of the igroup just created, and returns that premount data.
	 */
	@Override
	public PreMountCreateDS createPEAndMountDatastore(InitiatorGroup igroupCreated, Task task) throws Exception {

		ObjectMapper objectMapper = new ObjectMapper();
		
		try {
			Map<String, Object> jobDataMap = jobUtil.getJobData(Long.valueOf(task.getJobId()));
			Map<String, Object> preMountDSMap = (Map<String, Object>) jobDataMap.get("preMountDS");

			PreMountCreateDS preMountData = objectMapper.convertValue(preMountDSMap, PreMountCreateDS.class);
			logger.debug("Fetched premountDS data from Job Data : " + preMountData);
			
			List<String> volumeUuids = new ArrayList<String>();
			// A missing volume list becomes an empty one instead of failing in the stream.
			if(preMountData.getVolumeUUIDs() != null) {
				volumeUuids = preMountData.getVolumeUUIDs()
						.stream()
						.map(UUID::toString)
						.collect(Collectors.toList());
			}
			String operation = null;
			// A datastore that already has a moref is being extended to more hosts, so
			// "mountOnAdditionalHosts" is passed; a new datastore without one gets "mount".
			if(Utils.isReal(preMountData.getDsMORef())) {
				operation = "mountOnAdditionalHosts";
			}
			else {
				operation = "mount";
			}
			Datastore datastore = datastoreService.getDatastore(preMountData.getDsUUID().toString());
			ProtocolEndpointVvolService protocolEndpointVvolService = getProtocolEndpointVvolService(datastore);
			protocolEndpointVvolService.createPEAndPatchDatastore(task, preMountData.getDsUUID().toString(), volumeUuids,
					preMountData.getStorageArrayUUID().toString(), igroupCreated.getChildIgroups().stream()
							.map(x -> x.getUuid()).collect(Collectors.toList()),
					igroupCreated.getUuid(), igroupCreated.getName(),operation, datastore.getVcenterGuid(),datastore.getDsMoref());

			return preMountData;

		} catch (Exception e) {
			logger.error("Exception occured while createPEAndMountDatastore: " + e);
			throw e;
		}

	}
	
	/**
	 * Same rule as getPreMountLunService: only an explicit true flag picks the disaggregated PE
	 * service, and null or false picks the unified one.
	 */
	public ProtocolEndpointVvolService getProtocolEndpointVvolService(Datastore datastore) throws Exception {
		if (null != datastore.getDisaggregated() && datastore.getDisaggregated())
			return disaggregatedPEVolIscsiService;
		return unifiedProtocolEndpointVvolService;
	}

	/**
	 * Undoes LUN maps and, depending on the flags, created LUNs. Every storage failure is logged
	 * and none is rethrown, so callers can run this inside their own error handling. With both
	 * flags set, the task gives the job id and the premount data for the LUN and igroup delete.
	 */
	@Override
	public void rollbackPETasks(Task task, String svmUUID, List<Lun> lunsMapped, List<Lun> lunsCreatedOnStorage, List<String> iGroupsUUIDList,
			String parentIgroupUuid,String parentIgroupName,boolean mountFailedOnAllHosts,boolean deleteLunAndIgroup) {
		logger.debug("Started rollbackPETasks");
		// Two phases joined one after the other. First, every mapped LUN's maps are removed. Then
		// created LUNs are unmapped and possibly deleted, so no LUN delete starts before the
		// existing-LUN unmaps finish.
		List<CompletableFuture> deleteLunCompletableFutures = new ArrayList<>();
		List<CompletableFuture> deleteLunMapCompletableFutures = new ArrayList<>();
		for (Lun lunMapped : lunsMapped) {
			// One async task per LUN on the common ForkJoin pool. Each igroup's unmap has its own
			// try, so a failure for one igroup still lets the LUN's other igroups be unmapped.
			CompletableFuture<Void> future = CompletableFuture.runAsync(() -> {
				
				for (String iGroup : iGroupsUUIDList) {
					try {
						logger.debug("rollbackPETasks: Lunmap" + svmUUID + " " + lunMapped.getUuid() + " " + iGroup);
			storageClientService.deleteLunMap(svmUUID, lunMapped.getUuid(), iGroup, parentIgroupUuid);
					} catch (Exception e) {
						logger.error(
								"PreMountTask failed rollback while deleting lun map from storage for LUN {} for igroup {}!, {}",
								lunMapped.getUuid(), iGroup, e.getMessage());
					}
				}
			});
			deleteLunMapCompletableFutures.add(future);
		}
		
		// join waits for all of them; the inner catches let these futures complete normally, so
		// join does not throw for the storage errors caught inside.
		CompletableFuture.allOf(deleteLunMapCompletableFutures.toArray(new CompletableFuture[deleteLunMapCompletableFutures.size()])).join();
		
		// For created LUNs, one try covers all igroups, so the first failed unmap skips the
		// remaining igroups of that LUN; the delete step below still runs.
		for (Lun lunCreatedOnStorage : lunsCreatedOnStorage) {
			CompletableFuture<Void> future1 = CompletableFuture.runAsync(() -> {
                logger.debug("rollbackPETasks: Lun" + lunCreatedOnStorage.getUuid()); 
				try {
					for (String iGroup : iGroupsUUIDList) {
						storageClientService.deleteLunMap(svmUUID, lunCreatedOnStorage.getUuid(), iGroup, parentIgroupUuid);
					}
				} catch (Exception e) {
					logger.error("PreMountTask failed rollback while deleting lunmap from storage for LUN {}!, {}",
							lunCreatedOnStorage.getUuid(), e.getMessage());
				}
				try {
					// With both flags set, the LUN is deleted through deleteLunAndParentIgroup,
					// which also removes an otv_ parent igroup that no other datastore uses. With
					// only mountFailedOnAllHosts set, the LUN alone is deleted. With
					// mountFailedOnAllHosts false, the created LUN stays on storage.
					if(mountFailedOnAllHosts && deleteLunAndIgroup) {
					
					deleteLunAndParentIgroup(task,svmUUID, lunCreatedOnStorage.getUuid(),parentIgroupUuid,parentIgroupName,true,false);
					}
					else if(mountFailedOnAllHosts ) {
						
						storageClientService.deleteLun(svmUUID, lunCreatedOnStorage.getUuid());
					}
				} catch (Exception e) {
					logger.error("PreMountTask failed rollback while deleting lun from storage for LUN {}!, {}",
							lunCreatedOnStorage.getUuid(), e.getMessage());
				}
			});
			deleteLunCompletableFutures.add(future1);
		}
		CompletableFuture.allOf(deleteLunCompletableFutures.toArray(new CompletableFuture[deleteLunCompletableFutures.size()])).join();
	}

	

	/**
	 * Builds a PROTOCOL_ENDPOINT event of the given config type for one PE; the unmount path uses
	 * it for DELETE events. A failure while filling it is rethrown as
	 * java.security.ProviderException.
	 */
	private Event createPeConfigEventInstance(String svmUuid, String peUuid, String vcguid,
			EventConfigTypeEnumeration EventConfigType) {
		logger.debug("PreMountServiceImpl::createPeConfigInstance: Entered method");
		try {
			Event peEvent = new Event();
			peEvent.setStorageArrayUuid(svmUuid);
			peEvent.setEntityType(EntityTypeEnumeration.PROTOCOL_ENDPOINT);
			peEvent.setPeUuid(peUuid);
			peEvent.setVcGuid(vcguid);
			peEvent.setEventConfigType(EventConfigType);
			return peEvent;
		} catch (Exception e) {
			logger.error(
					"createPeConfigEventInstance: Exception occurred while creating Event Config for peUUID: {} .{} ",
					peUuid, e);
			throw new ProviderException("createPeConfigEventInstance: Exception occurred at createPeConfigInstance: ",
					e);
		}
	}

	
	/**
	 * Returns the storage client's result as is, so a null LUN reaches the caller, who must check
	 * it. Any exception from the client becomes a StorageFaultException carrying only its message.
	 */
	public Lun getLunByUUID(String svmUuid,String lunUuid) throws StorageFaultException {
		logger.info("findVmfsLun: started for lun: " + lunUuid);
		try {
			Lun vmfsLun = storageClientService.getLunByUuid(svmUuid,lunUuid);
			return vmfsLun;
		} catch (Exception e) {
			logger.error("PreMountServiceImpl::findVmfsLun: Failed to find vmfs lun", e);
			throw new StorageFaultException(e.getMessage());
		}
	}
	
	/**
	 * Creates a LUN map for each child igroup the LUN is not yet mapped to. The LUN's map list is
	 * the snapshot in the passed Lun and is not refreshed between igroups. The first failed map
	 * stops the loop with ProtocolException, and maps already created stay in place.
	 */
	private void createLunMapForIgroup(List<String> childIgroupUuids, Lun lun,String svmUuid) throws StorageFaultException, NoSuchMessageException, ProtocolException {
		logger.info("CreateIgroupRequest Task::createLunMapForIgroup: Entered method");
		// An empty child list is rejected with a localized message rather than treated as nothing
		// to map.
		if (childIgroupUuids.size() == 0) {
			logger.error("No Child Igroups present in response");
			throw new ProtocolException(messages.getMessage("no.child.igroups.in.response"));
		}
		igroupLoop:
		for (String igroupUUID : childIgroupUuids) {
			// Example: a LUN already mapped to g1 with children [g1, g2] skips g1 through the
			// labeled continue and creates only the map for g2.
			if (!CollectionUtils.isEmpty(lun.getLunMap())) {
				for (LunMap curr : lun.getLunMap()) {
					if (igroupUUID.equals(curr.getIgroupUuid())) {
						logger.debug("createLunMapForIgroup: lun-map exist for iGroup " + igroupUUID);
						continue igroupLoop;
					}
				}
			}
			LunMap argLunMap = new LunMap();
			argLunMap.setIgroupUuid(igroupUUID);
			logger.debug("createLunMapForIgroup: Creating lun-map for iGroup " + igroupUUID);
			try {
				logger.debug("createLunMapForIgroup: Get Lun By name : " + lun.getName() + " :: " + lun);
				storageClientService.createLunMap(svmUuid, lun.getUuid(), argLunMap);
			} catch (Exception e) {
				logger.error("createLunMapForIgroup: Failed with error {} ", e);
				throw new ProtocolException(messages.getMessage("lun.map.failed", lun) + " " + e.getMessage());
			}
			logger.debug("createLunMapForIgroup: lun-map created for iGroup " + igroupUUID);
		}
		logger.info("createLunMapForIgroup: Exiting method. Lun map completed.");
	}

	/**
	 * Publishes the host-side mount once the LUN or PE is ready; job data supplies the premount
	 * request, and the job's resource id names the datastore. For VMFS, the LUN is required, its
	 * id, serial number and availability zone are saved on the datastore, and a traditional mount
	 * task goes only to hosts with initiators. For any other type, a vVol mount task goes to every
	 * host in the map.
	 */
	@Override
	public void publishMountDatastoreTask(Task task, com.soltevo.vasa.commons.storage.model.Lun lun,boolean isMount) throws Exception {
		logger.info("PreMountServiceImpl:: publishMountDatastoreTask started...");
		logger.info("PreMountServiceImpl:: publishMountDatastoreTask: Task {}, Lun {}", task, lun);
		try {
			Job job = jobUtil.getJob(Long.valueOf(task.getJobId()),false);
			ObjectMapper objectMapper = new ObjectMapper();
			
			Map<String, Object> jobDataMap = jobUtil.getJobData(Long.valueOf(task.getJobId()));
			Map<String, Object> preMountDSMap = (Map<String, Object>) jobDataMap.get("preMountDS");
			PreMountCreateDS preMountCreateDS = objectMapper.convertValue(preMountDSMap, PreMountCreateDS.class);
			// Hosts whose initiator list is empty are removed, so {h1: [a], h2: []} gives [h1].
			// The copy is edited while the map's key set is iterated, not the list itself, so no
			// concurrent modification occurs.
			List<String> targetMORefs = new ArrayList<>(preMountCreateDS.getTargetMORefToInitiatiorsMap().keySet());
			for(String targetMoref : preMountCreateDS.getTargetMORefToInitiatiorsMap().keySet()) {
				if(preMountCreateDS.getTargetMORefToInitiatiorsMap().get(targetMoref).isEmpty()) {
					targetMORefs.remove(targetMoref);
				}
			}
			logger.info("PreMountServiceImpl:: publishMountDatastoreTask: Job {}", job);

			Datastore datastore = datastoreService.getDatastore(job.getResourceId());
			logger.info("PreMountServiceImpl:: publishMountDatastoreTask: Datastore {}", datastore);

			// UUID.fromString throws IllegalArgumentException on a malformed vCenter guid, which
			// ends as ProtocolException below.
			UUID vCenterGuid = UUID.fromString(datastore.getVcenterGuid());
			String protocol  =datastore.getProtocol();
			String datastoreName = datastore.getName();
			String containerUuid = datastore.getId();
			
			// The type is compared to the VMFS value ignoring case; every other type, not only
			// vVol, takes the else branch.
			if (datastore.getType().equalsIgnoreCase(DatastoreTypeEnum.VMFS.getValue())) {
				if (null == lun) {
					logger.error("Lun Not Found with datastore: " + datastoreName);
					throw new ProviderException("Lun Not Found for DS: " + datastoreName);
				}

				
				// A fresh object holding only the id and the LUN fields is passed to
				// updateDatastore, so no other datastore field is set from here.
				Datastore datastoreUpdate = new Datastore();
				datastoreUpdate.setId(datastore.getId());
				datastoreUpdate.setLunId(UUID.fromString(lun.getUuid()));
				datastoreUpdate.setLunSerialNumber(lun.getSerialNumber());
				
				// Add StorageAvailabilityZone
				if (lun.getStorageAvailabilityZone() != null
						&& !StringUtils.isEmpty(lun.getStorageAvailabilityZone().getUuid())) {
					logger.debug("PreMountServiceImpl:: StorageAvailabilityZone : "
							+ lun.getStorageAvailabilityZone());
					// Only reached when the zone has a non-empty UUID; otherwise no zone list is
					// set on the update.
					List<StorageAvailabilityZone> storageAvailabilityZones = new ArrayList<StorageAvailabilityZone>();
					storageAvailabilityZones.add(lun.getStorageAvailabilityZone());
					datastoreUpdate.setStorageAvaialbilityZones(storageAvailabilityZones);
				}
				
				datastoreService.updateDatastore(datastoreUpdate);
				
				// The same values are copied onto the loaded datastore because the mount metadata
				// below reads the LUN id and serial number from it.
				datastore.setLunId(UUID.fromString(lun.getUuid()));
				datastore.setLunSerialNumber(lun.getSerialNumber());
				logger.info(
						"PreMountServiceImpl: publishMountDatastoreTask: Publishing task message for rescanHostHBA and mount for "
								+ targetMORefs);
				
				logger.info("PreMountServiceImpl:: publishMountDatastoreTask: Datastore {}", datastore);
				
				TraditionalVMFSMetadata mountDatastore = new TraditionalVMFSMetadata();
				mountDatastore.setDsName(datastoreName);
				mountDatastore.setHostMorefs(targetMORefs);
		        mountDatastore.setVcguid(vCenterGuid);
		        mountDatastore.setProtocol(protocol);
		        mountDatastore.setLunUUID(datastore.getLunId());
		        mountDatastore.setLunSerialNumber(datastore.getLunSerialNumber());
		        mountDatastore.setMount(isMount);
		        
		        logger.info("PreMountServiceImpl: publishMountDatastoreTask: before publish " + mountDatastore);

				// Published with no correlation id and no metadata, only the job id and the mount
				// content.
				mountTradVMFSDatastoreTaskPublisher.publish(task.getJobId(), null, null, mountDatastore);
				
			} else {
				// vvol
				MountDatastoreMetadata mountDatastore = new MountDatastoreMetadata();

				logger.debug("Fetched premountDS data from Job Data : " + preMountCreateDS);
				// The vVol mount uses every host key again, including hosts with empty initiator
				// lists that the filtering above removed.
				targetMORefs = new ArrayList<>(preMountCreateDS.getTargetMORefToInitiatiorsMap().keySet());
				mountDatastore.setDatastoreName(datastoreName);
				mountDatastore.setContainerUUID(UUID.fromString(containerUuid));
		        mountDatastore.setHostMorefs(targetMORefs);
		        mountDatastore.setVCenterGuid(vCenterGuid);
		        mountDatastore.setProtocol(protocol);
		        
		        logger.debug("PreMountServiceImpl: publishMountDatastoreTask: mountDatastore: " + mountDatastore);

				mountDatastoreTaskPublisher.publish(task.getJobId(), null, null, mountDatastore);

			
			}
			logger.info("PreMountServiceImpl: publishMountDatastoreTask: Published task message for rescanHostHBA and mount for "
					+ targetMORefs);
		} catch (Exception ex) {
			logger.error("PreMountServiceImpl::publishMountDatastoreTask: Exception while mounting the ds on hosts: ", ex);
			// Only the message is kept, so the stack trace appears only in the error log above.
			throw new ProtocolException(ex.getMessage());
		}

	}

	/**
	 * Method to publish task for MountDatastore
	 */
	@Override
	public void publishMountDatastoreTask(PreMountCreateDS preMountCreateDS,String jobId) throws Exception {
		logger.info("PreMountServiceImpl:: publishMountDatastoreTask started...");
		try {
			// Every host key is used as given, with no empty-list filtering;
			// preMountISCSICreateTask calls this with the inclusive map, where hosts may have
			// empty lists.
			List<String> targetMORefs = new ArrayList<>(preMountCreateDS.getTargetMORefToInitiatiorsMap().keySet());
			// The vCenter guid and datastore UUID must parse as UUIDs; a bad value, or a null
			// protocol or datastore UUID, ends as ProtocolException.
			UUID vCenterGuid = UUID.fromString(preMountCreateDS.getVcguid());
			String protocol  =preMountCreateDS.getProtocol().toString();
			String datastoreName = preMountCreateDS.getDsName();
			String containerUuid = preMountCreateDS.getDsUUID().toString();
				logger.debug("PreMountServiceImpl: publishMountDatastoreTask: Publishing task message for rescanHostHBA and mount for "
						+ targetMORefs);
				
				MountDatastoreMetadata mountDatastore = new MountDatastoreMetadata();
				mountDatastore.setDatastoreName(datastoreName);
				mountDatastore.setContainerUUID(UUID.fromString(containerUuid));
		        mountDatastore.setHostMorefs(targetMORefs);
		        mountDatastore.setVCenterGuid(vCenterGuid);
		        mountDatastore.setProtocol(protocol);
		        
				mountDatastoreTaskPublisher.publish(jobId, null, null, mountDatastore);
				logger.debug("PreMountServiceImpl: publishMountDatastoreTask: Published task message for rescanHostHBA and mount for "
						+ targetMORefs);
		} catch (Exception ex) {
			logger.error("PreMountServiceImpl::publishMountDatastoreTask: Exception while mounting the ds on hosts: ", ex);
			throw new ProtocolException(ex.getMessage());
		}

	}

	/**
	 * Publishes a request to detach the given child igroups from a parent igroup, in the
	 * DeleteNestedIgroupMetadata form that deleteNestedIgroupTask takes, reusing the task's
	 * correlation id; failures become ProtocolException.
	 */
	public void publishDeleteNestedIgroup(Task task,String jobId ,List<String> igroupUUIDs, String svmUuid,
			String parentIgroupUuid) throws Exception{
		logger.info("publishDeleteNestedIgroup:: publishDeleteNestedIgroup started.");
		try {
			DeleteNestedIgroupMetadata deleteNestedIgroup = new DeleteNestedIgroupMetadata();
			deleteNestedIgroup.setChildIgroupUuids(igroupUUIDs);
			deleteNestedIgroup.setParentIgroupUuid(parentIgroupUuid);
			deleteNestedIgroup.setSvmUuid(svmUuid);
			deleteNestedIgroupTaskPublisher.publish(jobId, task.getCorrelationId(), null, deleteNestedIgroup);
			logger.debug(
					"publishDeleteNestedIgroup: Published task message for deleting nested igroups " + deleteNestedIgroup);
		} catch (Exception ex) {
			logger.error(
					"PreMountServiceImpl::publishDeleteNestedIgroup: Exception while publishing delete nested igroups: ",
					ex);
			throw new ProtocolException(ex.getMessage());
		}
		
	}
	
/**
 * Publishes a request to unmap one LUN from the given child igroups and possibly delete it, in the
 * DeleteLunAndLunMapMetadata form that deleteLunAndLunMap takes. There, operation,
 * unmountOnAllHosts and sharedLun decide whether the LUN itself is deleted, and a true sharedLun
 * keeps it.
 */
public void publishDeleteLunAndLunMap(Task task,String jobId,List<String> igroupUUIDs,String svmUuid,String parentIgroupUuid, String lunUuid , String operation, Boolean unmountOnAllHosts, Boolean sharedLun) throws Exception{
		logger.info("publishDeleteLunAndLunMap:: publishDeleteLunAndLunMap started.");
		try {
			DeleteLunAndLunMapMetadata deleteLunAndLunMapMetadata = new DeleteLunAndLunMapMetadata();
			deleteLunAndLunMapMetadata.setChildIgroupUuids(igroupUUIDs);
			deleteLunAndLunMapMetadata.setOperation(operation);
			deleteLunAndLunMapMetadata.setParentIgroupUuid(parentIgroupUuid);
			deleteLunAndLunMapMetadata.setSvmUuid(svmUuid);
			deleteLunAndLunMapMetadata.setUnmountOnAllHosts(unmountOnAllHosts);
			deleteLunAndLunMapMetadata.setLunUuid(lunUuid);
			deleteLunAndLunMapMetadata.setSharedLun(sharedLun);
			deleteLunAndLunMapTaskPublisher.publish(jobId, task.getCorrelationId(), null, deleteLunAndLunMapMetadata);
			logger.debug(
					"publishDeleteLunAndLunMap: Published task message for deleting luns and lunmaps " + deleteLunAndLunMapMetadata);
		} catch (Exception ex) {
			logger.error(
					"PreMountServiceImpl::publishDeleteLunAndLunMap: Exception while mounting the ds on hosts: ",
					ex);
			throw new ProtocolException(ex.getMessage());
		}
		
	}

	/**
	 * Starts an unmount: checks that the datastore has an igroup policy with a name, asks
	 * igroupService which child igroups to unmap and whether all hosts are covered, then runs the
	 * teardown with operation "unmount". Every failure, including a missing policy, ends as
	 * ProtocolException.
	 */
	@Override
	public void preUnmountTask(Task task, PreUnmountDS dsContent, boolean isUnMount) throws Exception {
		try {
			logger.info("Preunmount task started..");
			// Equivalent to a missing policy or a missing or empty igroup name; both stop the
			// unmount before any storage call.
			if (dsContent.getIgroupPolicy() == null
					|| ((dsContent.getIgroupPolicy() != null)
							&& (!Utils.isReal(dsContent.getIgroupPolicy().getIgroupName())))) {
				logger.error("preUnmountTask: igroup mapping not found for vcguid : {} and datastore uuid : {}",
						dsContent.getVcguid().toString(), dsContent.getDsUUID().toString());
				throw new ProtocolException("Igroup mapping not found");
			}

			IgroupsToUnmount igroupsToUnmount = igroupService.getIgroupsToUnmount(task, dsContent);
			logger.info("preUnmountTask: igroupsToUnmount: "+igroupsToUnmount);

			performUnmaporDeletePELunOperations(task, igroupsToUnmount.getIgroupUUIDs(),
					igroupsToUnmount.isUnmountOnAllHosts(),
					dsContent, igroupsToUnmount.getInvalidTargetMorefs(),dsContent.getIgroupPolicy().getIgroupID(),dsContent.getIgroupPolicy().getIgroupName(),isUnMount,"unmount");

		} catch (Exception ex) {
			logger.error("preUnmountTask: Exception occured: ", ex);
			throw new ProtocolException("Exception occured during unmount : " + ex.getMessage());
		}
		
	}

	/**
	 * Shrinks a unified datastore: it requires an igroup id, refuses disaggregated datastores, and
	 * lists the parent igroup's child igroups from storage. unmountOnAllHosts and isUnMount are
	 * false, so a VMFS datastore has its LUN deleted rather than unmapped. The parent igroup is
	 * left alone, since that step runs only for "unmount".
	 */
	@Override
	public void preShrinkDSTask(Task task, PreUnmountDS dsContent) throws Exception {
		try {
			if(dsContent.getIgroupPolicy() == null || !Utils.isReal(dsContent.getIgroupPolicy().getIgroupID())){
				logger.error("preShrinkDSTask: igroup mapping not found for vcguid : {} and datastore uuid : {}",
						dsContent.getVcguid().toString(), dsContent.getDsUUID().toString());
				throw new ProtocolException("Igroup mapping not found");
			}
			
			
			Datastore datastore = datastoreService.getDatastore(dsContent.getDsUUID().toString());
			if (null != datastore.getDisaggregated() && datastore.getDisaggregated()) 
				throw new BadRequestException("Not Supported");
			Igroup igroup  = storageClientService.getIgroupBySvmUuidAndIgroupUuid(dsContent.getStorageArrayUUID().toString(), dsContent.getIgroupPolicy().getIgroupID());
			logger.debug("Parent Igroup for DS: {} Igroup: {}",dsContent.getDsMORef(), igroup);
			List<String> igroupUuidList = new ArrayList<String>();
			for (IGroupConcise igroupConcise : igroup.getIgroups()) {
				igroupUuidList.add(igroupConcise.getUuid());
			}
			performUnmaporDeletePELunOperations(task, igroupUuidList, false, dsContent, null,igroup.getUuid(),igroup.getName(),false,"shrink");
				
		} catch (Exception ex) {
			logger.error("preShrinkDS: Exception occured: ", ex);
			throw new ProtocolException("Exception occured during unmount : " + ex.getMessage());
		}
	}

	/**
	 * Central teardown for unmount and shrink. For vVol, it finds the protocol endpoints,
	 * publishes a LUN unmap/delete task per PE LUN, then deletes the PE records and publishes
	 * DELETE events. For VMFS, it unmaps or deletes the datastore LUN directly. For unmount, it
	 * then removes or detaches the parent igroup unless another datastore in the vCenter uses it.
	 * Errors leave as ProtocolException; missing PE LUNs only add warnings.
	 */
	private void performUnmaporDeletePELunOperations(Task task, List<String> igroupUuidList,
			Boolean unmountOnAllHosts, PreUnmountDS dsContent, List<String> invalidTargetMorefs, String parentIgroupID,String parentIgroupName,boolean isUnMount,String operation)
			throws Exception {
		try {
			logger.info("PreMountServiceImpl: performUnmaporDeletePELunOperations start");
			// Thread-safe collections, because the async PE lookups below add to them
			// concurrently.
			List<ProtocolEndpoint> deletePEList = new CopyOnWriteArrayList<>();
			List<Event> peEventList = new CopyOnWriteArrayList<>();
			Map<UUID, String> exceptionForFlexVols = new ConcurrentHashMap<>();
			Map<String, String> warningForUnmount = new ConcurrentHashMap<>();
			Svm svm = storageClientService.getSvmByUuid(dsContent.getStorageArrayUUID().toString());

			// On unmount, hosts that could not be matched only produce a warning; the work still
			// proceeds for the other hosts.
			if (operation.equals("unmount") && Utils.isReal(invalidTargetMorefs)) {
				warningForUnmount.put("unmount", "Unable to unmount on hosts : " + invalidTargetMorefs
						+ ", perhaps datastore is not mounted on these hosts or the igroup for these hosts is a migrated one");
			} 

			logger.info("PreMountServiceImpl: performUnmaporDeletePELunOperations: IGroupUUID fetched: "
					+ igroupUuidList); 

			// The vVol test is exact and case-sensitive, while the VMFS test below ignores case; a
			// type matching neither skips the LUN work and goes on to the igroup step.
			if (dsContent.getDsType().equals("vvol")) {
				List<CompletableFuture<Void>> completableFutures = new ArrayList<>();
				// On a disaggregated SVM, a single async task finds all PEs by vCenter guid and
				// datastore UUID.
				if (svm != null && svm.getDisaggregated() != null &&  Boolean.TRUE.equals(svm.getDisaggregated())) {
					logger.info("PreMountServiceImpl: SVM is Disaggregated getting Protocol Endpoints by dsUUID and vcguid");

					CompletableFuture<Void> future = CompletableFuture.runAsync(() -> {
						try {
							Map<String, Object> params = new HashMap<>();
							params.put("vcguid", dsContent.getVcguid());
							params.put("datastoreUuid", dsContent.getDsUUID().toString());
							List<ProtocolEndpoint> pesByVcguidAndDsUUID = protocolEndpointService.findBy(params);
							if (!CollectionUtils.isEmpty(pesByVcguidAndDsUUID)) {
								for (ProtocolEndpoint pe : pesByVcguidAndDsUUID) {
									// The PE record and its DELETE event are queued only when
									// unmounting from all hosts or shrinking. Otherwise the PE
									// stays, and the published task removes only its LUN maps for
									// the given igroups.
									if (unmountOnAllHosts || operation.equals("shrink")) {
											deletePEList.add(pe);
											peEventList.add(createPeConfigEventInstance(pe.getStorageArrayUuid(),
													pe.getId(), pe.getVcguid(), EventConfigTypeEnumeration.DELETE));
									}
									Lun peLun = null;
									peLun = storageClientService
											.getLunByName(dsContent.getStorageArrayUUID().toString(), pe.getPath());
									// A PE whose LUN is gone is recorded as a warning keyed by the
									// PE's text and skipped, so the remaining PEs are still
									// handled.
									if (peLun == null) {
										logger.warn("PreMountServiceImpl: performUnmaporDeletePELunOperations: LUN "
												+ pe.getPath() + " not found");
										warningForUnmount.put(pe.toString(),"LUN " + pe.getPath() + "not found");
										continue;
									}
									// sharedLun is always false here, since this path does no
									// shared-volume check.
									publishDeleteLunAndLunMap(task, task.getJobId(), igroupUuidList,
											dsContent.getStorageArrayUUID().toString(), parentIgroupID, peLun.getUuid(),operation,unmountOnAllHosts,false);
								}
							} else {
								logger.error(
										"PreMountServiceImpl: performUnmaporDeletePELunOperations:  PEs not found for datastoreUUID : {}",
										dsContent.getDsUUID().toString());
							}
						} catch (Exception ex) {
							logger.error(
									"PreMountServiceImpl: performUnmaporDeletePELunOperations failed during delete/unmap of lun for dsname:dsUUID:: {}:{} : {}",
									dsContent.getDsName(),dsContent.getDsUUID(), ex);
							exceptionForFlexVols.put(dsContent.getDsUUID(), ex.getMessage());
						}
					});
					completableFutures.add(future);
				} else {
					// On a unified SVM, each volume gets its own async task that looks up PEs by
					// volume and vCenter guid and handles only the first one returned.
					for (UUID volumeUuid : (dsContent).getVolumeUUIDs()) {
						logger.debug("PreMountServiceImpl: performUnmaporDeletePELunOperations: volumeUuid: "
								+ volumeUuid);
						CompletableFuture<Void> future = CompletableFuture.runAsync(() -> {
							try {
								Map<String, Object> params = new HashMap<>();
								params.put("volumeUuid", volumeUuid);
								params.put("vcguid", dsContent.getVcguid());
								List<ProtocolEndpoint> pesByVcguidandVolumeUuid = protocolEndpointService
										.findBy(params);
								if (!CollectionUtils.isEmpty(pesByVcguidandVolumeUuid)) {
									ProtocolEndpoint peByVcguidandVolumeUuid = pesByVcguidandVolumeUuid.get(0);
									if (unmountOnAllHosts || operation.equals("shrink")) {
										deletePEList.add(peByVcguidandVolumeUuid);
										peEventList.add(createPeConfigEventInstance(
												peByVcguidandVolumeUuid.getStorageArrayUuid(),
												peByVcguidandVolumeUuid.getId(),
												peByVcguidandVolumeUuid.getVcguid(), EventConfigTypeEnumeration.DELETE));
									}
									Lun peLun = null;
									peLun = storageClientService.getLunByName(
											dsContent.getStorageArrayUUID().toString(),
											peByVcguidandVolumeUuid.getPath());
									if (peLun == null) {
										logger.warn("PreMountServiceImpl: performUnmaporDeletePELunOperations: LUN "
												+ peByVcguidandVolumeUuid.getPath() + " not found");
										warningForUnmount.put(volumeUuid.toString(),"LUN " + peByVcguidandVolumeUuid.getPath() + "not found");
										// return ends only this volume's async task; other volumes
										// continue.
										return;
									}
									// The PE LUN counts as shared when its volume has more than
									// one container record. For example, getNumRecords() of 2 sets
									// sharedPELun, and the published task then keeps the LUN and
									// removes only maps. The check runs only when the LUN could be
									// deleted at all.
									Boolean sharedPELun = false;
									if(unmountOnAllHosts || operation.equals("shrink")) {
										GetContainersResponse containersResponse = datastoreFeignClient.getContainersByVolumeUUIDs(List.of(volumeUuid.toString()));
										logger.debug("PreMountServiceImpl:: Containers returned from getContainersByVolumeUUIDs: "+containersResponse);
										if(containersResponse.getNumRecords() > 1){
											logger.debug("PreMountServiceImpl:: The volume of the corresponding lun is shared with other vcenters {}", peLun.getUuid());
											sharedPELun = true;
										}
									}
									publishDeleteLunAndLunMap(task, task.getJobId(), igroupUuidList,
											dsContent.getStorageArrayUUID().toString(), parentIgroupID, peLun.getUuid(),operation,unmountOnAllHosts,sharedPELun);
								} else {
									logger.error(
											"PreMountServiceImpl: performUnmaporDeletePELunOperations:  PEs not found for volume : {}",
											volumeUuid);
								}
							} catch (Exception ex) {
								logger.error(
										"PreMountServiceImpl: performUnmaporDeletePELunOperations failed during delete/unmap of lun for flexVol {} : {}",
										volumeUuid, ex);
								// Failures are keyed by volume UUID, so one failed volume does not
								// stop the others; the disaggregated path keys its failure by
								// datastore UUID.
								exceptionForFlexVols.put(volumeUuid, ex.getMessage());
							}
						});
						completableFutures.add(future);
					}
				}
				
				// Every PE task finishes before any result is judged; the lambdas catch their own
				// errors, so join returns normally.
				CompletableFuture.allOf(completableFutures.toArray(new CompletableFuture[completableFutures.size()]))
						.join();
				
				StringBuilder exceptionMessages = new StringBuilder();
				for (Map.Entry<UUID, String> exceptionEntry : exceptionForFlexVols.entrySet()) {
					UUID volUUID = exceptionEntry.getKey();
					logger.error(
							"PreMountServiceImpl: performUnmaporDeletePELunOperations: Error occurred while lun workflow for flexvol {} : {}",
							volUUID, exceptionEntry.getValue());
					exceptionMessages.append(
							"\nPreMountServiceImpl: performUnmaporDeletePELunOperations: Error occurred while lun workflow for flexvol:"
									+ volUUID + " : " + exceptionEntry.getValue());
				}
				// Warnings set task and job status to WARNING with a combined message but do not
				// stop the flow; if exceptions were also recorded, the throw below still follows.
				if (!(warningForUnmount.isEmpty())){
					StringBuilder warningMessages = new StringBuilder();
					for (Map.Entry<String, String> warningEntry : warningForUnmount.entrySet()) {
					String warningKey = warningEntry.getKey();
					logger.error(
							"PreMountServiceImpl: performUnmaporDeletePELunOperations: Error occurred while unmount workflow for operation/volume {} : {}",
							warningKey, warningEntry.getValue());
					warningMessages.append(
							"\nPreMountServiceImpl: performUnmaporDeletePELunOperations: Error occurred while lun workflow for flexvol:"
									+ warningKey + " : " + warningEntry.getValue());
					}
					logger.error(
						"PreMountServiceImpl: performUnmaporDeletePELunOperations: Warnings in thread level executions");
					task.setErrorMessage(warningMessages.toString());
					task.setTaskStatus(Status.WARNING);
					task.setJobStatus(Status.WARNING);
				} 
				// Any recorded exception stops here, before PE records are deleted or events
				// published, so a partial failure leaves every PE record in place.
				if (!exceptionForFlexVols.isEmpty()) {
					logger.error(
							"PreMountServiceImpl: performUnmaporDeletePELunOperations: Exceptions in thread level executions");
					throw new ProtocolException(exceptionMessages.toString());
				}
			
				logger.debug("PreMountServiceImpl: performUnmaporDeletePELunOperations: deleting PEs");
				// The list may be empty when PEs were kept; the event batch call is still made,
				// with a fresh random UUID as correlation id.
				protocolEndpointService.deleteMany(deletePEList);
				logger.debug("PreMountServiceImpl: performUnmaporDeletePELunOperations: publish delete PE call");
				Map<String, Object> metadata = new HashMap<>();
				metadata.put("entityName", EntityTypeEnumeration.PROTOCOL_ENDPOINT.getValue());
				metadata.put("eventType", EventConfigTypeEnumeration.DELETE.getValue());
				eventBatchTaskPublisher.publish(task.getJobId(), UUID.randomUUID().toString(), metadata,
						peEventList);
			} else if (dsContent.getDsType().equalsIgnoreCase("vmfs")) {
				
				// For VMFS on unmount, the datastore LUN is unmapped from each listed igroup in
				// order, and the first failure stops the rest. Otherwise the LUN is deleted
				// through deleteLun, which on a disaggregated SVM only publishes a delete task.
				try {
					if(isUnMount) {
					logger.debug("PreMountServiceImpl: unMapLun datastoreType is VMFS");
					for (String igroupUuid : igroupUuidList) {
						logger.debug("PreMountServiceImpl: deleteLunmap associated with - " + igroupUuid
								+ "for lun: " + dsContent.getLunUUID());

						storageClientService.deleteLunMap(dsContent.getStorageArrayUUID().toString(),
								dsContent.getLunUUID(), igroupUuid, parentIgroupID);

					}
				}
				else {
					deleteLun(task.getJobId(),svm.getUuid(),dsContent.getLunUUID());
				}
				} catch (FeignException.NotFound e) {
					// Both catches turn the failure into StorageFaultException, so a LUN not found
					// is an error here, unlike a missing PE LUN in the vVol path.
					logger.error(
							"PreMountServiceImpl: deleteLunMap failed during unmap of lun or deletion of lun : {}",
							e);
					throw new StorageFaultException(e.getMessage());

				} catch (Exception e) {
					logger.error("PreMountServiceImpl: deleteLunMap failed during unmap or deletion{}",e);
					throw new StorageFaultException(e.getMessage());
				}
				
			}
			// Only unmount touches the parent igroup. It is kept when any datastore in the vCenter
			// with a different moref has the same igroup id in its policy. For example, datastores
			// A (being unmounted) and B both pointing at igroup P keep P. The same check exists as
			// checkParentIgroupDSAssociation.
			if (operation.equals("unmount")) {
				Boolean parentIgroupIsBeingReused = false;
				List<Datastore> datastoreList = new ArrayList<>();
				GetAllDatastoreResponse vvolDatastores = datastoreFeignClient
						.getAllTraditionalDatastores(dsContent.getVcguid());
				if (!Objects.isNull(vvolDatastores) && !Objects.isNull(vvolDatastores.getDatastoreList())) {
					datastoreList.addAll(vvolDatastores.getDatastoreList());
				}
				GetAllDatastoreResponse tradDatastores = datastoreFeignClient
						.getAllDatastores(dsContent.getVcguid());
				if (!Objects.isNull(tradDatastores) && !Objects.isNull(tradDatastores.getDatastoreList())) {
					datastoreList.addAll(tradDatastores.getDatastoreList());
				}
				logger.debug(
						"All Datastores available: " + datastoreList);
				for (Datastore datastore : datastoreList) {
					if ((datastore.getIgroupPolicy() != null)
							&& (Utils.isReal(datastore.getIgroupPolicy().getIgroupID()))
							&& (datastore.getIgroupPolicy().getIgroupID().equals(parentIgroupID))) {
						if (!datastore.getDsMoref().equals(dsContent.getDsMORef())) {
							parentIgroupIsBeingReused = true;
							logger.debug("ParentIgroup is being reused " + parentIgroupIsBeingReused);
							break;
						}
					}
				}
				try {
					if (!parentIgroupIsBeingReused) {
						logger.debug("parentIgroupIsBeingReused : " + parentIgroupIsBeingReused);
						// A parent whose name starts with otv_ is deleted outright when every host
						// is unmounted. Any other parent, or a partial unmount, only has the
						// listed child igroups detached through a published task.
						if (unmountOnAllHosts) {
							logger.debug("unmountOnAllHosts : " + unmountOnAllHosts);
							if (parentIgroupName.startsWith("otv_")) {
									storageClientService.deleteIgroup(dsContent.getStorageArrayUUID().toString(),
										parentIgroupID);
							
							} else {
								publishDeleteNestedIgroup(task, task.getJobId(), igroupUuidList,
										dsContent.getStorageArrayUUID().toString(), parentIgroupID);
							}
							
						}
						else {
							publishDeleteNestedIgroup(task, task.getJobId(), igroupUuidList,
									dsContent.getStorageArrayUUID().toString(), parentIgroupID);
						}
					}
				} catch (FeignException.NotFound e) {
					logger.warn("PreMountServiceImpl: deleteIgroup/deleteNested igroup failed : {}", e);
					}
			}
			logger.info("PreMountServiceImpl: performUnmaporDeletePELunOperations end");
		} catch (Exception ex) {
			logger.error("PreMountServiceImpl::performUnmaporDeletePELunOperations: Exception : ", ex);
			throw new ProtocolException(ex.getMessage());
		}
	}

	
	/**
	 * Returns true when another datastore with a different moref in the same vCenter has the given
	 * parent igroup id in its igroup policy. A null dsContent, or null datastore lists, counts as
	 * no reuse. Both datastore listings are merged before the scan.
	 */
	private Boolean checkParentIgroupDSAssociation(PreUnmountDS dsContent, String parentIgroupID) {
		logger.info("checkParentIgroupDSAssociation starts: ");
		Boolean parentIgroupIsReused = false;
		if (dsContent != null) {
			List<Datastore> datastoreList = new ArrayList<>();
			GetAllDatastoreResponse tradDatastores = datastoreFeignClient
					.getAllTraditionalDatastores(dsContent.getVcguid());
			if (!Objects.isNull(tradDatastores) && !Objects.isNull(tradDatastores.getDatastoreList())) {
				datastoreList.addAll(tradDatastores.getDatastoreList());
			}
			GetAllDatastoreResponse vvolDatastores = datastoreFeignClient.getAllDatastores(dsContent.getVcguid());
			if (!Objects.isNull(vvolDatastores) && !Objects.isNull(vvolDatastores.getDatastoreList())) {
				datastoreList.addAll(vvolDatastores.getDatastoreList());
			}

			logger.debug("All Datastores available: " + datastoreList);

			for (Datastore datastore : datastoreList) {
				if ((datastore.getIgroupPolicy() != null) && (Utils.isReal(datastore.getIgroupPolicy().getIgroupID()))
						&& (datastore.getIgroupPolicy().getIgroupID().equals(parentIgroupID))) {
					if (!datastore.getDsMoref().equals(dsContent.getDsMORef())) {
						parentIgroupIsReused = true;
						logger.debug("ParentIgroup is being reused " + parentIgroupIsReused);
						break;
					}
				}
			}
		}
		logger.info("checkParentIgroupDSAssociation completed: ");
		return parentIgroupIsReused;
	}
	/**
	 * Removes the parent igroup link. With all hosts unmounted, an otv_ parent is deleted
	 * directly; otherwise the given children are detached by publishing a nested-igroup delete.
	 * The caller has already checked that no other datastore uses the parent.
	 */
	private void deleteAndDissociateParentIgroup(Task task, List<String> igroupUuidList, Boolean unmountOnAllHosts,
			PreUnmountDS dsContent, String parentIgroupID, String parentIgroupName) throws Exception {

		logger.info("deleteAndDissociateParentIgroup  starts:");
		if (unmountOnAllHosts) {
			logger.debug("unmountOnAllHosts : " + unmountOnAllHosts);
			if (parentIgroupName.startsWith("otv_")) {
					storageClientService.deleteIgroup(dsContent.getStorageArrayUUID().toString(), parentIgroupID);
					
			} else {
				publishDeleteNestedIgroup(task, task.getJobId(), igroupUuidList,
						dsContent.getStorageArrayUUID().toString(), parentIgroupID);
			}

		} else {
			publishDeleteNestedIgroup(task, task.getJobId(), igroupUuidList,
					dsContent.getStorageArrayUUID().toString(), parentIgroupID);
		}
		logger.info("deleteAndDissociateParentIgroup  completed:");
	}
	/**
	 * Runs the reuse check and removes the parent only when it is unused. A null dsContent does
	 * nothing, and a not-found response from storage is logged rather than thrown.
	 */
	private void deleteParentIgroupIfNotReused(Task task, List<String> igroupUuidList, Boolean unmountOnAllHosts,
			PreUnmountDS dsContent, String parentIgroupID,String parentIgroupName) throws Exception {
		logger.info("deleteParentIgroupIfNotReused: starts");

		if (dsContent != null) {
			Boolean isIgroupAssociated = checkParentIgroupDSAssociation(dsContent, parentIgroupID);
			try {
				if (!isIgroupAssociated) {
					logger.debug("isIgroupAssociated : " + isIgroupAssociated);
					deleteAndDissociateParentIgroup(task,igroupUuidList, unmountOnAllHosts,dsContent,parentIgroupID,parentIgroupName);
				}
			}
			catch(FeignException.NotFound e) {
				logger.warn("PreMountServiceImpl: deleteIgroup/deleteNested igroup failed : {}",e);
			}
		}
		logger.info("deleteParentIgroupIfNotReused: ends");
	}
	/**
	 * Detaches each child igroup from the parent in list order. A not-found or bad-request
	 * response ends the loop and is only logged, so children after the failing one stay attached;
	 * any other exception propagates.
	 */
	@Override
	public void deleteNestedIgroupTask(DeleteNestedIgroupMetadata deleteNestedIgroupMetadata, Task task)
			throws Exception {
		logger.debug("deletNestedIgroupTask: deleteNestedIgroup : " + deleteNestedIgroupMetadata);
		try {
			for(String childIgroup :deleteNestedIgroupMetadata.getChildIgroupUuids()){
				storageClientService.deleteNestedIgroup(deleteNestedIgroupMetadata.getSvmUuid(),
					deleteNestedIgroupMetadata.getParentIgroupUuid(), childIgroup);
			}
		}

		catch (FeignException.NotFound e) {
			logger.warn("PreMountServiceImpl: deleteIgroup/deleteNested igroup failed : {}", e);
			
		}
		 catch (FeignException.BadRequest e) {
			logger.warn("PreMountServiceImpl: deleteNestedIgroup failed : {}", e);
		}
		logger.debug("deletNestedIgroupTask: completed");
		
	}
	/**
	 * Handles the published delete-LUN-and-map request: unmaps the LUN from each child igroup
	 * concurrently, then decides on the LUN itself from the SVM type and flags. Not-found
	 * responses become task warnings. Other failures are gathered and thrown together as
	 * ProtocolException after the warnings are applied.
	 */
	@Override
	public void deleteLunAndLunMap(DeleteLunAndLunMapMetadata deleteLunAndLunMap, Task task) throws Exception {
		logger.debug("deletLunAndLunMap: deletLunAndLunMap : " + deleteLunAndLunMap);
		Map<String, String> exceptionForLun = new ConcurrentHashMap<>();
		Map<String, String> warningForUnmount = new ConcurrentHashMap<>();
		List<CompletableFuture<Void>> completableFutures = new ArrayList<>();
		// Looked up outside the try, so a failure here propagates directly instead of being
		// gathered.
		Svm svm = storageClientService.getSvmByUuid(deleteLunAndLunMap.getSvmUuid());

		try {
			// Unmap the lun for unified svms, or when not unmounting from all hosts
			if ((svm.getDisaggregated() != null && Boolean.FALSE.equals(svm.getDisaggregated()))
					|| !deleteLunAndLunMap.getUnmountOnAllHosts()) {
					// With a null disaggregated flag, only the not-all-hosts clause can start
					// unmapping.
					for (String igroupUuid : deleteLunAndLunMap.getChildIgroupUuids()) {	
					// Errors are keyed by LUN UUID, so when several igroups fail, each map keeps
					// only one message for the LUN.
					CompletableFuture<Void> future = CompletableFuture.runAsync(() -> {
					logger.debug("PreMountServiceImpl: deletLunAndLunMap: Lun associated only with igroup "+igroupUuid+". Hence proceeding with PE Lun deletion");
					try {
						storageClientService.deleteLunMap(deleteLunAndLunMap.getSvmUuid(), deleteLunAndLunMap.getLunUuid(), igroupUuid,
								deleteLunAndLunMap.getParentIgroupUuid());

						}
					catch (FeignException.NotFound e1) {
						logger.error("PreMountServiceImpl: deleteLunMap failed during delete/unmap of lun for flexVol {} : {}", deleteLunAndLunMap.getLunUuid(), e1);
						warningForUnmount.put(deleteLunAndLunMap.getLunUuid(),e1.getMessage());
					}
					catch (Exception e1) {
						logger.error("PreMountServiceImpl: deleteLunMap failed during delete/unmap of lun {} : {}", deleteLunAndLunMap.getLunUuid(), e1);
						exceptionForLun.put(deleteLunAndLunMap.getLunUuid(),e1.getMessage());
					} 
						});
					completableFutures.add(future);
					}
					// All unmaps finish before the LUN delete below starts, whether or not they
					// succeeded.
					CompletableFuture.allOf(completableFutures.toArray(new CompletableFuture[completableFutures.size()])).join();
			}
			// On a unified SVM, the LUN is deleted directly only when it is not shared and either
			// every host is unmounted or the operation is shrink. On a disaggregated SVM with
			// every host unmounted, a delete task is published instead. A null flag deletes
			// nothing.
			if (svm.getDisaggregated() != null && Boolean.FALSE.equals(svm.getDisaggregated())) {
				if (!deleteLunAndLunMap.getSharedLun() && (deleteLunAndLunMap.getUnmountOnAllHosts() || deleteLunAndLunMap.getOperation().equals("shrink"))) {
					logger.debug("deleteLunMap: Deleting Lun");
					storageClientService.deleteLun(deleteLunAndLunMap.getSvmUuid(), deleteLunAndLunMap.getLunUuid());
				}
			} else if (svm.getDisaggregated() != null &&  Boolean.TRUE.equals(svm.getDisaggregated()) && deleteLunAndLunMap.getUnmountOnAllHosts()) {
					DeleteDisaggregatedLun(deleteLunAndLunMap.getLunUuid(), UUID.fromString(deleteLunAndLunMap.getSvmUuid()), task);
			}
			
		}  catch (FeignException.NotFound e) {
			// A LUN that is already gone counts as done; other failures join the gathered errors.
			logger.warn("deleteLunAndLunMap: LUN not found for lun {} : {}", deleteLunAndLunMap.getLunUuid(), e);
		}  catch (Exception ex) {
			exceptionForLun.put(deleteLunAndLunMap.getLunUuid(), ex.getMessage());
		}
		
		StringBuilder exceptionMessages = new StringBuilder();
		for (Map.Entry<String, String> exceptionEntry : exceptionForLun.entrySet()) {
			String LunUuid = exceptionEntry.getKey();
			logger.error(
					"PreMountServiceImpl: deleteLunAndLunMap: Error occurred while lun workflow for Lun {} : {}",
					LunUuid, exceptionEntry.getValue());
			exceptionMessages.append(
					"\nPreMountServiceImpl: deleteLunAndLunMap: Error occurred while lun workflow for Lun:"
							+ LunUuid + " : " + exceptionEntry.getValue());
		}
		StringBuilder warningMessages = new StringBuilder();
		for (Map.Entry<String, String> warningEntry : warningForUnmount.entrySet()) {
			String warningKey = warningEntry.getKey();
			logger.error(
					"PreMountServiceImpl: deleteLunAndLunMap: Error occurred while unmount workflow for operation/volume {} : {}",
					warningKey, warningEntry.getValue());
			warningMessages.append(
					"\nPreMountServiceImpl: deleteLunAndLunMap: Error occurred while lun workflow for Lun:"
							+ warningKey + " : " + warningEntry.getValue());
		}
		// Warnings are applied first, so a task that also has errors ends with WARNING statuses
		// and the exception thrown below.
		if (!(warningForUnmount.isEmpty())){
			logger.error(
					"PreMountServiceImpl: deleteLunAndLunMap: Warnings in thread level executions");
			task.setErrorMessage(warningMessages.toString());
			task.setTaskStatus(Status.WARNING);
			task.setJobStatus(Status.WARNING);
			} 
		if (!exceptionForLun.isEmpty()) {
			logger.error(
					"PreMountServiceImpl: deleteLunAndLunMap: Exceptions in thread level executions");
			throw new ProtocolException(exceptionMessages.toString());
		}
		logger.debug("deleteLunAndLunMap: completed");
		
	}

	/**
	 * Wraps the LUN and SVM ids in a PreUnmountDS and publishes the storage delete task; the
	 * delete itself happens later, when that task is handled.
	 */
	private void DeleteDisaggregatedLun(String lunId, UUID svmId, Task task) throws Exception {

		logger.info("deleteLunMap: Deleting Disaggregated LUN");
		PreUnmountDS preUnmountDS = new PreUnmountDS();
		preUnmountDS.setLunUUID(lunId);
		preUnmountDS.setStorageArrayUUID(svmId);
		publishDeleteLunOnStorageTask(preUnmountDS, task.getJobId());
	}

	/**
	 * Publishes the vCenter-side unmount for the given hosts and datastore moref, passing
	 * isUnmount through unchanged. A dsType other than vvol in any case, including null, is sent
	 * as vmfs.
	 */
	@Override
	public void publishUnmountDatastoreonVcenterTask(PreUnmountDS preunmountDS, String jobId, boolean isUnmount) throws Exception {
		logger.info("PreMountServiceImpl:: publishUnmountDatastoreonVcenterTask started...");
		try {
			UnmountDatastoreMetadata unmountDatastore = new UnmountDatastoreMetadata();

			unmountDatastore.setHostMorefs(preunmountDS.getTargetMORefs());
			unmountDatastore.setVCenterGuid(UUID.fromString(preunmountDS.getVcguid()));
			unmountDatastore.setDatastoreMoref(preunmountDS.getDsMORef());
			unmountDatastore.setProtocol(preunmountDS.getProtocol().toString());
			unmountDatastore.setUnMount(isUnmount);
			if (DSType.vvol.getValue().equalsIgnoreCase(preunmountDS.getDsType())) {
				unmountDatastore.setDsType(DSType.vvol);
			} else {
				unmountDatastore.setDsType(DSType.vmfs);
			}

			unmountDatastoreTaskPublisher.publish(jobId, null, null, unmountDatastore);
			logger.debug(
					"PreMountServiceImpl: publishUnmountDatastoreonVcenterTask: Published task message for unmount for "
							+ preunmountDS.getTargetMORefs());
		} catch (Exception ex) {
			logger.error(
					"PreMountServiceImpl::publishUnmountDatastoreonVcenterTask: Exception while mounting the ds on hosts: ",
					ex);
			throw new ProtocolException(ex.getMessage());
		}
	}

	/**
	 * Publishes a LUN delete task built only from the LUN UUID and SVM UUID, with metadata
	 * allow_delete_while_mapped set to true and no correlation id.
	 */
	@Override
	public void publishDeleteLunOnStorageTask(PreUnmountDS preunmountDS, String jobId) throws Exception {
		logger.info("publishDeleteLunOnStorageTask:: started... preunmountDS:"+preunmountDS);
		try {
			com.soltevo.vasa.commons.storage.model.Lun lun = new com.soltevo.vasa.commons.storage.model.Lun();
			lun.setUuid(preunmountDS.getLunUUID());
			lun.setStorageArrayUUID(preunmountDS.getStorageArrayUUID().toString());
			Map<String, Object> metadata = new HashMap<>();
			metadata.put("allow_delete_while_mapped", true);
			DeleteLunTaskPublisher.publish(jobId, null, metadata, lun);
			logger.debug("publishDeleteLunOnStorageTask: publishDeleteLunOnStorageTask: Published task message for unmount for "
							+ preunmountDS.getTargetMORefs());
		} catch (Exception ex) {
			logger.error(
					"publishDeleteLunOnStorageTask::publishDeleteLunOnStorageTask: Exception while mounting the ds on hosts: ",
					ex);
			throw new ProtocolException(ex.getMessage());
		}
	}

	/**
	 * Maps the named LUNs to per-initiator igroups, fetching or creating those igroups first. A
	 * LUN whose initiator list already equals the host details counts as mapped, and if all do,
	 * the method returns without touching igroups. Mapping runs on a fixed pool with one task per
	 * LUN, and the first task failure is rethrown after the igroups are logged.
	 */
	@Override
	public void createIgroupAndLunMap(Task task, IgroupAndLunMap igroupAndLunMap) throws Exception {
		logger.info("createIgroupAndLunMapTask: Starting SRA CreateIgroupAndLunMap..");

		List<String> lunsThoseAreNotMapped = new ArrayList<String>(igroupAndLunMap.getLunNames());

		for (String lunName : igroupAndLunMap.getLunNames()) {
			List<String> initiators = storageClientService.getLunInitiators(igroupAndLunMap.getStorageArrayUUID(),
					lunName);
			// List.equals is order-sensitive, so the same initiators in another order still count
			// as not mapped.
			if (initiators != null && initiators.equals(igroupAndLunMap.getHostDetails())) {
				lunsThoseAreNotMapped.remove(lunName);
			}
		}

		if (lunsThoseAreNotMapped.size() == 0) {
			return;
		}

		List<Igroup> iGroups;
		try {
			iGroups = igroupService.fetchOrCreateIgroupsPerInitiator(igroupAndLunMap.getHostDetails(),
					igroupAndLunMap.getStorageArrayUUID(), igroupAndLunMap.getProtocol());
		} catch (Exception e) {
			logger.error("createIgroupAndLunMap: Error while creating IGroup {}", e.getMessage());
			throw e;
		}

		ExecutorService pool = Executors.newFixedThreadPool(Integer.parseInt(lunMapConcurrencyThreadLimit));
		CompletionService<Lun> completionService = new ExecutorCompletionService<>(pool);
		try {
			// Tenant id and correlation id are captured on the calling thread and set inside each
			// worker, since thread-local state does not carry over to pool threads.
			String tenantID = authUtil.getTenantId();
			String correlationID = ThreadContext.get("correlationId");
			// Every LUN name is submitted, including ones found mapped above; maps that already
			// exist are skipped per igroup, so those LUNs get no duplicates.
			for (String lunName : igroupAndLunMap.getLunNames()) {
				completionService.submit(() -> {
					logger.debug("Inside cllable thread ");
					authUtil.setTenantIDinThreadLocal(tenantID);
					ThreadContext.put("correlationId", correlationID);
					Lun lun = storageClientService.getLunByName(igroupAndLunMap.getStorageArrayUUID(), lunName);
					List<String> newIgroupUUIDs = iGroups.stream().map(Igroup::getUuid).collect(Collectors.toList());
					for (String newIgroupUUID : newIgroupUUIDs) {
						// A LUN with no map list gets a map to every igroup; otherwise only
						// igroups missing from its list get one.
						Optional.ofNullable(lun.getLunMap()).ifPresentOrElse(lunMaps -> {
							List<String> iGroupUUIDS = lunMaps.stream().map(LunMap::getIgroupUuid)
									.collect(Collectors.toList());
							if (!iGroupUUIDS.contains(newIgroupUUID)) {
								createLunMap(igroupAndLunMap.getStorageArrayUUID(), lun.getUuid(), newIgroupUUID);
							}
						}, () -> createLunMap(igroupAndLunMap.getStorageArrayUUID(), lun.getUuid(), newIgroupUUID));
					}
					return lun;
				});
			}
			// Waits for one completion per LUN name. get rethrows a task's failure as
			// ExecutionException, after which the remaining results are not awaited.
			for (int i = 0; i < igroupAndLunMap.getLunNames().size(); i++) {
				completionService.take().get();
			}
		} catch (Exception e) {
			for (Igroup igroup : iGroups) {
				logger.error("createIgroupAndLunMap: Error while mapping lun to Igroup for IgroupId {} {}",
						igroup.getUuid(), e.getMessage());
			}
			throw e;
		} finally {
			// shutdown refuses new submissions and lets tasks already started finish; it runs on
			// both success and failure.
			pool.shutdown();
		}

	}

	/**
	 * Creates one LUN map with no error handling, so failures propagate to the worker and out
	 * through take().get().
	 */
	private void createLunMap(String storageArrayUUID, String lunUUID, String iGroupUUID) {
		LunMap argLunMap = new LunMap();
		argLunMap.setIgroupUuid(iGroupUUID);
		storageClientService.createLunMap(storageArrayUUID, lunUUID, argLunMap);
	}

	/**
	 * Rolls back a traditional VMFS mount that failed on some hosts: finds the datastore LUN,
	 * works out the child igroups of the failed hosts, and calls rollbackPETasks. A newly created
	 * LUN goes in the created list, so it is deleted with its unused otv_ parent igroup when every
	 * host failed. An existing LUN is only unmapped. Failures become ProtocolException.
	 */
	@Override
	public void initUnmapLunOnFailedHosts(Task task, TraditionalVMFSMetadata traditionalVMFSMetadata,
			PreMountCreateDS preMountData, InitiatorGroup initiatorGroupData, Boolean lunCreated) throws Exception {

		logger.debug("intUnmapLunOnFailedHosts: started");
		
		try {
			
			List<Lun> existingLunsMapped = new ArrayList<Lun>();
			List<Lun> lunsCreatedonStorage = new ArrayList<Lun>();

			Lun lun = getLunByUUID(preMountData.getStorageArrayUUID().toString(),preMountData.getLunUUID().toString());
			if (lun == null) {
				logger.error("intUnmapLunOnFailedHosts: Cant find VMFS Lun with ID: ",preMountData.getLunUUID());
				throw new NotFoundException(
						"Cannot find VMFS Lun to map with iGroup, lun id: " + preMountData.getLunUUID());
			}

			if(lunCreated != null && lunCreated) {
				lunsCreatedonStorage.add(lun);
			}
			else {
				existingLunsMapped.add(lun);
			}
			
			Map<String,String> childIgroupMap = new HashMap<String,String>();
			List<String> failedChildIgroupUuidList = new ArrayList<String>();
			for(InitiatorGroup igroupData : initiatorGroupData.getChildIgroups()) {
				childIgroupMap.put(igroupData.getName(), igroupData.getUuid());
			}
			
			// Child igroup names follow otv_<hostMoref>_<vcguid>; a host with no matching child
			// adds null to the list.
			for(String hostMoref: traditionalVMFSMetadata.getHostMorefs()) {
				String childIgroupFullName = "otv_" +hostMoref+"_"+traditionalVMFSMetadata.getVcguid().toString();			
				failedChildIgroupUuidList.add(childIgroupMap.get(childIgroupFullName));
			}
			
			boolean mountFailedOnAllHosts = false;
			// Example: children for h1, h2 and h3 with failed hosts [h1, h2] give 2 != 3, so only
			// those two are unmapped and the LUN stays. Failed hosts [h1, h2, h3] give 3 == 3, and
			// the full cleanup runs. The count includes any null entries.
			if(failedChildIgroupUuidList.size() == childIgroupMap.size()){
				mountFailedOnAllHosts = true;
			}
			boolean deleteLunAndIgroup = true;
			logger.debug("intUnmapLunOnFailedHosts: List of failed child igroups: "+failedChildIgroupUuidList);
			// The LUN and parent igroup delete reads the job id and the premount data from its task.
			Task rollbackTask = new Task();
			rollbackTask.setJobId(task.getJobId());
			rollbackTask.setContent(preMountData);
			rollbackPETasks(rollbackTask, preMountData.getStorageArrayUUID().toString(),existingLunsMapped, lunsCreatedonStorage, failedChildIgroupUuidList,initiatorGroupData.getUuid() ,initiatorGroupData.getName(),mountFailedOnAllHosts,deleteLunAndIgroup);

			
		} catch (Exception e) {
			logger.error("intUnmapLunOnFailedHosts: Error while unmapping luns {}", initiatorGroupData.getName(), e.getMessage());
			throw new ProtocolException("intUnmapLunOnFailedHosts: Error while unmapping luns parentIG: " + initiatorGroupData.getName() + " {}" ,e);
		}
		logger.debug("intUnmapLunOnFailedHosts: completed");
		
	}

	/**
	 * Deletes a created LUN and, outside a mount, an otv_ parent igroup that no other datastore
	 * uses; each step logs its own failures and does not throw. The unmount data comes from task
	 * content: a PreUnmountDS is used as is and a PreMountCreateDS is converted. Any other content
	 * leaves it null, and the igroup step then does nothing.
	 */
	@Override
	public void deleteLunAndParentIgroup(Task task, String svmUuid, String lunUuid, String igroupUuid, String igroupName, Boolean lunCreated, boolean isMount) {

		logger.info("deleteLunAndParentIgroup: started");
		if (lunCreated != null && lunCreated) {
			try {
				deleteLun(task.getJobId(),svmUuid, lunUuid);
			} catch (Exception e1) {
				logger.error("deleteLunAndParentIgroup failed rollback while deleting lun from storage for LUN {}!, {}",
						lunUuid, e1.getMessage());
			}
		}
		if (!isMount && Utils.isReal(igroupName)){
			if(igroupName.startsWith("otv_"))
			{
				try {
					List<String> igroupUUIDs=new ArrayList<>();
					
					PreUnmountDS preUnmountDS = null;
					if(task.getContent() instanceof PreUnmountDS) {
						preUnmountDS = (PreUnmountDS) task.getContent();
					}
					else if(task.getContent() instanceof PreMountCreateDS) {
						PreMountCreateDS preMountData = (PreMountCreateDS) task.getContent();
						preUnmountDS = new PreUnmountDS();
						preUnmountDS.setLunUUID(lunUuid);
						preUnmountDS.setStorageArrayUUID(UUID.fromString(svmUuid));
						preUnmountDS.setVcguid(preMountData.getVcguid());
						preUnmountDS.setDsMORef(preMountData.getDsMORef());
						preUnmountDS.setProtocol(preMountData.getProtocol());
					}
					// The child list is empty and unmountOnAllHosts is true, so for an otv_ parent
					// an unused result leads to a direct deleteIgroup, never to a nested-igroup
					// publish.
					deleteParentIgroupIfNotReused(task, igroupUUIDs, !isMount, preUnmountDS, igroupUuid,igroupName);
				} catch(Exception e1) {
					logger.error("createLunAndLunMap failed while deleting parent igroup from storage for igroup {}!, {}",
							igroupUuid,e1.getMessage());
				}
			}
		}
		
		logger.info("deleteLunAndParentIgroup: completed");
		
	}

	/**
	 * A disaggregated SVM gets a delete task published under the job id, so the LUN is removed
	 * later; a unified one is deleted at once through the storage client.
	 */
	@Override
	public void deleteLun(String jobID, String svmUuid, String lunUuid) throws Exception {
		logger.info("deleteLun: Delete lun started.");
		Svm svm = storageClientService.getSvmByUuid(svmUuid);
		if(svm.getDisaggregated()) {
			logger.debug("deleteLun: svm is disaggregated.");
			PreUnmountDS preUnmountDS = new PreUnmountDS();
			preUnmountDS.setLunUUID(lunUuid);
			preUnmountDS.setStorageArrayUUID(UUID.fromString(svmUuid));
			publishDeleteLunOnStorageTask(preUnmountDS, jobID);
		}
		else {
			storageClientService.deleteLun(svmUuid, lunUuid);
		}
		logger.info("deleteLun: Delete lun completed.");
		
	}

	/**
	 * Resizes a VMFS LUN to the requested byte size, then publishes the host-side datastore
	 * expand; the patch carries only the LUN UUID, SVM UUID and capacity in MB.
	 */
	@Override
	public void resizeVmfsLunTask(ResizeVMFSDatastore expandTaskContent, Task task) throws Exception {
		 logger.info("resizeVmfsLunTask: started.");
			try {
				Lun lun = getLunByUUID(expandTaskContent.getSvmUuid(),expandTaskContent.getLunUuid());
				logger.info("resizeVmfsLunTask: lun." + lun);
				Lun modifiedLun = new Lun();
				modifiedLun.setUuid(lun.getUuid());
				modifiedLun.setSvmUuid(lun.getSvm().getUuid());

				Capacity capacity = new Capacity();
				// Bytes become whole megabytes with truncation: 10737418240 gives 10240 MB, while
				// 1,500,000 gives 1 MB.
				capacity.setSize((double) bytesToMeg(Long.parseLong(expandTaskContent.getSize())));
				capacity.setUnit("MB");
				modifiedLun.setCapacity(capacity);
				logger.info("resizeVmfsLunTask: modifiedLun." + modifiedLun);
				storageClientService.patchLunById(expandTaskContent.getSvmUuid(), expandTaskContent.getLunUuid(),
						modifiedLun);
				
				ExpandVMFSDatastore taskContent = new ExpandVMFSDatastore();
				taskContent.setHostMoref(expandTaskContent.getHostMoref());
				taskContent.setVCenterGuid(expandTaskContent.getVCenterGuid());
				taskContent.setDatastoreMoref(expandTaskContent.getDatastoreMoref());
				taskContent.setProtocol(expandTaskContent.getProtocol());
				
				expandDatastoreTaskPublisher.publish(task.getJobId(), task.getCorrelationId(), task.getMetadata(),
						taskContent);

			} catch (Exception e) {
				logger.warn("PreMountServiceImpl: resizeVmfsLunTask failed : {}",e);
				throw e;
			}
			logger.info("resizeVmfsLunTask: finished.");
	}

	/**
	 * Deletes protocol endpoint LUNs from the task content. A delete task with
	 * allow_delete_while_mapped is published for each LUN, and the PE records for those LUN UUIDs
	 * are cleaned up. The parent igroup teardown then runs even when there were no LUNs.
	 */
	@Override
	public void deletePELunAndIgroup(Task task) throws Exception {
		logger.info("deletePELunAndIgroup: Execution started.");
		try {
			Object content = task.getContent();
			ProtocolEndpointLun protocolEndpoint = objectMapper.convertValue(content,ProtocolEndpointLun.class);
			 List<com.soltevo.vasa.commons.storage.model.Lun> lunList = protocolEndpoint.getLuns();
			 List<String> lunUuids = new ArrayList<>();
			 if (!lunList.isEmpty()) {
			  for (com.soltevo.vasa.commons.storage.model.Lun lun : lunList) {
				  lunUuids.add(lun.getUuid());
				  Map<String, Object> metadata = new HashMap<>();
				  metadata.put("allow_delete_while_mapped", true);
				  DeleteLunTaskPublisher.publish(task.getJobId(), task.getCorrelationId(), metadata, lun);
			  }
			  protocolEndpointService.cleanupProtocolEndpoints(lunUuids);
			 }
		dissociateChildAndDeleteParentIgroup(task);
		}
		catch (Exception e) {
			logger.error("deletePELunAndIgroup : Error occured while deleting lun or igroup");
			throw new ProtocolException("deletePELunAndIgroup :Error while deleting lun or igroup",e);
		}
		logger.info("deletePELunAndIgroup: Execution completed.");
		
	}


	/**
	 * Undoes the igroup side of a failed vVol mount using job data: "preMountDS" gives the
	 * vCenter, SVM and datastore moref, and "premountIgroupsData" gives the parent igroup and its
	 * children. When no other datastore uses the parent, the children are detached first and the
	 * parent is then removed. Failures are wrapped as ProtocolException, the inner ones twice.
	 */
	@Override
	public void dissociateChildAndDeleteParentIgroup(Task task) throws Exception {
		try {
			logger.info("dissociateChildAndDeleteParentIgroup starts");

			Job job = jobUtil.getJob(Long.valueOf(task.getJobId()), false);
			Map<String, Object> jobDataMap = jobUtil.getJobData(job);
			PreUnmountDS preUnmountDS = null;
			Map<String, Object> preMount = (Map<String, Object>) jobDataMap.get("preMountDS");
			PreMountCreateDS preMountData = objectMapper.convertValue(preMount, PreMountCreateDS.class);

			Map<String, Object> preMountDSMap = (Map<String, Object>) jobDataMap.get("premountIgroupsData");
			InitiatorGroup igroup = objectMapper.convertValue(preMountDSMap, InitiatorGroup.class);

			logger.debug("dissociateChildAndDeleteParentIgroup:: Rollback Ds preMountData " + preMountData);
			preUnmountDS = new PreUnmountDS();
			preUnmountDS.setStorageArrayUUID(preMountData.getStorageArrayUUID());
			preUnmountDS.setVcguid(preMountData.getVcguid());
			preUnmountDS.setDsMORef(preMountData.getDsMORef());
			preUnmountDS.setProtocol(preMountData.getProtocol());
			logger.debug("dissociateChildAndDeleteParentIgroup:: Rollback Ds content " + preUnmountDS);
			Boolean IsParentIgroupReused = checkParentIgroupDSAssociation(preUnmountDS, igroup.getUuid());
			if (!IsParentIgroupReused) {
				try {
					DeleteNestedIgroupMetadata deleteNestedIgroupMetadata = new DeleteNestedIgroupMetadata();
					deleteNestedIgroupMetadata.setChildIgroupUuids(
							igroup.getChildIgroups().stream().map(x -> x.getUuid()).collect(Collectors.toList()));
					deleteNestedIgroupMetadata.setParentIgroupUuid(igroup.getUuid());
					deleteNestedIgroupMetadata.setSvmUuid(igroup.getSvmUUID());
					logger.debug("dissociateChildAndDeleteParentIgroup:: Delete igroup metadata "
							+ deleteNestedIgroupMetadata);
					deleteNestedIgroupTask(deleteNestedIgroupMetadata, task);
					// Called with unmountOnAllHosts true, so an otv_ parent is deleted directly;
					// any other parent has a nested delete for its children published again after
					// the detach just done.
					deleteAndDissociateParentIgroup(task,
							igroup.getChildIgroups().stream().map(x -> x.getUuid()).collect(Collectors.toList()),
							!IsParentIgroupReused, preUnmountDS, igroup.getUuid(), igroup.getName());
				} catch (Exception e1) {
					logger.error(
							"dissociateChildAndDeleteParentIgroup failed while deleting parent igroup from storage for igroup {}!, {}",
							preMountData.getIGroupUUID(), e1.getMessage());
					throw new ProtocolException("Error while deleting igroup", e1);
				}
			}
			logger.info("dissociateChildAndDeleteParentIgroup completed");
		}
		catch(Exception e) {
			logger.error("dissociateChildAndDeleteParentIgroup: deleteIgroup failed : {}",e);
			throw new ProtocolException("Error while dissociate and deleting igroup",e);
		}
	}
	
	/**
	 * Integer division truncates toward zero, so any remainder under one megabyte is dropped.
	 */
	public static long bytesToMeg(long bytes) {
        return bytes / MEGABYTE;
    }

	/**
	 * Removes LUN maps that a mount created, for the LUN-to-igroups map passed in; the parent
	 * igroup id comes from the datastore named in the "preMountDS" job data. LUN lookups run one
	 * by one, while the deletes run concurrently and are joined, so a delete failure comes out of
	 * join.
	 */
	@Override
	public void rollbackLunMap(Task task, LunMaps lunMaps, String vcenterGuid) throws Exception {
		ObjectMapper objectMapper = new ObjectMapper();
		Map<String, Object> jobDataMap = jobUtil.getJobData(Long.valueOf(task.getJobId()));

		Map<String, Object> preMountDSMap = (Map<String, Object>) jobDataMap.get("preMountDS");

		PreMountCreateDS preMountData = objectMapper.convertValue(preMountDSMap, PreMountCreateDS.class);

		logger.debug("Fetched premountDS data from Job Data : " + preMountData);
		
		Datastore datastore = datastoreService.getDatastore(preMountData.getDsUUID().toString());

		if (null != lunMaps && null != lunMaps.getLunIgroupsMap() && null != lunMaps.getLunIgroupsMap().keySet()) {
			List<CompletableFuture<Void>> completableFutures = new ArrayList<>();
			Set<String> lunUuids = lunMaps.getLunIgroupsMap().keySet();
			for (String lunUuid : lunUuids) {
				Lun lun = storageClientService.getLunByUuid(lunMaps.getSvm().getUuid(), lunUuid);
				// Only maps that exist now and are listed get deleted: listed [g1, g2] against
				// current maps g1 and g3 deletes only g1. A LUN that is missing or has no maps is
				// skipped.
				if (null != lun && null != lun.getLunMap()) {
					List<String> igroups = lunMaps.getLunIgroupsMap().get(lunUuid);
					List<String> lunMapCreatedIgroups = lun.getLunMap().stream().map(e -> e.getIgroupUuid())
							.filter(igroups::contains).collect(Collectors.toList());
					if (Utils.isReal(lunMapCreatedIgroups)) {
						for (String lunMapCreatedIgroup : lunMapCreatedIgroups) {
							CompletableFuture<Void> feature = CompletableFuture.runAsync(
									() -> storageClientService.deleteLunMap(lunMaps.getSvm().getUuid(), lun.getUuid(),
											lunMapCreatedIgroup, datastore.getIgroupPolicy().getIgroupID()));
							completableFutures.add(feature);
						}
					}
				}
			}
			CompletableFuture.allOf(completableFutures.toArray(new CompletableFuture[0])).join();
		}
		logger.info("PremountServiceImpl: RollbackLunMap: Rollback Completed for lunMaps: " + lunMaps);		
	}

	/**
	 * Publishes a datastore expand of type vvol for the given vCenter and datastore moref, with no
	 * host moref, reusing the task's correlation id and metadata.
	 */
	@Override
	public void expandDatastoreTask(Task task, String vcguid, String dsMoref) throws Exception {
		 logger.info("expandDatastoreTask: started.");
			try {
				ExpandVMFSDatastore taskContent = new ExpandVMFSDatastore();
				taskContent.setVCenterGuid(vcguid);
				taskContent.setDatastoreMoref(dsMoref);
				taskContent.setType("vvol");
				
				expandDatastoreTaskPublisher.publish(task.getJobId(), task.getCorrelationId(), task.getMetadata(),
						taskContent);

			} catch (Exception e) {
				logger.warn("PreMountServiceImpl: expandDatastoreTask failed : {}",e);
				throw e;
			}
			logger.info("expandDatastoreTask: finished.");
	}

}
