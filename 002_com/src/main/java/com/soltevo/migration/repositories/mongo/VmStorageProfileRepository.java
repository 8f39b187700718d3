/*
 * Spring Data repository for VMStorageProfile documents, listing profiles by a case-insensitive
 * regular-expression match on vcGuid.
 */
package com.soltevo.migration.repositories.mongo;

import com.soltevo.migration.mongo.model.VMStorageProfile;

import java.util.List;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.data.mongodb.repository.Query;

/**
 * VM storage profile Mongo Repository.
 */

public interface VmStorageProfileRepository extends MongoRepository<VMStorageProfile, String> {
    @Query("{ 'vcGuid' : { $regex: ?0, $options: 'i' } }")
    List<VMStorageProfile> findByVcGuid(String vcGuid);

    /**
     * Derived query in which the legacy numeric id and vmwareProfileID must both match exactly; it
     * returns a single profile.
     */
    VMStorageProfile findByLegacyVmStorageProfileIdAndVmwareProfileID(Long legacyVmStorageProfileId, String vmwareProfileID);
}
