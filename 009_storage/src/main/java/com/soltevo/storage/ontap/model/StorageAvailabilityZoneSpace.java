/*
 * Holds zone space figures as reported: size, available and physical_used as Longs, and
 * physical_used_percent as an Integer that nothing here derives from the others.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class StorageAvailabilityZoneSpace {

    private Long size;

    private Long available;

    @JsonProperty("physical_used")
    private Long physicalUsed;

    @JsonProperty("physical_used_percent")
    private Integer physicalUsedPercent;

    @JsonProperty("efficiency_without_snapshots")
    private AggregateSpaceEfficiencyWithoutSnapshots efficiencyWithoutSnapshots;
}
