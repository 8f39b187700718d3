/*
 * Holds three optional byte counts (used, available and total) that Jackson maps to and from JSON
 * keys ending in _in_bytes, written in the order listed on the class. Each field has a chaining
 * setter, an annotated getter and a plain setter, and equals, hashCode and toString all cover the
 * same three fields.
 */
package com.soltevo.vasa.provider.externalservice.commons.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

@JsonPropertyOrder({ CommonsCgStorageSpace.JSON_PROPERTY_USED_IN_BYTES, CommonsCgStorageSpace.JSON_PROPERTY_AVAILABLE_IN_BYTES,
    CommonsCgStorageSpace.JSON_PROPERTY_TOTAL_IN_BYTES })

public class CommonsCgStorageSpace {
  public static final String JSON_PROPERTY_USED_IN_BYTES = "used_in_bytes";
  // Boxed Long, so an absent key stays null rather than 0; nothing here checks that the three
  // counts agree, e.g. used 10000 plus available 15000 against total 25000, and each is stored as
  // given.
  private Long usedInBytes;

  public static final String JSON_PROPERTY_AVAILABLE_IN_BYTES = "available_in_bytes";
  private Long availableInBytes;

  public static final String JSON_PROPERTY_TOTAL_IN_BYTES = "total_in_bytes";
  private Long totalInBytes;

  // Leaves all three counts null and gives a deserializer such as Jackson an instance to fill
  // through the setters.
  public CommonsCgStorageSpace() {
  }

  // Returns this, so a value can be built in one expression, e.g. new
  // CommonsCgStorageSpace().usedInBytes(10000L).totalInBytes(25000L), with availableInBytes left
  // null.
  public CommonsCgStorageSpace usedInBytes(Long usedInBytes) {
    this.usedInBytes = usedInBytes;
    return this;
  }

  /**
   * Space used in bytes.
   * 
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

  public CommonsCgStorageSpace availableInBytes(Long availableInBytes) {
    this.availableInBytes = availableInBytes;
    return this;
  }

  /**
   * Currently available capacity in bytes.
   * 
   * @return availableInBytes
   **/
  @Nullable
  @ApiModelProperty(example = "15000", value = "Currently available capacity in bytes.")
  @JsonProperty(JSON_PROPERTY_AVAILABLE_IN_BYTES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Long getAvailableInBytes() {
    return availableInBytes;
  }

  public void setAvailableInBytes(Long availableInBytes) {
    this.availableInBytes = availableInBytes;
  }

  public CommonsCgStorageSpace totalInBytes(Long totalInBytes) {
    this.totalInBytes = totalInBytes;
    return this;
  }

  /**
   * Total size in bytes
   * 
   * @return totalInBytes
   **/
  @Nullable
  @ApiModelProperty(example = "25000", value = "Total size in bytes")
  @JsonProperty(JSON_PROPERTY_TOTAL_IN_BYTES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Long getTotalInBytes() {
    return totalInBytes;
  }

  public void setTotalInBytes(Long totalInBytes) {
    this.totalInBytes = totalInBytes;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The getClass comparison means a subclass instance never equals a plain one, even with
    // matching counts.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CommonsCgStorageSpace commonsCgStorageSpace = (CommonsCgStorageSpace) o;
    // Objects.equals treats two null counts as matching, so two freshly constructed instances are
    // equal.
    return Objects.equals(this.usedInBytes, commonsCgStorageSpace.usedInBytes) &&
        Objects.equals(this.availableInBytes, commonsCgStorageSpace.availableInBytes) &&
        Objects.equals(this.totalInBytes, commonsCgStorageSpace.totalInBytes);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, so equal instances always share a hash
    // code.
    return Objects.hash(usedInBytes, availableInBytes, totalInBytes);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CommonsCgStorageSpace {\n");

    sb.append("    usedInBytes: ").append(toIndentedString(usedInBytes)).append("\n");
    sb.append("    availableInBytes: ").append(toIndentedString(availableInBytes)).append("\n");
    sb.append("    totalInBytes: ").append(toIndentedString(totalInBytes)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except
   * the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // A Long has no newline, so it prints unchanged, e.g. 25000; only multi-line values get the
    // extra indentation.
    return o.toString().replace("\n", "\n    ");
  }

}
