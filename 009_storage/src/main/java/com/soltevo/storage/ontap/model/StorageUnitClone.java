package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class StorageUnitClone {

    private Boolean splitInitiated;

    private StorageUnitCloneSource source;

    private boolean isFlexclone;

    private Integer splitCompletePercent;
}
