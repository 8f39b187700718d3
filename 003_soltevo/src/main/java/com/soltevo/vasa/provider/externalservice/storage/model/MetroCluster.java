/*
 * MetroCluster setup: whether it is configured, and its mode as text.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import lombok.Data;

@Data
public class MetroCluster {

  private Boolean configured;

  private String mode;
}
