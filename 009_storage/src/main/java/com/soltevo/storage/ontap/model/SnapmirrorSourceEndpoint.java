/*
 * Describes the source endpoint by path, svm, cluster and consistency-group volumes; its cluster
 * uses the Cluster type.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;
import lombok.Data;

@Data
public class SnapmirrorSourceEndpoint {

    private String path;

    @JsonProperty("consistency_group_volumes")
    private List<SnapmirrorEndpointConsistencyGroupVolumes> consistencyGroupVolumes;

    private Svm svm;

    private Cluster cluster;
}
