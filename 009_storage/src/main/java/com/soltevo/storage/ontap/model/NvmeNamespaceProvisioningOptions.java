package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class NvmeNamespaceProvisioningOptions {

    private NvmeNamespaceProvisioningOptionsStorageService storageService;
}
