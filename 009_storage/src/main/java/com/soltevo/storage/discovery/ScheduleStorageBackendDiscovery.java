/*
 * Brings the stored schedules for one cluster or SVM into line with what the storage proxy
 * reports. populateScheduleObject works out the scope from the request type and the backend map.
 * It picks the matching repository query for existing schedules, keyed by uuid, and the matching
 * proxy filter. saveSchedulesAndRemoveStaleEntries then saves each reported schedule and deletes
 * every stored schedule the proxy no longer returned. Any failure along the way is logged and
 * rethrown as a DiscoveryException.
 */
package com.soltevo.storage.discovery;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.DiscoveryException;
import com.soltevo.storage.mapper.SchedulePROXYDBMapper;
import com.soltevo.storage.mongo.model.Schedule;
import com.soltevo.storage.proxy.feign.client.ScheduleFeignClient;
import com.soltevo.storage.proxy.model.SchedulesResponse;
import com.soltevo.storage.repositories.ScheduleRepository;
import com.soltevo.storage.task.manager.model.StorageBackendDiscoveryRequest;
import com.soltevo.storage.util.StorageBackendMapModel;

import java.net.URISyntaxException;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.stereotype.Component;

/**
 * This class will fetch schedules from the storage, perform the translation and
 * persist the Schedule objects in DB
 * 
 */
@Component
public class ScheduleStorageBackendDiscovery {

	private static final Logger logger = LogManager.getLogger(ScheduleStorageBackendDiscovery.class);
	private ScheduleFeignClient scheduleFeignClient;
	MessagesLoadConfig messagesLoadConfig;
	private ScheduleRepository scheduleRepository;
	private SchedulePROXYDBMapper proxydbMapper;

	@Value("${storage.proxy.base.uri}")
	private String proxyBaseURL;

	/**
	 * messagesLoadConfig is not set here, and proxyBaseURL comes from property injection rather
	 * than from this constructor.
	 */
	@Autowired
	public ScheduleStorageBackendDiscovery(ScheduleFeignClient scheduleFeignClient,
			ScheduleRepository scheduleRepository, SchedulePROXYDBMapper proxyDbMapper) {
		this.scheduleFeignClient = scheduleFeignClient;
		this.scheduleRepository = scheduleRepository;
		this.proxydbMapper = proxyDbMapper;
	}

