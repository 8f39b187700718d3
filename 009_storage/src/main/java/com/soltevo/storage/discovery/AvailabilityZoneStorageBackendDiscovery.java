/*
 * Fetches the storage availability zones of one ONTAP cluster over its REST API and mirrors them
 * into the repository for that cluster. populateStorageAvailabilityZone builds the request URI,
 * calls the Feign client and hands a non-null record list to
 * saveStorageAvailabilityZoneAndDeleteStaleEntries. That method maps each record against the zones
 * already stored for the cluster, saves it, and deletes any stored zone the response no longer
 * lists. Any failure along the way, including a bad URI or a failed remote call, reaches the
 * caller as a DiscoveryException.
 */
package com.soltevo.storage.discovery;

import com.soltevo.storage.exception.DiscoveryException;
import com.soltevo.storage.feign.client.StorageAvailabilityZoneFeignClient;
import com.soltevo.storage.mapper.StorageAvailabilityZoneONTAPDBMapper;
import com.soltevo.storage.mongo.model.Cluster;
import com.soltevo.storage.mongo.model.StorageAvailabilityZone;
import com.soltevo.storage.ontap.StorageAvailabilityZoneResponse;
import com.soltevo.storage.repositories.StorageAvailabilityZoneRepository;
import com.soltevo.storage.task.manager.model.StorageBackendDiscoveryRequest;
import com.soltevo.storage.util.DiscoveryConstants;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageURIAppenderUtil;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.stereotype.Component;

/**
 * This class is responsible for discovering the storage availability zones in the system.
 */
@Component
public class AvailabilityZoneStorageBackendDiscovery {

    private final static Logger logger = LogManager.getLogger(AvailabilityZoneStorageBackendDiscovery.class);

    @Autowired
    private StorageURIAppenderUtil storageUriAppenderUtil;

    @Autowired
    private StorageAvailabilityZoneFeignClient storageAvailabilityZoneFeignClient;

    @Autowired
    private StorageAvailabilityZoneRepository storageAvailabilityZoneRepository;

    @Autowired
    private StorageAvailabilityZoneONTAPDBMapper ontapDbMapper;

    /**
     * The request argument is read only for its uuid in the log line. Connection details come from
     * the map model, and the owning cluster comes from the Cluster argument. The URI gets a single
     * query parameter, fields, whose value is taken from DiscoveryConstants.
     */
    public void populateStorageAvailabilityZone(final StorageBackendMapModel storageBackendMapModel,
            final StorageBackendDiscoveryRequest storageDiscoveryRequest,
            final Cluster cluster) throws Exception {
        logger.info("populateStorageAvailabilityZone: starts for cluster uuid: {}", storageDiscoveryRequest.getUuid());
        logger.debug("populateStorageAvailabilityZone: storageBackendMap values: {}", storageBackendMapModel.toString());
        HashMap<String, Object> sazParamsMap = new HashMap<>();
        String baseStringSAZURI = storageUriAppenderUtil.createURI(storageBackendMapModel.getRestConnectionDetails().getHostName(),
                storageBackendMapModel.getRestConnectionDetails().getPort(), "/api/storage/availability-zones");
        sazParamsMap.put("fields", DiscoveryConstants.strStorageAvailabilityZoneParams);
        baseStringSAZURI = storageUriAppenderUtil.appendURI(baseStringSAZURI, sazParamsMap);
        try {
            logger.debug("populateStorageAvailabilityZone: fetching storage availability zone from ONTAP using baseStringSAZURI: {}", baseStringSAZURI);
            StorageAvailabilityZoneResponse storageAvailabilityZoneResponse = storageAvailabilityZoneFeignClient.getStorageAvailabilityZones(new URI(baseStringSAZURI),
                    storageBackendMapModel.getRestConnectionDetails().getAuthHeader());
            logger.debug("populateStorageAvailabilityZone: storage availability zone response: {}",
                    storageAvailabilityZoneResponse);
            // Only a null response or a null record list skips the sync. An empty list still goes
            // on: nothing is saved and every zone stored for the cluster is deleted as stale.
            if (Objects.nonNull(storageAvailabilityZoneResponse) && Objects.nonNull(storageAvailabilityZoneResponse.getRecords())) {
                logger.debug("populateStorageAvailabilityZone: Storage Availability Zone Response Records: {}",
                        storageAvailabilityZoneResponse.getRecords().toString());
                saveStorageAvailabilityZoneAndDeleteStaleEntries(cluster, storageAvailabilityZoneResponse);
            } else {
                logger.debug("populateStorageAvailabilityZone: Storage Availability Zone Response is null or empty for storage backend uuid: {}",
                        storageBackendMapModel.getStorageId());
            }
        } catch (Exception e) {
            logger.error(
                    "populateStorageAvailabilityZone: Exception occurred while populating storage availability zone for storage backend uuid: {}",
                    storageBackendMapModel.getStorageId(), e);
            // Every exception caught here is rethrown with its original message and the "Storage
            // Discovery" tag, while the cause itself is only logged.
            throw new DiscoveryException(e.getLocalizedMessage(), "Storage Discovery");
        }
    }

    /**
     * Synchronises by uuid. For example, stored zones {A, B, C} and a response listing {A, C, D}
     * save A, C and D and delete B.
     */
    private void saveStorageAvailabilityZoneAndDeleteStaleEntries(final Cluster cluster,
            final StorageAvailabilityZoneResponse response) {
        logger.info("saveStorageAvailabilityZoneAndDeleteStaleEntries starts");
        logger.debug("saveStorageAvailabilityZoneAndDeleteStaleEntries: REST response {}", response.getRecords());
        // Holds the zones already stored for the cluster. The mapper receives it as well, and
        // whatever is left in it after the loop is treated as stale.
        Map<String, StorageAvailabilityZone> sazDBMap = storageAvailabilityZoneRepository
                .findAllStorageAvailabilityZonesMapByClusterID(cluster.getUuid());
        for (com.soltevo.storage.ontap.model.StorageAvailabilityZone storageAvailabilityZone : response.getRecords()) {
            StorageAvailabilityZone sazDbModel = ontapDbMapper.storageAvailabilityZoneONTAPDBMapper(cluster, storageAvailabilityZone, sazDBMap);
            // The entry is removed before the save, so a record whose save hits
            // DuplicateKeyException is still kept out of the delete below.
            sazDBMap.remove(sazDbModel.getUuid());
            // A DuplicateKeyException on one record is only logged, so the remaining records and
            // the stale-entry delete still run. Other exceptions propagate to the caller's
            // wrapping catch.
            try {
                storageAvailabilityZoneRepository.save(sazDbModel);
            } catch (DuplicateKeyException ex) {
                logger.error("saveStorageAvailabilityZoneAndDeleteStaleEntries: DuplicateKeyException occurred while saving storage availability zone: {}", sazDbModel, ex);
            }
        }
        logger.debug("saveStorageAvailabilityZoneAndDeleteStaleEntries: Removing stale db entries: {}", sazDBMap.values());
        storageAvailabilityZoneRepository.deleteAll(sazDBMap.values());
        logger.info("saveStorageAvailabilityZoneAndDeleteStaleEntries ends");
    }
}
