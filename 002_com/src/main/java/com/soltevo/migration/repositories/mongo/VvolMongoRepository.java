/*
 * Spring Data repository for VVolCollection documents, filtered by vcGuid with or without a
 * storage profile UUID.
 */
package com.soltevo.migration.repositories.mongo;

import com.soltevo.migration.mongo.model.VVolCollection;

import java.util.List;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.data.mongodb.repository.Query;

/**
 * VVol Mongo Repository.
 */
public interface VvolMongoRepository extends MongoRepository<VVolCollection, String> {
    @Query("{ 'vcGuid' : { $regex: ?0, $options: 'i' } }")
    List<VVolCollection> findByVcGuid(String vcGuid);

    /**
     * Both fields are matched as case-insensitive regular expressions, so the profile UUID is not
     * compared for strict equality.
     */
    @Query("{ 'vcGuid' : { $regex: ?0, $options: 'i' }, 'vmStorageProfileUUID' : { $regex: ?1, $options: 'i' } }")
    List<VVolCollection> findByVcGuidAndVmStorageProfileUUID(String vcGuid, String vmStorageProfileUUID);
}
