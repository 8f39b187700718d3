/*
 * Protocol endpoint with string-typed fields as read from JSON. Four fields carry snake_case
 * names, while uuid and path keep Jackson's default names.
 */
package com.soltevo.vm.management.externalservice.provisioning.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class ProtocolEndpoint {
    private String uuid;
    @JsonProperty("ip_address")
    private String ipAddress;
    private String path;
    @JsonProperty("storage_array_uuid")
    private String storageArrayUuid;
    @JsonProperty("naa_identifier")
    private String naaIdentifier;
    @JsonProperty("nfs4_enabled")
    private Boolean nfs4Enabled;
}
