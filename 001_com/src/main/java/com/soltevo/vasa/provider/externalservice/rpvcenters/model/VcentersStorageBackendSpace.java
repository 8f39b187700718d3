/*
 * A mutable Jackson bean holding three byte counts as boxed Long values, so an unset count is null
 * rather than zero. The three values are stored independently, and nothing here derives one from
 * another or checks them against each other. Each getter uses Include.ALWAYS, so all three keys
 * are written even when null. equals, hashCode and toString cover all three fields.
 */
package com.soltevo.vasa.provider.externalservice.rpvcenters.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Physical sizes not logical
 */
@ApiModel(description = "Physical sizes not logical")
@JsonPropertyOrder({
        // Output order is total, then available, then used, taken from the key constants below.
        VcentersStorageBackendSpace.JSON_PROPERTY_TOTAL_IN_BYTES, VcentersStorageBackendSpace.JSON_PROPERTY_AVAILABLE_IN_BYTES,
        VcentersStorageBackendSpace.JSON_PROPERTY_USED_IN_BYTES
})

public class VcentersStorageBackendSpace {
    // Key string shared by the order list and the getter's @JsonProperty.
    public static final String JSON_PROPERTY_TOTAL_IN_BYTES = "total_in_bytes";
    private Long totalInBytes;

    public static final String JSON_PROPERTY_AVAILABLE_IN_BYTES = "available_in_bytes";
    private Long availableInBytes;

    public static final String JSON_PROPERTY_USED_IN_BYTES = "used_in_bytes";
    private Long usedInBytes;

    // Chaining setter, for example new
    // VcentersStorageBackendSpace().totalInBytes(100L).usedInBytes(40L).availableInBytes(60L); it
    // performs no range check, so negative values are stored.
    public VcentersStorageBackendSpace totalInBytes(Long totalInBytes) {
        this.totalInBytes = totalInBytes;
        return this;
    }

    /**
     * Total size in bytes
     *
     * @return totalInBytes
     **/

    @ApiModelProperty(required = true, value = "Total size in bytes")
    @JsonProperty(JSON_PROPERTY_TOTAL_IN_BYTES)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)

    public Long getTotalInBytes() {
        // May return null when the value was never set or the JSON held null, so unboxing it into
        // a long would throw NullPointerException.
        return totalInBytes;
    }

    public void setTotalInBytes(Long totalInBytes) {
        this.totalInBytes = totalInBytes;
    }

    public VcentersStorageBackendSpace availableInBytes(Long availableInBytes) {
        this.availableInBytes = availableInBytes;
        return this;
    }

    /**
     * Available size in bytes
     *
     * @return availableInBytes
     **/

    @ApiModelProperty(required = true, value = "Available size in bytes")
    @JsonProperty(JSON_PROPERTY_AVAILABLE_IN_BYTES)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)

    public Long getAvailableInBytes() {
        return availableInBytes;
    }

    public void setAvailableInBytes(Long availableInBytes) {
        this.availableInBytes = availableInBytes;
    }

    public VcentersStorageBackendSpace usedInBytes(Long usedInBytes) {
        this.usedInBytes = usedInBytes;
        return this;
    }

    /**
     * Used in bytes
     *
     * @return usedInBytes
     **/

    @ApiModelProperty(required = true, value = "Used in bytes")
    @JsonProperty(JSON_PROPERTY_USED_IN_BYTES)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)

    public Long getUsedInBytes() {
        return usedInBytes;
    }

    public void setUsedInBytes(Long usedInBytes) {
        this.usedInBytes = usedInBytes;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VcentersStorageBackendSpace vcentersStorageBackendSpace = (VcentersStorageBackendSpace) o;
        // Objects.equals compares the boxed Long values by value, not by reference, and treats two
        // nulls as equal.
        return Objects.equals(this.totalInBytes, vcentersStorageBackendSpace.totalInBytes) && Objects.equals(this.availableInBytes, vcentersStorageBackendSpace.availableInBytes)
                && Objects.equals(this.usedInBytes, vcentersStorageBackendSpace.usedInBytes);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares.
        return Objects.hash(totalInBytes, availableInBytes, usedInBytes);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class VcentersStorageBackendSpace {\n");
        // A null count prints as null, not 0, which keeps unset distinct from empty.
        sb.append("    totalInBytes: ").append(toIndentedString(totalInBytes)).append("\n");
        sb.append("    availableInBytes: ").append(toIndentedString(availableInBytes)).append("\n");
        sb.append("    usedInBytes: ").append(toIndentedString(usedInBytes)).append("\n");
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
        // A Long's text has no line breaks, so the replace leaves these values unchanged.
        return o.toString().replace("\n", "\n    ");
    }

}
