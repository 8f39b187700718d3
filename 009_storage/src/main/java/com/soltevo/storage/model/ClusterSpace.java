package com.soltevo.storage.model;

import lombok.Data;

@Data
public class ClusterSpace {

    private SpaceEfficiency efficiency;

    private Long availableInBytes;

    private Long usedInBytes;

    private Long totalInBytes;
}
