/*
 * Identifies a storage unit by name and uuid only.
 */
package com.soltevo.storage.service.model;

import lombok.Data;

@Data
public class StorageUnitConcise {

    private String name;

    private String uuid;
}
