package com.soltevo.vasa.commons.storage.model;

import lombok.Data;

/**
 * Request to create or change a file or directory on a volume.
 */
@Data
public class FileProvisionRequest {

    private String path;

    private FileTypeEnum type;

    private String permission;

    private Long sizeInMB;

    private Boolean isThinProvisioned;

    private QOS qos;

    private String storageArrayUUID;

    private String volumeUUID;
}
