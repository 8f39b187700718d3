package com.soltevo.storage.mongo.model;

import java.util.List;
import lombok.Data;

@Data
public class SnapshotPolicy {

    private String uuid;

    private String name;

    private String clusterUUID;

    private String scope;

    private SvmConcise svm;

    private List<SnapshotPolicyCopies> copies;

    private String comment;

    private Boolean enabled;
}
