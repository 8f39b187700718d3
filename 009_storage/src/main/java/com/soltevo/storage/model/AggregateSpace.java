package com.soltevo.storage.model;

import lombok.Data;

@Data
public class AggregateSpace {

    private SpaceEfficiency efficiency;

    private Long availableInBytes;

    private Long usedInBytes;

    private Long totalInBytes;
}
