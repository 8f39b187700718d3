/*
 * Spring Data repository for MigrationErrorReport documents, with derived lookups by vcenterIp and
 * by migrationUuid that return every exact match.
 */
package com.soltevo.migration.repositories.mongo;

import com.soltevo.migration.mongo.model.MigrationErrorReport;

import java.util.List;

import org.springframework.data.mongodb.repository.MongoRepository;

public interface MigrationErrorReportRepository extends MongoRepository<MigrationErrorReport, String> {

    List<MigrationErrorReport> findByVcenterIp(String vcenterIp);
    List<MigrationErrorReport> findByMigrationUuid(String migrationUuid);
}
