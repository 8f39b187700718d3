/*
 * SVM record with the uuid of its cluster and a disaggregated flag, which is boxed and so may be
 * null.
 */
package com.soltevo.provisioning.externalservice.storage.model;

import lombok.Data;

@Data
public class Svm {
    private String uuid;
    private String name;
    private String clusterUuid;
    private Boolean disaggregated;
}
