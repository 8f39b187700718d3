/*
 * Lombok @Data request body of otv_ip and a nested vasa_provider object. The nested object holds
 * username, password and db_password, each bound by those snake_case JSON names.
 */
package com.soltevo.migration.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
public class MigrationRequest {

  @JsonProperty("otv_ip")
  private String otvIp;

  @JsonProperty("vasa_provider")
  private VasaProviderCredentials vasaProvider;

  @Data
  public static class VasaProviderCredentials {

    private String username;

    private String password;

    @JsonProperty("db_password")
    private String dbPassword;
  }
}
