package com.soltevo.storage.mongo.model;

import lombok.Data;

@Data
public class FlexVolumeCapacity {

    private String unit;

    private Double size;

    private Double available;

    private Long percentageUsed;

    private Double used;

    private Double usedInBytes;

    private Double availableInBytes;

    private FlexVolumeLogicalCapacity logicalCapacity;

    private Boolean thinProvisioned;

    private Double sizeInBytes;

    private Integer fractionalReserve;

    private Double physicalUsed;
}
