/*
 * Lombok data bean wrapping one StorageAvailabilityZone reference, compared by its value.
 */
package com.soltevo.storage.service.model;

import lombok.Data;

@Data
public class NvmeNamespaceLocation {
    private StorageAvailabilityZone storageAvailabilityZone;
}
