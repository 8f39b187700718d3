package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class ClusterSpace {

    private AggregateSpaceEfficiencyWithoutSnapshots efficiencyWithoutSnapshots;

    private ClusterSpaceBlockStorage blockStorage;
}
