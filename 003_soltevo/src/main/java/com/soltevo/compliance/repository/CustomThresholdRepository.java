/*
 * Declares the threshold upsert, which CustomThresholdRepositoryImpl implements and
 * ThresholdRepository mixes in.
 */
package com.soltevo.compliance.repository;

import com.soltevo.compliance.mongo.model.ThresholdSetting;

public interface CustomThresholdRepository {
	public ThresholdSetting upsertThresholdSettings(ThresholdSetting request);
}
