/*
 * Cluster space figures: block storage totals and an efficiency ratio excluding snapshots, each
 * bound from a snake_case JSON key.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class ClusterSpace {

    @JsonProperty("efficiency_without_snapshots")
    private AggregateSpaceEfficiencyWithoutSnapshots efficiencyWithoutSnapshots;

    @JsonProperty("block_storage")
    private ClusterSpaceBlockStorage blockStorage;
}
