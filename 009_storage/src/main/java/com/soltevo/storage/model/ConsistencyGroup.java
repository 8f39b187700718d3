/*
 * Describes a consistency group as bound from JSON: its identity, owning SVM and cluster, member
 * LUNs, volumes and child groups, and attached QoS, snapshot and space settings.
 */
package com.soltevo.storage.model;

import java.util.List;
import lombok.Data;

@Data
public class ConsistencyGroup {

    private String uuid;

    private List<ConsistencyGroupLun> luns;

    private List<ConsistencyGroupChild> consistencyGroups;

    private List<ConsistencyGroupVolume> volumes;

    private List<String> tags;

    private String name;

    private SvmConcise svm;

    private Boolean simulate;

    private ClusterConcise cluster;

    /**
     * Typed as the enclosing class, so a group can hold a parent group nested as deep as the JSON
     * supplies.
     */
    private ConsistencyGroup parentConsistencyGroup;

    private QosPolicy qosPolicy;

    private SnapshotPolicy snapshotPolicy;

    private SpaceConcise space;

    private List<ReplicationRelationship> replicationRelationships;

    /**
     * Boolean wrapper, so an absent flag is null rather than false.
     */
    private Boolean isHierarchicalCgRoot;
}
