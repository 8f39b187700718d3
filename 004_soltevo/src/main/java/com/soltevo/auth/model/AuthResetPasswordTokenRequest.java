/*
 * JSON body that asks for a reset token and carries the console_password field.
 */
package com.soltevo.auth.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class AuthResetPasswordTokenRequest {

  @JsonProperty("console_password")
  private String consolePassword;
}
