package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class StorageUnitCloneSource {

    private StorageUnitCloneSourceStorageUnit storageUnit;

    private Svm svm;

    private StorageUnitCloneSourceSnapshot snapshot;
}
