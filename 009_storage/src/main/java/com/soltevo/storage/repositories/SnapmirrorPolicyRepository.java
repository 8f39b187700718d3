/*
 * Repository for SnapMirrorPolicy documents whose three default methods each load every policy
 * with findAll. Each filters by cluster, SVM and scope in memory and indexes the matches by policy
 * uuid.
 */
package com.soltevo.storage.repositories;

import com.soltevo.storage.mongo.model.SnapMirrorPolicy;

import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.springframework.data.mongodb.repository.MongoRepository;

public interface SnapmirrorPolicyRepository extends MongoRepository<SnapMirrorPolicy, UUID> {

    /**
     * @param clusterUUID
     * @return [<policyUUID, policy>...] that have scope = cluster
     */
    default Map<String, SnapMirrorPolicy> findAllClusterScopedPolicies(String clusterUUID) {
        // The scope test ignores case, so "Cluster" counts, and a null scope is skipped. A policy
        // with a null cluster uuid throws because that check runs first.
        return this.findAll().stream()
                .filter(c -> c.getClusterUUID().equals(clusterUUID) && "cluster".equalsIgnoreCase(c.getScope()))
                .collect(Collectors.toMap(SnapMirrorPolicy::getUuid, v -> v));
    }

    /**
     * @param svmUUID
     * @return [<policyUUID, policy>...] that have scope = svm
     */
    default Map<String, SnapMirrorPolicy> findAllSvmScopedPolicies(String svmUUID, String clusterUUID) {
        // The svm null check runs first, so policies without an svm are skipped instead of
        // throwing. All four conditions must hold.
        return this.findAll().stream()
                .filter(c -> c.getSvm() != null && c.getSvm().getUuid().equals(svmUUID)
                        && "svm".equalsIgnoreCase(c.getScope()) && c.getClusterUUID().equals(clusterUUID))
                .collect(Collectors.toMap(SnapMirrorPolicy::getUuid, v -> v));
    }

    /**
     * @param clusteruuid, svmuuid
     * @return [<policyUuid, policy>...] that are either cluster policies or direct SVM policies.
     */
    default Map<String, SnapMirrorPolicy> findAllPoliciesInDirectSVM(String clusteruuid, String svmuuid) {
        // Scope is not checked here. Any policy with no svm, or with the given svm, is included,
        // so for svmuuid "A" the map holds svm-less policies plus A's own.
        return this.findAll().stream()
                .filter(c -> c.getClusterUUID().equals(clusteruuid) && (c.getSvm() == null || (c.getSvm() != null && c.getSvm().getUuid().equals(svmuuid))))
                .collect(Collectors.toMap(SnapMirrorPolicy::getUuid, v -> v));
    }
}
