/*
 * Spring Data repository for MigrationRecord documents. It has an exact derived lookup by
 * migration uuid and two case-insensitive regular-expression lookups on vcenterGuid.
 */
package com.soltevo.migration.repositories.mongo;

import com.soltevo.migration.mongo.model.MigrationRecord;

import java.util.List;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.data.mongodb.repository.Query;

/**
 * Migration record repository.
 */
public interface MigrationRecordRepository extends MongoRepository<MigrationRecord, String> {

    MigrationRecord getByMigrationUuid(String migrationUuid);

    /**
     * This is the single-result form of the filter used below, so more than one matching record
     * makes Spring Data throw instead of picking one.
     */
    @Query("{ 'vcenterGuid' : { $regex: ?0, $options: 'i' } }")
    MigrationRecord getByVcenterGuid(String vcenterGuid);

    @Override
    List<MigrationRecord> findAll();

    @Query("{ 'vcenterGuid' : { $regex: ?0, $options: 'i' } }")
    List<MigrationRecord> findByVcenterGuid(String createdByVCenter);
}
