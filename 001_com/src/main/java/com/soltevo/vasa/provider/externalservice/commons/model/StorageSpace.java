/*
 * Carries space figures (total, available and used bytes plus a used percentage) as a JSON model
 * read and written through Jackson annotations. Every property is optional: the getters are marked
 * nullable and use the mapper's default inclusion rule, unlike the required, always-written fields
 * of CommonsStorageSpace in the same package. Values are set through chained methods that return
 * the same object or through plain setters, and none is derived from another. Equality, hashing
 * and the text form use all four fields.
 */
package com.soltevo.vasa.provider.externalservice.commons.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

@ApiModel(description = "Physical sizes not logical")
@JsonPropertyOrder({
        // Serialized order starts with total, then available, used and percentage, unlike
        // CommonsStorageSpace, which puts available first.
        StorageSpace.JSON_PROPERTY_TOTAL_IN_BYTES,
        StorageSpace.JSON_PROPERTY_AVAILABLE_IN_BYTES,
        StorageSpace.JSON_PROPERTY_USED_IN_BYTES,
        StorageSpace.JSON_PROPERTY_USED_PERCENTAGE
})
public class StorageSpace {
    public static final String JSON_PROPERTY_TOTAL_IN_BYTES = "total_in_bytes";
    private Long totalInBytes;

    public static final String JSON_PROPERTY_AVAILABLE_IN_BYTES = "available_in_bytes";
    private Long availableInBytes;

    public static final String JSON_PROPERTY_USED_IN_BYTES = "used_in_bytes";
    private Long usedInBytes;

    public static final String JSON_PROPERTY_USED_PERCENTAGE = "used_percentage";
    // Held exactly as set and never calculated from the byte counts, so nothing keeps it
    // consistent with used and total.
    private Double usedPercentage;


    // Fluent form of the setter: it assigns and returns this, so a caller can write new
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
        // Returns null when the value was never set, so unboxing it for arithmetic without a check
        // throws NullPointerException.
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
        StorageSpace storageSpace = (StorageSpace) o;
        // Objects.equals lets two unset fields match; an instance of a different class, even
        // CommonsStorageSpace with identical numbers, is already rejected by the class check
        // above.
        return Objects.equals(this.totalInBytes, storageSpace.totalInBytes) &&
                Objects.equals(this.availableInBytes, storageSpace.availableInBytes) &&
                Objects.equals(this.usedInBytes, storageSpace.usedInBytes) &&
                Objects.equals(this.usedPercentage, storageSpace.usedPercentage);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, keeping equal objects on equal hash codes; a
        // new field must be added to both.
        return Objects.hash(totalInBytes, availableInBytes, usedInBytes, usedPercentage);
    }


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
        // Indents every line after the first by four spaces so nested output lines up, e.g. "a\nb"
        // becomes "a\n    b"; null prints as the word null.
        return o.toString().replace("\n", "\n    ");
    }

}
