package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class LunSpace {

    private Long size;

    private LunSpaceGuarantee guarantee;

    private Long used;

    private Long physicalUsed;

    private Long physicalUsedBySnapshots;

    private Boolean scsiThinProvisioningSupportEnabled;

    public Boolean isScsiThinProvisioningSupportEnabled() {
        return scsiThinProvisioningSupportEnabled;
    }
}
