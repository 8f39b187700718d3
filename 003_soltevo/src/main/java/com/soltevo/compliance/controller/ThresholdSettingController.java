/*
 * Serves the threshold-setting API, scoped by the GUID that authUtil.getVcenterGuid() returns for
 * the request. Reads validate the volume and aggregate flags, then delegate to ThresholdService.
 * Writes validate the request and copy only the sections that are present into a new
 * ThresholdSetting document. That document is tagged with the GUID and saved through the service,
 * and each endpoint returns the service result with status 200.
 */
package com.soltevo.compliance.controller;

import com.soltevo.compliance.MessagesLoadConfig;
import com.soltevo.compliance.api.ThresholdSettingApi;
import com.soltevo.compliance.model.ThresholdSettingRequest;
import com.soltevo.compliance.model.ThresholdSettingResponse;
import com.soltevo.compliance.mongo.model.Threshold;
import com.soltevo.compliance.mongo.model.ThresholdSetting;
import com.soltevo.compliance.service.ThresholdService;
import com.soltevo.compliance.validator.ThresholdSettingValidator;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: This is compliance app threshold setting controller to
 *               set/update and get the Threshold details
 */

@RestController
public class ThresholdSettingController implements ThresholdSettingApi {

	private static final Logger logger = LoggerFactory.getLogger(ThresholdSettingController.class);

	@Autowired
	ThresholdService thresholdService;

	@Autowired
	ThresholdSettingValidator settingValidator;

	@Autowired
	MessagesLoadConfig messages;

	@Autowired
	AuthorizationUtil authUtil;

	@Override
	public ResponseEntity<ThresholdSettingResponse> getThresholdDetails(Boolean volume, Boolean aggregate) {

		// The GUID is the key that scopes which stored settings the service reads.
		String vcGuid = authUtil.getVcenterGuid();
		logger.debug("Inside getThreshold details , vcguid:" + vcGuid);
		// Validation runs before any service call, so rejected flags never reach the store.
		settingValidator.validateGetThresoldDetails(volume, aggregate);

		ThresholdSettingResponse resp = thresholdService.getThreshold(vcGuid, volume, aggregate);
		return ResponseEntity.ok().body(resp);
	}

	@Override
	public ResponseEntity<ThresholdSettingResponse> setThresholdDetails(ThresholdSettingRequest thresholdSettingRequest) {
		
		String vcGuid = authUtil.getVcenterGuid();
		logger.debug("setThresholdDetails controller started , vcguid:" + vcGuid);
		settingValidator.validateThresholdSettingDetails(thresholdSettingRequest);
		// Logs the whole request sections through their toString, not only the full threshold.
		logger.info("Threshold setting request : Aggregate FullThreshold "+thresholdSettingRequest.getAggregate());
		logger.info("Threshold setting request : Volume FullThreshold "+thresholdSettingRequest.getVolume());
		// A fresh document is built on every call rather than loading the stored one.
		ThresholdSetting settings = new ThresholdSetting();
		
		// Each section is copied only when sent; a request with only volume leaves the aggregate
		// of the new document unset.
		if (thresholdSettingRequest.getVolume() != null) {
			Threshold volume = new Threshold();
			volume.setFullThreshold(thresholdSettingRequest.getVolume().getFullThreshold());
			volume.setNearlyFullThreshold(thresholdSettingRequest.getVolume().getNearlyFullThreshold());
			settings.setVolume(volume);
		}

		
		if (thresholdSettingRequest.getAggregate() != null) {
			Threshold aggr = new Threshold();
			aggr.setFullThreshold(thresholdSettingRequest.getAggregate().getFullThreshold());
			aggr.setNearlyFullThreshold(thresholdSettingRequest.getAggregate().getNearlyFullThreshold());
			settings.setAggregate(aggr);
		}

		// The GUID goes both into the document and as the first argument to save.
		settings.setVcenterGuid(vcGuid);


		// Whatever the service returns is sent back as the 200 response body.
		ThresholdSettingResponse resp = thresholdService.save(vcGuid, settings);
		logger.debug("setThresholdDetails controller ended");
		return ResponseEntity.ok().body(resp);
	}
}
