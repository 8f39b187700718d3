/*
 * Carries datastore capacity figures as nullable boxed numbers: total, available and used bytes, a
 * used percentage, and the smallest total the datastore can be resized to. Values come in through
 * the fluent methods, the setters or Jackson reading the snake_case keys named by the constants.
 * They go out through the getters, in the order the property-order annotation lists. Each figure
 * is stored exactly as given: the class neither computes usedPercentage from the byte counts nor
 * checks that used plus available matches total, so any consistency must come from whoever fills
 * it.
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
  VcentersDatastoreSpace.JSON_PROPERTY_TOTAL_IN_BYTES,
  VcentersDatastoreSpace.JSON_PROPERTY_AVAILABLE_IN_BYTES,
  VcentersDatastoreSpace.JSON_PROPERTY_USED_IN_BYTES,
  VcentersDatastoreSpace.JSON_PROPERTY_USED_PERCENTAGE,
  VcentersDatastoreSpace.JSON_PROPERTY_MIN_TOTAL_IN_BYTES
})
public class VcentersDatastoreSpace {
  public static final String JSON_PROPERTY_TOTAL_IN_BYTES = "total_in_bytes";
  // Long rather than long, so an unset size stays null; long t = space.getTotalInBytes() then
  // throws NullPointerException on unboxing.
  private Long totalInBytes;

  public static final String JSON_PROPERTY_AVAILABLE_IN_BYTES = "available_in_bytes";
  private Long availableInBytes;

  public static final String JSON_PROPERTY_USED_IN_BYTES = "used_in_bytes";
  private Long usedInBytes;

  public static final String JSON_PROPERTY_USED_PERCENTAGE = "used_percentage";
  // Stored with no range check, so negative values or values above 100 pass through unchanged.
  private Double usedPercentage;

  public static final String JSON_PROPERTY_MIN_TOTAL_IN_BYTES = "min_total_in_bytes";
  // No check ties this to totalInBytes; a minimum larger than the total is accepted.
  private Long minTotalInBytes;

  public VcentersDatastoreSpace() { 
  }

  // Assigns and returns this for chaining; passing null clears the field.
  public VcentersDatastoreSpace totalInBytes(Long totalInBytes) {
    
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


  public VcentersDatastoreSpace availableInBytes(Long availableInBytes) {
    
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


  public VcentersDatastoreSpace usedInBytes(Long usedInBytes) {
    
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


  public VcentersDatastoreSpace usedPercentage(Double usedPercentage) {
    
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


  public VcentersDatastoreSpace minTotalInBytes(Long minTotalInBytes) {
    
    this.minTotalInBytes = minTotalInBytes;
    return this;
  }

   /**
   * Minimum size to which the datastore can be resized
   * @return minTotalInBytes
  **/
  @Nullable
  @ApiModelProperty(example = "1024", value = "Minimum size to which the datastore can be resized")
  @JsonProperty(JSON_PROPERTY_MIN_TOTAL_IN_BYTES)
  @JsonInclude(value =  JsonInclude.Include.USE_DEFAULTS)

  public Long getMinTotalInBytes() {
    return minTotalInBytes;
  }


  public void setMinTotalInBytes(Long minTotalInBytes) {
    this.minTotalInBytes = minTotalInBytes;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VcentersDatastoreSpace vcentersDatastoreSpace = (VcentersDatastoreSpace) o;
    // Objects.equals falls back to Double.equals for usedPercentage, so NaN equals NaN, while 0.0
    // and -0.0 are unequal, unlike with ==.
    return Objects.equals(this.totalInBytes, vcentersDatastoreSpace.totalInBytes) &&
        Objects.equals(this.availableInBytes, vcentersDatastoreSpace.availableInBytes) &&
        Objects.equals(this.usedInBytes, vcentersDatastoreSpace.usedInBytes) &&
        Objects.equals(this.usedPercentage, vcentersDatastoreSpace.usedPercentage) &&
        Objects.equals(this.minTotalInBytes, vcentersDatastoreSpace.minTotalInBytes);
  }

  @Override
  public int hashCode() {
    // Built from the same five fields as equals, keeping the two consistent.
    return Objects.hash(totalInBytes, availableInBytes, usedInBytes, usedPercentage, minTotalInBytes);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VcentersDatastoreSpace {\n");
    sb.append("    totalInBytes: ").append(toIndentedString(totalInBytes)).append("\n");
    sb.append("    availableInBytes: ").append(toIndentedString(availableInBytes)).append("\n");
    sb.append("    usedInBytes: ").append(toIndentedString(usedInBytes)).append("\n");
    sb.append("    usedPercentage: ").append(toIndentedString(usedPercentage)).append("\n");
    sb.append("    minTotalInBytes: ").append(toIndentedString(minTotalInBytes)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Every field is a Long or Double, whose text never contains a newline, so the replace below
    // leaves these values unchanged; only a null field takes this branch.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
