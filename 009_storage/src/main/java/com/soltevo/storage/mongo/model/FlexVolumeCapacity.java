/*
 * Volume capacity kept both as unit-scaled Doubles and as Long byte counts, with a nested logical
 * capacity. The two forms are not derived from each other here.
 */
package com.soltevo.storage.mongo.model;

import lombok.Data;

@Data
public class FlexVolumeCapacity {

    private String unit;

    private Double size;

    private Double available;

    private Long percentageUsed;

    private Double used;

    private Long usedInBytes;

    private Long availableInBytes;

    private FlexVolumeLogicalCapacity logicalCapacity;

    private Boolean thinProvisioned;

    private Long sizeInBytes;

    private Integer fractionalReserve;

    private Double physicalUsed;
}
