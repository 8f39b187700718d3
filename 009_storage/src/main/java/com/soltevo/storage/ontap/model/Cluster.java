/*
 * Cluster summary with identity, health text, version, metrocluster details and two flags;
 * san_optimized is bound from its snake_case JSON key.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.soltevo.storage.model.MetroCluster;
import lombok.Data;

@Data
public class Cluster {

    private String uuid;

    private String name;

    @JsonProperty("san_optimized")
    private Boolean sanOptimized;

    private String health;

    private Version version;

    private MetroCluster metrocluster;

    private Boolean disaggregated;
}
