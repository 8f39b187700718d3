/*
 * Repository for Svm documents with derived single and list finders by uuid, name and cluster.
 * findAll and findByclusterUuid return ArrayList.
 */
package com.soltevo.storage.repositories;

import com.soltevo.storage.mongo.model.Svm;

import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.springframework.data.mongodb.repository.MongoRepository;

public interface SVMRepository extends MongoRepository<Svm, UUID> {

	public Svm findByuuid(String uuid);

	public Svm findByname(String name);

	public Svm findByclusterUuidAndName(String clusterUuid, String name);

	public Svm findByclusterUuidAndUuid(String clusterUuid, String uuid);

	public ArrayList<Svm> findByclusterUuid(String clusterUuid);

	@Override
	public ArrayList<Svm> findAll();

	/**
	 * Filters all SVMs in memory rather than calling findByclusterUuid, and a repeated uuid makes
	 * toMap throw.
	 */
	default Map<String, Svm> findAllMap(String clusterUUID) {
		return this.findAll().stream().filter(c -> c.getClusterUuid().equals(clusterUUID))

				.collect(Collectors.toMap(Svm::getUuid, v -> v));
	}

}
