/*
 * JSON body that pairs a username and password with certificate text; the tests send Base64 DER in
 * that field.
 */
package com.soltevo.auth.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class Certificate {

  @JsonProperty("username")
  private String username;

  @JsonProperty("password")
  private String password;

  @JsonProperty("certificate")
  private String certificate;
}
