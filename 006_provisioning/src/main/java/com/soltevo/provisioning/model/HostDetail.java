/*
 * JSON model of one host, with Lombok @Data generating the accessors, equals, hashCode and
 * toString.
 */
package com.soltevo.provisioning.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Data;

@Data
public class HostDetail {
    /**
     * Each field is serialised under its snake_case name, and NON_NULL leaves null fields out of
     * the output.
     */
    @JsonProperty("host_ip")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String hostIP;
    @JsonProperty("host_name")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String hostName;
    @JsonProperty("host_moref")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String hostMoref;
    @JsonProperty("parent_moref")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String parentMoref;
    @JsonProperty("target_iqns")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private List<String> targetIQNs;

}
