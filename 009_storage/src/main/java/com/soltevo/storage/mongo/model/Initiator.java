package com.soltevo.storage.mongo.model;

import lombok.Data;

@Data
public class Initiator {

    private String igroupUuid;

    private InitiatorProximity proximity;

    private String clusterUuid;

    private SvmConcise svm;

    private String name;
}
