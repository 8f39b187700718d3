/*
 * Datastore identity in JSON: its moref, display name and uuid, each kept as a plain string.
 */
package com.soltevo.vasa.provider.externalservice.vcenter.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class Datastore {

  @JsonProperty("moref")
  private String moref;

  @JsonProperty("name")
  private String name;

  @JsonProperty("uuid")
  private String uuid;
}
