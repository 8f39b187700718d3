/*
 * Host initiator entry: its name, its transport as a Protocol string, and an optional alua flag.
 */
package com.soltevo.vasa.provider.externalservice.vcenter.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class Initiator {

  @JsonProperty("initiator")
  private String initiator;

  @JsonProperty("protocol")
  private Protocol protocol;

  @JsonProperty("alua")
  private Boolean alua;
}
