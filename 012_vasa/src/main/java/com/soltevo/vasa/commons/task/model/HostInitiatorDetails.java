/*
 * Wraps the host list found under the capitalized JSON key "HostInfo"; a missing key leaves the
 * list null rather than empty.
 */
package com.soltevo.vasa.commons.task.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class HostInitiatorDetails {


    @JsonProperty("HostInfo")
    List<HostInfo> hostInfo;

    public List<HostInfo> getHostInfo() {
        return hostInfo;
    }

    @JsonProperty("HostInfo")
    public void setHostInfo(final List<HostInfo> hostInfo){
        this.hostInfo = hostInfo;
    }

    @Override
    public String toString() {
        return "HostInitiatorDetails(hostInfo=" + this.getHostInfo() + ")";
    }
}
