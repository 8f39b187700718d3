/*
 * Cluster node with uuid, name, model and serial number as strings.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import lombok.Data;

@Data
public class ClusterNode {

  private String uuid;

  private String name;

  private String model;

  private String serialNumber;
}
