/*
 * Spring Data repository for LogicalInterface documents, adding derived lookups by uuid and by
 * cluster uuid with IP address.
 */
package com.soltevo.migration.repositories.mongo;

import com.soltevo.migration.mongo.model.LogicalInterface;

import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.stereotype.Component;

@Component
public interface IpInterfaceRepository extends MongoRepository<LogicalInterface, UUID> {
    LogicalInterface findByUuid(String uuid);
    /**
     * Loads every document, keeps those whose cluster uuid equals the argument and keys them by
     * uuid; duplicate uuids make toMap throw IllegalStateException.
     */
    default Map<String, LogicalInterface> findAllMap(String clusterUUID) {
        return (Map) this.findAll().stream().filter(c -> c.getClusterUuid().equals(clusterUUID)).collect(Collectors.toMap(LogicalInterface::getUuid, v -> v));
    }

    LogicalInterface findByClusterUuidAndIpAddress(String clusterUuid, String ipAddress);
}
