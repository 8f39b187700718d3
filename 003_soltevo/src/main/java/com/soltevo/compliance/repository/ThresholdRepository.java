/*
 * Adds a lookup by vcenterGuid and the custom upsert to Spring Data CRUD for threshold settings.
 */
package com.soltevo.compliance.repository;

import com.soltevo.compliance.mongo.model.ThresholdSetting;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.data.mongodb.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface ThresholdRepository extends MongoRepository<ThresholdSetting, String>, CustomThresholdRepository {
	/**
	 * The argument is applied as a case-insensitive regex exactly as given, without quoting or
	 * anchors. This differs from the quoted, anchored match used by the upsert.
	 */
	@Query("{ 'vcenterGuid' : { $regex: ?0, $options: 'i' } }")
	public ThresholdSetting findByVcenterGuid(String vcenterGuid);
}
