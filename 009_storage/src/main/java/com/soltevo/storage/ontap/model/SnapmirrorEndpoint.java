/*
 * Describes a replication endpoint by cluster, svm, path and consistency-group volume names.
 * SnapmirrorRelationship uses it for its destination.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;
import lombok.Data;

@Data
public class SnapmirrorEndpoint {

    private MetroclusterLocalCluster cluster;

    @JsonProperty("consistency_group_volumes")
    private List<SnapmirrorEndpointConsistencyGroupVolumes> consistencyGroupVolumes;

    private String path;

    private Svm svm;
}
