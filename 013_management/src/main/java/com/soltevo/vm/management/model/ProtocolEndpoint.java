/*
 * Protocol endpoint as the service uses it: choosePE filters on storageArrayUuid and path, and
 * bind reads naaIdentifier or nfs4Enabled.
 */
package com.soltevo.vm.management.model;

import lombok.Data;

@Data
public class ProtocolEndpoint {
    private String uuid;
    private String ipAddress;
    private String path;
    private String protocol;
    private String storageArrayUuid;
    private String naaIdentifier;
    private Boolean nfs3Enabled;
    private Boolean nfs4Enabled;
}
