/*
 * Identifies the source storage unit by uuid and name.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class StorageUnitCloneSourceStorageUnit {

    private String uuid;

    private String name;
}
