/*
 * Spring Data repository for ThresholdSetting documents, listing every setting or those whose
 * migration uuid equals the argument.
 */
package com.soltevo.migration.repositories.mongo;

import com.soltevo.migration.mongo.model.ThresholdSetting;

import java.util.List;

import org.springframework.data.mongodb.repository.MongoRepository;

/**
 * Threshold setting repository.
 */
public interface ThresholdSettingMongoRepository extends MongoRepository<ThresholdSetting, String> {
    @Override
    List<ThresholdSetting> findAll();

    List<ThresholdSetting> findByMigrationUuid(String migrationUuid);
}
