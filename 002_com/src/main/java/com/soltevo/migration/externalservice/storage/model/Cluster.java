/*
 * Lombok @Data holder of cluster fields. platformType is read through PlatformType.fromValue, so
 * unknown text fails to parse.
 */
package com.soltevo.migration.externalservice.storage.model;

import java.util.UUID;

import lombok.Data;

@Data
public class Cluster {

  private UUID uuid;

  private String name;

  private Boolean isAsymmetric;

  private Boolean disaggregated;

  private PlatformType platformType;
}
