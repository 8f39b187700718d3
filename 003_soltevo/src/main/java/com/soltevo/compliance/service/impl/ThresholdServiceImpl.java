/*
 * Saves and reads threshold settings for a vcguid, turning a stored ThresholdSetting into a
 * ThresholdSettingResponse through ThresholdTransformer. save upserts the given setting.
 * getThreshold reads the stored setting and, when there is none, builds volume and aggregate
 * thresholds from four configured properties. Repository failures in either method become
 * DBOperationFailedException with the SettingThresholdFail error code; the cause is logged, not
 * attached.
 */
package com.soltevo.compliance.service.impl;

import com.soltevo.compliance.exception.DBOperationFailedException;
import com.soltevo.compliance.exception.ErrorCodes;
import com.soltevo.compliance.model.ThresholdSettingResponse;
import com.soltevo.compliance.mongo.model.ThresholdSetting;
import com.soltevo.compliance.repository.ThresholdRepository;
import com.soltevo.compliance.service.ThresholdService;
import com.soltevo.compliance.transformer.ThresholdTransformer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ThresholdServiceImpl implements ThresholdService {

  private static final Logger logger = LoggerFactory.getLogger(ThresholdServiceImpl.class);

  @Autowired
  private ThresholdRepository thresholdRepository;

  /**
   * These four defaults are used only when no setting is stored. They are kept as strings and
   * parsed with Long.parseLong on use, so a non-numeric value fails at that point rather than at
   * startup.
   */
  @Value("${threshold.aggregate.nearllyfull}")
  private String aggregateNearllyFull;
  @Value("${threshold.aggregate.full}")
  private String aggregateFull;
  @Value("${threshold.volume.nearllyfull}")
  private String volumeNearllyFull;
  @Value("${threshold.volume.full}")
  private String volumeFull;

  /**
   * @see ThresholdService#save(String, ThresholdSetting)
   */
  @Override
  public ThresholdSettingResponse save(String vcguid, ThresholdSetting thresholdSetting) {
    logger.debug("setThreshold save method started");
    ThresholdSetting threshold;
    try {
      // vcguid is not passed to the repository; it only goes to the transformer for the response.
      threshold = thresholdRepository.upsertThresholdSettings(thresholdSetting);
    } catch (Exception ex) {
      logger.info("setThreshold: ServiceLayer : unable to operate threshold to db :" + ex.getMessage()+"  Service Layer:End");
      throw new DBOperationFailedException("can't connect to DB", ErrorCodes.SettingThresholdFail.errorCodeLevel());
    }
    ThresholdSettingResponse response = (ThresholdSettingResponse) ThresholdTransformer.transform(threshold, null, vcguid);
    return response;
  }

  /**
   * @see ThresholdService#getThreshold(String, Boolean, Boolean)
   */
  @Override
  public ThresholdSettingResponse getThreshold(String vcguid, Boolean volume, Boolean aggregate) {
    ThresholdSetting threshold = null;
    try {
      // A lookup failure is logged and reported as DBOperationFailedException.
      threshold = thresholdRepository.findByVcenterGuid(vcguid);
    } catch (Exception e) {
      logger.error("Error in fetching findByVcenterGuid vcguid:" + vcguid);
      throw new DBOperationFailedException("can't connect to DB", ErrorCodes.SettingThresholdFail.errorCodeLevel());
    }
    ThresholdSettingResponse response = null;
    // With no stored setting, the defaults are returned with both volume and aggregate parts, and
    // the volume and aggregate flags are not applied.
    if (null == threshold) {
      logger.info("No value present in DB , so setting default values");
      logger.info("Default values of aggregate full " + aggregateFull + " nearllyfull " + aggregateNearllyFull);
      logger.info("Default values of volume full " + volumeFull + " nearllyfull " + volumeNearllyFull);
      threshold = new ThresholdSetting();
      com.soltevo.compliance.mongo.model.Threshold agg = new com.soltevo.compliance.mongo.model.Threshold();
      agg.setFullThreshold(Long.parseLong(aggregateFull));
      agg.setNearlyFullThreshold(Long.parseLong(aggregateNearllyFull));
      threshold.setAggregate(agg);
      com.soltevo.compliance.mongo.model.Threshold vol = new com.soltevo.compliance.mongo.model.Threshold();
      vol.setFullThreshold(Long.parseLong(volumeFull));
      vol.setNearlyFullThreshold(Long.parseLong(volumeNearllyFull));
      threshold.setVolume(vol);
      response = (ThresholdSettingResponse) ThresholdTransformer.transform(threshold, null, vcguid);
      return response;
    }
    response = (ThresholdSettingResponse) ThresholdTransformer.transform(threshold, null, vcguid);
    // For a stored setting, volume alone drops aggregate, aggregate alone drops volume, and both
    // keep both. Neither (each false or null) drops aggregate, so only volume is returned. For
    // example, volume=null and aggregate=true takes the second branch and returns aggregate alone.
    if (null != volume && volume && (null == aggregate || !aggregate)) {
      response.setAggregate(null);
    } else if (null != aggregate && aggregate && (null == volume || !volume)) {
      response.setVolume(null);
    } else if ((null != aggregate && aggregate) && (null != volume && volume)) {
      // Both requested: keep volume and aggregate.
    } else if ((null == volume || !volume) && (null == aggregate || !aggregate)) {
      // Same result as the volume-only case.
      response.setAggregate(null);
    }
    return response;
  }


}
