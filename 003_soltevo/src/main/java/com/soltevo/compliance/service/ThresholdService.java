/*
 * Declares saving and reading the volume and aggregate threshold settings for a vcguid; reading
 * can narrow the response to one part.
 */
package com.soltevo.compliance.service;

import com.soltevo.compliance.model.ThresholdSettingResponse;
import com.soltevo.compliance.mongo.model.ThresholdSetting;

import org.springframework.stereotype.Service;

@Service
public interface ThresholdService {

  ThresholdSettingResponse save(String vcguid, ThresholdSetting thresholdSetting);

  ThresholdSettingResponse getThreshold(String vcguid, Boolean volume, Boolean aggregate);
}
