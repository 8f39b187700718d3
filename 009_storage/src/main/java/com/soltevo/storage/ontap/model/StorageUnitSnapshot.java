/*
 * Describes a storage unit snapshot by name, uuid and owning svm.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class StorageUnitSnapshot {

    private String name;

    private StorageUnitSvm svm;

    private String uuid;
}
