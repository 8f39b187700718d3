/*
 * Builds a File model from a file provision request. The path, array UUID, volume UUID and
 * thin-provisioning flag are copied directly.
 */
package com.soltevo.vm.management.mapper;

import com.soltevo.vasa.commons.storage.model.FileProvisionRequest;
import com.soltevo.vm.management.model.File;
import com.soltevo.vm.management.model.QOS;

public class FileMapper {
    public static File mapFileProvisionRequestToFile(FileProvisionRequest fileProvisionRequest){
        File file = new File();
        file.setPath(fileProvisionRequest.getPath());
        file.setStorageArrayUUID(fileProvisionRequest.getStorageArrayUUID());
        file.setVolumeUUID(fileProvisionRequest.getVolumeUUID());
        file.setIsThinProvisioned(fileProvisionRequest.getIsThinProvisioned());

        // A new QOS is built field by field only when the request carries one; otherwise the
        // file's QOS stays unset.
        if(fileProvisionRequest.getQos() != null){
            QOS qos = new QOS();
            qos.setUuid(fileProvisionRequest.getQos().getUuid());
            qos.setName(fileProvisionRequest.getQos().getName());
            qos.setMaxThroughput(fileProvisionRequest.getQos().getMaxThroughput());
            qos.setMinThroughput(fileProvisionRequest.getQos().getMinThroughput());
            file.setQos(qos);
        }

        return file;
    }
}
