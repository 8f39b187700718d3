/*
 * JSON reply carrying a single secret value, which the Vault test reads back.
 */
package com.soltevo.auth.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class SecretResponse {

  @JsonProperty("value")
  private String value;
}
