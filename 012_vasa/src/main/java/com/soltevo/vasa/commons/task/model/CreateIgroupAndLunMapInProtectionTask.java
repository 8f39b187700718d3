/*
 * Request payload for creating an igroup and LUN maps in a protection task, bound to snake_case
 * JSON keys. It names the vcguid, the storage array, the hosts and LUNs to map, the datacenter and
 * compute resource morefs, and the datastore name, plus the routing keys for the completed and
 * failed outcomes. Lombok @Data provides getters, equals, hashCode and toString, and the
 * hand-written setters replace the ones it would generate.
 */
package com.soltevo.vasa.commons.task.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Data;

@Data
public class CreateIgroupAndLunMapInProtectionTask {
    @JsonProperty("vcguid")
    private String vcguid;

    @JsonProperty("storage_array_uuid")
    private String storageArrayUUID;

    @JsonProperty("host_details")
    private List<HostDetails> hostDetails;

    /**
     * The JSON key "luns" maps to lunsConcise, so renaming the field does not change the wire
     * format.
     */
    @JsonProperty("luns")
    private List<LunConcise> lunsConcise;

    @JsonProperty("dc_moref")
    private String datacenterMoref;

    @JsonProperty("ds_name")
    private String dsName;

    @JsonProperty("compute_resource_moref")
    private String computeResourceMoref;

    /**
     * Only the two routing keys and the igroup name are dropped from written JSON when null. The
     * other fields are written as explicit nulls.
     */
    @JsonProperty("completed_routing_key")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String completedRoutingKey;

    @JsonProperty("failed_routing_key")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String failedRoutingKey;

    @JsonProperty("igroup_name")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String iGroupName;

    @JsonProperty("vcguid")
    public void setVcguid(final String vcguid) {
        this.vcguid = vcguid;
    }

    @JsonProperty("storage_array_uuid")
    public void setStorageArrayUUID(final String storageArrayUUID) {
        this.storageArrayUUID = storageArrayUUID;
    }

    @JsonProperty("host_details")
    public void setHostDetails(final List<HostDetails> hostDetails) {
        this.hostDetails = hostDetails;
    }

    @JsonProperty("luns")
    public void setLunsConcise(final List<LunConcise> lunsConcise) {
        this.lunsConcise = lunsConcise;
    }

    @JsonProperty("dc_moref")
    public void setDatacenterMoref(final String datacenterMoref) {
        this.datacenterMoref = datacenterMoref;
    }

    @JsonProperty("ds_name")
    public void setDsName(final String dsName) {
        this.dsName = dsName;
    }

    @JsonProperty("compute_resource_moref")
    public void setComputeResourceMoref(final String computeResourceMoref) {
        this.computeResourceMoref = computeResourceMoref;
    }

    @JsonProperty("completed_routing_key")
    public void setCompletedRoutingKey(final String completedRoutingKey) {
        this.completedRoutingKey = completedRoutingKey;
    }

    @JsonProperty("failed_routing_key")
    public void setFailedRoutingKey(final String failedRoutingKey) {
        this.failedRoutingKey = failedRoutingKey;
    }

    /**
     * The method is named to match the Lombok getter getIGroupName for the iGroupName field. The
     * annotation pins the key to igroup_name instead of a name Jackson would derive from the
     * method.
     */
    @JsonProperty("igroup_name")
    public void setIGroupName(final String iGroupName) {
        this.iGroupName = iGroupName;
    }
}
