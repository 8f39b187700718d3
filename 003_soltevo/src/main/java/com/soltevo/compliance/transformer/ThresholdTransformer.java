/*
 * Converts between stored threshold settings and their API request and response forms, choosing
 * the direction from the runtime type of the first argument.
 */
package com.soltevo.compliance.transformer;

import com.soltevo.compliance.model.ThresholdSettingDTO;
import com.soltevo.compliance.model.ThresholdSettingRequest;
import com.soltevo.compliance.model.ThresholdSettingResponse;
import com.soltevo.compliance.mongo.model.Threshold;
import com.soltevo.compliance.mongo.model.ThresholdSetting;

import java.util.UUID;

public class ThresholdTransformer {
	/**
	 * Returns a ThresholdSettingResponse for a ThresholdSetting, a ThresholdSetting for a
	 * ThresholdSettingRequest, and null for null or any other type; threshold and vcGuid are used
	 * only in the request direction.
	 */
	public static Object transform(Object object, ThresholdSetting threshold, String vcGuid) {
		if (object == null)
			return null;

		if (object instanceof ThresholdSetting) {
			ThresholdSetting dbThres = (ThresholdSetting) object;
			ThresholdSettingResponse resp = new ThresholdSettingResponse();
			ThresholdSettingDTO aggregate = new ThresholdSettingDTO();
			if(dbThres.getAggregate()!= null) {
				aggregate.setFullThreshold(dbThres.getAggregate().getFullThreshold());
				aggregate.setNearlyFullThreshold(dbThres.getAggregate().getNearlyFullThreshold());
			}else {
				// A missing stored section is reported as full at 90 and nearly full at 80.
				aggregate.setFullThreshold(90L);
				aggregate.setNearlyFullThreshold(80L);
			}
			resp.setAggregate(aggregate);
			ThresholdSettingDTO volume = new ThresholdSettingDTO();
			if(dbThres.getVolume() != null) {
				volume.setFullThreshold(dbThres.getVolume().getFullThreshold());
				volume.setNearlyFullThreshold(dbThres.getVolume().getNearlyFullThreshold());
			}else {
				volume.setFullThreshold(90L);
				volume.setNearlyFullThreshold(80L);
			}
			resp.setVolume(volume);
			return resp;
		} else if (object instanceof ThresholdSettingRequest) {
			ThresholdSettingRequest thresoldRequest = (ThresholdSettingRequest) object;
			// When an existing setting is passed it is modified in place and returned, rather than
			// copied.
			ThresholdSetting dbModel = null != threshold ?  threshold : new ThresholdSetting();
			Threshold aggregate = new Threshold();
			// Both getAggregate() and getVolume() of the request are dereferenced without checks,
			// so both must be set.
			aggregate.setFullThreshold(thresoldRequest.getAggregate().getFullThreshold());
			aggregate.setNearlyFullThreshold(thresoldRequest.getAggregate().getNearlyFullThreshold());
			dbModel.setAggregate(aggregate);
			Threshold volume = new Threshold();
			volume.setFullThreshold(thresoldRequest.getVolume().getFullThreshold());
			volume.setNearlyFullThreshold(thresoldRequest.getVolume().getNearlyFullThreshold());
			dbModel.setVolume(volume);
			// An existing setting keeps its UUID; only a new one gets a random UUID.
			dbModel.setUuid((null != threshold) ? threshold.getUuid() : UUID.randomUUID().toString());
			dbModel.setVcenterGuid(vcGuid);
			return dbModel;
		}
		return null;
	}
}
