/*
 * Carries three byte counts for the volumes of an SVM, namely used, available and total, read from
 * and written to JSON under snake_case keys. Each count has a chainable setter, a getter and a
 * setter, and equals, hashCode and toString cover all three.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

@ApiModel(description = "SVM space data as per FlexVol volumes. FlexGroups and FlexCache are not considered yet.")
public class SvmSpace {
  /**
   * Long wrappers let a count be absent (null) rather than zero; nothing here checks that used
   * plus available equals total, although the documented examples (10000 + 15000 = 25000) add up
   * that way.
   */
  @JsonProperty("used_in_bytes")
  private Long usedInBytes;

  @JsonProperty("available_in_bytes")
  private Long availableInBytes;

  @JsonProperty("total_in_bytes")
  private Long totalInBytes;

  public SvmSpace usedInBytes(Long usedInBytes) {
    this.usedInBytes = usedInBytes;
    return this;
  }

   
  /**
   * The example feeds API documentation only; it is not a default value.
   */
  @ApiModelProperty(example = "10000", value = "Space used of the volumes in SVM, in bytes.")


  public Long getUsedInBytes() {
    return usedInBytes;
  }

  public void setUsedInBytes(Long usedInBytes) {
    this.usedInBytes = usedInBytes;
  }

  public SvmSpace availableInBytes(Long availableInBytes) {
    this.availableInBytes = availableInBytes;
    return this;
  }

   
  @ApiModelProperty(example = "15000", value = "Currently available storage capacity of the volumes in SVM, in bytes.")


  public Long getAvailableInBytes() {
    return availableInBytes;
  }

  public void setAvailableInBytes(Long availableInBytes) {
    this.availableInBytes = availableInBytes;
  }

  public SvmSpace totalInBytes(Long totalInBytes) {
    this.totalInBytes = totalInBytes;
    return this;
  }

   
  @ApiModelProperty(example = "25000", value = "Total size of the volumes in SVM, in bytes")


  public Long getTotalInBytes() {
    return totalInBytes;
  }

  public void setTotalInBytes(Long totalInBytes) {
    this.totalInBytes = totalInBytes;
  }


  /**
   * Because getClass must match, a subclass never equals a plain SvmSpace.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SvmSpace svmSpace = (SvmSpace) o;
    // Long values compare by value here, so two separately boxed 10000 values are equal even
    // though == on them could be false.
    return Objects.equals(usedInBytes, svmSpace.usedInBytes) &&
        Objects.equals(availableInBytes, svmSpace.availableInBytes) &&
        Objects.equals(totalInBytes, svmSpace.totalInBytes);
  }

  @Override
  public int hashCode() {
    // Covers the same three fields as equals, keeping the hash contract; changing a count after
    // the object is stored in a hash-based collection makes it unreachable there.
    return Objects.hash(usedInBytes, availableInBytes, totalInBytes);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SvmSpace {\n");
    sb.append("    usedInBytes: ").append(toIndentedString(usedInBytes)).append("\n");
    sb.append("    availableInBytes: ").append(toIndentedString(availableInBytes)).append("\n");
    sb.append("    totalInBytes: ").append(toIndentedString(totalInBytes)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Prints "null" for an unreported count; a Long's text has no newline, so the replace below
    // changes nothing for these fields.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
