package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class ConsistencyGroupVolumes {

    private String name;

    private String uuid;

    private ConsistencyGroupProvisioningOptions3 provisioningOptions;
}
