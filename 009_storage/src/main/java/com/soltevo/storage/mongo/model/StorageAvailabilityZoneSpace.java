/*
 * Capacity and efficiency totals for an availability zone, with Lombok @Data generating the
 * accessors, equals, hashCode and toString.
 */
package com.soltevo.storage.mongo.model;

import lombok.Data;

@Data
public class StorageAvailabilityZoneSpace
{
    private Long sizeInBytes;
    private Long availableInBytes;
    private Long physicalUsedInBytes;
    private Integer percentageUsed;
    private SpaceEfficiency efficiency;
}
