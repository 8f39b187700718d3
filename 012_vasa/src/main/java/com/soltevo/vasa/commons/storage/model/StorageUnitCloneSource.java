/*
 * Data holder for a clone source, identifying a storage unit and a snapshot by UUID under
 * snake_case JSON keys.
 */
package com.soltevo.vasa.commons.storage.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
public class StorageUnitCloneSource {

    @JsonProperty("storage_unit_uuid")
    private String storageUnitUUID;

    @JsonProperty("snapshot_uuid")
    private String snapshotUUID;

    @JsonProperty("storage_unit_uuid")
    public void setStorageUnitUUID(final String storageUnitUUID) {
        this.storageUnitUUID = storageUnitUUID;
    }

    @JsonProperty("snapshot_uuid")
    public void setSnapshotUUID(final String snapshotUUID) {
        this.snapshotUUID = snapshotUUID;
    }
}
