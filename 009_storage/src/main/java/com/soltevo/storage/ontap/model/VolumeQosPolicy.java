/*
 * Names a QoS policy by name and uuid, with optional maximum and minimum IOPS limits as nullable
 * Integers.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class VolumeQosPolicy {

    @JsonProperty("max_throughput_iops")
    private Integer maxThroughputIops;

    @JsonProperty("min_throughput_iops")
    private Integer minThroughputIops;

    private String name;

    private String uuid;
}
