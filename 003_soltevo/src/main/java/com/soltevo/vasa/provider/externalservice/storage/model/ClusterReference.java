/*
 * Cluster reference whose uuid parses into a typed UUID, with its name.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import java.util.UUID;
import lombok.Data;

@Data
public class ClusterReference {

  private UUID uuid;

  private String name;
}
