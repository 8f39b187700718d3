/*
 * Discovers the SnapMirror policies of one storage backend over its REST API and keeps the policy
 * repository in step with them. populateSnapmirrorPolicyObject uses the request type to choose the
 * scope: it loads the stored policies for that scope, builds the query URI and calls the feign
 * client. When records come back, saveSnapmirrorPoliciesAndRemoveStaleEntries maps and saves each
 * one and removes its uuid from the loaded map, then deletes whatever is left in the map as stale.
 * Any failure inside the populate step is logged and rethrown as a DiscoveryException.
 */
package com.soltevo.storage.discovery;

import com.soltevo.storage.exception.DiscoveryException;
import com.soltevo.storage.feign.client.SnapMirrorPoliciesFeignClient;
import com.soltevo.storage.mapper.SnapmirrorPolicyONTAPDBMapper;
import com.soltevo.storage.mongo.model.SnapMirrorPolicy;
import com.soltevo.storage.ontap.model.Schedule;
import com.soltevo.storage.ontap.model.SnapmirrorPolicy;
import com.soltevo.storage.ontap.model.SnapmirrorPolicyResponse;
import com.soltevo.storage.repositories.SnapmirrorPolicyRepository;
import com.soltevo.storage.task.manager.model.StorageBackendDiscoveryRequest;
import com.soltevo.storage.util.ScheduleUtil;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageURIAppenderUtil;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.stereotype.Component;

/**
 * Spring component; all collaborators arrive through the constructor.
 */
@Component
public class SnapmirrorPolicyStorageBackendDiscovery {

	// Initialize the logger
	private static final Logger logger = LogManager.getLogger(SnapmirrorPolicyStorageBackendDiscovery.class);

	private SnapMirrorPoliciesFeignClient snapMirrorPoliciesFeignClient;
	private SnapmirrorPolicyONTAPDBMapper snapmirrorPolicyONTAPDBMapper;

	private final StorageURIAppenderUtil storageUriAppenderUtil;
	private final ScheduleUtil scheduleUtil;

	private SnapmirrorPolicyRepository snapmirrorPolicyRepository;

	@Autowired
	public SnapmirrorPolicyStorageBackendDiscovery(SnapMirrorPoliciesFeignClient snapMirrorPoliciesFeignClient, SnapmirrorPolicyRepository smPolicyRepository, SnapmirrorPolicyONTAPDBMapper snapmirrorPolicyONTAPDBMapper, StorageURIAppenderUtil storageURIAppenderUtil, ScheduleUtil scheduleUtil) {
        this.snapMirrorPoliciesFeignClient = snapMirrorPoliciesFeignClient;
        this.storageUriAppenderUtil = storageURIAppenderUtil;
        this.snapmirrorPolicyRepository = smPolicyRepository;
        this.snapmirrorPolicyONTAPDBMapper = snapmirrorPolicyONTAPDBMapper;
        this.scheduleUtil = scheduleUtil;
    }

