/*
 * Converts storage-unit snapshot records between the task-layer and service-layer models, creating
 * new svm and storage-unit reference objects on the target side. The task model names the svm
 * reference svmConcise while the service model names it svm. The service-to-task direction accepts
 * null and returns null, while the task-to-service direction expects a non-null argument.
 */
package com.soltevo.storage.task.manager.mapper;

import com.soltevo.storage.exception.StorageMappingException;
import com.soltevo.storage.service.model.StorageUnitConcise;
import com.soltevo.storage.service.model.SvmConcise;
import com.soltevo.vasa.commons.storage.model.StorageUnitSnapshot;

import org.springframework.stereotype.Component;

@Component("StorageUnitSnapshotMapper")
public class StorageUnitSnapshotMapper
		implements TaskMapper<StorageUnitSnapshot, com.soltevo.storage.service.model.StorageUnitSnapshot> {

	/**
	 * Copies name, uuid and the nested svm and storage-unit references, each field only when
	 * non-null; a nested object is created only when its source reference exists, so absent
	 * references stay unset on the service snapshot.
	 */
	@Override
	public com.soltevo.storage.service.model.StorageUnitSnapshot toServiceModel(
			StorageUnitSnapshot storageUnitSnapshotTask) throws StorageMappingException {
		com.soltevo.storage.service.model.StorageUnitSnapshot storageUnitSnapshot = new com.soltevo.storage.service.model.StorageUnitSnapshot();

		if (null != storageUnitSnapshotTask.getName()) {
			storageUnitSnapshot.setName(storageUnitSnapshotTask.getName());
		}
		if (null != storageUnitSnapshotTask.getUuid()) {
			storageUnitSnapshot.setUuid(storageUnitSnapshotTask.getUuid());
		}
		if (null != storageUnitSnapshotTask.getSvmConcise()) {
			SvmConcise svm = new SvmConcise();
			if (null != storageUnitSnapshotTask.getSvmConcise().getUuid()) {
				svm.setUuid(storageUnitSnapshotTask.getSvmConcise().getUuid());
			}
			if (null != storageUnitSnapshotTask.getSvmConcise().getName()) {
				svm.setName(storageUnitSnapshotTask.getSvmConcise().getName());
			}
			storageUnitSnapshot.setSvm(svm);
		}
		if (null != storageUnitSnapshotTask.getStorageUnit()) {
			StorageUnitConcise storageUnit = new StorageUnitConcise();
			if (null != storageUnitSnapshotTask.getStorageUnit().getUuid()) {
				storageUnit.setUuid(storageUnitSnapshotTask.getStorageUnit().getUuid());
			}
			if (null != storageUnitSnapshotTask.getStorageUnit().getName()) {
				storageUnit.setName(storageUnitSnapshotTask.getStorageUnit().getName());
			}
			storageUnitSnapshot.setStorageUnit(storageUnit);
		}
		return storageUnitSnapshot;
	}

	/**
	 * Name and uuid are copied unconditionally, so nulls carry over; svm and storage-unit
	 * references are rebuilt with their name and uuid copied as they are.
	 */
	@Override
	public StorageUnitSnapshot toTaskModel(
			com.soltevo.storage.service.model.StorageUnitSnapshot storageUnitSnapshotResponse) {
		// Stays null when the service snapshot is null, which is what the method returns in that
		// case.
		StorageUnitSnapshot storageUnitCreateSnapshotTask = null;
		if (null != storageUnitSnapshotResponse) {
			storageUnitCreateSnapshotTask = new StorageUnitSnapshot();
			storageUnitCreateSnapshotTask.setName(storageUnitSnapshotResponse.getName());
			storageUnitCreateSnapshotTask.setUuid(storageUnitSnapshotResponse.getUuid());

			if (null != storageUnitSnapshotResponse.getSvm()) {
				com.soltevo.vasa.commons.storage.model.SvmConcise svm = new com.soltevo.vasa.commons.storage.model.SvmConcise();
				svm.setName(storageUnitSnapshotResponse.getSvm().getName());
				svm.setUuid(storageUnitSnapshotResponse.getSvm().getUuid());
				storageUnitCreateSnapshotTask.setSvmConcise(svm);
			}

			if (null != storageUnitSnapshotResponse.getStorageUnit()) {
				com.soltevo.vasa.commons.storage.model.StorageUnitConcise storageUnit = new com.soltevo.vasa.commons.storage.model.StorageUnitConcise();
				storageUnit.setName(storageUnitSnapshotResponse.getStorageUnit().getName());
				storageUnit.setUuid(storageUnitSnapshotResponse.getStorageUnit().getUuid());
				storageUnitCreateSnapshotTask.setStorageUnit(storageUnit);
			}
		}
		return storageUnitCreateSnapshotTask;
	}

}
