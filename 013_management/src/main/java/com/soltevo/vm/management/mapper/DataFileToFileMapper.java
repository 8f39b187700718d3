/*
 * Copies a storage-service data file's path, thin-provisioning flag, SVM UUID and volume UUID into
 * a File model. The SVM and volume must be non-null.
 */
package com.soltevo.vm.management.mapper;

import com.soltevo.vm.management.externalservice.storage.model.DataFile;
import com.soltevo.vm.management.model.File;

public class DataFileToFileMapper {

    public static File map(DataFile dataFile){
        File file = new File();

        file.setPath(dataFile.getPath());
        file.setIsThinProvisioned(dataFile.getThinProvisioning());
        file.setStorageArrayUUID(dataFile.getSvm().getUuid());
        file.setVolumeUUID(dataFile.getVolume().getUuid());

        return file;
    }
}
