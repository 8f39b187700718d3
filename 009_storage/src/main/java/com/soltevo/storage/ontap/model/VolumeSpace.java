package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class VolumeSpace {

    private Double size;

    private Double available;

    private Double used;

    private VolumeSpaceSnapshot snapshot;

    private VolumeSpaceLogicalSpace logicalSpace;

    private Integer fractionalReserve;

    private Long physicalUsed;
}
