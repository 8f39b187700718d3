package com.soltevo.storage.mongo.model;

import java.util.ArrayList;
import java.util.List;
import lombok.Data;

@Data
public class Cluster {

    private Version version;

    private List<ClusterNode> nodes;

    private Boolean isAsymmetric;

    private Boolean disaggregated;

    private String uuid;

    private String name;

    private String ip;

    private String platformType;

    private ArrayList<String> psls;

    private Boolean hasAFFCapability;

    private Boolean hasFASCapability;

    private StorageBackendStatus status;

    private Boolean sslEnabled;

    private String state;

    private String type;

    private ClusterSpace space;

    private Metrocluster metrocluster;

    private Long port;
}
