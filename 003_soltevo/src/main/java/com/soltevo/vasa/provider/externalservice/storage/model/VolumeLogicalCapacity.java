/*
 * Holds a logical used-space figure in two forms, a unit-based Double and a Long byte count, and
 * is nested in VolumeCapacity's JSON under "logical_capacity". Values are set by chained fluent
 * calls or setters and read through the annotated getters. equals, hashCode and toString all use
 * both fields, and no conversion links the two values.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * The output key order is "used", then "used_in_bytes".
 */
@JsonPropertyOrder({
        VolumeLogicalCapacity.JSON_PROPERTY_USED,
        VolumeLogicalCapacity.JSON_PROPERTY_USED_IN_BYTES,
})
public class VolumeLogicalCapacity {
  public static final String JSON_PROPERTY_USED = "used";
  private Double used;

  public static final String JSON_PROPERTY_USED_IN_BYTES = "used_in_bytes";
  private Long usedInBytes;

  // Returns this so calls chain, e.g. new VolumeLogicalCapacity().used(x).usedInBytes(n); both
  // values are stored as given and never checked against each other.
  public VolumeLogicalCapacity used(Double used) {

    this.used = used;
    return this;
  }

  /**
   * SUM of physical-used, shared_refs, compression_saved_in_plane0, vbn_zero and future_blk_cnt, in respective Unit.
   * @return used
   **/
  @Nullable
  @ApiModelProperty(example = "25000.0", value = "SUM of physical-used, shared_refs, compression_saved_in_plane0, vbn_zero and future_blk_cnt, in respective Unit.")
  @JsonProperty(JSON_PROPERTY_USED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Double getUsed() {
    return used;
  }

  public void setUsed(Double used) {
    this.used = used;
  }

  // Stores null as given; the Long holds whole bytes only.
  public VolumeLogicalCapacity usedInBytes(Long usedInBytes) {

    this.usedInBytes = usedInBytes;
    return this;
  }

  /**
   * SUM of physical-used, shared_refs, compression_saved_in_plane0, vbn_zero and future_blk_cnt, in bytes.
   * @return usedInBytes
   **/
  @Nullable
  @ApiModelProperty(example = "10000", value = "SUM of physical-used, shared_refs, compression_saved_in_plane0, vbn_zero and future_blk_cnt, in bytes.")
  @JsonProperty(JSON_PROPERTY_USED_IN_BYTES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Long getUsedInBytes() {
    return usedInBytes;
  }

  public void setUsedInBytes(Long usedInBytes) {
    this.usedInBytes = usedInBytes;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VolumeLogicalCapacity volumeLogicalCapacity = (VolumeLogicalCapacity) o;
    // Both fields must match for equality, and null equals only null.
    return Objects.equals(this.used, volumeLogicalCapacity.used) &&
            Objects.equals(this.usedInBytes, volumeLogicalCapacity.usedInBytes);
  }

  @Override
  public int hashCode() {
    // Uses the same two fields as equals, so equal instances hash alike.
    return Objects.hash(used, usedInBytes);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VolumeLogicalCapacity {\n");

    // These lines carry a four-space indent, and VolumeCapacity's toString adds four more when it
    // nests this text.
    sb.append("    used: ").append(toIndentedString(used)).append("\n");
    sb.append("    usedInBytes: ").append(toIndentedString(usedInBytes)).append("\n");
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
    // Neither field's text contains line breaks, so the replace has no effect here.
    return o.toString().replace("\n", "\n    ");
  }
}
