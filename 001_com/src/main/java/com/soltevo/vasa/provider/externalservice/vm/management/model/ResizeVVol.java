/*
 * Request model carrying a vVolUuid, a size and a containerCokiee, which Jackson reads and writes
 * under the JSON keys held in the static constants. Callers fill it through the chaining methods,
 * which return the same instance, or through the void setters. Neither kind checks its argument,
 * so any field may stay null. equals, hashCode and toString all cover the same three fields.
 */
package com.soltevo.vasa.provider.externalservice.vm.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Fixes the key order on output as vVolUuid, size, then containerCokiee, whatever order the fields
 * are declared in.
 */
@JsonPropertyOrder({
        ResizeVVol.JSON_PROPERTY_V_VOL_UUID,
        ResizeVVol.JSON_PROPERTY_SIZE,
        ResizeVVol.JSON_PROPERTY_CONTAINER_COKIEE
})
public class ResizeVVol {
    // Each constant feeds both the order list above and its getter's @JsonProperty, so editing one
    // string renames that JSON key everywhere at once.
    public static final String JSON_PROPERTY_V_VOL_UUID = "vVolUuid";
    public static final String JSON_PROPERTY_SIZE = "size";
    public static final String JSON_PROPERTY_CONTAINER_COKIEE = "containerCokiee";
    private String vVolUuid;
    // Boxed so an absent size stays null and is distinct from 0; no range or sign check is made
    // anywhere.
    private Long size;
    private String containerCokiee;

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

    // Returns this so calls chain, e.g. new ResizeVVol().vVolUuid(u).size(s); each call overwrites
    // any earlier value.
    public ResizeVVol vVolUuid(String vVolUuid) {
        this.vVolUuid = vVolUuid;
        return this;
    }

    public void setvVolUuid(String vVolUuid) {
        this.vVolUuid = vVolUuid;
    }

    /**
     * Get size
     *
     * @return size
     **/
    @Nullable
    @ApiModelProperty("")
    @JsonProperty(value = JSON_PROPERTY_SIZE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public Long getSize() {
        return size;
    }

    public ResizeVVol size(Long size) {
        this.size = size;
        return this;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    /**
     * Get containerCokiee
     *
     * @return containerCokiee
     **/
    @Nullable
    @ApiModelProperty("")
    @JsonProperty(value = JSON_PROPERTY_CONTAINER_COKIEE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getContainerCokiee() {
        return containerCokiee;
    }

    public ResizeVVol containerCokiee(String containerCokiee) {
        this.containerCokiee = containerCokiee;
        return this;
    }

    public void setContainerCokiee(String containerCokiee) {
        this.containerCokiee = containerCokiee;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // ResizeVVol, even with identical field values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ResizeVVol resizeVVol = (ResizeVVol) o;
        return Objects.equals(this.vVolUuid, resizeVVol.vVolUuid) &&
                Objects.equals(this.size, resizeVVol.size) &&
                Objects.equals(this.containerCokiee, resizeVVol.containerCokiee);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, keeping the two consistent; because the
        // fields are mutable, changing one after using the object as a map key or set element
        // changes its hash.
        return Objects.hash(vVolUuid, size, containerCokiee);
    }

    @Override
    public java.lang.String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("class ResizeVVol {\n");

        sb.append("    vVolUuid: ").append(toIndentedString(vVolUuid)).append("\n");
        sb.append("    size: ").append(toIndentedString(size)).append("\n");
        sb.append("    containerCokiee: ").append(toIndentedString(containerCokiee)).append("\n");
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
        // Indents continuation lines of a multi-line value, e.g. "a\nb" becomes "a\n    b", so
        // they line up under the field label.
        return o.toString().replace("\n", "\n    ");
    }
}
