/*
 * Holds a secondary flag and a storage_service object bound through @JsonProperty.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class LunProvisioningOptions {

    private Boolean secondary;

    @JsonProperty("storage_service")
    private LunProvisioningOptionsStorageService storageService;
}
