/*
 * A storage policy result: an int status code, a message, the policy's name and id, and its self
 * link read from _links.
 */
package com.soltevo.vcenter.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class VmStoragePolicy {
    @JsonProperty("status_code")
    private int statusCode;
    private String message;
    @JsonProperty("policy_name")
    private String policyName;
    @JsonProperty("policy_id")
    private String policyId;
    @JsonProperty("_links")
    private SelfLink links;
}
