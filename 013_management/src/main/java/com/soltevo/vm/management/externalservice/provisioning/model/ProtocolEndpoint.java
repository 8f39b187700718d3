package com.soltevo.vm.management.externalservice.provisioning.model;

import lombok.Data;

@Data
public class ProtocolEndpoint {
    private String uuid;
    private String ipAddress;
    private String path;
    private String storageArrayUuid;
    private String naaIdentifier;
    private Boolean nfs4Enabled;
}
