/*
 * Vault secret request holding either an api_key or a username and password, plus the secret_name
 * to fetch.
 */
package com.soltevo.auth.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class VaultDetails {

  @JsonProperty("api_key")
  private String apiKey;

  @JsonProperty("username")
  private String username;

  @JsonProperty("password")
  private String password;

  @JsonProperty("secret_name")
  private String secretName;
}
