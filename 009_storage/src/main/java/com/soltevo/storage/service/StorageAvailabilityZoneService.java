/*
 * Declares listing availability zones by query map and fetching one zone by its identifier.
 */
package com.soltevo.storage.service;

import com.soltevo.storage.service.model.StorageAvailabilityZone;
import com.soltevo.storage.service.model.StorageAvailabilityZoneResponse;

import java.util.Map;

public interface StorageAvailabilityZoneService {
    StorageAvailabilityZoneResponse getStorageAvailabilityZones(Map<String, Object> queryParams) throws Exception;
    /**
     * The single-zone lookup is keyed by a parameter named storageBackendId.
     */
    StorageAvailabilityZone getStorageAvailabilityZoneByUUID(String storageBackendId) throws Exception;
}
