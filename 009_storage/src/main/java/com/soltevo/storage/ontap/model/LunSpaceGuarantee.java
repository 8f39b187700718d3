package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class LunSpaceGuarantee {

    private Boolean requested;

    private boolean reserved;

    public Boolean isRequested() {
        return requested;
    }
}
