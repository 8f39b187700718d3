/*
 * Spring Data repository for VCenter documents, marked @Repository. Its one lookup matches the
 * vcguid field as a case-insensitive regular expression.
 */
package com.soltevo.migration.repositories.mongo;

import com.soltevo.migration.mongo.model.VCenter;

import java.util.List;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.data.mongodb.repository.Query;
import org.springframework.stereotype.Repository;

/**
 * vCenter repository.
 */
@Repository
public interface VCenterMongoRepository extends MongoRepository<VCenter, String> {
    @Query("{ 'vcguid' : { $regex: ?0, $options: 'i' } }")
    List<VCenter> findByVcguid(String vcguid);
}
