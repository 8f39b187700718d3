/*
 * Carries one volume's capacity figures in two forms: Double amounts (size, used, available,
 * physicalUsed) next to a unit string, and Long byte counts. It also holds two flags, a reserve
 * value and a nested VolumeLogicalCapacity. Jackson reads and writes it through the annotated
 * getters, with camelCase keys for the first seven fields and snake_case keys for the rest. Each
 * field has a fluent method that returns this and a plain setter, and equals, hashCode and
 * toString all cover the same thirteen fields. No conversion or consistency check runs between the
 * unit amounts and the byte counts.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Fixes the key order on output. Jackson writes any property left out of this list after the
 * listed ones.
 */
@JsonPropertyOrder({
        VolumeCapacity.JSON_PROPERTY_UNIT,
        VolumeCapacity.JSON_PROPERTY_SIZE,
        VolumeCapacity.JSON_PROPERTY_USED,
        VolumeCapacity.JSON_PROPERTY_AVAILABLE,
        VolumeCapacity.JSON_PROPERTY_PERCENTAGE_USED,
        VolumeCapacity.JSON_PROPERTY_THIN_PROVISIONED,
        VolumeCapacity.JSON_PROPERTY_SPACE_ALLOCATION,
        VolumeCapacity.JSON_PROPERTY_USED_IN_BYTES,
        VolumeCapacity.JSON_PROPERTY_AVAILABLE_IN_BYTES,
        VolumeCapacity.JSON_PROPERTY_SIZE_IN_BYTES,
        VolumeCapacity.JSON_PROPERTY_FRACTIONAL_RESERVE,
        VolumeCapacity.JSON_PROPERTY_PHYSICAL_USED,
        VolumeCapacity.JSON_PROPERTY_LOGICAL_CAPACITY
})
public class VolumeCapacity {
  // Each JSON_PROPERTY_ constant feeds both the order list and the getter's @JsonProperty, so
  // every key is spelled in one place.
  public static final String JSON_PROPERTY_UNIT = "unit";
  // Free text with no validation; nothing here ties it to size, used or available.
  private String unit;

  public static final String JSON_PROPERTY_SIZE = "size";
  private Double size;

  public static final String JSON_PROPERTY_USED = "used";
  private Double used;

  public static final String JSON_PROPERTY_AVAILABLE = "available";
  private Double available;

  public static final String JSON_PROPERTY_PERCENTAGE_USED = "percentageUsed";
  // The key is camelCase, unlike the byte fields, and no range such as 0 to 100 is enforced.
  private Double percentageUsed;

  public static final String JSON_PROPERTY_THIN_PROVISIONED = "thinProvisioned";
  private Boolean thinProvisioned;

  public static final String JSON_PROPERTY_SPACE_ALLOCATION = "spaceAllocation";
  private Boolean spaceAllocation;

  // Uses the same key text as SvmSpace's used-bytes field, so both classes serialize that count
  // under "used_in_bytes".
  public static final String JSON_PROPERTY_USED_IN_BYTES = "used_in_bytes";
  private Long usedInBytes;

  public static final String JSON_PROPERTY_AVAILABLE_IN_BYTES = "available_in_bytes";
  private Long availableInBytes;

  public static final String JSON_PROPERTY_SIZE_IN_BYTES = "size_in_bytes";
  private Long sizeInBytes;

  public static final String JSON_PROPERTY_FRACTIONAL_RESERVE = "fractional_reserve";
  // A boxed Integer, so an absent value stays null instead of defaulting to 0.
  private Integer fractionalReserve;

  public static final String JSON_PROPERTY_PHYSICAL_USED = "physical_used";
  // A Double, unlike the Long byte fields, so it can hold fractional values, and equals compares
  // it with Double.equals.
  private Double physicalUsed;

  public static final String JSON_PROPERTY_LOGICAL_CAPACITY = "logical_capacity";
  // When present, this is serialized as a nested JSON object under "logical_capacity", and its
  // toString text is indented inside this one's.
  private VolumeLogicalCapacity logicalCapacity;

