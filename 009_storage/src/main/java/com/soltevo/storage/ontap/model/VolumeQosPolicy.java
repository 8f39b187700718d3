package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class VolumeQosPolicy {

    private Integer maxThroughputIops;

    private Integer minThroughputIops;

    private String name;

    private String uuid;
}
