/*
 * Carries four storage size figures, physical rather than logical per its model description, as a
 * Jackson-mapped object with nullable fields. Fluent methods and plain setters write the same
 * fields, and the getters carry the JSON names. No value is derived from another: usedPercentage
 * is not computed from the byte counts, and nothing ties used plus available to total.
 */
package com.soltevo.vasa.provider.externalservice.rpvcenters.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Physical sizes not logical
 */
@ApiModel(description = "Physical sizes not logical")
@JsonPropertyOrder({
        // Uses the same constants as the @JsonProperty annotations, so Jackson writes total,
        // available, used and percentage in this order.
        StorageSpace.JSON_PROPERTY_TOTAL_IN_BYTES,
        StorageSpace.JSON_PROPERTY_AVAILABLE_IN_BYTES,
        StorageSpace.JSON_PROPERTY_USED_IN_BYTES,
        StorageSpace.JSON_PROPERTY_USED_PERCENTAGE
})

public class StorageSpace {

    public static final String JSON_PROPERTY_TOTAL_IN_BYTES = "total_in_bytes";
    // Long allows null for an unknown size and holds counts beyond the int range, e.g. 5 GiB is
    // 5368709120 bytes, which an int cannot store.
    private Long totalInBytes;

    public static final String JSON_PROPERTY_AVAILABLE_IN_BYTES = "available_in_bytes";
    private Long availableInBytes;

    public static final String JSON_PROPERTY_USED_IN_BYTES = "used_in_bytes";
    private Long usedInBytes;

    public static final String JSON_PROPERTY_USED_PERCENTAGE = "used_percentage";
    // A Double with no fixed scale; the code does not settle whether 50 or 0.5 means half used.
    private Double usedPercentage;

    // Stores the value and returns this instance, so a caller can write new
    // StorageSpace().totalInBytes(100L).usedInBytes(40L).
    public StorageSpace totalInBytes(Long totalInBytes) {
        this.totalInBytes = totalInBytes;
        return this;
    }

    /**
     * Total size in bytes
     *
     * @return totalInBytes
     **/
    @Nullable
    @ApiModelProperty(value = "Total size in bytes")

    @JsonProperty(JSON_PROPERTY_TOTAL_IN_BYTES)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public Long getTotalInBytes() {
        return totalInBytes;
    }

    public void setTotalInBytes(Long totalInBytes) {
        this.totalInBytes = totalInBytes;
    }

    public StorageSpace availableInBytes(Long availableInBytes) {
        this.availableInBytes = availableInBytes;
        return this;
    }

    /**
     * Available size in bytes
     *
     * @return availableInBytes
     **/
    @Nullable
    @ApiModelProperty(value = "Available size in bytes")

    @JsonProperty(JSON_PROPERTY_AVAILABLE_IN_BYTES)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public Long getAvailableInBytes() {
        return availableInBytes;
    }

    public void setAvailableInBytes(Long availableInBytes) {
        this.availableInBytes = availableInBytes;
    }

    public StorageSpace usedInBytes(Long usedInBytes) {
        this.usedInBytes = usedInBytes;
        return this;
    }

    /**
     * Used in bytes
     *
     * @return usedInBytes
     **/
    @Nullable
    @ApiModelProperty(value = "Used in bytes")

    @JsonProperty(JSON_PROPERTY_USED_IN_BYTES)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public Long getUsedInBytes() {
        return usedInBytes;
    }

    public void setUsedInBytes(Long usedInBytes) {
        this.usedInBytes = usedInBytes;
    }

    public StorageSpace usedPercentage(Double usedPercentage) {
        this.usedPercentage = usedPercentage;
        return this;
    }

    /**
     * percentage used.
     *
     * @return usedPercentage
     **/
    @Nullable
    @ApiModelProperty(value = "percentage used.")

    @JsonProperty(JSON_PROPERTY_USED_PERCENTAGE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public Double getUsedPercentage() {
        return usedPercentage;
    }

    // No range check: a negative value or one above 100 is stored as given.
    public void setUsedPercentage(Double usedPercentage) {
        this.usedPercentage = usedPercentage;
    }

    // Objects.equals compares usedPercentage with Double.equals, so NaN equals NaN and 0.0 differs
    // from -0.0, unlike ==.
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StorageSpace storageSpace = (StorageSpace) o;
        return Objects.equals(this.totalInBytes, storageSpace.totalInBytes) &&
                Objects.equals(this.availableInBytes, storageSpace.availableInBytes) &&
                Objects.equals(this.usedInBytes, storageSpace.usedInBytes) &&
                Objects.equals(this.usedPercentage, storageSpace.usedPercentage);
    }

    // Hashes the four fields that equals compares, keeping the two consistent even when some are
    // null.
    @Override
    public int hashCode() {
        return Objects.hash(totalInBytes, availableInBytes, usedInBytes, usedPercentage);
    }

    // Prints one line per field in declaration order, with null for unset values.
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class StorageSpace {\n");
        sb.append("    totalInBytes: ").append(toIndentedString(totalInBytes)).append("\n");
        sb.append("    availableInBytes: ").append(toIndentedString(availableInBytes)).append("\n");
        sb.append("    usedInBytes: ").append(toIndentedString(usedInBytes)).append("\n");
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
        // Indents every line after the first by four spaces so a multi-line value nests under its
        // field name.
        return o.toString().replace("\n", "\n    ");
    }
}
