/*
 * Holds one host as read from JSON: identifier, name, parent cluster identifier, an array of IP
 * strings and a list of HostInitiators entries. It is the element type of the HostInfo list in
 * HostInitiatorDetails, so a host list binds into that wrapper first and then into these.
 */
package com.soltevo.vasa.commons.task.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Arrays;
import java.util.List;

public class HostInfo {


    @JsonProperty("moref")
    private String moref;

    @JsonProperty("name")
    private String name;

    @JsonProperty("parent_cluster_moref")
    private String parentClusterMoref;

    @JsonProperty("ips")
    private String[] ips;

    @JsonProperty("initiators")
    private List<HostInitiators> initiators;

    public String getMoref() {
        return moref;
    }

    public String getName() {
        return name;
    }

    public String getParentClusterMoref() {
        return parentClusterMoref;
    }

    /**
     * Returns the array itself, so writes through it change this object.
     */
    public String[] getIps() {
        return ips;
    }

    public List<HostInitiators> getInitiators() {
        return initiators;
    }

    @JsonProperty("moref")
    public void setMoref(final String moref){
        this.moref = moref;
    }

    @JsonProperty("name")
    public void setName(final String name){
        this.name = name;
    }

    @JsonProperty("parent_cluster_moref")
    public void setParentClusterMoref(final String parentClusterMoref){
        this.parentClusterMoref = parentClusterMoref;
    }

    @JsonProperty("ips")
    public void setIps(final String[] ips){
        this.ips = ips;
    }

    @JsonProperty("initiators")
    public void setInitiators(final List<HostInitiators> initiators){
        this.initiators = initiators;
    }

    @Override
    public String toString() {
        // deepToString prints the array contents, such as [a, b], instead of the array's identity;
        // each HostInitiators prints in Object's default form because that class has no toString.
        return "HostInfo(moref=" + this.getMoref() + ", name=" + this.getName() + ", parentClusterMoref=" + this.getParentClusterMoref() + ", ips=" + Arrays.deepToString(this.getIps()) + ", initiators=" + this.getInitiators() + ")";
    }
}
