/*
 * JSON reply that holds one issued token string under the key token.
 */
package com.soltevo.auth.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class AuthResetPasswordTokenResponse {

  @JsonProperty("token")
  private String token;
}
