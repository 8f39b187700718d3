/*
 * Spring Data repository for VMStorageProfileReport documents, listing reports by a
 * case-insensitive regular-expression match on vcGuid.
 */
package com.soltevo.migration.repositories.mongo;

import com.soltevo.migration.mongo.model.VMStorageProfileReport;

import java.util.List;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.data.mongodb.repository.Query;

/**
 * VMSP report record repository.
 */
public interface VmStorageProfileReportRepository extends MongoRepository<VMStorageProfileReport, String> {
    @Query("{ 'vcGuid' : { $regex: ?0, $options: 'i' } }")
    List<VMStorageProfileReport> findByVcGuid(String vcGuid);

    /**
     * Exact derived match on the numeric legacy id, returning one report.
     */
    VMStorageProfileReport findByLegacyVmStorageProfileId(Long legacyVmStorageProfileId);
}
