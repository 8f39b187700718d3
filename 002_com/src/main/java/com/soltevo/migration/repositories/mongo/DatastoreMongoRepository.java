/*
 * Spring Data repository for DatastoreCollection documents. Its custom queries match vcenterGuid
 * as a case-insensitive regular expression.
 */
package com.soltevo.migration.repositories.mongo;

import com.soltevo.migration.mongo.model.DatastoreCollection;

import java.util.List;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.data.mongodb.repository.Query;

/**
 * Datastore repository.
 */
public interface DatastoreMongoRepository extends MongoRepository<DatastoreCollection, String> {

    @Override
    List<DatastoreCollection> findAll();

    @Query("{ 'vcenterGuid' : { $regex: ?0, $options: 'i' } }")
    List<DatastoreCollection> findByVcenterGuid(String createdByVCenter);

    /**
     * Also requires uuid to be exactly equal; the return type is single, so several matches make
     * Spring Data throw.
     */
    @Query("{ 'vcenterGuid' : { $regex: ?0, $options: 'i' }, 'uuid' : ?1 }")
    DatastoreCollection findByVcenterGuidAndUuid(String createdByVCenter,String Uuid);
}
