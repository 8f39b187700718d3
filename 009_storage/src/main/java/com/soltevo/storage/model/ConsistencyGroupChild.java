/*
 * Describes a nested consistency group entry with its LUNs, volumes, owning SVM and cluster,
 * policies and a provisioning action; its parent is the full ConsistencyGroup type.
 */
package com.soltevo.storage.model;

import java.util.List;
import lombok.Data;

@Data
public class ConsistencyGroupChild {

    private ConsistencyGroupProvisioningOptions provisioningOptions;

    private String name;

    private List<ConsistencyGroupLun> luns;

    private List<String> tags;

    private SvmConcise svm;

    private ClusterConcise cluster;

    private ConsistencyGroup parentConsistencyGroup;

    private SnapshotPolicy snapshotPolicy;

    private SpaceConcise space;

    private List<VolumeConcise> volumes;

    private String uuid;
}
