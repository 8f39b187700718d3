/*
 * Holds fixed service-level limits: minimum and maximum throughput under the iops and mbps keys,
 * plus a capacity_shared flag. Integer wrappers leave an absent limit null.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class FixedSLO {

    @JsonProperty("max_throughput_iops")
    private Integer maxThroughputIops;

    @JsonProperty("min_throughput_iops")
    private Integer minThroughputIops;

    @JsonProperty("capacity_shared")
    private Boolean capacityShared;

    @JsonProperty("max_throughput_mbps")
    private Integer maxThroughputMbps;

    @JsonProperty("min_throughput_mbps")
    private Integer minThroughputMbps;
}
