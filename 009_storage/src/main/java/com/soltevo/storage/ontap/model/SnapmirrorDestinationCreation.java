/*
 * Describes destination creation: enabled and snapshot-locking flags plus a storage_service block,
 * all bound from snake_case keys.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class SnapmirrorDestinationCreation {

    private Boolean enabled;

    @JsonProperty("snapshot_locking_enabled")
    private Boolean snapshotLockingEnabled;

    @JsonProperty("storage_service")
    private SnapmirrorDestinationCreationStorageService storageService;
}
