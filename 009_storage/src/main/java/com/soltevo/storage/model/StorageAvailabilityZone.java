/*
 * Lombok data holder for an availability zone: space, identity, owning cluster and PSL value.
 */
package com.soltevo.storage.model;

import lombok.Data;

@Data
public class StorageAvailabilityZone {

    private StorageAvailabilityZoneSpace space;

    private String uuid;

    private String name;

    private ClusterConcise cluster;

    private PSL psl;
}
