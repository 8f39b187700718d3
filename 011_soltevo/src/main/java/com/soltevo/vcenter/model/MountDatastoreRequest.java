/*
 * Carries a request to mount one datastore, given by its moref string, on a list of hosts given by
 * their moref strings, using the JSON keys datastore_moref and host_morefs. The host list can be
 * set whole or built one entry at a time. equals, hashCode and toString cover both fields.
 */
package com.soltevo.vcenter.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.Valid;

public class MountDatastoreRequest   {
    @JsonProperty("datastore_moref")
    private String datastoreMoref = null;

    /**
     * Stays null until set or first added to. An empty list and a null list are therefore distinct
     * states, and they compare unequal.
     */
    @JsonProperty("host_morefs")
    @Valid
    private List<String> hostMorefs = null;

    public MountDatastoreRequest datastoreMoref(String datastoreMoref) {
        this.datastoreMoref = datastoreMoref;
        return this;
    }

    /**
     * Get datastoreMoref
     * @return datastoreMoref
     **/
    @ApiModelProperty(value = "")

    public String getDatastoreMoref() {
        return datastoreMoref;
    }

    public void setDatastoreMoref(String datastoreMoref) {
        this.datastoreMoref = datastoreMoref;
    }

    /**
     * Keeps the caller's list itself, so a later addHostMorefsItem call writes into it. An
     * unmodifiable list would make that add throw UnsupportedOperationException.
     */
    public MountDatastoreRequest hostMorefs(List<String> hostMorefs) {
        this.hostMorefs = hostMorefs;
        return this;
    }

    /**
     * Lazily creates the list, then appends. Repeated morefs are kept, so the same host may appear
     * twice.
     */
    public MountDatastoreRequest addHostMorefsItem(String hostMorefsItem) {
        if (this.hostMorefs == null) {
            this.hostMorefs = new ArrayList<String>();
        }
        this.hostMorefs.add(hostMorefsItem);
        return this;
    }

    /**
     * Get hostMorefs
     * @return hostMorefs
     **/
    @ApiModelProperty(value = "")

    public List<String> getHostMorefs() {
        return hostMorefs;
    }

    public void setHostMorefs(List<String> hostMorefs) {
        this.hostMorefs = hostMorefs;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MountDatastoreRequest mountDatastoreRequest = (MountDatastoreRequest) o;
        // Host order matters to equality, because List.equals compares by position.
        return Objects.equals(this.datastoreMoref, mountDatastoreRequest.datastoreMoref) &&
                Objects.equals(this.hostMorefs, mountDatastoreRequest.hostMorefs);
    }

    @Override
    public int hashCode() {
        return Objects.hash(datastoreMoref, hostMorefs);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class MountDatastoreRequest {\n");

        sb.append("    datastoreMoref: ").append(toIndentedString(datastoreMoref)).append("\n");
        sb.append("    hostMorefs: ").append(toIndentedString(hostMorefs)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        // A list prints through its own toString on one line, so the replace only acts on values
        // whose text holds line breaks.
        return o.toString().replace("\n", "\n    ");
    }
}
