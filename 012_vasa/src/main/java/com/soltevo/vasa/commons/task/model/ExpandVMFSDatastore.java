/*
 * Carries the five string inputs of a VMFS datastore expansion request (datastore and host
 * identifiers, protocol, vCenter GUID and type) as read from snake_case JSON keys. Values come in
 * through the annotated setters and go out through the plain getters. Nothing is validated or
 * defaulted, so a key missing from the JSON leaves its field null.
 */
package com.soltevo.vasa.commons.task.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ExpandVMFSDatastore {
    /**
     * Each field is marked ignored, yet its setter repeats the same JSON name, so incoming JSON
     * sets the field only through that setter.
     */
    @JsonIgnore
    @JsonProperty("ds_moref")
    String datastoreMoref;

    @JsonIgnore
    @JsonProperty("host_moref")
    String hostMoref;

    @JsonIgnore
    @JsonProperty("protocol")
    String protocol;

    @JsonIgnore
    @JsonProperty("vcguid")
    String vCenterGuid;

    @JsonIgnore
    @JsonProperty("type")
    String type;

    @JsonProperty("ds_moref")
    public void setDatastoreMoref(final String datastoreMoref) {
        this.datastoreMoref = datastoreMoref;
    }

    @JsonProperty("host_moref")
    public void setHostMoref(final String hostMoref) {
        this.hostMoref = hostMoref;
    }

    @JsonProperty("protocol")
    public void setProtocol(final String protocol) {
        this.protocol = protocol;
    }

    @JsonProperty("vcguid")
    public void setVCenterGuid(final String vCenterGuid) {
        this.vCenterGuid = vCenterGuid;
    }

    @JsonProperty("type")
    public void setType(final String type) {
        this.type = type;
    }

    public String getDatastoreMoref() {
        return datastoreMoref;
    }

    public String getHostMoref() {
        return hostMoref;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getVCenterGuid() {
        return vCenterGuid;
    }

    public String getType() {
        return type;
    }

    /**
     * Fields print unquoted through the getters, so a null value shows as the word null.
     */
    @Override
    public String toString() {
        return "ExpandVMFSDatastore(datastoreMoref=" + this.getDatastoreMoref() + ", hostMoref=" + this.getHostMoref() + ", protocol=" + this.getProtocol() + ", vCenterGuid=" + this.getVCenterGuid() + ", type=" + this.getType() + ")";
    }
}
