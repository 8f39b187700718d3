/*
 * Points to the clone's origin: the source storage unit, its svm and a snapshot reference.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class StorageUnitCloneSource {

    @JsonProperty("storage_unit")
    private StorageUnitCloneSourceStorageUnit storageUnit;

    private Svm svm;

    private StorageUnitCloneSourceSnapshot snapshot;
}
