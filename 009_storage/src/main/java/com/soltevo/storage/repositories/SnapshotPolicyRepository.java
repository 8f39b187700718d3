/*
 * Queries snapshot policies by cluster and by SVM. Each default method reads all policies with
 * findAll(), filters them in memory and returns a map keyed by policy UUID. A repeated UUID makes
 * toMap throw.
 */
package com.soltevo.storage.repositories;

import com.soltevo.storage.mongo.model.SnapshotPolicy;

import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.springframework.data.mongodb.repository.MongoRepository;

public interface SnapshotPolicyRepository extends MongoRepository<SnapshotPolicy, UUID> {

	public SnapshotPolicy findByUuid(String uuid);

	default public Map<String, SnapshotPolicy> findAllClusterScopedPolicies(String clusterUUID) {

		return findAll().stream().filter(c -> c.getClusterUUID().equals(clusterUUID) && "cluster".equalsIgnoreCase(c.getScope())).collect(
				Collectors.toMap(SnapshotPolicy::getUuid, v -> v));
	}

	default public Map<String, SnapshotPolicy> findAllSvmScopedPolicies(String svmUUID, String clusterUUID) {

		// Policies with no svm are skipped before the UUID check. The arguments come svm first,
		// then cluster, the reverse of the method below.
		return findAll().stream().filter(c -> c.getSvm()!=null && (c.getSvm().getUuid().equals(svmUUID) && "svm".equalsIgnoreCase(c.getScope())) && c.getClusterUUID().equals(clusterUUID)).collect(
				Collectors.toMap(SnapshotPolicy::getUuid, v -> v));
	}
	
	/**
	 * Returns the policies with no svm plus those of svmUUID in the cluster, whatever their scope.
	 * With A (no svm), B (svm S1) and C (svm S2), S1 yields A and B.
	 */
	default public Map<String, SnapshotPolicy> findAllPoliciesInDirectSVM(String clusterUUID, String svmUUID) {

		return findAll().stream().
				filter(c -> c.getClusterUUID().equals(clusterUUID) && (c.getSvm()==null || (c.getSvm()!=null && c.getSvm().getUuid().equals(svmUUID)))).collect(
				Collectors.toMap(SnapshotPolicy::getUuid, v -> v));
	}
}
