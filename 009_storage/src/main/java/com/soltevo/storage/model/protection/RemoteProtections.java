/*
 * Wraps the list of remote protections together with their overall status. Both fields are always
 * serialized, as JSON null when unset, and unknown input keys are ignored.
 */
package com.soltevo.storage.model.protection;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class RemoteProtections {

    @JsonProperty("remote_protection")
    @JsonInclude
    private List<RemoteProtection> remoteProtection;

    @JsonProperty("status")
    @JsonInclude
    private ProtectionStatus protectionStatus;
}
