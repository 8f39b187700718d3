/*
 * Converts storage units between the task-layer and service-layer models in both directions,
 * rebuilding clone and snapshot objects from their source counterparts, plus QoS toward the
 * service model. Identifier fields differ only in casing across the models (svmUUID versus
 * svmUuid, storageUnitUUID versus storageUnitUuid), and the mapping pairs them explicitly. Neither
 * direction checks its argument for null, so callers must pass a non-null storage unit.
 */
package com.soltevo.storage.task.manager.mapper;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.StorageMappingException;
import com.soltevo.storage.service.model.Clone;
import com.soltevo.storage.service.model.QoS;
import com.soltevo.storage.service.model.SnapshotConcise;
import com.soltevo.storage.service.model.Source;
import com.soltevo.vasa.commons.storage.model.StorageUnit;
import com.soltevo.vasa.commons.storage.model.StorageUnitClone;
import com.soltevo.vasa.commons.storage.model.StorageUnitCloneSource;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("StorageUnitTaskMapper")
public class StorageUnitTaskMapper implements TaskMapper<StorageUnit, com.soltevo.storage.service.model.StorageUnit> {

	private static final Logger logger = LogManager.getLogger(StorageUnitTaskMapper.class);

	private final MessagesLoadConfig messagesLoadConfig;

	/**
	 * Constructor
	 * 
	 * @param messagesLoadConfig
	 */
	@Autowired
	public StorageUnitTaskMapper(MessagesLoadConfig messagesLoadConfig) {
		this.messagesLoadConfig = messagesLoadConfig;
	}

	/**
	 * Builds a new service storage unit; every scalar field is copied only when non-null, leaving
	 * the service default otherwise.
	 */
	@Override
	public com.soltevo.storage.service.model.StorageUnit toServiceModel(StorageUnit storageUnitTask)
			throws StorageMappingException {
		com.soltevo.storage.service.model.StorageUnit storageUnit = new com.soltevo.storage.service.model.StorageUnit();
		if (null != storageUnitTask.getName()) {
			storageUnit.setName(storageUnitTask.getName());
		}
		if (null != storageUnitTask.getUuid()) {
			storageUnit.setUuid(storageUnitTask.getUuid());
		}
		// A clone is mapped only when both the clone and its source exist; a task clone without a
		// source produces no service clone at all, even if splitInitiated was set.
		if (storageUnitTask.getClone() != null && storageUnitTask.getClone().getSource() != null) {
			Clone clone = new Clone();
			if (storageUnitTask.getClone().getSplitInitiated() != null) {
				clone.setSplitInitiated(storageUnitTask.getClone().getSplitInitiated());
			}
			// The source is attached even when neither uuid was present, giving an empty Source
			// object.
			Source cloneSource = new Source();
			if (null != storageUnitTask.getClone().getSource().getStorageUnitUUID()) {
				cloneSource.setStorageUnitUuid(storageUnitTask.getClone().getSource().getStorageUnitUUID());
			}

			if (null != storageUnitTask.getClone().getSource().getSnapshotUUID()) {
				cloneSource.setSnapshotUuid(storageUnitTask.getClone().getSource().getSnapshotUUID());
			}

			clone.setSource(cloneSource);
			storageUnit.setClone(clone);
		}
		if (null != storageUnitTask.getSvmUUID()) {
			storageUnit.setSvmUuid(storageUnitTask.getSvmUUID());
		}

		// A snapshot reference is attached whenever the task has one, with name and uuid copied
		// only when present.
		if (null != storageUnitTask.getSnapshot()) {
			SnapshotConcise snapshot = new SnapshotConcise();
			if (null != storageUnitTask.getSnapshot().getName()) {
				snapshot.setName(storageUnitTask.getSnapshot().getName());
			}
			if (null != storageUnitTask.getSnapshot().getUuid()) {
				snapshot.setUuid(storageUnitTask.getSnapshot().getUuid());
			}
			storageUnit.setSnapshot(snapshot);
		}

		// Throughput limits are converted to long through longValue(); missing limits stay unset
		// on the QoS object.
		if (null != storageUnitTask.getQos()) {
			QoS qos = new QoS();
			if (null != storageUnitTask.getQos().getMaxThroughput()) {
				qos.setMaxThroughput(storageUnitTask.getQos().getMaxThroughput().longValue());
			}
			if (null != storageUnitTask.getQos().getMinThroughput()) {
				qos.setMinThroughput(storageUnitTask.getQos().getMinThroughput().longValue());
			}
			storageUnit.setQos(qos);
		}

		return storageUnit;
	}

	/**
	 * Carries name, uuid, clone, svm uuid and snapshot into new task-model objects, copying each
	 * field only when non-null.
	 */
	@Override
	public StorageUnit toTaskModel(com.soltevo.storage.service.model.StorageUnit storageUnit)
			throws StorageMappingException {
		StorageUnit storageUnitTask = new StorageUnit();
		if (null != storageUnit.getName()) {
			storageUnitTask.setName(storageUnit.getName());
		}
		if (null != storageUnit.getUuid()) {
			storageUnitTask.setUuid(storageUnit.getUuid());
		}
		// Same rule as the other direction: no clone unless the service clone has a source; the
		// service uuid getters feed the upper-case UUID setters of StorageUnitCloneSource.
		if (null != storageUnit.getClone() && null != storageUnit.getClone().getSource()) {
			StorageUnitClone clone = new StorageUnitClone();
			if (storageUnit.getClone().getSplitInitiated() != null) {
				clone.setSplitInitiated(storageUnit.getClone().getSplitInitiated());
			}
			StorageUnitCloneSource cloneSource = new StorageUnitCloneSource();
			if (null != storageUnit.getClone().getSource().getStorageUnitUuid()) {
				cloneSource.setStorageUnitUUID(storageUnit.getClone().getSource().getStorageUnitUuid());
			}
			if (null != storageUnit.getClone().getSource().getSnapshotUuid()) {
				cloneSource.setSnapshotUUID(storageUnit.getClone().getSource().getSnapshotUuid());
			}
			clone.setSource(cloneSource);
			storageUnitTask.setClone(clone);
		}
		if (null != storageUnit.getSvmUuid()) {
			storageUnitTask.setSvmUUID(storageUnit.getSvmUuid());
		}

		// Snapshot uuid and name are copied only when present into a new task SnapshotConcise.
		if (null != storageUnit.getSnapshot()) {
			com.soltevo.vasa.commons.storage.model.SnapshotConcise snapshotConciseTask = new com.soltevo.vasa.commons.storage.model.SnapshotConcise();
			if (null != storageUnit.getSnapshot().getUuid()) {
				snapshotConciseTask.setUuid(storageUnit.getSnapshot().getUuid());
			}
			if (null != storageUnit.getSnapshot().getName()) {
				snapshotConciseTask.setName(storageUnit.getSnapshot().getName());
			}
			storageUnitTask.setSnapshot(snapshotConciseTask);
		}

		return storageUnitTask;
	}
}
