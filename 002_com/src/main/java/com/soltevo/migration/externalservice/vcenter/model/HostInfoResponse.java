/*
 * Lombok @Data wrapper that binds the capitalised JSON key HostInfo to a list of HostInfo entries.
 */
package com.soltevo.migration.externalservice.vcenter.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;

import lombok.Data;

@Data
public class HostInfoResponse {

  @JsonProperty("HostInfo")
  private List<HostInfo> hostInfo;
}
