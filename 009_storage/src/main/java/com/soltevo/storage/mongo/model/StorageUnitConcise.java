/*
 * Short reference to a storage unit by name and uuid.
 */
package com.soltevo.storage.mongo.model;

import lombok.Data;

@Data
public class StorageUnitConcise {

    private String name;

    private String uuid;
}
