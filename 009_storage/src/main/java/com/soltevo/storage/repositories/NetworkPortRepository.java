/*
 * Repository for StoragePort documents whose cluster field is clusterUUID, so the derived finder
 * is named findByclusterUUID. findAllMap filters all ports in memory and throws on a repeated
 * uuid.
 */
package com.soltevo.storage.repositories;

import com.soltevo.storage.mongo.model.StoragePort;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.springframework.data.mongodb.repository.MongoRepository;

public interface NetworkPortRepository extends MongoRepository<StoragePort, UUID> {

	StoragePort findByuuid(String uuid);

	default Map<String, StoragePort> findAllMap(String clusterUUID) {
		return this.findAll().stream().filter(c -> c.getClusterUUID().equals(clusterUUID))
				.collect(Collectors.toMap(StoragePort::getUuid, v -> v));
	}
	
	List<StoragePort> findByclusterUUID(String clusterUuid);

}
