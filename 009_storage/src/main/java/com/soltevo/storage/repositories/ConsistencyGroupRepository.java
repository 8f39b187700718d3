/*
 * Repository for ConsistencyGroup documents keyed by String ids. It offers derived finders, a JSON
 * query for replicated groups and an in-memory map by SVM.
 */
package com.soltevo.storage.repositories;

import com.soltevo.storage.mongo.model.ConsistencyGroup;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.data.mongodb.repository.Query;

public interface ConsistencyGroupRepository extends MongoRepository<ConsistencyGroup, String> {
    /**
     * Scans all groups in memory. Each group must have a non-null svm, and a repeated uuid makes
     * toMap throw.
     */
    default Map<String, ConsistencyGroup> findAllConsistencyGroupsMapBySvm(String svmUUID) {
        return this.findAll().stream().filter(c -> c.getSvm().getUuid().equals(svmUUID))
                .collect(Collectors.toMap(ConsistencyGroup::getUuid, v -> v));
    }

    ConsistencyGroup findByuuid(String uuid);

    ConsistencyGroup findByNameAndSvmUuid(String name, String svmUuid);

    List<ConsistencyGroup> findByParentConsistencyGroupUuid(String parentConsistencyGroupUuid);

    /**
     * Matches groups in the given SVM whose replicationRelationships field exists and is not an
     * empty array.
     */
    @Query(value = "{ 'svm.uuid': ?0, 'replicationRelationships': { $exists : true, $ne: [] }}")
    List<ConsistencyGroup> findAllBySvmUuidAndHasReplicationRelationships(String svmUuid);
}
