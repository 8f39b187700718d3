/*
 * VASA provider details kept as strings, including certificate expiry and last sync time, so any
 * date parsing is left to the reader. The JSON keys are camelCase and match the field names.
 */
package com.soltevo.vasa.provider.externalservice.vcenter.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class VasaProvider {

  @JsonProperty("certificateExpiryDate")
  private String certificateExpiryDate;

  @JsonProperty("lastSyncTime")
  private String lastSyncTime;

  @JsonProperty("certificateStatus")
  private String certificateStatus;

  @JsonProperty("vasaVersion")
  private String vasaVersion;

  @JsonProperty("namespace")
  private String namespace;

  @JsonProperty("url")
  private String url;

  @JsonProperty("status")
  private String status;
}
