/*
 * Holds a storage unit uuid and a snapshot uuid, and Clone refers to it as its source; both are
 * nullable strings with plain accessors.
 */
package com.soltevo.storage.service.model;

public class Source {
    private String storageUnitUuid;
    private String snapshotUuid;

    public String getStorageUnitUuid() {
        return storageUnitUuid;
    }

    public String getSnapshotUuid() {
        return snapshotUuid;
    }

    public void setStorageUnitUuid(String storageUnitUuid) {
        this.storageUnitUuid = storageUnitUuid;
    }

    public void setSnapshotUuid(String snapshotUuid) {
        this.snapshotUuid = snapshotUuid;
    }

    @Override
    public String toString() {
        // Clone.toString calls this, so this exact format appears nested in that output.
        return "Source(storageUnitUuid=" + this.getStorageUnitUuid() + ", snapshotUuid=" + this.getSnapshotUuid() + ")";
    }
}
