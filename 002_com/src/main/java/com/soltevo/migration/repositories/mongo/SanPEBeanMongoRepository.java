/*
 * Spring Data repository for ProtocolEndpoint documents. Its custom queries match the vcguid field
 * as a case-insensitive regular expression.
 */
package com.soltevo.migration.repositories.mongo;

import com.soltevo.migration.mongo.model.ProtocolEndpoint;

import java.util.List;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.data.mongodb.repository.Query;

/**
 * SAN protocol endpoint repository.
 */
public interface SanPEBeanMongoRepository extends MongoRepository<ProtocolEndpoint, String> {
    @Override
    List<ProtocolEndpoint> findAll();

    /**
     * The volume uuid must match exactly, and a single result is expected, so several matches make
     * Spring Data throw.
     */
    @Query("{ 'vcguid' : { $regex: ?0, $options: 'i' }, 'volumeUuid': ?1 }")
    ProtocolEndpoint findByVcguidAndVolumeUuid(String vcguid, String volumeUuid);

    @Query("{ 'vcguid' : { $regex: ?0, $options: 'i' } }")
    List<ProtocolEndpoint> findByVcguid(String vcguid);

    List<ProtocolEndpoint> findByStorageArrayUuid(String storageArrayUuid);

}
