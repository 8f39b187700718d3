/*
 * One vCenter entry: its vcguid identifier and its ip string, as sent in JSON.
 */
package com.soltevo.vasa.provider.externalservice.vcenter.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class VCenterInfo {

  @JsonProperty("vcguid")
  private String vcguid;

  @JsonProperty("ip")
  private String ip;
}
