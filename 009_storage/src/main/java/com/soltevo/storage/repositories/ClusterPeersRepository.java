/*
 * Repository for ClusterPeer documents whose only added method indexes one cluster's peers by peer
 * uuid.
 */
package com.soltevo.storage.repositories;

import com.soltevo.storage.mongo.model.ClusterPeer;

import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.springframework.data.mongodb.repository.MongoRepository;

public interface ClusterPeersRepository extends MongoRepository<ClusterPeer, UUID> {
    /**
     * Filters all records in memory. Each record needs a non-null cluster, and a repeated peer
     * uuid makes toMap throw.
     */
    default Map<String, ClusterPeer> findAllClusterPeersMapByClusterID(String clusterUUID) {
        return this.findAll().stream().filter(c -> c.getCluster().getUuid().equals(clusterUUID))
                .collect(Collectors.toMap(c -> c.getPeer().getUuid(), c -> c));
    }
}
