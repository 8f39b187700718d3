/*
 * JSON view of a user: id, username, a role written as its NguserType string, and a credential id.
 */
package com.soltevo.auth.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class Nguser {

  @JsonProperty("id")
  private String id;

  @JsonProperty("username")
  private String username;

  @JsonProperty("role")
  private NguserType role;

  @JsonProperty("credential_id")
  private String credentialId;
}
