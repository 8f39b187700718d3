package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class FileClone {

    private String sourcePath;

    private String destinationPath;

    private CifsShareVolume volume;

    private Boolean overwriteDestination;
}
