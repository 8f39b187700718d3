/*
 * Abstract base for StorageUnitSnapshot managers. It fixes create from ResourceManager to the
 * snapshot type and adds an abstract delete that returns nothing.
 */
package com.soltevo.storage.service;

import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.service.model.StorageUnitSnapshot;

import org.springframework.context.NoSuchMessageException;

public abstract class StorageUnitSnapshotManager implements ResourceManager<StorageUnitSnapshot> {
	/**
	 * The throws clause also lists Exception, so the two narrower exceptions named before it do
	 * not limit what callers must catch.
	 */
	@Override
	public abstract StorageUnitSnapshot create(StorageUnitSnapshot storageUnitSnapshot) throws NoSuchMessageException, StorageServiceGenericException, Exception;

	public abstract void delete(StorageUnitSnapshot storageUnitSnapshot) throws Exception;
}
