/*
 * Describes removing a list of host NQNs from a subsystem, read from the JSON keys uuid,
 * storage_array_uuid and host_nqns.
 */
package com.soltevo.vasa.commons.task.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

/**
 * Lombok adds the getters, equals, hashCode and toString, and it skips the setters because they
 * are written out below.
 */
@Data
public class SubsystemRemoveHostTask {

    @JsonProperty("uuid")
    private String subsystemUuid;

    @JsonProperty("storage_array_uuid")
    private String svmUUid;

    @JsonProperty("host_nqns")
    private List<String> hostNqns;

    @JsonProperty("uuid")
    public void setSubsystemUuid(String subsystemUuid) {
        this.subsystemUuid = subsystemUuid;
    }

    @JsonProperty("storage_array_uuid")
    public void setSvmUUid(String svmUUid) {
        this.svmUUid = svmUUid;
    }

    @JsonProperty("host_nqns")
    public void setHostNqns(List<String> hostNqns) {
        this.hostNqns = hostNqns;
    }
}
