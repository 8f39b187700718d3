/*
 * Mutable bean for a datastore: UUID identifiers, protocol as free text and a list of volume
 * UUIDs, with accessors from @Data.
 */
package com.soltevo.vm.management.externalservice.datastore.model;

import java.util.List;
import java.util.UUID;

import lombok.Data;

@Data
public class DataStore {
    private UUID uuid;
    private String name;
    private String description;
    private UUID vcenterGuid;
    private String protocol;
    private UUID storageArrayUuid;
    private Boolean disaggregated;
    private List<UUID> volumeUuids;
}
