/*
 * Session JSON whose hyphenated keys vmware-api-session-id and vcenter-guid map onto camelCase
 * fields.
 */
package com.soltevo.auth.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class Session {

  @JsonProperty("vmware-api-session-id")
  private String vmwareApiSessionId;

  @JsonProperty("vcenter-guid")
  private String vcenterGuid;
}
