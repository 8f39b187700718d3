/*
 * Spring Data repository for ContainerCollection documents with String ids. Its one custom lookup
 * treats the given guid as a case-insensitive regular expression on vcenterGuid.
 */
package com.soltevo.migration.repositories.mongo;

import com.soltevo.migration.mongo.model.ContainerCollection;

import java.util.List;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.data.mongodb.repository.Query;

/**
 * Container Repository.
 */
public interface ContainerMongoRepository extends MongoRepository<ContainerCollection, String> {
    @Query("{ 'vcenterGuid' : { $regex: ?0, $options:  'i' } }")
    List<ContainerCollection> findByVcenterGuid(String createdByVCenter);
}
