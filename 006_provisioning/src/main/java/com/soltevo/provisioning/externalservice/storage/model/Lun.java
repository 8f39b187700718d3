/*
 * Lombok generates accessors, equals and hashCode over all twelve fields; the SVM appears both as
 * the svmUuid string and as a nested SvmConcise.
 */
package com.soltevo.provisioning.externalservice.storage.model;

import java.util.List;

import lombok.Data;

/**
 * LUN as the storage service reads and writes it.
 */
@Data
public class Lun {
    private String uuid;
    private String name;
    private String svmUuid;
    private String clusterUuid;
    private String serialNumber;
    /**
     * The test's LUN answers show protocol_endpoint as one value.
     */
    private String lunType;
    private String osType;
    private SvmConcise svm;
    private LunVolume volume;
    private Capacity capacity;
    private LunLocation location;
    private List<LunMap> lunMap;
}
