/*
 * Holds a storage capacity reading of four numbers (available, used and total bytes plus a used
 * percentage) and maps it to and from JSON through Jackson annotations. Values are set either
 * through the chained methods, which assign a field and return the same object so calls can be
 * strung together, or through the plain setters. Nothing here derives one number from another or
 * checks that used plus available matches total. Each getter is marked to be written even when
 * null, so an unset value appears as an explicit JSON null instead of being left out. Equality,
 * hashing and the text form all cover the same four fields.
 */
package com.soltevo.vasa.provider.externalservice.commons.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Storage capacity
 */
@ApiModel(description = "Storage capacity")
@JsonPropertyOrder({
        // Fixes the JSON field order, so serialized output lists available, used, total, then
        // percentage, whatever the declaration order below.
        CommonsStorageSpace.JSON_PROPERTY_AVAILABLE_IN_BYTES,
        CommonsStorageSpace.JSON_PROPERTY_USED_IN_BYTES,
        CommonsStorageSpace.JSON_PROPERTY_TOTAL_IN_BYTES,
        CommonsStorageSpace.JSON_PROPERTY_USED_PERCENTAGE
})
public class CommonsStorageSpace {
    // Each JSON_PROPERTY constant is the wire name its getter is bound to; changing one renames
    // that JSON field for every reader and writer of this model.
    public static final String JSON_PROPERTY_AVAILABLE_IN_BYTES = "available_in_bytes";
    private Long availableInBytes;

    public static final String JSON_PROPERTY_USED_IN_BYTES = "used_in_bytes";
    private Long usedInBytes;

    public static final String JSON_PROPERTY_TOTAL_IN_BYTES = "total_in_bytes";
    private Long totalInBytes;

    public static final String JSON_PROPERTY_USED_PERCENTAGE = "used_percentage";
    // Stored exactly as given and never computed from the byte counts, so it can disagree with
    // them if the producer sets inconsistent values; its scale is whatever the producer uses.
    private Double usedPercentage;


    // Fluent form of the setter: it assigns and returns this, so a caller can write new
    // CommonsStorageSpace().availableInBytes(10L).usedInBytes(5L).
    public CommonsStorageSpace availableInBytes(Long availableInBytes) {

        this.availableInBytes = availableInBytes;
        return this;
    }

    /**
     * available bytes.
     *
     * @return availableInBytes
     **/
    @ApiModelProperty(required = true, value = "available bytes.")
    @JsonProperty(JSON_PROPERTY_AVAILABLE_IN_BYTES)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public Long getAvailableInBytes() {
        return availableInBytes;
    }


    public void setAvailableInBytes(Long availableInBytes) {
        this.availableInBytes = availableInBytes;
    }


    public CommonsStorageSpace usedInBytes(Long usedInBytes) {

        this.usedInBytes = usedInBytes;
        return this;
    }

    /**
     * used bytes.
     *
     * @return usedInBytes
     **/
    @ApiModelProperty(required = true, value = "used bytes.")
    @JsonProperty(JSON_PROPERTY_USED_IN_BYTES)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public Long getUsedInBytes() {
        return usedInBytes;
    }


    public void setUsedInBytes(Long usedInBytes) {
        this.usedInBytes = usedInBytes;
    }


    public CommonsStorageSpace totalInBytes(Long totalInBytes) {

        this.totalInBytes = totalInBytes;
        return this;
    }

    /**
     * total bytes.
     *
     * @return totalInBytes
     **/
    @ApiModelProperty(required = true, value = "total bytes.")
    @JsonProperty(JSON_PROPERTY_TOTAL_IN_BYTES)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public Long getTotalInBytes() {
        return totalInBytes;
    }


    public void setTotalInBytes(Long totalInBytes) {
        this.totalInBytes = totalInBytes;
    }


    public CommonsStorageSpace usedPercentage(Double usedPercentage) {

        this.usedPercentage = usedPercentage;
        return this;
    }

    /**
     * percentage used.
     *
     * @return usedPercentage
     **/
    @ApiModelProperty(required = true, value = "percentage used.")
    @JsonProperty(JSON_PROPERTY_USED_PERCENTAGE)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public Double getUsedPercentage() {
        return usedPercentage;
    }


    public void setUsedPercentage(Double usedPercentage) {
        this.usedPercentage = usedPercentage;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CommonsStorageSpace commonsStorageSpace = (CommonsStorageSpace) o;
        // Compares field by field with Objects.equals, so two nulls match; for usedPercentage this
        // means Double.equals, under which NaN equals NaN but 0.0 and -0.0 differ.
        return Objects.equals(this.availableInBytes, commonsStorageSpace.availableInBytes) &&
                Objects.equals(this.usedInBytes, commonsStorageSpace.usedInBytes) &&
                Objects.equals(this.totalInBytes, commonsStorageSpace.totalInBytes) &&
                Objects.equals(this.usedPercentage, commonsStorageSpace.usedPercentage);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, which keeps equal objects on equal hash
        // codes; a field added later must go into both methods.
        return Objects.hash(availableInBytes, usedInBytes, totalInBytes, usedPercentage);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CommonsStorageSpace {\n");

        sb.append("    availableInBytes: ").append(toIndentedString(availableInBytes)).append("\n");
        sb.append("    usedInBytes: ").append(toIndentedString(usedInBytes)).append("\n");
        sb.append("    totalInBytes: ").append(toIndentedString(totalInBytes)).append("\n");
        sb.append("    usedPercentage: ").append(toIndentedString(usedPercentage)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        // Shifts every line after the first right by four spaces so a nested multi-line toString
        // lines up, e.g. "a\nb" becomes "a\n    b"; null prints as the word null.
        return o.toString().replace("\n", "\n    ");
    }

}
