/*
 * Wraps one JWT string, serialized under the hyphenated key jwt-token.
 */
package com.soltevo.auth.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class Token {

  @JsonProperty("jwt-token")
  private String jwtToken;
}
