/*
 * JSON body for a password change; Jackson maps the snake_case keys old_password and new_password
 * onto the camelCase fields.
 */
package com.soltevo.auth.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class AuthAdminPasswordChangeRequest {

  @JsonProperty("username")
  private String username;

  @JsonProperty("old_password")
  private String oldPassword;

  @JsonProperty("new_password")
  private String newPassword;
}
