/*
 * Validates threshold-setting requests for aggregate and volume, and the selection flags of a
 * threshold lookup. Each failure throws InvalidRequestException, with a message looked up by key
 * through MessagesLoadConfig and an error level from ErrorCodes. For each section that is present,
 * the checks run in a fixed order: both values set and in range, full not below nearly-full, then
 * a gap of at least 5. The first failure stops validation, so a bad aggregate hides any volume
 * problem.
 */
package com.soltevo.compliance.validator;

import com.soltevo.compliance.MessagesLoadConfig;
import com.soltevo.compliance.exception.ErrorCodes;
import com.soltevo.compliance.exception.InvalidRequestException;
import com.soltevo.compliance.externalservice.vcenter.VcenterFeignClient;
import com.soltevo.compliance.model.ThresholdSettingRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ThresholdSettingValidator {

	private static final Logger logger = LoggerFactory.getLogger(ThresholdSettingValidator.class);

	@Autowired
	MessagesLoadConfig messages;
	
	@Autowired
	VcenterFeignClient vcenterFeignClient;

	/**
	 * A section set to null is skipped, so a request with neither aggregate nor volume passes.
	 */
	public void validateThresholdSettingDetails(ThresholdSettingRequest thresholdReq)
			throws InvalidRequestException {
		logger.debug("validateThresholdSettingDetails started");
		
		if(thresholdReq.getAggregate() != null) {
			// The null checks come first, and short-circuit || keeps the boxed values from being
			// unboxed when null. Accepted ranges are inclusive: full 6..100, nearly-full 1..95.
			// For example, full 5 fails here.
			if (thresholdReq.getAggregate().getFullThreshold() == null
					|| (thresholdReq.getAggregate().getFullThreshold() < 6
							|| thresholdReq.getAggregate().getFullThreshold() > 100)
					|| thresholdReq.getAggregate().getNearlyFullThreshold() == null
					|| (thresholdReq.getAggregate().getNearlyFullThreshold() < 1
							|| thresholdReq.getAggregate().getNearlyFullThreshold() > 95)) {
				logger.info("threshold.value.limit" + " Aggregate FullThreshold "+ thresholdReq.getAggregate().getFullThreshold() + 
						" NearlyFullThreshold "+ thresholdReq.getAggregate().getNearlyFullThreshold());
				throw new InvalidRequestException(messages.getMessage("threshold.aggregate.value.limit"),ErrorCodes.InvalidRequestException.errorCodeLevel());
			}
			

			// Equal values pass this check but are then rejected by the gap check below.
			if ( thresholdReq.getAggregate().getFullThreshold() < thresholdReq.getAggregate().getNearlyFullThreshold()) {
				logger.info("threshold.fullthreshold.greater.nearlyfullthreshold"+" Aggregate FullThreshold "+ thresholdReq.getAggregate().getFullThreshold() + 
						" NearlyFullThreshold "+ thresholdReq.getAggregate().getNearlyFullThreshold());
				throw new InvalidRequestException(messages.getMessage("threshold.aggregate.fullthreshold.greater.nearlyfullthreshold"),ErrorCodes.InvalidRequestException.errorCodeLevel());
			}

			// The full value must exceed nearly-full by at least 5. For example, 90/85 gives 5 and
			// passes, while 88/85 gives 3 and throws. Together with the range check, the smallest
			// accepted pair is 6/1.
			if ((thresholdReq.getAggregate().getFullThreshold() - thresholdReq.getAggregate().getNearlyFullThreshold()) < 5) {
				logger.info("Difference is than less 5 between"+" FullThreshold "+ thresholdReq.getAggregate().getFullThreshold() + 
						" and NearlyFullThreshold "+ thresholdReq.getAggregate().getNearlyFullThreshold());
				throw new InvalidRequestException(messages.getMessage("threshold.difference"),ErrorCodes.InvalidRequestException.errorCodeLevel());
			}
		}
		
		// Volume uses the same bounds and order as aggregate. It has its own message keys for the
		// first two checks but shares "threshold.difference".
		if(thresholdReq.getVolume() != null) {
			if (thresholdReq.getVolume().getFullThreshold() == null
					|| (thresholdReq.getVolume().getFullThreshold() < 6 || thresholdReq.getVolume().getFullThreshold() > 100)
					|| thresholdReq.getVolume().getNearlyFullThreshold() == null
					|| (thresholdReq.getVolume().getNearlyFullThreshold() < 1
							|| thresholdReq.getVolume().getNearlyFullThreshold() > 95)) {
				logger.info("threshold.value.limit" + " Volume FullThreshold "+ thresholdReq.getVolume().getFullThreshold() + 
						" NearlyFullThreshold "+ thresholdReq.getVolume().getNearlyFullThreshold());
				throw new InvalidRequestException(messages.getMessage("threshold.volume.value.limit"),ErrorCodes.InvalidRequestException.errorCodeLevel());
			}
			

			if ( thresholdReq.getVolume().getFullThreshold() < thresholdReq.getVolume().getNearlyFullThreshold()) {
				logger.info("threshold.fullthreshold.greater.nearlyfullthreshold"+" Volume FullThreshold "+ thresholdReq.getVolume().getFullThreshold() + 
						" NearlyFullThreshold "+ thresholdReq.getVolume().getNearlyFullThreshold());
				throw new InvalidRequestException(messages.getMessage("threshold.volume.fullthreshold.greater.nearlyfullthreshold"),ErrorCodes.InvalidRequestException.errorCodeLevel());
			}

			if ((thresholdReq.getVolume().getFullThreshold() - thresholdReq.getVolume().getNearlyFullThreshold()) < 5) {
				logger.info("Difference is than less 5 between"+" FullThreshold "+ thresholdReq.getVolume().getFullThreshold() + 
						" and NearlyFullThreshold "+ thresholdReq.getVolume().getNearlyFullThreshold());
				throw new InvalidRequestException(messages.getMessage("threshold.difference"),ErrorCodes.InvalidRequestException.errorCodeLevel());
			}
		}
		
		logger.debug("validateThresholdSettingDetails ended");

	}
	
	/**
	 * Null means the flag was not given. The call is rejected only when neither flag is true and
	 * at least one is explicitly false. For example, (null, false), (false, null) and (false,
	 * false) all throw, while (true, false) passes.
	 */
	public void validateGetThresoldDetails(Boolean volume, Boolean aggregate) {
		if(volume == null && aggregate ==null) {
			// Both flags unspecified is accepted; only a log line is written and no exception is
			// thrown.
			logger.error("Proceed with default condition for volume");
		}else if(volume == null) {
			if(!aggregate) {
				logger.error("Error volume is null and aggregate is false");
				throw new InvalidRequestException(messages.getMessage("threshold.select.volume.aggregate"),ErrorCodes.ThresholdSelectVolumeAggregate.errorCodeLevel());
			}
		}else if(aggregate == null) {
			if(!volume) {
				logger.error("Error volume is false and aggregate is null");
				throw new InvalidRequestException(messages.getMessage("threshold.select.volume.aggregate"),ErrorCodes.ThresholdSelectVolumeAggregate.errorCodeLevel());
			}
		}else if(!aggregate && !volume) {
			logger.error("Error volume and aggregate both are false");
			throw new InvalidRequestException(messages.getMessage("threshold.select.volume.aggregate"),ErrorCodes.ThresholdSelectVolumeAggregate.errorCodeLevel());
		}
	}
}
