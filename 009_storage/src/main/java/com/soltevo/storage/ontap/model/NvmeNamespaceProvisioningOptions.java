/*
 * Holds only a storage_service object, bound through @JsonProperty to storageService.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class NvmeNamespaceProvisioningOptions {

    @JsonProperty("storage_service")
    private NvmeNamespaceProvisioningOptionsStorageService storageService;
}
