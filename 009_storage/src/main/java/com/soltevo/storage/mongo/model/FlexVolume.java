/*
 * MongoDB document for a volume, kept in the collection named by @Document. It nests concise
 * aggregate, cluster, svm, node and consistency group references, along with capacity, qos,
 * export, snapshot, snapmirror and anti-ransomware parts. State, type, style, tiering, compression
 * and dedupe are free strings, so no enum check applies to them.
 */
package com.soltevo.storage.mongo.model;

import lombok.Data;
import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Data
@Document(collection = "APP_SS_ONTAP_FlexVolume")
public class FlexVolume {

    private Aggr aggr;

    private ClusterConcise cluster;

    private SvmConcise svm;

    private FlexVolumeCapacity capacity;

    private FlexVolQos qos;

    /**
     * Stored as the document _id; a save with an existing uuid overwrites that volume document.
     */
    @Id
    private String uuid;

    private FlexVolExport export;

    private String name;

    private Clone clone;

    private Boolean snapshotDirectoryAccess;

    private String tieringPolicy;

    private Integer lunCount;

    private AutoSize autoSize;

    private Boolean isSvmRoot;

    private String state;

    private String type;

    private SnapMirror snapmirror;

    private Snapshot snapshot;

    private SnapshotPolicy snapshotPolicy;

    private NodeConcise node;

    private String style;

    private FlexVolumeAntiRansomware antiRansomware;

    private ConsistencyGroupConcise consistencyGroup;

    private String compression;

    private String dedupe;

    private Boolean encryption;
}
