/*
 * Wraps a list of HostAndVCIdentifier entries under the capitalised JSON key HostAndVCIdentifier,
 * exactly as written.
 */
package com.soltevo.vcenter.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;
import lombok.Data;

@Data
public class HostAndVCIdentifierResponse {
    @JsonProperty("HostAndVCIdentifier")
    private List<HostAndVCIdentifier> hostAndVCIdentifier;
}
