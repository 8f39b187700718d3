/*
 * Holds the storage availability zone of a namespace, read from the JSON key
 * storage_availability_zone.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class NvmeNamespaceLocation {

    @JsonProperty("storage_availability_zone")
    private StorageAvailabilityZone storageAvailabilityZone;
}
