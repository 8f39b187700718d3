/*
 * Holds a cluster's byte counts for used, available and total space plus a nested efficiency
 * object, read from and written to JSON under the snake_case keys defined below. The three counts
 * are independent Long fields: nothing here derives one from the others or checks that used plus
 * available equals total, so callers get exactly what the JSON carried. As in the other model
 * classes, each field has a chaining setter, a plain setter and an annotated getter over the same
 * private field, and equals, hashCode and toString all cover the same four fields.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Cluster space data
 */
@ApiModel(description = "Cluster space data")
@JsonPropertyOrder({
        ClusterSpace.JSON_PROPERTY_USED_IN_BYTES,
        ClusterSpace.JSON_PROPERTY_AVAILABLE_IN_BYTES,
        ClusterSpace.JSON_PROPERTY_TOTAL_IN_BYTES,
        ClusterSpace.JSON_PROPERTY_EFFICIENCY
})
public class ClusterSpace {
    public static final String JSON_PROPERTY_USED_IN_BYTES = "used_in_bytes";
    // Long rather than long, so a missing key leaves null and unboxing it in arithmetic without a
    // null check throws NullPointerException. A Long holds counts up to about 9.2 exabytes, and
    // adding two values near that limit wraps around without an error.
    private Long usedInBytes;

    public static final String JSON_PROPERTY_AVAILABLE_IN_BYTES = "available_in_bytes";
    private Long availableInBytes;

    public static final String JSON_PROPERTY_TOTAL_IN_BYTES = "total_in_bytes";
    private Long totalInBytes;

    public static final String JSON_PROPERTY_EFFICIENCY = "efficiency";
    private SpaceEfficiency efficiency;


    public ClusterSpace usedInBytes(Long usedInBytes) {

        this.usedInBytes = usedInBytes;
        return this;
    }

    /**
     * Space used in bytes (includes volume reserves)
     *
     * @return usedInBytes
     **/
    @Nullable
    @ApiModelProperty(example = "10000", value = "Space used in bytes (includes volume reserves)")
    @JsonProperty(JSON_PROPERTY_USED_IN_BYTES)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public Long getUsedInBytes() {
        // The model annotations give example values of 10000, 15000 and 25000 for used, available
        // and total; they happen to satisfy 10000 + 15000 = 25000, but they are documentation only
        // and no code here enforces that relation.
        return usedInBytes;
    }


    public void setUsedInBytes(Long usedInBytes) {
        this.usedInBytes = usedInBytes;
    }


    public ClusterSpace availableInBytes(Long availableInBytes) {

        this.availableInBytes = availableInBytes;
        return this;
    }

    /**
     * Available space in bytes across the cluster
     *
     * @return availableInBytes
     **/
    @Nullable
    @ApiModelProperty(example = "15000", value = "Available space in bytes across the cluster")
    @JsonProperty(JSON_PROPERTY_AVAILABLE_IN_BYTES)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public Long getAvailableInBytes() {
        return availableInBytes;
    }


    public void setAvailableInBytes(Long availableInBytes) {
        this.availableInBytes = availableInBytes;
    }


    public ClusterSpace totalInBytes(Long totalInBytes) {

        this.totalInBytes = totalInBytes;
        return this;
    }

    /**
     * Total space in bytes across the cluster
     *
     * @return totalInBytes
     **/
    @Nullable
    @ApiModelProperty(example = "25000", value = "Total space in bytes across the cluster")
    @JsonProperty(JSON_PROPERTY_TOTAL_IN_BYTES)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public Long getTotalInBytes() {
        return totalInBytes;
    }


    public void setTotalInBytes(Long totalInBytes) {
        this.totalInBytes = totalInBytes;
    }


    public ClusterSpace efficiency(SpaceEfficiency efficiency) {

        this.efficiency = efficiency;
        return this;
    }

    /**
     * Get efficiency
     *
     * @return efficiency
     **/
    @Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_EFFICIENCY)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public SpaceEfficiency getEfficiency() {
        return efficiency;
    }


    public void setEfficiency(SpaceEfficiency efficiency) {
        this.efficiency = efficiency;
    }


    // Compares the Long fields by value through Objects.equals, so two spaces with 10000 bytes
    // used are equal even when the Long objects differ; comparing them with == is only reliable
    // inside the cached range -128 to 127.
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ClusterSpace clusterSpace = (ClusterSpace) o;
        return Objects.equals(this.usedInBytes, clusterSpace.usedInBytes) &&
                Objects.equals(this.availableInBytes, clusterSpace.availableInBytes) &&
                Objects.equals(this.totalInBytes, clusterSpace.totalInBytes) &&
                Objects.equals(this.efficiency, clusterSpace.efficiency);
    }

    // Hashes the same four fields as equals; a null field contributes a fixed value instead of
    // throwing.
    @Override
    public int hashCode() {
        return Objects.hash(usedInBytes, availableInBytes, totalInBytes, efficiency);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ClusterSpace {\n");
        sb.append("    usedInBytes: ").append(toIndentedString(usedInBytes)).append("\n");
        sb.append("    availableInBytes: ").append(toIndentedString(availableInBytes)).append("\n");
        sb.append("    totalInBytes: ").append(toIndentedString(totalInBytes)).append("\n");
        // efficiency goes through toIndentedString, so its own multi-line toString is shifted four
        // spaces to sit under this object's fields.
        sb.append("    efficiency: ").append(toIndentedString(efficiency)).append("\n");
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
        // Null prints as the word null; otherwise each line break gains four spaces, so "a\nb"
        // becomes "a\n    b".
        return o.toString().replace("\n", "\n    ");
    }

}
