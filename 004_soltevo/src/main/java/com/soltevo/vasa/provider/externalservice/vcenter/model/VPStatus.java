/*
 * VASA provider status reply; the snake_case keys provider_id and provider_name map onto camelCase
 * fields, while version and status keep their names.
 */
package com.soltevo.vasa.provider.externalservice.vcenter.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class VPStatus {

  @JsonProperty("provider_id")
  private String providerId;

  @JsonProperty("provider_name")
  private String providerName;

  @JsonProperty("version")
  private String version;

  @JsonProperty("status")
  private String status;
}
