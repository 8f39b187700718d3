/*
 * Describes a storage unit by name, uuid, owning svm and clone details.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class StorageUnit {

    private StorageUnitClone clone;

    private String name;

    private StorageUnitSvm svm;

    private String uuid;
}
