/*
 * Holds a timeout in milliseconds, a host identifier string and a list of Vvol entries, which
 * Jackson maps to the keys timeout_ms, host_uuid and vvols in that order. Fields start null and
 * are filled through chaining methods, plain setters or, for the list, one item at a time; nothing
 * is checked. equals, hashCode and toString cover all three fields.
 */
package com.soltevo.vasa.provider.externalservice.vvol.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Request for creation of snapshot of VVoLs
 **/

@JsonPropertyOrder({ "timeout_ms", "host_uuid", "vvols" })

public class SnapshotRequest {
    public static final String JSON_PROPERTY_TIMEOUT_MS = "timeout_ms";
    // A boxed Long, so an absent timeout stays null rather than reading as 0; code that unboxes it
    // must check for null first.
    private Long timeoutMs;

    public static final String JSON_PROPERTY_HOST_UUID = "host_uuid";
    private String hostUuid;

    public static final String JSON_PROPERTY_VVOLS = "vvols";
    // Starts null rather than empty, so a request that never received items has no list at all;
    // equals treats null and an empty list as different.
    private List<Vvol> vvols = null;

    public SnapshotRequest timeoutMs(Long timeoutMs) {
        this.timeoutMs = timeoutMs;
        return this;
    }

    /**
     * Get timeoutMs
     * 
     * @return timeoutMs
     **/
    @javax.annotation.Nullable
    @ApiModelProperty

    @JsonProperty(JSON_PROPERTY_TIMEOUT_MS)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public Long getTimeoutMs() {
        return timeoutMs;
    }

    public void setTimeoutMs(Long timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    public SnapshotRequest hostUuid(String hostUuid) {
        this.hostUuid = hostUuid;
        return this;
    }

    /**
     * Get hostUuid
     * 
     * @return hostUuid
     **/
    @javax.annotation.Nullable
    @ApiModelProperty

    @JsonProperty(JSON_PROPERTY_HOST_UUID)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public String getHostUuid() {
        return hostUuid;
    }

    public void setHostUuid(String hostUuid) {
        this.hostUuid = hostUuid;
    }

    // Stores the caller's list itself, not a copy, so later changes to that list show in this
    // request, and addVvolsItem appends into it.
    public SnapshotRequest vvols(List<Vvol> vvols) {
        this.vvols = vvols;
        return this;
    }

    public SnapshotRequest addVvolsItem(Vvol vvolsItem) {
        // Creates the list on the first add, so two addVvolsItem calls on a new request leave a
        // two-element ArrayList; a list handed in earlier must accept add.
        if (this.vvols == null) {
            this.vvols = new ArrayList<>();
        }
        this.vvols.add(vvolsItem);
        return this;
    }

    /**
     * Get vvols
     * 
     * @return vvols
     **/
    @javax.annotation.Nullable
    @ApiModelProperty

    @JsonProperty(JSON_PROPERTY_VVOLS)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public List<Vvol> getVvols() {
        return vvols;
    }

    public void setVvols(List<Vvol> vvols) {
        this.vvols = vvols;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SnapshotRequest snapshotRequest = (SnapshotRequest) o;
        // List equality goes element by element in order, so the same Vvols in a different order
        // make two requests unequal.
        return Objects.equals(this.timeoutMs, snapshotRequest.timeoutMs) && Objects.equals(this.hostUuid, snapshotRequest.hostUuid)
                && Objects.equals(this.vvols, snapshotRequest.vvols);
    }

    @Override
    public int hashCode() {
        return Objects.hash(timeoutMs, hostUuid, vvols);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class SnapshotRequest {\n");

        sb.append("    timeoutMs: ").append(toIndentedString(timeoutMs)).append("\n");
        sb.append("    hostUuid: ").append(toIndentedString(hostUuid)).append("\n");
        sb.append("    vvols: ").append(toIndentedString(vvols)).append("\n");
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
        return o.toString().replace("\n", "\n    ");
    }

}
