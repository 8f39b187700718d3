/*
 * Accessibility flag with an error string; the Boolean stays null when the key is absent.
 */
package com.soltevo.vasa.provider.externalservice.vcenter.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class DSandVMStatus {

  @JsonProperty("isAccessible")
  private Boolean isAccessible;

  @JsonProperty("error")
  private String error;
}
