package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class LunProvisioningOptions {

    private Boolean secondary;

    private LunProvisioningOptionsStorageService storageService;
}
