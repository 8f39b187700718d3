/*
 * Lombok @Data holder of login fields, where vcenterHostname and vcenterPort bind to the JSON
 * names vcenter_hostname and vcenter_port.
 */
package com.soltevo.migration.externalservice.auth.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
public class Credentials {

  private String username;

  private String password;

  @JsonProperty("vcenter_hostname")
  private String vcenterHostname;

  @JsonProperty("vcenter_port")
  private String vcenterPort;
}
