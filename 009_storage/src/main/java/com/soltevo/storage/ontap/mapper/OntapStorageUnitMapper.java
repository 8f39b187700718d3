/*
 * Builds an ONTAP storage unit object from a service storage unit, carrying its name, clone
 * source, snapshot and owning SVM UUID. Only this direction works: toServiceModel logs and
 * rethrows a NotImplementedException on every call. Null input to toOntapModel returns null, and
 * each call builds a new ONTAP object.
 */
package com.soltevo.storage.ontap.mapper;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.ontap.model.StorageUnit;
import com.soltevo.storage.ontap.model.StorageUnitClone;
import com.soltevo.storage.ontap.model.StorageUnitCloneSource;
import com.soltevo.storage.ontap.model.StorageUnitCloneSourceSnapshot;
import com.soltevo.storage.ontap.model.StorageUnitCloneSourceStorageUnit;
import com.soltevo.storage.ontap.model.StorageUnitSvm;

import org.apache.commons.lang3.NotImplementedException;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("OntapStorageUnitMapper")
public class OntapStorageUnitMapper implements OntapMapper<StorageUnit, com.soltevo.storage.service.model.StorageUnit> {

    private static final Logger logger = LogManager.getLogger(OntapStorageUnitMapper.class);

    private final MessagesLoadConfig messagesLoadConfig;

    @Autowired
    public OntapStorageUnitMapper(MessagesLoadConfig messagesLoadConfig) {
        this.messagesLoadConfig = messagesLoadConfig;
    }

    /**
     * Transforms Service storage unit model to ONTAP storage unit model.
     *
     * @param storageUnit selected service model object
     * @return ONTAP storage unit object
     */
    @Override
    public StorageUnit toOntapModel(final com.soltevo.storage.service.model.StorageUnit storageUnit) {

        if (null == storageUnit) {
            return null;
        }

        StorageUnit ontapStorageUnit = new StorageUnit();
        if (null != storageUnit.getName()) {
            ontapStorageUnit.setName(storageUnit.getName());
        }
        // The clone and its source are created up front and attached at the end whatever the
        // input. The ONTAP object therefore always carries a clone with a source, which stays
        // empty when neither clone nor snapshot data is given.
        StorageUnitClone storageUnitClone = new StorageUnitClone();
        StorageUnitCloneSource storageUnitCloneSource = new StorageUnitCloneSource();

        // Clone fields are read only when both the clone and its source are present, so a
        // split-initiated flag on a clone without a source is not carried over.
        if (storageUnit.getClone() != null && storageUnit.getClone().getSource() != null) {
            if (null != storageUnit.getClone().getSource().getStorageUnitUuid()) {
                StorageUnitCloneSourceStorageUnit storageUnitCloneSourceStorageUnit = new StorageUnitCloneSourceStorageUnit();
                storageUnitCloneSourceStorageUnit.setUuid(storageUnit.getClone().getSource().getStorageUnitUuid());
                storageUnitCloneSource.setStorageUnit(storageUnitCloneSourceStorageUnit);
            }

            if (null != storageUnit.getClone().getSource().getSnapshotUuid()) {
                StorageUnitCloneSourceSnapshot ontapStorageUnitCloneSourceSnapshot = new StorageUnitCloneSourceSnapshot();
                ontapStorageUnitCloneSourceSnapshot.setUuid(storageUnit.getClone().getSource().getSnapshotUuid());
                storageUnitCloneSource.setSnapshot(ontapStorageUnitCloneSourceSnapshot);
            }

            if (null != storageUnit.getClone().getSplitInitiated()) {
                storageUnitClone.setSplitInitiated(storageUnit.getClone().getSplitInitiated());
            }
        }

        // This runs after the clone step and calls setSnapshot on the same source object. When the
        // clone source also names a snapshot UUID, the snapshot built here, with its own UUID and
        // name, is therefore the one set last.
        if (storageUnit.getSnapshot() != null) {
            StorageUnitCloneSourceSnapshot ontapStorageUnitCloneSourceSnapshot = new StorageUnitCloneSourceSnapshot();
            if (storageUnit.getSnapshot().getUuid() != null) {
                ontapStorageUnitCloneSourceSnapshot.setUuid(storageUnit.getSnapshot().getUuid());
            }
            if (storageUnit.getSnapshot().getName() != null) {
                ontapStorageUnitCloneSourceSnapshot.setName(storageUnit.getSnapshot().getName());
            }
            storageUnitCloneSource.setSnapshot(ontapStorageUnitCloneSourceSnapshot);
        }

        storageUnitClone.setSource(storageUnitCloneSource);
        ontapStorageUnit.setClone(storageUnitClone);

        // The SVM is referenced by UUID only; with no SVM UUID the svm field stays unset.
        if (null != storageUnit.getSvmUuid()) {
            StorageUnitSvm storageUnitSVM = new StorageUnitSvm();
            storageUnitSVM.setUuid(storageUnit.getSvmUuid());
            ontapStorageUnit.setSvm(storageUnitSVM);
        }

        return ontapStorageUnit;
    }

    /**
     * Conversion from ONTAP storage unit model to service storage unit model is not supported.
     *
     * @param ontapStorageUnit ONTAP Storage unit object
     * @return never returns normally
     * @throws NotImplementedException always
     */
    @Override
    public com.soltevo.storage.service.model.StorageUnit toServiceModel(StorageUnit ontapStorageUnit) {
        // The exception is thrown inside the try only so the catch can log it before rethrowing it
        // unchanged; callers always receive NotImplementedException.
        try {
            throw new NotImplementedException("Not implemented: conversion from ONTAP StorageUnit model to Service StorageUnit model.");
        } catch (Exception ex) {
            logger.error("error while mapping ONTAP StorageUnit model to service model: Exception {0}", ex);
            throw ex;
        }
    }
}
