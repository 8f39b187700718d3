/*
 * One pair of nullable Long thresholds, full and nearly full, bound to snake_case JSON keys.
 */
package com.soltevo.compliance.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class ThresholdSettingDTO {

  @JsonProperty("full_threshold")
  private Long fullThreshold;

  @JsonProperty("nearly_full_threshold")
  private Long nearlyFullThreshold;
}
