package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class VolumeSnapmirror {

    private Boolean isProtected;

    public Boolean isIsProtected() {
        return isProtected;
    }
}
