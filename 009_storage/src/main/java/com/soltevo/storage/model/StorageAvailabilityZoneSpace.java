/*
 * Carries four nullable capacity figures bound to snake_case JSON keys: total size, available
 * bytes, physically used bytes and a used percentage. The values are only stored and returned, and
 * no method computes percentageUsed from the byte counts or checks that the counts are consistent.
 * Each field is written through a fluent setter that returns this or through a plain setter, and
 * read through its getter. equals, hashCode and toString all use the same four fields.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Storage Availability Zone Space details
 */

@ApiModel(description = "Storage Availability Zone Space details")

public class StorageAvailabilityZoneSpace {
  @JsonProperty("size_in_bytes")
  private Long sizeInBytes = null;

  @JsonProperty("available_in_bytes")
  private Long availableInBytes = null;

  @JsonProperty("physical_used_in_bytes")
  private Long physicalUsedInBytes = null;

  /**
   * Held apart from the byte counts: nothing here derives it from physicalUsedInBytes and
   * sizeInBytes or checks it against them, so the four values can disagree.
   */
  @JsonProperty("percentage_used")
  private Integer percentageUsed = null;

  /**
   * Fluent setter that returns this, so a complete object can be built in one chained expression.
   */
  public StorageAvailabilityZoneSpace sizeInBytes(Long sizeInBytes) {
    this.sizeInBytes = sizeInBytes;
    return this;
  }

   /**
   * total size of the saz in bytes.
   * @return sizeInBytes
  **/
  @ApiModelProperty("total size of the saz in bytes.")
  public Long getSizeInBytes() {
    return sizeInBytes;
  }

  public void setSizeInBytes(Long sizeInBytes) {
    this.sizeInBytes = sizeInBytes;
  }

  public StorageAvailabilityZoneSpace availableInBytes(Long availableInBytes) {
    this.availableInBytes = availableInBytes;
    return this;
  }

   /**
   * available space in the availability zone in bytes
   * @return availableInBytes
  **/
  @ApiModelProperty("available space in the availability zone in bytes")
  public Long getAvailableInBytes() {
    return availableInBytes;
  }

  public void setAvailableInBytes(Long availableInBytes) {
    this.availableInBytes = availableInBytes;
  }

  public StorageAvailabilityZoneSpace physicalUsedInBytes(Long physicalUsedInBytes) {
    this.physicalUsedInBytes = physicalUsedInBytes;
    return this;
  }

   /**
   * total physical used space in the availability zone in bytes
   * @return physicalUsedInBytes
  **/
  @ApiModelProperty("total physical used space in the availability zone in bytes")
  public Long getPhysicalUsedInBytes() {
    return physicalUsedInBytes;
  }

  public void setPhysicalUsedInBytes(Long physicalUsedInBytes) {
    this.physicalUsedInBytes = physicalUsedInBytes;
  }

  public StorageAvailabilityZoneSpace percentageUsed(Integer percentageUsed) {
    this.percentageUsed = percentageUsed;
    return this;
  }

   /**
   * physical space used percentage in the availability zone
   * @return percentageUsed
  **/
  @ApiModelProperty("physical space used percentage in the availability zone")
  public Integer getPercentageUsed() {
    return percentageUsed;
  }

  public void setPercentageUsed(Integer percentageUsed) {
    this.percentageUsed = percentageUsed;
  }


  /**
   * Another instance can be equal only if it is of exactly this class and all four fields match
   * under null-safe Objects.equals.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    StorageAvailabilityZoneSpace storageAvailabilityZoneSpace = (StorageAvailabilityZoneSpace) o;
    return Objects.equals(this.sizeInBytes, storageAvailabilityZoneSpace.sizeInBytes) &&
        Objects.equals(this.availableInBytes, storageAvailabilityZoneSpace.availableInBytes) &&
        Objects.equals(this.physicalUsedInBytes, storageAvailabilityZoneSpace.physicalUsedInBytes) &&
        Objects.equals(this.percentageUsed, storageAvailabilityZoneSpace.percentageUsed);
  }

  /**
   * Covers the same four fields as equals, so equal instances share a hash. Changing a field after
   * the object has been put into a hash-based collection changes that hash.
   */
  @Override
  public int hashCode() {
    return Objects.hash(sizeInBytes, availableInBytes, physicalUsedInBytes, percentageUsed);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class StorageAvailabilityZoneSpace {\n");
    
    sb.append("    sizeInBytes: ").append(toIndentedString(sizeInBytes)).append("\n");
    sb.append("    availableInBytes: ").append(toIndentedString(availableInBytes)).append("\n");
    sb.append("    physicalUsedInBytes: ").append(toIndentedString(physicalUsedInBytes)).append("\n");
    sb.append("    percentageUsed: ").append(toIndentedString(percentageUsed)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A missing value renders as "null" instead of throwing when toString would be called on it.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
