/*
 * Combined view of one storage cluster: status, version, nodes, space, metrocluster data,
 * connection details and capability flags.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;
import java.util.UUID;
import lombok.Data;

@Data
public class Cluster {

    private StorageBackendStatus status;

    private Version version;

    private List<ClusterNode> nodes;

    private ClusterSpace space;

    private UUID uuid;

    private MetroCluster metrocluster;

    private List<PSL> psls;

    private String name;

    private String ip;

    private Boolean sslEnabled;

    private State state;

    private Type type;

    private Boolean hasAFFCapability;

    private Boolean hasFASCapability;

    /**
     * Only is_asymmetric and platform_type have explicit snake_case JSON names; the remaining
     * fields bind under their Java names unless the mapper's naming strategy changes them.
     */
    @JsonProperty("is_asymmetric")
    private Boolean isAsymmetric;

    private Boolean disaggregated;

    @JsonProperty("platform_type")
    private PlatformType platformType;
}
