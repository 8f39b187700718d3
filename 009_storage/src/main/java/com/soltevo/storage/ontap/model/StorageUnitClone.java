package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class StorageUnitClone {

    private Boolean splitInitiated;

    private StorageUnitCloneSource source;

    private Boolean isFlexclone;

    private Integer splitCompletePercent;

    public Boolean isIsFlexclone() {
        return isFlexclone;
    }
}
