package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class ClusterSpaceBlockStorage {

    private Long available;

    private Long physicalUsed;

    private Long size;

    private Long used;
}
