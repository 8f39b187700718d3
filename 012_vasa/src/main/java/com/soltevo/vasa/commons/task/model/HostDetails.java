/*
 * Describes one host by IP, name, identifier, parent identifier and target IQN list, each under a
 * snake_case JSON key. Every field carries NON_NULL inclusion, so serialization writes only the
 * keys that were set: a HostDetails with only hostMoref set becomes {"host_moref": ...}. Lombok's
 * @EqualsAndHashCode compares all five fields.
 */
package com.soltevo.vasa.commons.task.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.EqualsAndHashCode;

import java.util.List;

@EqualsAndHashCode
public class HostDetails {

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

    /**
     * NON_NULL drops only a null list; an empty list is still written as "target_iqns":[].
     */
    @JsonProperty("target_iqns")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private List<String> targetIQNs;

    public String getHostIP() {
        return hostIP;
    }

    public String getHostName() {
        return hostName;
    }

    public String getHostMoref() {
        return hostMoref;
    }

    public String getParentMoref() {
        return parentMoref;
    }

    /**
     * Returns the stored list itself, not a copy, so callers share it with this object.
     */
    public List<String> getTargetIQNs() {
        return targetIQNs;
    }

    @JsonProperty("host_ip")
    public void setHostIP(final String hostIP){
        this.hostIP = hostIP;
    }


    @JsonProperty("host_name")
    public void setHostName(final String hostName){
        this.hostName = hostName;
    }

    @JsonProperty("host_moref")
    public void setHostMoref(final String hostMoref){
        this.hostMoref = hostMoref;
    }

    @JsonProperty("parent_moref")
    public void setParentMoref(final String parentMoref){
        this.parentMoref = parentMoref;
    }

    @JsonProperty("target_iqns")
    public void setTargetIQNs(final List<String> targetIQNs){
        this.targetIQNs = targetIQNs;
    }

    /**
     * Reads through the getters and prints nulls as null.
     */
    @Override
    public String toString() {
        return "HostDetails(hostIP=" + this.getHostIP() + ", hostName=" + this.getHostName() + ", hostMoref=" + this.getHostMoref() + ", parentMoref=" + this.getParentMoref() + ", targetIQNs=" + this.getTargetIQNs() + ")";
    }
}
