/*
 * Request model naming a vVolUuid, a snapshotVvolId and a containerCookie, all strings. Jackson
 * maps it to and from JSON under the keys in the three constants, in the order @JsonPropertyOrder
 * gives. Each field has a getter, a fluent method that sets it and returns this, and a void
 * setter; none of them validates or trims its input. equals, hashCode and toString treat the three
 * fields together.
 */
package com.soltevo.vasa.provider.externalservice.vm.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Serialized key order is vVolUuid, snapshotVvolId, containerCookie.
 */
@JsonPropertyOrder({
        RevertVVol.JSON_PROPERTY_V_VOL_UUID,
        RevertVVol.JSON_PROPERTY_SNAPSHOT_VVOL_ID,
        RevertVVol.JSON_PROPERTY_CONTAINER_COOKIE
})
public class RevertVVol {
    public static final String JSON_PROPERTY_V_VOL_UUID = "vVolUuid";
    // Renaming this string changes both the key written out and the key accepted when reading,
    // since the getter annotation uses the same constant.
    public static final String JSON_PROPERTY_SNAPSHOT_VVOL_ID = "snapshotVvolId";
    public static final String JSON_PROPERTY_CONTAINER_COOKIE = "containerCookie";
    // Stays null until set; with USE_DEFAULTS on its getter, whether a null is written or left out
    // follows the mapper's and class's default inclusion setting.
    private String vVolUuid;
    private String snapshotVvolId;
    private String containerCookie;

    /**
     * Get vVolUuid
     *
     * @return vVolUuid
     **/
    @Nullable
    @ApiModelProperty("")
    @JsonProperty(value = JSON_PROPERTY_V_VOL_UUID)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getvVolUuid() {
        return vVolUuid;
    }

    public RevertVVol vVolUuid(String vVolUuid) {
        this.vVolUuid = vVolUuid;
        return this;
    }

    public void setvVolUuid(String vVolUuid) {
        this.vVolUuid = vVolUuid;
    }

    /**
     * Get snapshotVvolId
     *
     * @return snapshotVvolId
     **/
    @Nullable
    @ApiModelProperty("")
    @JsonProperty(value = JSON_PROPERTY_SNAPSHOT_VVOL_ID)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getSnapshotVvolId() {
        return snapshotVvolId;
    }

    // Chaining form of setSnapshotVvolId, e.g. new
    // RevertVVol().vVolUuid(v).snapshotVvolId(s).containerCookie(c); each call replaces the
    // previous value.
    public RevertVVol snapshotVvolId(String snapshotVvolId) {
        this.snapshotVvolId = snapshotVvolId;
        return this;
    }

    public void setSnapshotVvolId(String snapshotVvolId) {
        this.snapshotVvolId = snapshotVvolId;
    }

    /**
     * Get containerCookie
     *
     * @return containerCookie
     **/
    @Nullable
    @ApiModelProperty("")
    @JsonProperty(value = JSON_PROPERTY_CONTAINER_COOKIE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getContainerCookie() {
        return containerCookie;
    }

    public RevertVVol containerCookie(String containerCookie) {
        this.containerCookie = containerCookie;
        return this;
    }

    public void setContainerCookie(String containerCookie) {
        this.containerCookie = containerCookie;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RevertVVol revertVVol = (RevertVVol) o;
        // Objects.equals treats two nulls as equal, so two never-filled instances compare equal;
        // strings compare by exact content, case included.
        return Objects.equals(this.vVolUuid, revertVVol.vVolUuid) &&
                Objects.equals(this.snapshotVvolId, revertVVol.snapshotVvolId) &&
                Objects.equals(this.containerCookie, revertVVol.containerCookie);
    }

    @Override
    public int hashCode() {
        // Objects.hash over the same three fields as equals, so two instances that equals accepts
        // always give the same hash.
        return Objects.hash(vVolUuid, snapshotVvolId, containerCookie);
    }

    @Override
    public java.lang.String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("class RevertVVol {\n");

        sb.append("    vVolUuid: ").append(toIndentedString(vVolUuid)).append("\n");
        sb.append("    snapshotVvolId: ").append(toIndentedString(snapshotVvolId)).append("\n");
        sb.append("    containerCookie: ").append(toIndentedString(containerCookie)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // Keeps toString from throwing on unset fields by printing the literal text null.
        if (o == null) {
            return "null";
        }
        // Adds four spaces after each newline so multi-line values nest under their label.
        return o.toString().replace("\n", "\n    ");
    }
}
