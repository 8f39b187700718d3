/*
 * Provider status: id and name under snake_case keys, plus free-text version and status strings.
 */
package com.soltevo.vcenter.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class VPStatus {
    @JsonProperty("provider_id")
    private String providerId;
    @JsonProperty("provider_name")
    private String providerName;
    private String version;
    private String status;
}
