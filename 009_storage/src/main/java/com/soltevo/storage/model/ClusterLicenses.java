package com.soltevo.storage.model;

import java.util.List;
import java.util.UUID;
import lombok.Data;

@Data
public class ClusterLicenses {

    private String clusterIp;

    private UUID clusterUuid;

    private UUID storageArrayUuid;

    private List<Licenses> licenses;
}
