/*
 * Lombok data holder for a QoS policy: name, object count, identifiers, fixed limits and SVM.
 */
package com.soltevo.storage.model;

import java.util.UUID;
import lombok.Data;

@Data
public class QosPolicy {

    private String name;

    private Long objectCount;

    private UUID clusterUUID;

    private String uuid;

    private FixedSLO fixed;

    private SvmConcise svm;
}
