package com.soltevo.storage.mongo.model;

import lombok.Data;

@Data
public class SnapMirrorPolicy {

    private String uuid;

    private String clusterUUID;

    private SvmConcise svm;

    private Schedule transferSchedule;

    private String scope;

    private String comment;

    private String name;

    private String type;

    private String syncType;
}
