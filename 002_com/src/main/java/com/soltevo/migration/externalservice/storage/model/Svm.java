/*
 * Lombok @Data holder of a String uuid, a name, a clusterUuid typed as UUID and a nested Cluster.
 */
package com.soltevo.migration.externalservice.storage.model;

import java.util.UUID;

import lombok.Data;

@Data
public class Svm {

  private String uuid;

  private String name;

  private UUID clusterUuid;

  private Cluster cluster;
}