	/**
	 * If the request type is neither "cluster" nor "svm", clusterUUID stays null, the stored map
	 * stays empty and no svm filter is added. Every returned policy is then mapped with a null
	 * cluster uuid, and nothing is deleted.
	 */
	public void populateSnapmirrorPolicyObject(StorageBackendDiscoveryRequest storageDiscoveryRequest,
			StorageBackendMapModel storageBackendMapModel) throws Exception {

		logger.info("populateSnapmirrorPolicyObject: starts for storage uuid: {}", storageDiscoveryRequest.getUuid());
		logger.debug("populateSnapmirrorPolicyObject: storageBackendMap values: {}", storageBackendMapModel.toString());

		String storageUUID = storageDiscoveryRequest.getUuid();
		String clusterUUID = null;
		Map<String, Object> smPolicyQueryParamMap = new HashMap<>();
		// Built before the try block, so a failure while reading the connection details here
		// propagates unwrapped rather than as a DiscoveryException.
		String smPoliciesURI = this.storageUriAppenderUtil.createURI(storageBackendMapModel.getRestConnectionDetails().getHostName(),
				storageBackendMapModel.getRestConnectionDetails().getPort(), "/api/snapmirror/policies");
		Map<String, SnapMirrorPolicy> smPolicyDBMap = new HashMap<String, SnapMirrorPolicy>();

		SnapmirrorPolicyResponse smPolicyResponse = null;
		try {
			logger.info("Storage Service: populateSnapmirrorPolicyObject. Base URL: {}", smPoliciesURI);
			String type = storageDiscoveryRequest.getType();
			if ("cluster".equals(type)) {
				logger.debug(
						"populateSnapmirrorPolicyObject: starts for cluster uuid: {} and sbMap.restConnectionDetails: {}",
						storageUUID, storageBackendMapModel.getRestConnectionDetails());

				// A cluster-scoped request compares only against cluster-scoped stored policies,
				// and the query gets no svm filter.
				clusterUUID = storageUUID; // If cluster it is self
				smPolicyDBMap = this.snapmirrorPolicyRepository.findAllClusterScopedPolicies(storageUUID);

			} else if ("svm".equals(type)) {

				// The check reads getParentId, but the cluster uuid is then taken from
				// getParentStorageId.
				if (storageBackendMapModel.getParentId() != null) {
					logger.debug("populateSnapmirrorPolicyObject: starts for svm uuid: {}, cluster uuid: {}",
							storageUUID, storageBackendMapModel.getParentStorageId());

					// svm with a known parent cluster: query the svm scoped policies
					clusterUUID = storageBackendMapModel.getParentStorageId();
					smPolicyDBMap = this.snapmirrorPolicyRepository.findAllSvmScopedPolicies(storageUUID, clusterUUID);
					smPolicyQueryParamMap.put("svm.uuid", storageUUID);

				} else if (!storageBackendMapModel.getStorageId().equals(storageDiscoveryRequest.getUuid())) {
					logger.debug(
							"populateSnapmirrorPolicyObject: starts for svm(cluster triggered) uuid: {}, cluster uuid: {}",
							storageUUID, storageBackendMapModel.getStorageId());
					// if the Parent is null and the svm was a part of a cluster then storageId
					// points to its cluster
					clusterUUID = storageBackendMapModel.getStorageId();
					smPolicyDBMap = this.snapmirrorPolicyRepository.findAllSvmScopedPolicies(storageUUID, clusterUUID);
					smPolicyQueryParamMap.put("svm.uuid", storageUUID);
				} else {
					logger.debug(
							"populateSnapmirrorPolicyObject: starts for direct svm uuid: {}, cluster uuid: {}",
							storageUUID, storageBackendMapModel.getParentStorageId());

					// direct svm: query all policies visible to it
					clusterUUID = storageBackendMapModel.getParentStorageId();
					smPolicyDBMap = this.snapmirrorPolicyRepository.findAllPoliciesInDirectSVM(clusterUUID, storageUUID);
				}
			}
			
			// Added after the scope parameters, so an svm query carries both svm.uuid and
			// fields=**.
			smPolicyQueryParamMap.put("fields", new String[] { "**" });
			smPoliciesURI = storageUriAppenderUtil.appendURI(smPoliciesURI, smPolicyQueryParamMap);
			logger.debug("populateSnapmirrorPolicyObject: smPolicyQueryParamMap: {}, smPoliciesURI: {}",
					smPolicyQueryParamMap, smPoliciesURI);
			smPolicyResponse = this.snapMirrorPoliciesFeignClient.getSnapMirrorPolicies(new URI(smPoliciesURI),
					storageBackendMapModel.getRestConnectionDetails().getAuthHeader());

			// With a null or empty response, nothing is saved and nothing is deleted, so
			// previously stored policies survive a discovery that finds none.
			if (smPolicyResponse != null && CollectionUtils.isNotEmpty(smPolicyResponse.getRecords())) {
				saveSnapmirrorPoliciesAndRemoveStaleEntries(smPolicyDBMap, smPolicyResponse, clusterUUID,
						storageBackendMapModel);
			} else {
				logger.info("populateSnapmirrorPolicyObject: Get Snapmirror Policy responded null/empty records from ONTAP for storage uuid: {}",storageUUID);
			}

		} catch (Exception e) {
			logger.error("Exception in populateSnapmirrorPolicyObject for UUID: {}", storageUUID, e);
			// Only the message of the cause is carried into the DiscoveryException; the full cause
			// appears only in the log line above.
			throw new DiscoveryException(e.getLocalizedMessage(), "Storage Discovery");
		}

		logger.info("populateSnapmirrorPolicyObject: ends for storage uuid: {}", storageUUID);
	}

