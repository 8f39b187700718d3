/*
 * Models space figures for an NVMe namespace in JSON: total, available and used bytes, a used
 * percentage, and a nested StorageSpaceGuaranteeNvmeNamespace object under the name guarantee. All
 * five properties are optional and follow the mapper's default inclusion rule. Data is set through
 * chained methods that assign a field and return the same object, or through plain setters, and is
 * read out through the getters Jackson binds to the JSON names. Equality, hashing and the text
 * form cover the four numbers and the nested guarantee, relying on that type's own equals,
 * hashCode and toString for the last.
 */
package com.soltevo.vasa.provider.externalservice.commons.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Properties that request and report the space guarantee for the NVMe namespace.
 */
@ApiModel(description = "Properties that request and report the space guarantee for the NVMe namespace.")
@JsonPropertyOrder({
        // Fixes the JSON field order: the four size fields first, in the same order as
        // StorageSpace, then the nested guarantee.
        StorageSpaceNvmeNamespace.JSON_PROPERTY_TOTAL_IN_BYTES,
        StorageSpaceNvmeNamespace.JSON_PROPERTY_AVAILABLE_IN_BYTES,
        StorageSpaceNvmeNamespace.JSON_PROPERTY_USED_IN_BYTES,
        StorageSpaceNvmeNamespace.JSON_PROPERTY_USED_PERCENTAGE,
        StorageSpaceNvmeNamespace.JSON_PROPERTY_GUARANTEE
})
public class StorageSpaceNvmeNamespace {
    public static final String JSON_PROPERTY_TOTAL_IN_BYTES = "total_in_bytes";
    private Long totalInBytes;

    public static final String JSON_PROPERTY_AVAILABLE_IN_BYTES = "available_in_bytes";
    private Long availableInBytes;

    public static final String JSON_PROPERTY_USED_IN_BYTES = "used_in_bytes";
    private Long usedInBytes;

    public static final String JSON_PROPERTY_USED_PERCENTAGE = "used_percentage";
    // Stored as given and not derived from the byte counts, so it can disagree with them if set
    // inconsistently.
    private Double usedPercentage;

    public static final String JSON_PROPERTY_GUARANTEE = "guarantee";
    // The nested object is held by reference, not copied, so the instance stored here is the same
    // one the caller passed in.
    private StorageSpaceGuaranteeNvmeNamespace guarantee;


    // Fluent form of the setter: it assigns and returns this, so a caller can write new
    // StorageSpaceNvmeNamespace().totalInBytes(100L).guarantee(g).
    public StorageSpaceNvmeNamespace totalInBytes(Long totalInBytes) {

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
        // Returns null when never set, so unboxing it for arithmetic without a check throws
        // NullPointerException.
        return totalInBytes;
    }


    public void setTotalInBytes(Long totalInBytes) {
        this.totalInBytes = totalInBytes;
    }


    public StorageSpaceNvmeNamespace availableInBytes(Long availableInBytes) {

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


    public StorageSpaceNvmeNamespace usedInBytes(Long usedInBytes) {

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


    public StorageSpaceNvmeNamespace usedPercentage(Double usedPercentage) {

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


    public void setUsedPercentage(Double usedPercentage) {
        this.usedPercentage = usedPercentage;
    }


    // Replaces the whole nested object in one step; passing null clears it, and under the default
    // inclusion rule it may then be left out of the JSON.
    public StorageSpaceNvmeNamespace guarantee(StorageSpaceGuaranteeNvmeNamespace guarantee) {

        this.guarantee = guarantee;
        return this;
    }

    /**
     * Get guarantee
     *
     * @return guarantee
     **/
    @Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_GUARANTEE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public StorageSpaceGuaranteeNvmeNamespace getGuarantee() {
        // Hands back the same instance that was stored, not a copy.
        return guarantee;
    }


    public void setGuarantee(StorageSpaceGuaranteeNvmeNamespace guarantee) {
        this.guarantee = guarantee;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StorageSpaceNvmeNamespace storageSpaceNvmeNamespace = (StorageSpaceNvmeNamespace) o;
        // The guarantee comparison goes through Objects.equals and therefore that type's equals,
        // so whether two separately built but identical guarantees match depends on that method.
        return Objects.equals(this.totalInBytes, storageSpaceNvmeNamespace.totalInBytes) &&
                Objects.equals(this.availableInBytes, storageSpaceNvmeNamespace.availableInBytes) &&
                Objects.equals(this.usedInBytes, storageSpaceNvmeNamespace.usedInBytes) &&
                Objects.equals(this.usedPercentage, storageSpaceNvmeNamespace.usedPercentage) &&
                Objects.equals(this.guarantee, storageSpaceNvmeNamespace.guarantee);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields equals compares, including the guarantee's own hashCode, so
        // equal objects keep equal hash codes.
        return Objects.hash(totalInBytes, availableInBytes, usedInBytes, usedPercentage, guarantee);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class StorageSpaceNvmeNamespace {\n");

        sb.append("    totalInBytes: ").append(toIndentedString(totalInBytes)).append("\n");
        sb.append("    availableInBytes: ").append(toIndentedString(availableInBytes)).append("\n");
        sb.append("    usedInBytes: ").append(toIndentedString(usedInBytes)).append("\n");
        sb.append("    usedPercentage: ").append(toIndentedString(usedPercentage)).append("\n");
        // The guarantee's toString output passes through toIndentedString so its lines nest under
        // this object's lines.
        sb.append("    guarantee: ").append(toIndentedString(guarantee)).append("\n");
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
        // Indents each line after the first by four spaces, e.g. a nested "class X {\n    a: 1\n}"
        // gains four more spaces on its last two lines; null prints as the word null.
        return o.toString().replace("\n", "\n    ");
    }

}
