/*
 * Describes an NVMe interface with its enabled flag, its kind from InterfaceTypeEnum, and a
 * detailed SVM.
 */
package com.soltevo.storage.service.model;

import com.soltevo.storage.model.SVMDetail;
import lombok.Data;

@Data
public class NvmeInterface {

    private String uuid;

    private String name;

    private Boolean enabled;

    private InterfaceTypeEnum interfaceType;

    private SVMDetail svm;
}