	/**
	 * This method will fetch schedule details from the storage proxy api(s)
	 * 
	 * @param storageDiscoveryRequest storage backend discovery request
	 * @param storageBackendMapModel  storage backend map
	 * @throws URISyntaxException
	 * @throws Exception
	 */
	public void populateScheduleObject(StorageBackendDiscoveryRequest storageDiscoveryRequest,
			StorageBackendMapModel storageBackendMapModel) throws URISyntaxException, Exception {
		logger.info("populateScheduleObject: starts for storage uuid: {}", storageDiscoveryRequest.getUuid());
		logger.debug("populateScheduleObject: storageBackendMap values: {}", storageBackendMapModel.toString());
		String storageUUID = storageDiscoveryRequest.getUuid();
		String clusterUUID = null;
		// The proxy call targets hostName:port from the connection details, so host h with port
		// 443 becomes "h:443".
		String host = storageBackendMapModel.getRestConnectionDetails().getHostName() + ":"
				+ storageBackendMapModel.getRestConnectionDetails().getPort();

		Map<String, Schedule> scheduleDBMap = null;
		SchedulesResponse scheduleResponse = null;

		try {
			logger.info("Storage Service: populateScheduleObject from storage proxy svc. Base URL: {}, host: {}",
					proxyBaseURL, host);

			/**
			 * Delete or create is triggered by a Cluster discovery
			 */
			if (storageDiscoveryRequest.getType().equals("cluster")) {
				logger.info("populateScheduleObject: starts for cluster uuid: {} and sbMap.restConnectionDetails: {}",
						storageUUID, storageBackendMapModel.getRestConnectionDetails().toString());
				clusterUUID = storageUUID;
				// For a cluster request the request uuid is itself the cluster uuid, and the proxy
				// is asked for cluster-scoped schedules with no SVM filter.
				scheduleDBMap = scheduleRepository.findAllClusterScopedSchedules(storageUUID);
				scheduleResponse = scheduleFeignClient.getSchedule(host,
						storageBackendMapModel.getRestConnectionDetails().getCredentialId(), "cluster", null);
			}

			/**
			 * Delete or create is triggered by a SVM discovery with a parent
			 */
			else if (storageDiscoveryRequest.getType().equals("svm") && null != storageBackendMapModel.getParentId()) {
				logger.info("populateScheduleObject: starts for svm uuid: {}, cluster uuid: {}", storageUUID,
						storageBackendMapModel.getParentStorageId());
				clusterUUID = storageBackendMapModel.getParentStorageId();
				scheduleDBMap = scheduleRepository.findAllSvmScopedSchedules(storageUUID, clusterUUID);
				scheduleResponse = scheduleFeignClient.getSchedule(host,
						storageBackendMapModel.getRestConnectionDetails().getCredentialId(), null, storageUUID);
			}

			/**
			 * Delete or create is triggered by discovery of a SVM managed by a cluster
			 */
			else if (storageDiscoveryRequest.getType().equals("svm")
					&& !storageBackendMapModel.getStorageId().equals(storageDiscoveryRequest.getUuid())) {
				logger.info("populateScheduleObject: starts for svm(cluster triggered) uuid: {}, cluster uuid: {}",
						storageUUID, storageBackendMapModel.getStorageId());
				clusterUUID = storageBackendMapModel.getStorageId();
				scheduleDBMap = scheduleRepository.findAllSvmScopedSchedules(storageUUID, clusterUUID);
				scheduleResponse = scheduleFeignClient.getSchedule(host,
						storageBackendMapModel.getRestConnectionDetails().getCredentialId(), null, storageUUID);
			}

			/**
			 * Delete or create is triggered by a direct SVM discovery
			 */
			else {
				logger.info("populateScheduleObject: starts for direct svm uuid: {}, cluster uuid: {}", storageUUID,
						storageBackendMapModel.getParentStorageId());
				clusterUUID = storageBackendMapModel.getParentStorageId();
				scheduleDBMap = scheduleRepository.findAllSchedulesInDirectSVM(clusterUUID, storageUUID);
				// Both proxy filters are null here, so no cluster or SVM scope is sent with the
				// request.
				scheduleResponse = scheduleFeignClient.getSchedule(host,
						storageBackendMapModel.getRestConnectionDetails().getCredentialId(), null, null);
			}

			// If response is not null, add schedules
			if (scheduleResponse != null && scheduleResponse.getRecords() != null
					&& scheduleResponse.getRecords().size() >= 0) {
				saveSchedulesAndRemoveStaleEntries(scheduleDBMap, scheduleResponse, clusterUUID);
			} else {
				logger.info(
						"populateScheduleObject: Get Schedule responded null/empty records from storage proxy for storage uuid: {}",
						storageUUID);
			}
		} catch (Exception e) {
			logger.error("Exception in populateScheduleObject for UUID: {}", storageUUID, e);
			throw new DiscoveryException(e.getLocalizedMessage(), "Storage Discovery");
		}
		logger.info("populateScheduleObject: ends for storage uuid: {}", storageUUID);
	}

	/**
	 * Perform data translation, add new schedules and remove stale entries
	 * 
	 * @param scheduleDBMap
	 * @param scheduleResponse
	 * @param clusterUUID
	 */
	private void saveSchedulesAndRemoveStaleEntries(Map<String, Schedule> scheduleDBMap,
			SchedulesResponse scheduleResponse, String clusterUUID) {
		logger.info("saveSchedulesAndRemoveStaleEntries starts");
		Schedule scheduleDTO;
		logger.debug("saveSchedulesAndRemoveStaleEntries: REST response {}", scheduleResponse.getRecords());
		for (com.soltevo.storage.proxy.model.Schedule schedule : scheduleResponse.getRecords()) {
			// Add Schedules
			scheduleDTO = proxydbMapper.scheduleProxyDBMapper(clusterUUID, schedule);
			// The uuid is removed from the map before saving, so a schedule whose save fails with
			// a duplicate key is still kept out of the stale deletion.
			scheduleDBMap.remove(scheduleDTO.getUuid());
			try {
				// Only DuplicateKeyException is caught per record. Any other save failure stops
				// the loop before the stale deletion, and the caller wraps it in a
				// DiscoveryException.
				scheduleRepository.save(scheduleDTO);
			} catch (DuplicateKeyException ex) {
				logger.error(
						"saveSchedulesAndRemoveStaleEntries: Schedule record is already persisted in DB during create, UUID: {}",
						scheduleDTO.getUuid());
			}
		}

		// Remove stale entries
		logger.debug("saveSchedulesAndRemoveStaleEntries: removing stale entries from DB: {}", scheduleDBMap);

		// What is left in the map are schedules stored for this scope that the proxy did not
		// return.
		scheduleRepository.deleteAll(scheduleDBMap.values());
		logger.info("saveSchedulesAndRemoveStaleEntries ends");
	}
}
