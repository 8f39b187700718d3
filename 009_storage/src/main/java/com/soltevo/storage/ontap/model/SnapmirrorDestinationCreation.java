package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class SnapmirrorDestinationCreation {

    private Boolean enabled;

    private Boolean snapshotLockingEnabled;

    private SnapmirrorDestinationCreationStorageService storageService;
}
