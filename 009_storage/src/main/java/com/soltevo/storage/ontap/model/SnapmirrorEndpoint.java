package com.soltevo.storage.ontap.model;

import java.util.List;
import lombok.Data;

@Data
public class SnapmirrorEndpoint {

    private MetroclusterLocalCluster cluster;

    private List<SnapmirrorEndpointConsistencyGroupVolumes> consistencyGroupVolumes;

    private String path;

    private Svm svm;
}
