/*
 * Repository for ExportPolicy documents keyed by exportpolicyid. Of its two map builders, one
 * filters the full collection by cluster in memory and the other runs an SVM query in the
 * database.
 */
package com.soltevo.storage.repositories;

import com.soltevo.storage.mongo.model.ExportPolicy;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.data.mongodb.repository.Query;

public interface ExportPolicyRepository extends MongoRepository<ExportPolicy, String> {

    public ExportPolicy findByExportpolicyid(String exportpolicyid);
	
	/**
	 * A policy with a null cluster uuid throws here, and a repeated exportpolicyid makes toMap
	 * throw IllegalStateException.
	 */
	default Map<String, ExportPolicy> findAllMap(String clusterUUID) {
		return this.findAll().stream().filter(c -> c.getClusterUuid().equals(clusterUUID))
				.collect(Collectors.toMap(ExportPolicy::getExportpolicyid, v -> v));
	}

	/**
	 * Unlike findAllMap, this filters in the database through findAllBySVMUuid, and the merge
	 * function keeps the first policy when two share an id instead of throwing.
	 */
	default Map<String, ExportPolicy> findAllMapBySvm(String svmUUID) {
		return findAllBySVMUuid(svmUUID).stream()
				.collect(Collectors.toMap(ExportPolicy::getExportpolicyid, v -> v, (v1, v2) -> v1));
	}

	@Query(value = "{ 'svm.uuid': ?0 }")
	List<ExportPolicy> findAllBySVMUuid(String svmUuid);

	List<ExportPolicy> findByClusterUuid(String clusteruuid);

	ExportPolicy findByExportpolicyidAndSvmUuid(String exportpolicyid, String svmUuid);

}
