/*
 * Child consistency group with lists of LUNs, volumes and tags, plus svm, cluster, snapshot policy
 * and space details.
 */
package com.soltevo.storage.mongo.model;

import java.util.List;
import lombok.Data;

@Data
public class ConsistencyGroupChild {

    private List<CGLun> luns;

    private String uuid;

    private String name;

    private SvmConcise svm;

    private ClusterConcise cluster;

    /**
     * The parent group is held as a full ConsistencyGroup object, not as an id.
     */
    private ConsistencyGroup parentConsistencyGroup;

    private List<VolumeConcise> volumes;

    private SnapshotPolicy snapshotPolicy;

    private Space space;

    private List<String> tags;
}
