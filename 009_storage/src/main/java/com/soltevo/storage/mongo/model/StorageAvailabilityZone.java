package com.soltevo.storage.mongo.model;

import java.util.List;
import lombok.Data;

@Data
public class StorageAvailabilityZone {

    private StorageAvailabilityZoneSpace space;

    private ClusterConcise cluster;

    private String uuid;

    private String name;

    private List<NodeConcise> nodes;

    private String pslType;

    private String id;
}
