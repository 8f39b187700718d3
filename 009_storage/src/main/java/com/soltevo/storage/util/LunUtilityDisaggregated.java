/*
 * Creates protocol endpoint LUNs for a storage array in parallel, each optionally mapped to
 * igroups. createPELunAndLunMaps looks up the SVM and checks whether its version and disaggregated
 * flag support storage availability zones. If they do, it creates count LUNs in each zone, taken
 * from the request or from the cluster; if not, it creates count LUNs once. createPELun runs the
 * lunManager.create calls on a fixed pool, carries the tenant and log context into each pool
 * thread, and deletes the LUNs that were created if any call fails. createPELunServiceModel builds
 * the LUN template that every create call receives.
 */
package com.soltevo.storage.util;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.DBOperationFailedException;
import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.model.Svm;
import com.soltevo.storage.model.Version;
import com.soltevo.storage.service.LunManager;
import com.soltevo.storage.service.SVMService;
import com.soltevo.storage.service.StorageAvailabilityZoneService;
import com.soltevo.storage.service.model.LunLocation;
import com.soltevo.storage.service.model.LunMap;
import com.soltevo.storage.service.model.StorageAvailabilityZone;
import com.soltevo.storage.service.model.StorageAvailabilityZoneResponse;
import com.soltevo.storage.service.model.SvmConcise;
import com.soltevo.storage.task.manager.mapper.LunMapper;
import com.soltevo.storage.validator.SVMValidator;
import com.soltevo.vasa.commons.storage.model.Lun;
import com.soltevo.vasa.commons.storage.model.ProtocolEndpointLun;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionService;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.ThreadContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 *
 * Creates protocol endpoint LUNs and their LUN maps
 *
 */
@Component
public class LunUtilityDisaggregated {

	private static final Logger logger = LogManager.getLogger(LunUtilityDisaggregated.class);

	@Autowired
	private MessagesLoadConfig messagesLoadConfig;

	@Autowired
	private AuthorizationUtil authUtil;

	@Autowired
	private LunManager lunManager;

	@Autowired
	private LunMapper lunMapper;

	@Autowired
	private StorageBackendVersionUtil storageBackendVersionUtil;

	@Autowired
	private SVMService svmService;

    @Autowired
    SVMValidator svmValidator;

    @Autowired
    StorageAvailabilityZoneService storageAvailabilityZoneService;

	/**
	 * Fills the request's LUN list and returns the same request object. No LUN is created until
	 * the SVM has been found.
	 */
	public ProtocolEndpointLun createPELunAndLunMaps(ProtocolEndpointLun peLunsTask) throws Exception {
		logger.info("LunMapUtility: createLunMaps: start");
		logger.debug("LunMapUtility: createLunMaps: request {}", peLunsTask);
		List<Lun> peLunResponseList = new ArrayList<>();
		Svm svmResponse;
		// Any failure reaches the caller as DBOperationFailedException with field svm.uuid. This
		// includes the missing-SVM exception thrown inside this try, which the catch below wraps
		// again.
		try {
			svmResponse = svmService.getSVMByUUID(peLunsTask.getStorageArrayUuid());
			if (svmResponse == null) {
				logger.error("createPELunAndLunMaps :: Error while fetching the SVM");
				throw new DBOperationFailedException(
						messagesLoadConfig.getMessage("db.operation.failed") + "Error while fetching the SVM with uuid:" + peLunsTask.getStorageArrayUuid(), "svm.uuid");
			}
		} catch (Exception ex) {
			logger.error("createPELunAndLunMaps :: Exception while fetching the SVM", ex);
			throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "svm.uuid");
		}

		logger.debug("createPELunAndLunMaps :: svmResponse -> {}", svmResponse);

		//Get SVMVersion
		Version version = svmResponse.getVersion();
		// Builds the version string as generation.major.minor, dot-joined, for the zone-support
		// check.
		String svmVersion = version.getGeneration() + "." + version.getMajor() + "." + version.getMinor();
		logger.debug("createPELunAndLunMaps: svmVersion: {}", svmVersion);

