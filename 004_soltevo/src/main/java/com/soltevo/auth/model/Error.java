/*
 * JSON error body with code, message and target strings; within this package its simple name
 * shadows java.lang.Error.
 */
package com.soltevo.auth.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class Error {

  @JsonProperty("code")
  private String code;

  @JsonProperty("message")
  private String message;

  @JsonProperty("target")
  private String target;
}
