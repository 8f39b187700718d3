/*
 * A provider as registered: its credential id, name, version, provider id, a VcentersVpState and
 * certificate aliases, with snake_case keys for the ids and aliases.
 */
package com.soltevo.vcenter.service.externalservice.rpvcenters.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;
import lombok.Data;

@Data
public class VcentersVasaProvider {
    @JsonProperty("credential_id")
    private String credentialId;
    private String name;
    private String version;
    @JsonProperty("provider_id")
    private String providerId;
    private VcentersVpState state;
    @JsonProperty("certificate_alias")
    private List<String> certificateAlias;
}
