/*
 * Repository for Initiator documents with derived finders by SVM uuid, initiator name and group
 * uuid. findFirst returns a single match even when several records share all three values.
 */
package com.soltevo.storage.repositories;

import com.soltevo.storage.mongo.model.Initiator;

import java.util.List;
import java.util.UUID;

import org.springframework.data.mongodb.repository.MongoRepository;

public interface InitiatorRepository extends MongoRepository<Initiator, UUID> {
    public Initiator findFirstBySvmUuidAndIgroupUuidAndName(String svmUuid, String igroupUuid, String InitiatorName);
    
    public List<Initiator> findBySvmUuidAndName(String svmUuid, String initiatorName);

    public List<Initiator> findBySvmUuid(String svmUuid);
}
