/*
 * Carries the raw space figures of an aggregate as a Jackson-mapped data object: three byte counts
 * plus a nested efficiency object. Each value is set through a void setter or a fluent method
 * returning this, and equals, hashCode and toString cover the same four fields. The byte counts
 * are stored as given; no relation among them is computed or checked here.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Aggregate raw space data
 */
@ApiModel(description = "Aggregate raw space data")
@JsonPropertyOrder({
  AggregateSpace.JSON_PROPERTY_USED_IN_BYTES,
  AggregateSpace.JSON_PROPERTY_AVAILABLE_IN_BYTES,
  AggregateSpace.JSON_PROPERTY_TOTAL_IN_BYTES,
  AggregateSpace.JSON_PROPERTY_EFFICIENCY
})
public class AggregateSpace {
  public static final String JSON_PROPERTY_USED_IN_BYTES = "used_in_bytes";
  // Long, so counts past Integer.MAX_VALUE (2,147,483,647 bytes) fit, and boxed, so an absent key
  // stays null instead of 0.
  private Long usedInBytes;

  public static final String JSON_PROPERTY_AVAILABLE_IN_BYTES = "available_in_bytes";
  private Long availableInBytes;

  public static final String JSON_PROPERTY_TOTAL_IN_BYTES = "total_in_bytes";
  // Total is stored separately from used and available. The documented examples add up (10000 used
  // + 15000 available = 25000 total), but a reader of this object gets whatever values the source
  // sent.
  private Long totalInBytes;

  public static final String JSON_PROPERTY_EFFICIENCY = "efficiency";
  private SpaceEfficiency efficiency;

  public AggregateSpace() {
  }

  // Returns this, so a space record can be built in one expression such as new
  // AggregateSpace().usedInBytes(10000L).totalInBytes(25000L). The L suffix is needed because an
  // int literal does not box to Long.
  public AggregateSpace usedInBytes(Long usedInBytes) {
    this.usedInBytes = usedInBytes;
    return this;
  }

   /**
   * Space used in bytes (includes volume reserves)
   * @return usedInBytes
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "10000", value = "Space used in bytes (includes volume reserves)")
  @JsonProperty(JSON_PROPERTY_USED_IN_BYTES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Long getUsedInBytes() {
    return usedInBytes;
  }


  public void setUsedInBytes(Long usedInBytes) {
    this.usedInBytes = usedInBytes;
  }


  public AggregateSpace availableInBytes(Long availableInBytes) {
    this.availableInBytes = availableInBytes;
    return this;
  }

   /**
   * Available space in bytes across the cluster
   * @return availableInBytes
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "15000", value = "Available space in bytes across the cluster")
  @JsonProperty(JSON_PROPERTY_AVAILABLE_IN_BYTES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Long getAvailableInBytes() {
    return availableInBytes;
  }


  public void setAvailableInBytes(Long availableInBytes) {
    this.availableInBytes = availableInBytes;
  }


  public AggregateSpace totalInBytes(Long totalInBytes) {
    this.totalInBytes = totalInBytes;
    return this;
  }

   /**
   * Total space in bytes across the cluster
   * @return totalInBytes
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "25000", value = "Total space in bytes across the cluster")
  @JsonProperty(JSON_PROPERTY_TOTAL_IN_BYTES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Long getTotalInBytes() {
    return totalInBytes;
  }


  public void setTotalInBytes(Long totalInBytes) {
    this.totalInBytes = totalInBytes;
  }


  public AggregateSpace efficiency(SpaceEfficiency efficiency) {
    this.efficiency = efficiency;
    return this;
  }

   /**
   * Get efficiency
   * @return efficiency
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_EFFICIENCY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public SpaceEfficiency getEfficiency() {
    return efficiency;
  }


  public void setEfficiency(SpaceEfficiency efficiency) {
    this.efficiency = efficiency;
  }



  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AggregateSpace aggregateSpace = (AggregateSpace) o;
    // Objects.equals on Long compares numeric values, so two separately parsed counts of 10000 are
    // equal even though they are distinct Long objects. Efficiency is compared through its own
    // equals.
    return Objects.equals(this.usedInBytes, aggregateSpace.usedInBytes) &&
        Objects.equals(this.availableInBytes, aggregateSpace.availableInBytes) &&
        Objects.equals(this.totalInBytes, aggregateSpace.totalInBytes) &&
        Objects.equals(this.efficiency, aggregateSpace.efficiency);
  }

  @Override
  public int hashCode() {
    // Covers the same four fields as equals, so equal space records share a hash code.
    return Objects.hash(usedInBytes, availableInBytes, totalInBytes, efficiency);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AggregateSpace {\n");
    sb.append("    usedInBytes: ").append(toIndentedString(usedInBytes)).append("\n");
    sb.append("    availableInBytes: ").append(toIndentedString(availableInBytes)).append("\n");
    sb.append("    totalInBytes: ").append(toIndentedString(totalInBytes)).append("\n");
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
    // Adds four spaces after each newline so a nested efficiency dump indents under its label. A
    // null value prints as null.
    return o.toString().replace("\n", "\n    ");
  }

}
