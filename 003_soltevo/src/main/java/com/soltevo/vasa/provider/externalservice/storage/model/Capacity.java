/*
 * Holds capacity figures for a storage object as a Jackson-mapped data holder. It has decimal
 * size, used, available and percentage values with a unit string, two boolean flags, and three
 * byte counts. Each property is written through a chainable method that returns this or through a
 * plain setter, and read through a getter whose annotations bind it to the JSON key in the
 * matching constant. Every field is a boxed type that stays null until set. equals, hashCode and
 * toString all cover the same ten fields.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Capacity
 */
@JsonPropertyOrder({ Capacity.JSON_PROPERTY_UNIT, Capacity.JSON_PROPERTY_SIZE, Capacity.JSON_PROPERTY_USED,
        Capacity.JSON_PROPERTY_AVAILABLE, Capacity.JSON_PROPERTY_PERCENTAGE_USED,
        Capacity.JSON_PROPERTY_THIN_PROVISIONED, Capacity.JSON_PROPERTY_SPACE_ALLOCATION,
        Capacity.JSON_PROPERTY_USED_IN_BYTES, Capacity.JSON_PROPERTY_AVAILABLE_IN_BYTES,
        Capacity.JSON_PROPERTY_SIZE_IN_BYTES })
public class Capacity {
    // The JSON key constants, not the Java field names, set the wire names. The class-level
    // property order and each getter's @JsonProperty both use them, so changing a constant's value
    // changes the serialized output and the input keys that are accepted.
    public static final String JSON_PROPERTY_UNIT = "unit";
    private String unit;

    public static final String JSON_PROPERTY_SIZE = "size";
    private Double size;

    public static final String JSON_PROPERTY_USED = "used";
    private Double used;

    public static final String JSON_PROPERTY_AVAILABLE = "available";
    private Double available;

    public static final String JSON_PROPERTY_PERCENTAGE_USED = "percentageUsed";
    private Double percentageUsed;

    public static final String JSON_PROPERTY_THIN_PROVISIONED = "thinProvisioned";
    private Boolean thinProvisioned;

    public static final String JSON_PROPERTY_SPACE_ALLOCATION = "spaceAllocation";
    private Boolean spaceAllocation;

    // The three byte-count keys use snake_case while the earlier keys are camelCase. So
    // usedInBytes is read and written as used_in_bytes, but percentageUsed stays percentageUsed.
    public static final String JSON_PROPERTY_USED_IN_BYTES = "used_in_bytes";
    // Long holds byte counts beyond the int range; for example 5 GiB is 5368709120, which would
    // overflow an int.
    private Long usedInBytes;

    public static final String JSON_PROPERTY_AVAILABLE_IN_BYTES = "available_in_bytes";
    private Long availableInBytes;

    public static final String JSON_PROPERTY_SIZE_IN_BYTES = "size_in_bytes";
    private Long sizeInBytes;

    // The no-argument constructor leaves every field null, which lets Jackson create an empty
    // instance and fill only the keys present in the input.
    public Capacity() {
    }

    // Chainable variant of setUnit: it assigns the field and returns this, so calls can be strung
    // together as new Capacity().unit(u).size(s).used(x).
    public Capacity unit(String unit) {
        this.unit = unit;
        return this;
    }

