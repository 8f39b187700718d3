/*
 * Finds storage availability zones by UUID or by owning cluster. The cluster lookups load every
 * zone via findAll() and compare cluster UUIDs in memory.
 */
package com.soltevo.storage.repositories;

import com.soltevo.storage.mongo.model.StorageAvailabilityZone;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.springframework.data.mongodb.repository.MongoRepository;

public interface StorageAvailabilityZoneRepository extends MongoRepository<StorageAvailabilityZone, UUID> {

    public StorageAvailabilityZone findByUuid(String uuid);

    default public Map<String, StorageAvailabilityZone> findAllStorageAvailabilityZonesMapByClusterID(final String clusterUUID) {
        return findAll().stream().filter(c -> c.getCluster().getUuid().equals(clusterUUID)).collect(Collectors.toMap(StorageAvailabilityZone::getUuid, c -> c));
    }

    /**
     * Uses the same filter as the map variant but keeps findAll() order. It also allows duplicate
     * UUIDs, which would make the map variant throw.
     */
    default public List<StorageAvailabilityZone> findAllStorageAvailabilityZonesListByClusterID(final String clusterUUID) {
        return findAll().stream().filter(c -> c.getCluster().getUuid().equals(clusterUUID)).collect(Collectors.toList());
    }
}
