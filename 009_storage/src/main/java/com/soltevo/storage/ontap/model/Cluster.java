package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class Cluster {

    private String uuid;

    private String name;

    private Boolean sanOptimized;

    private String health;

    private Version version;

    private Metrocluster metrocluster;

    private Boolean disaggregated;
}
