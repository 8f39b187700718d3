package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class QosPolicy {

    private QosPolicyFixed fixed;

    private String uuid;

    private String name;

    private AuditSvm svm;

    private Long objectCount;
}
