package com.soltevo.provisioning.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Data;

/**
 * Igroup and lun-map request of the protection flow. Stored as job data and read back as
 * CreateIgroupAndLunMapInProtectionTask, so the JSON keys are the same.
 */
@Data
public class IgroupLunMap {
    @JsonProperty("vcguid")
    private String vcguid;

    @JsonProperty("storage_array_uuid")
    private String storageArrayUUID;

    @JsonProperty("host_details")
    private List<HostDetail> hostDetails;

    @JsonProperty("luns")
    private List<LunConcise> lunsConcise;

    @JsonProperty("dc_moref")
    private String datacenterMoref;

    @JsonProperty("ds_name")
    private String dsName;

    @JsonProperty("completed_routing_key")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String completedRoutingKey;

    @JsonProperty("failed_routing_key")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String failedRoutingKey;

    @JsonProperty("igroup_name")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String iGroupName;
}
