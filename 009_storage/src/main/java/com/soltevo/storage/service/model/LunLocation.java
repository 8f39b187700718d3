/*
 * Location triple of aggregate id, node id and availability zone, with plain accessors and a
 * toString listing all three.
 */
package com.soltevo.storage.service.model;

import lombok.EqualsAndHashCode;

/**
 * Lombok generates equals and hashCode over all three fields, so locations with equal fields match
 * in sets and maps; changing a field after insertion changes its hash.
 */
@EqualsAndHashCode
public class LunLocation {
    private String aggrUuid;
    private String nodeUuid;
    private StorageAvailabilityZone storageAvailabilityZone;

    public String getAggrUuid() {
        return aggrUuid;
    }

    public String getNodeUuid() {
        return nodeUuid;
    }

    public StorageAvailabilityZone getStorageAvailabilityZone() {
        return storageAvailabilityZone;
    }

    public void setAggrUuid(String aggrUuid) {
        this.aggrUuid = aggrUuid;
    }

    public void setNodeUuid(String nodeUuid) {
        this.nodeUuid = nodeUuid;
    }

    public void setStorageAvailabilityZone(StorageAvailabilityZone storageAvailabilityZone) {
        this.storageAvailabilityZone = storageAvailabilityZone;
    }

    @Override
    public String toString() {
        return "LunLocation(aggrUuid=" + this.getAggrUuid() + ", nodeUuid=" + this.getNodeUuid() + ", storageAvailabilityZone=" + this.getStorageAvailabilityZone() + ")";
    }
}
