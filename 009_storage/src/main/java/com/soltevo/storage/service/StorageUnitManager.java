/*
 * Abstract base for StorageUnit managers. It fixes create from ResourceManager to StorageUnit and
 * adds an abstract update with the same argument and return type.
 */
package com.soltevo.storage.service;

import com.soltevo.storage.service.model.StorageUnit;

public abstract class StorageUnitManager implements ResourceManager<StorageUnit> {

    @Override
    public abstract StorageUnit create(StorageUnit storageUnit) throws Exception;

    public abstract StorageUnit update(StorageUnit storageUnit) throws Exception;
}
