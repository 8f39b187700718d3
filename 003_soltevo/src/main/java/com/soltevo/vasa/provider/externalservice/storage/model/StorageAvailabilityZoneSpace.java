/*
 * Carries the capacity figures of one storage availability zone (total size, available and
 * physically used bytes, and a used percentage) as a Jackson-mapped JSON object. Values enter
 * through chaining methods or plain setters and leave through annotated getters; nothing is
 * computed or cross-checked between them. equals, hashCode and toString all cover the same four
 * fields, so the three, the property order and the constants must change together.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Storage Availability Zone Space details
 */
@ApiModel(description = "Storage Availability Zone Space details")
@JsonPropertyOrder({
    "size_in_bytes",
    "available_in_bytes",
    "physical_used_in_bytes",
    "percentage_used"
})

public class StorageAvailabilityZoneSpace {

  // Wire key for the total size. Changing the constant changes the JSON key the getter maps, for
  // both input and output.
  public static final String JSON_PROPERTY_SIZE_IN_BYTES = "size_in_bytes";
  // Boxed Long, so a missing key leaves null rather than 0, and byte totals past 2147483647 still
  // fit.
  private Long sizeInBytes;

  public static final String JSON_PROPERTY_AVAILABLE_IN_BYTES = "available_in_bytes";
  private Long availableInBytes;

  public static final String JSON_PROPERTY_PHYSICAL_USED_IN_BYTES = "physical_used_in_bytes";
  private Long physicalUsedInBytes;

  // The key here is "percentage_used", word order reversed from the "used_percentage" key in
  // SpaceConcise, so the two classes cannot share the name.
  public static final String JSON_PROPERTY_PERCENTAGE_USED = "percentage_used";
  // Integer with no range check; values outside 0 through 100 are stored as given.
  private Integer percentageUsed;


  // Chaining form of the setter: it stores the value, null included, and returns this.
  public StorageAvailabilityZoneSpace sizeInBytes(Long sizeInBytes) {
    
    this.sizeInBytes = sizeInBytes;
    return this;
  }

  /**
   * total size of the saz in bytes
   * @return sizeInBytes
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "total size of the saz in bytes.")
  @JsonProperty(JSON_PROPERTY_SIZE_IN_BYTES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Long getSizeInBytes() {
    // Getter annotated as nullable; callers must handle null for any key the JSON did not supply.
    return sizeInBytes;
  }


  // Bean setter used by Jackson during deserialization and by code that does not chain.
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
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "available space in the availability zone in bytes")
  @JsonProperty(JSON_PROPERTY_AVAILABLE_IN_BYTES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Long getAvailableInBytes() {
    return availableInBytes;
  }


  public void setAvailableInBytes(Long availableInBytes) {
    this.availableInBytes = availableInBytes;
  }


  public StorageAvailabilityZoneSpace physicalUsedInBytes(Long physicalUsedInBytes) {
    
    // physicalUsedInBytes is stored independently; available plus physical used need not add up to
    // the size.
    this.physicalUsedInBytes = physicalUsedInBytes;
    return this;
  }

  /**
   * total physical used space in the availability zone in bytes
   * @return physicalUsedInBytes
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "total physical used space in the availability zone in bytes")
  @JsonProperty(JSON_PROPERTY_PHYSICAL_USED_IN_BYTES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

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
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "physical space used percentage in the availability zone")
  @JsonProperty(JSON_PROPERTY_PERCENTAGE_USED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Integer getPercentageUsed() {
    return percentageUsed;
  }


  public void setPercentageUsed(Integer percentageUsed) {
    this.percentageUsed = percentageUsed;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // getClass comparison means only exact StorageAvailabilityZoneSpace instances can be equal,
    // and a null argument returns false before the cast.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    StorageAvailabilityZoneSpace storageAvailabilityZoneSpace = (StorageAvailabilityZoneSpace) o;
    return Objects.equals(this.sizeInBytes, storageAvailabilityZoneSpace.sizeInBytes) &&
        Objects.equals(this.availableInBytes, storageAvailabilityZoneSpace.availableInBytes) &&
        Objects.equals(this.physicalUsedInBytes, storageAvailabilityZoneSpace.physicalUsedInBytes) &&
        Objects.equals(this.percentageUsed, storageAvailabilityZoneSpace.percentageUsed);
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, so equal instances hash alike; changing a field while the
    // object sits in a HashMap key or HashSet changes its hash.
    return Objects.hash(sizeInBytes, availableInBytes, physicalUsedInBytes, percentageUsed);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // The header line and the one-line-per-field layout are for human reading; the format is not
    // meant to be parsed back.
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
    // A null field is written as "null" instead of throwing.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after each newline in a nested value's text, so "x\ny" is appended as "x\n
    // y".
    return o.toString().replace("\n", "\n    ");
  }

}
