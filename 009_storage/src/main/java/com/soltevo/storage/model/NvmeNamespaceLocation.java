package com.soltevo.storage.model;

import lombok.Data;

@Data
public class NvmeNamespaceLocation {

    private StorageAvailabilityZone storageAvailabilityZone;
}
