/*
 * File on storage: path, size, thin flag, and the SVM, volume and QoS policy it belongs to.
 */
package com.soltevo.vm.management.externalservice.storage.model;

import lombok.Data;

@Data
public class DataFile {
    private String path;
    private Long size;
    private Boolean thinProvisioning;
    private SvmConcise svm;
    private LunVolume volume;
    private QosPolicy qos;
}