    /**
     * Get unit
     * 
     * @return unit
     **/
    @Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_UNIT)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public String getUnit() {
        return unit;
    }

    // Plain setter that writes the same field as the chainable form; neither form checks the
    // value, so passing null clears it.
    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Capacity size(Double size) {
        this.size = size;
        return this;
    }

    /**
     * Get size
     * 
     * @return size
     **/
    @Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_SIZE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public Double getSize() {
        return size;
    }

    public void setSize(Double size) {
        this.size = size;
    }

    public Capacity used(Double used) {
        this.used = used;
        return this;
    }

    /**
     * Get used
     * 
     * @return used
     **/
    @Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_USED)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public Double getUsed() {
        return used;
    }

    public void setUsed(Double used) {
        this.used = used;
    }

    public Capacity available(Double available) {
        this.available = available;
        return this;
    }

    /**
     * Get available
     * 
     * @return available
     **/
    @Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_AVAILABLE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public Double getAvailable() {
        return available;
    }

    public void setAvailable(Double available) {
        this.available = available;
    }

    // Stored exactly as given; nothing here derives it from used and size, so a value of 40 is
    // kept even when used 10 and size 20 would give 50.
    public Capacity percentageUsed(Double percentageUsed) {
        this.percentageUsed = percentageUsed;
        return this;
    }

    /**
     * Get percentageUsed
     * 
     * @return percentageUsed
     **/
    @Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_PERCENTAGE_USED)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public Double getPercentageUsed() {
        return percentageUsed;
    }

    public void setPercentageUsed(Double percentageUsed) {
        this.percentageUsed = percentageUsed;
    }

    public Capacity thinProvisioned(Boolean thinProvisioned) {
        this.thinProvisioned = thinProvisioned;
        return this;
    }

    /**
     * Get thinProvisioned
     * 
     * @return thinProvisioned
     **/
    @Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_THIN_PROVISIONED)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public Boolean getThinProvisioned() {
        return thinProvisioned;
    }

    public void setThinProvisioned(Boolean thinProvisioned) {
        this.thinProvisioned = thinProvisioned;
    }

    public Capacity spaceAllocation(Boolean spaceAllocation) {
        this.spaceAllocation = spaceAllocation;
        return this;
    }

    /**
     * Get spaceAllocation
     * 
     * @return spaceAllocation
     **/
    @Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_SPACE_ALLOCATION)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public Boolean getSpaceAllocation() {
        return spaceAllocation;
    }

    public void setSpaceAllocation(Boolean spaceAllocation) {
        this.spaceAllocation = spaceAllocation;
    }

    public Capacity usedInBytes(Long usedInBytes) {
        this.usedInBytes = usedInBytes;
        return this;
    }

    /**
     * Space used in bytes.
     * 
     * @return usedInBytes
     **/
    @Nullable
    @ApiModelProperty(example = "10000",
            value = "Space used in bytes.")

    @JsonProperty(JSON_PROPERTY_USED_IN_BYTES)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public Long getUsedInBytes() {
        return usedInBytes;
    }

    public void setUsedInBytes(Long usedInBytes) {
        this.usedInBytes = usedInBytes;
    }

    // Like the other byte counts, this is a boxed Long, so an absent key stays null rather than
    // becoming 0.
    public Capacity availableInBytes(Long availableInBytes) {
        this.availableInBytes = availableInBytes;
        return this;
    }

    /**
     * Currently available storage capacity of the lun in bytes.
     * 
     * @return availableInBytes
     **/
    @Nullable
    @ApiModelProperty(example = "15000",
            value = "Currently available storage capacity of the lun in bytes.")

    @JsonProperty(JSON_PROPERTY_AVAILABLE_IN_BYTES)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public Long getAvailableInBytes() {
        return availableInBytes;
    }

    public void setAvailableInBytes(Long availableInBytes) {
        this.availableInBytes = availableInBytes;
    }

    public Capacity sizeInBytes(Long sizeInBytes) {
        this.sizeInBytes = sizeInBytes;
        return this;
    }

    /**
     * Total size of the lun in bytes
     * 
     * @return sizeInBytes
     **/
    @Nullable
    @ApiModelProperty(example = "25000",
            value = "Total size of the lun in bytes")

    @JsonProperty(JSON_PROPERTY_SIZE_IN_BYTES)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public Long getSizeInBytes() {
        return sizeInBytes;
    }

    public void setSizeInBytes(Long sizeInBytes) {
        this.sizeInBytes = sizeInBytes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance is never equal
        // to a plain Capacity, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Capacity capacity = (Capacity) o;
        // Null-safe field-by-field comparison. The Double fields go through Double.equals, so two
        // NaN sizes count as equal while 0.0 and -0.0 do not.
        return Objects.equals(this.unit, capacity.unit) && Objects.equals(this.size, capacity.size)
                && Objects.equals(this.used, capacity.used) && Objects.equals(this.available, capacity.available)
                && Objects.equals(this.percentageUsed, capacity.percentageUsed)
                && Objects.equals(this.thinProvisioned, capacity.thinProvisioned)
                && Objects.equals(this.spaceAllocation, capacity.spaceAllocation)
                && Objects.equals(this.usedInBytes, capacity.usedInBytes)
                && Objects.equals(this.availableInBytes, capacity.availableInBytes)
                && Objects.equals(this.sizeInBytes, capacity.sizeInBytes);
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields that equals compares, so equal instances always get equal
        // hash codes.
        return Objects.hash(unit, size, used, available, percentageUsed, thinProvisioned, spaceAllocation, usedInBytes,
                availableInBytes, sizeInBytes);
    }

    @Override
    public String toString() {
        // Builds a multi-line debug text with one indented "name: value" line per field. For
        // example, an instance with only unit set prints that line and nine more lines ending in
        // null.
        StringBuilder sb = new StringBuilder();
        sb.append("class Capacity {\n");

        sb.append("    unit: ").append(toIndentedString(unit)).append("\n");
        sb.append("    size: ").append(toIndentedString(size)).append("\n");
        sb.append("    used: ").append(toIndentedString(used)).append("\n");
        sb.append("    available: ").append(toIndentedString(available)).append("\n");
        sb.append("    percentageUsed: ").append(toIndentedString(percentageUsed)).append("\n");
        sb.append("    thinProvisioned: ").append(toIndentedString(thinProvisioned)).append("\n");
        sb.append("    spaceAllocation: ").append(toIndentedString(spaceAllocation)).append("\n");
        sb.append("    usedInBytes: ").append(toIndentedString(usedInBytes)).append("\n");
        sb.append("    availableInBytes: ").append(toIndentedString(availableInBytes)).append("\n");
        sb.append("    sizeInBytes: ").append(toIndentedString(sizeInBytes)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // Null fields print as the text null instead of making toString throw.
        if (o == null) {
            return "null";
        }
        // Indents the continuation lines of a value's text so they sit under its field line; for
        // example "a\nb" becomes "a\n    b".
        return o.toString().replace("\n", "\n    ");
    }
}
