/*
 * Repository for LogicalInterface documents whose map builders are keyed by interface uuid. The
 * cluster and SVM maps load every interface and filter in memory, while the cluster-scope map
 * queries by cluster uuid and scope in the database.
 */
package com.soltevo.storage.repositories;

import com.soltevo.storage.mongo.model.LogicalInterface;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.stereotype.Component;

@Component
public interface IpInterfaceRepository extends MongoRepository<LogicalInterface, UUID> {

    public LogicalInterface findByUuid(String uuid);

    public List<LogicalInterface> findByClusterUuid(String clusterUuid);
    
    public List<LogicalInterface> findByClusterUuidAndScope(String clusterUuid, String scope);

    default Map<String, LogicalInterface> findAllMap(String clusterUUID) {
        return this.findAll().stream().filter(c -> c.getClusterUuid().equals(clusterUUID))
                .collect(Collectors.toMap(LogicalInterface::getUuid, v -> v));
    }

    default Map<String, LogicalInterface> findAllMapBySvm(String svmUUID) {
        if (svmUUID != null) {
            return this.findAll().stream()
                    .filter(c -> svmUUID.equals(c.getSvm() != null? c.getSvm().getUuid() : null))
                    .collect(Collectors.toMap(LogicalInterface::getUuid, v -> v));
        }
        return new HashMap<>();
    }

    default Map<String, LogicalInterface> findAllMapByClusterScope(String clusterUuid) {
        if (clusterUuid != null) {
            // Scope must equal the literal "cluster" exactly, case included, because this is a
            // derived equality query.
            return findByClusterUuidAndScope(clusterUuid, "cluster").stream()
                    .collect(Collectors.toMap(LogicalInterface::getUuid, v -> v));
        }
        return new HashMap<>();
    }
}
