/*
 * Holds one storage identifier, read from and written to JSON under the key storage_id.
 */
package com.soltevo.vcenter.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class AssociatedStorage {
    @JsonProperty("storage_id")
    private String storageId;
}
