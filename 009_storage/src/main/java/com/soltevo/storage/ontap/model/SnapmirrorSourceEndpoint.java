package com.soltevo.storage.ontap.model;

import java.util.List;
import lombok.Data;

@Data
public class SnapmirrorSourceEndpoint {

    private String path;

    private List<SnapmirrorEndpointConsistencyGroupVolumes> consistencyGroupVolumes;

    private Svm svm;

    private Cluster cluster;
}
