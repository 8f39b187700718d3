/*
 * Lombok @Data body with one discover_all flag, which is false unless set.
 */
package com.soltevo.migration.externalservice.storage.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
public class StorageDiscovery {

  @JsonProperty("discover_all")
  private boolean discoverAll;
}