	/**
	 * Assumes the response has at least one record; the caller checks this. Mutates the caller's
	 * smPolicyDBMap, which ends up holding only the policies that were deleted.
	 */
	private void saveSnapmirrorPoliciesAndRemoveStaleEntries(Map<String, SnapMirrorPolicy> smPolicyDBMap,
			SnapmirrorPolicyResponse smPolicyResponse, String clusterUUID,
			StorageBackendMapModel storageBackendMapModel) throws Exception {
		logger.info("saveSnapmirrorPoliciesAndRemoveStaleEntries starts");

		SnapmirrorPolicy smPolicy;
		logger.debug("saveSnapmirrorPoliciesAndRemoveStaleEntries: REST response {}", smPolicyResponse.getRecords());
		for (int count = 0; count < smPolicyResponse.getRecords().size(); count++) {
			Schedule ontapSchedule = null;
			SnapMirrorPolicy snapmirrorPolicyDTO;
			smPolicy = smPolicyResponse.getRecords().get(count);

			// The schedule is fetched from ONTAP only when the policy has a transfer schedule with
			// a uuid; otherwise the mapper receives a null schedule.
			if (null != smPolicy.getTransferSchedule() && null != smPolicy.getTransferSchedule().getUuid()) {
				ontapSchedule = this.scheduleUtil.getScheduleByUUIDFromONTAP(storageBackendMapModel, smPolicy.getTransferSchedule().getUuid());
				logger.debug("saveSnapmirrorPoliciesAndRemoveStaleEntries: ontapSchedule: {}", ontapSchedule);
			}
			snapmirrorPolicyDTO = this.snapmirrorPolicyONTAPDBMapper.
					snapmirrorPolicyONTAPDBMapper(clusterUUID, smPolicy, ontapSchedule);

			logger.debug("saveSnapmirrorPoliciesAndRemoveStaleEntries: snapmirrorPolicyDTO: {}",
					snapmirrorPolicyDTO);
			// The policy is removed from the stale set before the save, so it is kept even if the
			// save below fails with a duplicate key.
			smPolicyDBMap.remove(snapmirrorPolicyDTO.getUuid());

			try {
				this.snapmirrorPolicyRepository.save(snapmirrorPolicyDTO);
			} catch (DuplicateKeyException ex) {
				logger.error(
						"saveSnapmirrorPoliciesAndRemoveStaleEntries: Snapmirror Policy record is already persisted in DB during create, UUID: {}",
						snapmirrorPolicyDTO.getUuid());
			}

		}

		logger.debug("saveSnapmirrorPoliciesAndRemoveStaleEntries: removing stale entries from DB: {}", smPolicyDBMap);
		// Example: stored policies A, B and C with ONTAP returning A and C leaves only B in the
		// map, so B is deleted.
		this.snapmirrorPolicyRepository.deleteAll(smPolicyDBMap.values());

		logger.info("saveSnapmirrorPoliciesAndRemoveStaleEntries ends");
	}

}
