/*
 * Wraps one backend id, read from the JSON key storage_id.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class StorageBackendToDiscover {

    @JsonProperty("storage_id")
    private String storageId;
}
