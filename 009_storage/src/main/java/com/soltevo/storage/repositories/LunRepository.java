/*
 * Repository for Lun documents with derived finders by uuid, name, SVM, cluster, volume, QoS
 * policy group and node. Two uuid-keyed maps are built by loading every LUN and filtering in
 * memory.
 */
package com.soltevo.storage.repositories;

import com.soltevo.storage.mongo.model.Lun;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentMap;
import java.util.stream.Collectors;

import org.springframework.data.mongodb.repository.MongoRepository;

public interface LunRepository extends MongoRepository<Lun, UUID> {
	public Lun findByuuid(String uuid);

	public Lun findByname(String name);

	public List<Lun> findBySvmUuid(String svmUuid);

	public Lun findByuuidAndSvmUuid(String uuid, String svmUuid);

	public Lun findByNameAndSvmUuid(String name, String svmUuid);

	public List<Lun> findByclusterUuid(String clusterUuid);

	public List<Lun> findByVolumeUuid(String volumeUuid);

	public List<Lun> findByQosPolicyGroupUuid(String qospolicyGroupUuid);

	public List<Lun> findByLocationNodeUuid(String nodeUuid);

	default Map<String, Lun> findAllMap(String clusterUUID) {
		return this.findAll().stream().filter(c -> c.getClusterUuid().equals(clusterUUID))
				.collect(Collectors.toMap(Lun::getUuid, v -> v));
	}

	/**
	 * Returns a ConcurrentMap through toConcurrentMap. As with findAllMap, a repeated uuid throws
	 * IllegalStateException, and each LUN needs a non-null svm.
	 */
	default ConcurrentMap<String, Lun> findAllMapBySvm(String svmUUID) {
		return this.findAll().stream().filter(c -> c.getSvm().getUuid().equals(svmUUID))
				.collect(Collectors.toConcurrentMap(Lun::getUuid, v -> v));
	}

	List<Lun> findByUuidIn(List<String> uuids);

	/**
	 * Derived $in query over the uuid list, limited to one SVM.
	 */
	List<Lun> findByUuidInAndSvmUuid(List<String> uuids, String svmUuid);
}
