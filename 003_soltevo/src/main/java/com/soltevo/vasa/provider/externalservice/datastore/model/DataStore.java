/*
 * Datastore record with typed UUIDs for itself, its storage array, vCenter and volumes, plus a
 * nullable disaggregated flag.
 */
package com.soltevo.vasa.provider.externalservice.datastore.model;

import java.util.List;
import java.util.UUID;
import lombok.Data;

@Data
public class DataStore {

  private UUID uuid;

  private String name;

  private String protocol;

  private UUID storageArrayUuid;

  private UUID vcenterGuid;

  private List<UUID> volumeUuids;

  private Boolean disaggregated;
}
