package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class VolumeSpaceSnapshot {

    private Boolean autodeleteEnabled;

    private Integer reservePercent;

    public Boolean isAutodeleteEnabled() {
        return autodeleteEnabled;
    }
}
