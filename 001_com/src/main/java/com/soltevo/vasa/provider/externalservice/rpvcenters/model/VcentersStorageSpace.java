/*
 * Holds one storage-space report as four nullable values (total, available and used bytes, plus a
 * used percentage) that Jackson maps to and from snake_case JSON keys in a fixed order. Each value
 * can be set through a chainable method that returns the same object or through a plain setter,
 * and both write the same field. Nothing here derives one value from another or checks that they
 * agree. equals, hashCode and toString all read the same four fields.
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
  VcentersStorageSpace.JSON_PROPERTY_TOTAL_IN_BYTES,
  VcentersStorageSpace.JSON_PROPERTY_AVAILABLE_IN_BYTES,
  VcentersStorageSpace.JSON_PROPERTY_USED_IN_BYTES,
  VcentersStorageSpace.JSON_PROPERTY_USED_PERCENTAGE
})

public class VcentersStorageSpace {
  // Each key constant feeds both @JsonPropertyOrder and the getter's @JsonProperty, so renaming a
  // constant changes the JSON name and its position together.
  public static final String JSON_PROPERTY_TOTAL_IN_BYTES = "total_in_bytes";
  // Boxed types let an absent value stay null instead of reading as zero, and the getter returns
  // that null, which @Nullable marks as allowed.
  private Long totalInBytes;

  public static final String JSON_PROPERTY_AVAILABLE_IN_BYTES = "available_in_bytes";
  private Long availableInBytes;

  public static final String JSON_PROPERTY_USED_IN_BYTES = "used_in_bytes";
  private Long usedInBytes;

  public static final String JSON_PROPERTY_USED_PERCENTAGE = "used_percentage";
  private Double usedPercentage;


  // Returns this so calls can be chained, for example new
  // VcentersStorageSpace().totalInBytes(8413773824L).usedInBytes(704512L).
  public VcentersStorageSpace totalInBytes(Long totalInBytes) {
    this.totalInBytes = totalInBytes;
    return this;
  }

   /**
   * Total size in bytes
   * @return totalInBytes
  **/
  @Nullable
  @ApiModelProperty(example = "8413773824", value = "Total size in bytes")
  @JsonProperty(JSON_PROPERTY_TOTAL_IN_BYTES)
 @JsonInclude(value =  JsonInclude.Include.USE_DEFAULTS)

  public Long getTotalInBytes() {
    return totalInBytes;
  }

  public void setTotalInBytes(Long totalInBytes) {
    this.totalInBytes = totalInBytes;
  }


  public VcentersStorageSpace availableInBytes(Long availableInBytes) {
    this.availableInBytes = availableInBytes;
    return this;
  }

   /**
   * Available size in bytes
   * @return availableInBytes
  **/
  @Nullable
  @ApiModelProperty(example = "7992381440", value = "Available size in bytes")
  @JsonProperty(JSON_PROPERTY_AVAILABLE_IN_BYTES)
 @JsonInclude(value =  JsonInclude.Include.USE_DEFAULTS)

  public Long getAvailableInBytes() {
    return availableInBytes;
  }

  public void setAvailableInBytes(Long availableInBytes) {
    this.availableInBytes = availableInBytes;
  }


  public VcentersStorageSpace usedInBytes(Long usedInBytes) {
    this.usedInBytes = usedInBytes;
    return this;
  }

   /**
   * Used in bytes
   * @return usedInBytes
  **/
  @Nullable
  @ApiModelProperty(example = "704512", value = "Used in bytes")
  @JsonProperty(JSON_PROPERTY_USED_IN_BYTES)
 @JsonInclude(value =  JsonInclude.Include.USE_DEFAULTS)

  public Long getUsedInBytes() {
    return usedInBytes;
  }

  public void setUsedInBytes(Long usedInBytes) {
    this.usedInBytes = usedInBytes;
  }


  // Stored exactly as given, with no range check; the documented example is 8.0.
  public VcentersStorageSpace usedPercentage(Double usedPercentage) {
    this.usedPercentage = usedPercentage;
    return this;
  }

   /**
   * percentage used.
   * @return usedPercentage
  **/
  @Nullable
  @ApiModelProperty(example = "8.0", value = "percentage used.")
  @JsonProperty(JSON_PROPERTY_USED_PERCENTAGE)
 @JsonInclude(value =  JsonInclude.Include.USE_DEFAULTS)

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
    // Uses getClass rather than instanceof, so a subclass instance never equals a plain instance
    // even when all fields match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VcentersStorageSpace vcentersStorageSpace = (VcentersStorageSpace) o;
    // Objects.equals treats two nulls as equal, so two reports with no values set compare equal.
    return Objects.equals(this.totalInBytes, vcentersStorageSpace.totalInBytes) &&
        Objects.equals(this.availableInBytes, vcentersStorageSpace.availableInBytes) &&
        Objects.equals(this.usedInBytes, vcentersStorageSpace.usedInBytes) &&
        Objects.equals(this.usedPercentage, vcentersStorageSpace.usedPercentage);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares, so equal objects always get equal hash
    // codes.
    return Objects.hash(totalInBytes, availableInBytes, usedInBytes, usedPercentage);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VcentersStorageSpace {\n");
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
    // A null field prints as the literal text null rather than throwing.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces so that a multi-line value lines up under
    // its label.
    return o.toString().replace("\n", "\n    ");
  }

}
