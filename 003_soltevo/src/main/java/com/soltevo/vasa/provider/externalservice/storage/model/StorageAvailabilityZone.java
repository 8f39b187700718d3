/*
 * An availability zone with its uuid, name and space figures.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import lombok.Data;

@Data
public class StorageAvailabilityZone {

  private String uuid;

  private String name;

  private StorageAvailabilityZoneSpace space;
}