		// Check if SAZ is supported for provided Storage Array UUID (SVM UUID)
		boolean isSAZSupported = storageBackendVersionUtil.isStorageAvailabilityZoneSupported(svmVersion,
				svmResponse.getDisaggregated());

		if (isSAZSupported) { // if SAZ is supported
		peLunResponseList = createPELunWithSAZ(peLunsTask, svmResponse.getClusterUuid().toString());
		} else { // if SAZ is not supported
		com.soltevo.storage.service.model.Lun peLun = createPELunServiceModel(peLunsTask);
		// Without zone support the template has no location, so the LUNs go wherever lunManager
		// places them for the SVM.
		peLunResponseList = createPELun(peLun, peLunsTask.getCount());
		}
		// The caller's request object is changed in place and also returned.
		peLunsTask.setLuns(peLunResponseList);

		logger.debug("LunMapUtility: createLunMaps: response {}", peLunsTask);
		logger.info("LunMapUtility: createLunMaps: end");
		return peLunsTask;
	}

	/**
	 * Creates count LUNs in each target zone, e.g. 2 zones with count 3 gives 6 LUNs. Zones come
	 * from the request if it names any, otherwise from every zone of the cluster. A failure stops
	 * the loop, and the LUNs of the failing zone and of every earlier zone are rolled back.
	 */
	private List<Lun> createPELunWithSAZ(ProtocolEndpointLun peLunsTask, String clusterUUID)
			throws Exception {
		logger.info("createPELunWithSAZ: started");
		List<Lun> peLunResponseList = new ArrayList<>();

		StorageAvailabilityZoneResponse storageAvailabilityZoneResponse = new StorageAvailabilityZoneResponse();

		List<String> storageAvailabilityZoneUUIDs = new ArrayList<String>();
		// Every zone UUID in the request must exist in the database before any LUN is created. One
		// missing zone fails the whole request. Duplicates are not removed, so a zone listed twice
		// gets count LUNs twice.
		if (CollectionUtils.isNotEmpty(peLunsTask.getStorageAvailabilityZoneUUIDs())) { // PE Creation on SAZ
			logger.debug("createPELunWithSAZ: creation of PE on SAZs {} started", peLunsTask.getStorageAvailabilityZoneUUIDs());
			// validate the SAZ at database for each SAZUUIDs coming in request
			for(String sazUUID: peLunsTask.getStorageAvailabilityZoneUUIDs()) {
			  try {
                StorageAvailabilityZone storageAvailabilityZone = storageAvailabilityZoneService
                        .getStorageAvailabilityZoneByUUID(sazUUID);
                if (Objects.isNull(storageAvailabilityZone)) {
                    logger.error("createPELunWithSAZ :: Found SAZ as null for SAZUUID: " + sazUUID);
                    throw new DBOperationFailedException(
                            messagesLoadConfig.getMessage("db.operation.failed"),
                            "Storage Availability Zone");
                }
                // A UUID is added only after its lookup returned a zone.
                storageAvailabilityZoneUUIDs.add(sazUUID);
            } catch (Exception e) {
                logger.error(
						"createPELunWithSAZ :: Exception while fetching the SAZ detail for DB for UUID" + sazUUID, e);
				throw new DBOperationFailedException(
						messagesLoadConfig.getMessage("db.operation.failed") + e.getMessage(),
						"Storage Availability Zone");
            }
			}
		} else { // PE Creation on Cluster (Fan-out SAZ)
		  // fetch details from database based on clusterUUID
			HashMap<String, Object> params = new HashMap<>();
		 // When clusterUUID is null, no cluster filter is added to the query parameters.
		 if(clusterUUID != null) {
			svmValidator.validateClusterUuid(clusterUUID);
			params.put("cluster.uuid", clusterUUID);
			logger.info("getAvailabilityZones: fetching availability zones for clusterUUID: {}", clusterUUID);
		 }
			storageAvailabilityZoneResponse = storageAvailabilityZoneService
						.getStorageAvailabilityZones(params);
			logger.debug("createPELunWithSAZ: storageAvailabilityZoneResponse {}", storageAvailabilityZoneResponse);

			if (Objects.isNull(storageAvailabilityZoneResponse)) {
				logger.error("createPELunAndLunMaps :: Error fetching SAZ details from DB, response is null");
				throw new DBOperationFailedException(
						messagesLoadConfig.getMessage("db.operation.failed"),
						"Storage Availability Zone");
			}
	        // Zones with an empty UUID are dropped. If none remain, the loop below does not run
	        // and an empty list is returned with no LUNs created.
	        storageAvailabilityZoneUUIDs = storageAvailabilityZoneResponse.getRecords().stream()
		        .filter(saz -> StringUtils.isNotEmpty(saz.getUuid()))
		        .map(saz -> saz.getUuid()).collect(Collectors.toList());
		}
		// create luns on SAZs one by one
                com.soltevo.storage.service.model.Lun peLun = createPELunServiceModel(peLunsTask);
                // One template, location and zone object are reused and changed for each zone.
                // This works because createPELun waits for all of its tasks, on success or
                // failure, before it returns, so no task still reads the previous zone.
                LunLocation lunLocation = new LunLocation();
                StorageAvailabilityZone storageAvailabilityZone = new StorageAvailabilityZone();
		for(String sazUUID : storageAvailabilityZoneUUIDs) {
			logger.debug("createPELunWithSAZ: creating PE on SAZ {} started", sazUUID);
                        // set storage availability zone uuid
			storageAvailabilityZone.setUuid(sazUUID);
			// set lun location in service model object
			lunLocation.setStorageAvailabilityZone(storageAvailabilityZone);
			// set LUN location
                        peLun.setLocation(lunLocation);
			List<Lun> peList;
			try {
				peList = createPELun(peLun, peLunsTask.getCount());
			} catch (Exception e) {
				// At this point the list holds only the LUNs of earlier zones. createPELun has
				// already rolled back whatever it created in the current zone.
				rollbackPELuns(peLunResponseList);
				throw e;
			}
		    peLunResponseList.addAll(peList);
		}
		logger.debug("createPELunWithSAZ: peLunResponseList: {}", peLunResponseList);
		logger.info("createPELunWithSAZ: completed");
		return peLunResponseList;
	}

        private List<Lun> createPELun(com.soltevo.storage.service.model.Lun peLun, int peCount) throws StorageServiceGenericException {
			logger.info("createPELun: started");
			logger.debug("createPELun: started with peLunsTask {} ", peLun);
			List<Lun> peList = new ArrayList<>();
			// The pool is sized to peCount, so all creations run at once.
			ExecutorService executor = Executors.newFixedThreadPool(peCount);
			CompletionService<Lun> completionExecutor = new ExecutorCompletionService<Lun>(executor);
			List<Future<Lun>> futuresList = new ArrayList<>();
			try {
				// Pool threads have their own thread-local state. The tenant and log context are
				// therefore read here, on the calling thread, and set again inside each task.
				String tenantID = authUtil.getTenantId();
				String jobId = ThreadContext.get("jobId");
				String taskId = ThreadContext.get("taskId");
				String correlationId = ThreadContext.get("correlationId");
				for (int count = 0; count < peCount; count++) {
					Future<Lun> future = completionExecutor.submit(new Callable<Lun>() {
					    @Override
						public Lun call() throws Exception {
                            authUtil.setTenantIDinThreadLocal(tenantID);
                            ThreadContext.put("jobId", jobId);
                            ThreadContext.put("taskId", taskId);
                            ThreadContext.put("correlationId", correlationId);
                            com.soltevo.storage.service.model.Lun lunResponse = lunManager.create(peLun);
                            logger.debug("createPELunAndLunMaps: lun response {}", lunResponse);
                            return lunMapper.toTaskModel(lunResponse);
						}
					});
					futuresList.add(future);
				}
				// futuresList only sets the number of rounds. take returns futures in completion
				// order, so a failed task is seen as soon as it finishes, not after tasks
				// submitted before it.
				for (Future<Lun> future : futuresList) {
					future = completionExecutor.take();
					// get throws on the first failed task. The LUNs of every task that succeeded
					// are then collected and rolled back.
					peList.add(future.get());
				}
			} catch (Exception e) {
				logger.error("createPELunAndLunMaps: Exception", e);
				// The list may already hold results taken before the failure. It is cleared and
				// rebuilt from every future so that each successful LUN appears once. The f.get
				// calls also wait for tasks still running.
				peList.clear();
				for (Future<Lun> f : futuresList) {
					try {
						peList.add(f.get());
					} catch (Exception ex) {
						logger.error("createPELunAndLunMaps: lun creation task failed", ex);
					}
				}
				// After rollback the original cause is only logged; the caller gets a generic
				// lun.create.failed error.
				rollbackPELuns(peList);
				throw new StorageServiceGenericException(
						messagesLoadConfig.getMessage("lun.create.failed"), "lun");
			} finally {
				// shutdown lets submitted tasks finish and frees the pool threads on both the
				// success and failure paths.
				executor.shutdown();
			}
			logger.info("createPELun: completed with response {}", peList);
			logger.info("createPELun: completed");
			return peList;
		}

    /**
     * Deletes the given LUNs in parallel without waiting for the result. The method returns once
     * the deletions are submitted, and a failed deletion is only logged, so a LUN can remain after
     * a failed rollback.
     */
    private void rollbackPELuns(List<Lun> peLuns) {

        logger.debug("createPELunAndLunMaps: rolling back pe luns: {}", peLuns);
        if (CollectionUtils.isEmpty(peLuns)) {
            logger.info("createPELunAndLunMaps: rollback not required as pe lun list is empty");
        } else {
            logger.info("createPELunAndLunMaps: rolling back newly created pe luns: {}", peLuns);
            String tenantID = authUtil.getTenantId();
            String jobId = ThreadContext.get("jobId");
            String taskId = ThreadContext.get("taskId");
            String correlationId = ThreadContext.get("correlationId");
            // One thread per LUN, so all deletions start together. An empty list never gets here,
            // because the branch above handles it.
            ExecutorService executorService = Executors.newFixedThreadPool(peLuns.size());
            for (Lun l : peLuns) {
                Lun peLun = l;
                CompletableFuture.runAsync(() -> {
                    try {
                        authUtil.setTenantIDinThreadLocal(tenantID);
                        ThreadContext.put("jobId", jobId);
                        ThreadContext.put("taskId", taskId);
                        ThreadContext.put("correlationId", correlationId);
                        // Deletion is addressed by UUID only, so a fresh model with just the UUID
                        // is enough.
                        com.soltevo.storage.service.model.Lun lun = new com.soltevo.storage.service.model.Lun();
                        lun.setUuid(peLun.getUuid());
                        lunManager.delete(lun, true);
                    } catch (Exception ex) {
                        logger.error("createPELunAndLunMaps: rolling back failed for newly created pe lun: {}", peLun, ex);
                    }
                }, executorService);
            }
            // let the submitted deletions finish, then release the pool threads
            executorService.shutdown();
        }

    }

	/**
	 * Builds the create template: the SVM UUID, the protocol_endpoint LUN type, and one LUN map
	 * per igroup UUID. A null or empty igroup list leaves the LUN maps unset.
	 */
	private com.soltevo.storage.service.model.Lun createPELunServiceModel(ProtocolEndpointLun peLunRequest) {
		com.soltevo.storage.service.model.Lun lun = new com.soltevo.storage.service.model.Lun();
		SvmConcise svmConcise = new SvmConcise();
		svmConcise.setUuid(peLunRequest.getStorageArrayUuid());
		lun.setSvm(svmConcise);
		lun.setLunType("protocol_endpoint");

		//Setting lun map(s) if there is any igroup uuid
		List<String> igroupList = peLunRequest.getLunMapIgroups();
		if (CollectionUtils.isNotEmpty(igroupList)) {
			List<LunMap> lunMaps = new ArrayList<>();
			for (String igroupUuid : igroupList) {
				LunMap lunMap = new LunMap();
				lunMap.setIgroupUuid(igroupUuid);
				lunMaps.add(lunMap);
			}
			lun.setLunMaps(lunMaps);
		}
		return lun;
	}
}
