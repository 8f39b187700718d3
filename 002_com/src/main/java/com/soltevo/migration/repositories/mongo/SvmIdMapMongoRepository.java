/*
 * Spring Data repository for SVM_IDMap documents, looked up by vcGuid alone or together with a
 * storage controller id.
 */
package com.soltevo.migration.repositories.mongo;

import com.soltevo.migration.mongo.model.SVM_IDMap;

import java.util.List;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.data.mongodb.repository.Query;

/**
 * SVM id map repository.
 */
public interface SvmIdMapMongoRepository extends MongoRepository<SVM_IDMap, String> {
    /**
     * This is a derived query, so vcGuid must match exactly, unlike the case-insensitive
     * regular-expression match in the two annotated queries.
     */
    List<SVM_IDMap> findByVcGuid(String id);

    @Query("{ 'vcGuid' : { $regex: ?0, $options: 'i' }, 'storageControllerLegacyId' : ?1 }")
    SVM_IDMap findByVcGuidAndStorageControllerLegacyId(String id,String storageControllerLegacyId);

    @Query("{ 'vcGuid' : { $regex: ?0, $options: 'i' }, 'storageControllerOntapUuid' : ?1 }")
    SVM_IDMap findByVcGuidAndStorageControllerOntapUuid(String id,String storageControllerOntapUuid);
}
