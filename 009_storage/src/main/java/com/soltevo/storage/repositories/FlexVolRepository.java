/*
 * Repository for FlexVolume documents with derived finders by uuid, name, QoS policy, cluster and
 * SVM. Two default methods load every volume and index one cluster's or one SVM's volumes by uuid
 * in memory.
 */
package com.soltevo.storage.repositories;

import com.soltevo.storage.mongo.model.FlexVolume;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.springframework.data.mongodb.repository.MongoRepository;

public interface FlexVolRepository extends MongoRepository<FlexVolume, UUID> {

	/**
	 * findFirstBy returns one document even when several share a uuid, whereas findByUuid fails if
	 * more than one document matches.
	 */
	public FlexVolume findFirstByuuid(String uuid);

	public FlexVolume findByUuid(String uuid);

	public List<FlexVolume> findByQosPolicyUuid(String qosPolicyUuid);

	public List<FlexVolume> findByClusterUuid(String clusterUuid);

	public List<FlexVolume> findBySvmUuid(String svmUuid);

	public FlexVolume findByName(String name);

	public FlexVolume findByClusterUuidAndNameAndSvmName(String clusterUUID, String name, String svmName);

	public FlexVolume findByClusterUuidAndUuidAndSvmUuid(String clusterUUID, String uuid, String svmUUID);

	/**
	 * Each volume needs a non-null cluster, and a repeated uuid makes toMap throw
	 * IllegalStateException. The same rules hold for the svm in findAllMapBySvm.
	 */
	default Map<String, FlexVolume> findAllMap(String clusterUUID) {
		return this.findAll().stream().filter(c -> c.getCluster().getUuid().equals(clusterUUID))

				.collect(Collectors.toMap(FlexVolume::getUuid, v -> v));
	}

	default Map<String, FlexVolume> findAllMapBySvm(String svmUUID) {
		return this.findAll().stream().filter(c -> c.getSvm().getUuid().equals(svmUUID))
				.collect(Collectors.toMap(FlexVolume::getUuid, v -> v));
	}

	public List <FlexVolume> findByUuidIn(List<String> uuids);

}
