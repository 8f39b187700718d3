/*
 * JSON body for redeeming a password-reset token, carrying the token, the new password and the
 * account role.
 */
package com.soltevo.auth.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class AuthResetPasswordRequest {

  @JsonProperty("token")
  private String token;

  @JsonProperty("new_password")
  private String newPassword;

  @JsonProperty("role")
  private NguserType role;
}
