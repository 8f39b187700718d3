/*
 * Copies storage units between the REST model and the service model, carrying the name, SVM uuid,
 * uuid and an optional clone description. The two directions mirror each other line for line and
 * differ only in the clone and clone-source types they build. Both methods read their argument
 * without a null check, so they expect a non-null storage unit.
 */
package com.soltevo.storage.controller.mapper;

import com.soltevo.storage.model.StorageUnit;
import com.soltevo.storage.model.StorageUnitClone;
import com.soltevo.storage.model.StorageUnitCloneSource;
import com.soltevo.storage.service.model.Clone;
import com.soltevo.storage.service.model.Source;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Component;

@Component("StorageUnitRestMapper")
public class StorageUnitRestMapper
	implements RestMapper<StorageUnit, com.soltevo.storage.service.model.StorageUnit> {

	private static final Logger logger = LogManager.getLogger(StorageUnitRestMapper.class);

	@Override
	public com.soltevo.storage.service.model.StorageUnit toServiceModel(StorageUnit storageUnit) {

		com.soltevo.storage.service.model.StorageUnit responseStorageUnit = new com.soltevo.storage.service.model.StorageUnit();
		responseStorageUnit.setName(storageUnit.getName());
		responseStorageUnit.setSvmUuid(storageUnit.getSvmUuid());
		responseStorageUnit.setUuid(storageUnit.getUuid());

		// Clone data is carried only when both the clone and its source exist. A clone with no
		// source is dropped entirely, including its splitInitiated flag.
		if (storageUnit.getClone() != null && storageUnit.getClone().getSource() != null) {
			Clone responseClone = new Clone();
			// A null splitInitiated is not copied, which leaves the new Clone's own default in
			// place.
			if (storageUnit.getClone().getSplitInitiated() != null) {
				responseClone.setSplitInitiated(storageUnit.getClone().getSplitInitiated());
			}
			Source responseCloneSource = new Source();
			// The source keeps both identifiers, the parent storage unit uuid and the snapshot
			// uuid, copied unchanged.
			responseCloneSource.setStorageUnitUuid(storageUnit.getClone().getSource().getStorageUnitUuid());
			responseCloneSource.setSnapshotUuid(storageUnit.getClone().getSource().getSnapshotUuid());
			responseClone.setSource(responseCloneSource);
			responseStorageUnit.setClone(responseClone);
		}
		return responseStorageUnit;
	}

	@Override
	public StorageUnit toRestModel(com.soltevo.storage.service.model.StorageUnit storageUnit) {
		StorageUnit responseStorageUnit = new StorageUnit();
		responseStorageUnit.setName(storageUnit.getName());
		responseStorageUnit.setSvmUuid(storageUnit.getSvmUuid());
		responseStorageUnit.setUuid(storageUnit.getUuid());
		// The same rule as in toServiceModel applies: without a source, the REST unit gets no
		// clone at all.
		if (storageUnit.getClone() != null && storageUnit.getClone().getSource() != null) {
			StorageUnitClone responseClone = new StorageUnitClone();
			// As in the other direction, a null split flag is skipped rather than copied.
			if (storageUnit.getClone().getSplitInitiated() != null) {
				responseClone.setSplitInitiated(storageUnit.getClone().getSplitInitiated());
			}
			StorageUnitCloneSource responseCloneSource = new StorageUnitCloneSource();
			responseCloneSource.setStorageUnitUuid(storageUnit.getClone().getSource().getStorageUnitUuid());
			responseCloneSource.setSnapshotUuid(storageUnit.getClone().getSource().getSnapshotUuid());
			responseClone.setSource(responseCloneSource);
			responseStorageUnit.setClone(responseClone);
		}
		return responseStorageUnit;
	}
}
