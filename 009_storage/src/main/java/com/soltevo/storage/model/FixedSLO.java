package com.soltevo.storage.model;

import lombok.Data;

@Data
public class FixedSLO {

    private Integer maxThroughputIops;

    private Integer minThroughputIops;

    private Boolean capacityShared;

    private Integer maxThroughputMbps;

    private Integer minThroughputMbps;
}
