/*
 * Describes an availability zone with its space, its cluster and a PSLEnumeration type, keeping
 * the uuid and id fields separate.
 */
package com.soltevo.storage.service.model;

import com.soltevo.storage.data.PSLEnumeration;
import lombok.Data;

@Data
public class StorageAvailabilityZone {

    private String uuid;

    private StorageAvailabilityZoneSpace space;

    private String name;

    private PSLEnumeration pslType;

    private ClusterConcise cluster;

    private String id;
}
