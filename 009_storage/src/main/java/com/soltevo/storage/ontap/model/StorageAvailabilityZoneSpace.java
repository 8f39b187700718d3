package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class StorageAvailabilityZoneSpace {

    private Long size;

    private Long available;

    private Long physicalUsed;

    private Integer physicalUsedPercent;

    private AggregateSpaceEfficiencyWithoutSnapshots efficiencyWithoutSnapshots;
}
