/*
 * Spring Data repository for Datastore documents with String ids. Its lookup matches vcenterGuid
 * as a case-insensitive regular expression rather than by equality.
 */
package com.soltevo.migration.repositories.mongo;

import com.soltevo.migration.mongo.model.Datastore;

import java.util.List;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.data.mongodb.repository.Query;

/**
 * Datastore repository.
 */
public interface DatastoreRepository extends MongoRepository<Datastore, String> {
    @Query("{ 'vcenterGuid' : { $regex: ?0, $options: 'i' } }")
    List<Datastore> findByVcenterGuid(String createdByVCenter);


}
