/*
 * PATCH body with optional threshold pairs for volumes and aggregates; either may be null.
 */
package com.soltevo.compliance.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class ThresholdSettingRequest {

  @JsonProperty("volume")
  private ThresholdSettingDTO volume;

  @JsonProperty("aggregate")
  private ThresholdSettingDTO aggregate;
}
