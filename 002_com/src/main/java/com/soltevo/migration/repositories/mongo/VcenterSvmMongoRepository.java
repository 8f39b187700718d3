/*
 * Spring Data repository for VcenterSvmAssociation documents, returning every association whose
 * vcGuid matches the argument as a case-insensitive regular expression.
 */
package com.soltevo.migration.repositories.mongo;

import com.soltevo.migration.mongo.model.VcenterSvmAssociation;

import java.util.List;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.data.mongodb.repository.Query;

/**
 * Vcenter SVm Mongo Repository.
 */

public interface VcenterSvmMongoRepository extends MongoRepository<VcenterSvmAssociation, String> {
    @Query("{ 'vcGuid' : { $regex: ?0, $options: 'i' } }")
    List<VcenterSvmAssociation> findByVcGuid(String vcGuid);
}
