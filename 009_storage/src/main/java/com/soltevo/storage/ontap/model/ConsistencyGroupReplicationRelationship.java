package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class ConsistencyGroupReplicationRelationship {

    private boolean protectedBySVMDR;

    private boolean source;

    private String uuid;
}
