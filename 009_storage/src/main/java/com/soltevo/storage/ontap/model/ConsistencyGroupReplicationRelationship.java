package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class ConsistencyGroupReplicationRelationship {

    private Boolean protectedBySVMDR;

    private Boolean source;

    private String uuid;

    public Boolean isProtectedBySVMDR() {
        return protectedBySVMDR;
    }

    public Boolean isSource() {
        return source;
    }
}
