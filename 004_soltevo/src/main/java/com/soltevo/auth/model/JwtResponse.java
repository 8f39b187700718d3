/*
 * Login reply; the admin tests read back the hyphenated keys access-token and refresh-token, along
 * with id.
 */
package com.soltevo.auth.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class JwtResponse {

  @JsonProperty("access-token")
  private String accessToken;

  @JsonProperty("refresh-token")
  private String refreshToken;

  @JsonProperty("id")
  private String id;
}
