package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class StorageAvailabilityZoneSpace {

    private Long size;

    private Object available;

    private Object physicalUsed;

    private Object physicalUsedPercent;

    private Object efficiencyWithoutSnapshots;
}
