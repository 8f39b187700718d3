/*
 * Lombok data holder for a storage unit's name, SVM UUID, UUID and clone details.
 */
package com.soltevo.storage.model;

import lombok.Data;

@Data
public class StorageUnit {

    private String name;

    private String svmUuid;

    private String uuid;

    private StorageUnitClone clone;
}