  // Like every fluent method here, this stores the argument (null included) and returns this so
  // setup can chain, e.g. new VolumeCapacity().unit(u).size(s).logicalCapacity(lc).
  public VolumeCapacity unit(String unit) {

    this.unit = unit;
    return this;
  }

  /**
   * Get unit
   * @return unit
   **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_UNIT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getUnit() {
    // USE_DEFAULTS on each getter defers null handling to class or mapper settings, so whether a
    // null value is written out depends on the ObjectMapper configuration.
    return unit;
  }

  public void setUnit(String unit) {
    this.unit = unit;
  }

  public VolumeCapacity size(Double size) {

    this.size = size;
    return this;
  }

  /**
   * Get size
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

  public VolumeCapacity used(Double used) {

    this.used = used;
    return this;
  }

  /**
   * Get used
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

  public VolumeCapacity available(Double available) {

    this.available = available;
    return this;
  }

  /**
   * Get available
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

  public VolumeCapacity percentageUsed(Double percentageUsed) {

    this.percentageUsed = percentageUsed;
    return this;
  }

  /**
   * Get percentageUsed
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

  // Boolean rather than boolean, so it has three states: true, false, or null when unset.
  public VolumeCapacity thinProvisioned(Boolean thinProvisioned) {

    this.thinProvisioned = thinProvisioned;
    return this;
  }

  /**
   * Get thinProvisioned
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

  public VolumeCapacity spaceAllocation(Boolean spaceAllocation) {

    this.spaceAllocation = spaceAllocation;
    return this;
  }

  /**
   * Get spaceAllocation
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

  // The byte-count fields are Long, so they hold whole bytes up to Long.MAX_VALUE, separate from
  // the Double amounts in the unit field's terms.
  public VolumeCapacity usedInBytes(Long usedInBytes) {

    this.usedInBytes = usedInBytes;
    return this;
  }

  /**
   * Space used in bytes.
   * @return usedInBytes
   **/
  @Nullable
  @ApiModelProperty(example = "10000", value = "Space used in bytes.")
  @JsonProperty(JSON_PROPERTY_USED_IN_BYTES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Long getUsedInBytes() {
    return usedInBytes;
  }

  public void setUsedInBytes(Long usedInBytes) {
    this.usedInBytes = usedInBytes;
  }

  public VolumeCapacity availableInBytes(Long availableInBytes) {

    this.availableInBytes = availableInBytes;
    return this;
  }

  /**
   * Currently available storage capacity of the volume in bytes.
   * @return availableInBytes
   **/
  @Nullable
  @ApiModelProperty(example = "15000", value = "Currently available storage capacity of the volume in bytes.")
  @JsonProperty(JSON_PROPERTY_AVAILABLE_IN_BYTES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Long getAvailableInBytes() {
    return availableInBytes;
  }

  public void setAvailableInBytes(Long availableInBytes) {
    this.availableInBytes = availableInBytes;
  }

  public VolumeCapacity sizeInBytes(Long sizeInBytes) {

    this.sizeInBytes = sizeInBytes;
    return this;
  }

  /**
  * Total size of the volume in bytes
  * @return sizeInBytes
  **/
  @Nullable
  @ApiModelProperty(example = "25000", value = "Total size of the volume in bytes")
  @JsonProperty(JSON_PROPERTY_SIZE_IN_BYTES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Long getSizeInBytes() {
    return sizeInBytes;
  }

  public void setSizeInBytes(Long sizeInBytes) {
    this.sizeInBytes = sizeInBytes;
  }

  public VolumeCapacity fractionalReserve(Integer fractionalReserve) {

    this.fractionalReserve = fractionalReserve;
    return this;
  }

  /**
  * The amount of space reserved for overwrites of reserved objects in a volume.
  * @return fractionalReserve
  **/
  @Nullable
  @ApiModelProperty(example = "100", value = "The amount of space reserved for overwrites of reserved objects in a volume.")
  @JsonProperty(JSON_PROPERTY_FRACTIONAL_RESERVE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getFractionalReserve() {
    return fractionalReserve;
  }

  public void setFractionalReserve(Integer fractionalReserve) {
    this.fractionalReserve = fractionalReserve;
  }

  public VolumeCapacity physicalUsed(Double physicalUsed) {

    this.physicalUsed = physicalUsed;
    return this;
  }

  /**
   * Size that is physically used in the volume, in bytes.
   * @return physicalUsed
   **/
  @Nullable
  @ApiModelProperty(example = "25000.0", value = "Size that is physically used in the volume, in bytes.")
  @JsonProperty(JSON_PROPERTY_PHYSICAL_USED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Double getPhysicalUsed() {
    return physicalUsed;
  }

  public void setPhysicalUsed(Double physicalUsed) {
    this.physicalUsed = physicalUsed;
  }

  // Stores the reference itself, so later changes to the passed VolumeLogicalCapacity show through
  // this object's getter, equals and hashCode.
  public VolumeCapacity logicalCapacity(VolumeLogicalCapacity logicalCapacity) {

    this.logicalCapacity = logicalCapacity;
    return this;
  }

  /**
   * Get logicalCapacity
   * @return logicalCapacity
   **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_LOGICAL_CAPACITY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public VolumeLogicalCapacity getLogicalCapacity() {
    return logicalCapacity;
  }

  public void setLogicalCapacity(VolumeLogicalCapacity logicalCapacity) {
    this.logicalCapacity = logicalCapacity;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The getClass() comparison keeps subclass instances unequal to a VolumeCapacity even with the
    // same values.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VolumeCapacity volumeCapacity = (VolumeCapacity) o;
    // Double fields compare through Double.equals, so NaN equals NaN and 0.0 differs from -0.0.
    // logicalCapacity is compared through VolumeLogicalCapacity.equals, so two separate nested
    // objects with matching values count as equal.
    return Objects.equals(this.unit, volumeCapacity.unit) &&
            Objects.equals(this.size, volumeCapacity.size) &&
            Objects.equals(this.used, volumeCapacity.used) &&
            Objects.equals(this.available, volumeCapacity.available) &&
            Objects.equals(this.percentageUsed, volumeCapacity.percentageUsed) &&
            Objects.equals(this.thinProvisioned, volumeCapacity.thinProvisioned) &&
            Objects.equals(this.spaceAllocation, volumeCapacity.spaceAllocation) &&
            Objects.equals(this.usedInBytes, volumeCapacity.usedInBytes) &&
            Objects.equals(this.availableInBytes, volumeCapacity.availableInBytes) &&
            Objects.equals(this.sizeInBytes, volumeCapacity.sizeInBytes) &&
            Objects.equals(this.fractionalReserve, volumeCapacity.fractionalReserve) &&
            Objects.equals(this.physicalUsed, volumeCapacity.physicalUsed) &&
            Objects.equals(this.logicalCapacity, volumeCapacity.logicalCapacity);
  }

  @Override
  public int hashCode() {
    // Lists the same thirteen fields as equals, so equal objects get equal hashes; null fields add
    // a fixed value rather than failing.
    return Objects.hash(unit, size, used, available, percentageUsed, thinProvisioned, spaceAllocation,
            usedInBytes, availableInBytes, sizeInBytes, fractionalReserve, physicalUsed, logicalCapacity);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VolumeCapacity {\n");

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
    sb.append("    fractionalReserve: ").append(toIndentedString(fractionalReserve)).append("\n");
    sb.append("    physicalUsed: ").append(toIndentedString(physicalUsed)).append("\n");
    // The nested toString spans several lines, so each of its inner lines gains four spaces: its "
    // used: 5.0" becomes "        used: 5.0", and its closing brace lands at four spaces.
    sb.append("    logicalCapacity: ").append(toIndentedString(logicalCapacity)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // An unset field prints as "null", e.g. "logicalCapacity: null" when no nested capacity is
    // set.
    if (o == null) {
      return "null";
    }
    // Only the nested object's text contains line breaks; scalar values pass through unchanged.
    return o.toString().replace("\n", "\n    ");
  }

}
