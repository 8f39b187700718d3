package com.soltevo.storage.ontap.mapper;

import com.soltevo.storage.ontap.model.StorageUnitSnapshot;
import com.soltevo.storage.ontap.model.StorageUnitSvm;

import org.springframework.stereotype.Component;

/**
 * Mapper class to help mapping service StorageUnitSnapshot model to ONTAP StorageUnitSnapshot model.
 */
@Component("OntapStorageUnitSnapshotMapper")
public class OntapStorageUnitSnapshotMapper implements OntapMapper<StorageUnitSnapshot, com.soltevo.storage.service.model.StorageUnitSnapshot> {

    /**
     * Conversion from ONTAP StorageUnitSnapshot model to service model is not supported.
     *
     * @param ontapStorageUnitSnapshot ONTAP StorageUnitSnapshot object
     * @return always null
     */
    @Override
    public com.soltevo.storage.service.model.StorageUnitSnapshot toServiceModel(final StorageUnitSnapshot ontapStorageUnitSnapshot) {
        // Returns null for every input, including non-null ones.
        return null;
    }

    /**
     * Transforms service StorageUnitSnapshot model to ONTAP StorageUnitSnapshot model.
     *
     * @param storageUnitSnapshot selected service StorageUnitSnapshot model object
     * @return ONTAP StorageUnitSnapshot object
     */
    @Override
    public StorageUnitSnapshot toOntapModel(final com.soltevo.storage.service.model.StorageUnitSnapshot storageUnitSnapshot) {
        // There is no null check, so the input must be non-null. The snapshot name is copied even
        // when null.
        StorageUnitSnapshot ontapStorageUnitSnapshot = new StorageUnitSnapshot();
        ontapStorageUnitSnapshot.setName(storageUnitSnapshot.getName());

        // The SVM is attached only when the service snapshot has one, copying its name and uuid.
        StorageUnitSvm svm = null;
        if (null != storageUnitSnapshot.getSvm()) {
            svm = new StorageUnitSvm();
            svm.setName(storageUnitSnapshot.getSvm().getName());
            svm.setUuid(storageUnitSnapshot.getSvm().getUuid());
            ontapStorageUnitSnapshot.setSvm(svm);
        }

        return ontapStorageUnitSnapshot;
    }
}
