/*
 * Holds a space-usage summary of four byte counts and a used percentage, which Jackson reads from
 * and writes to JSON under snake_case keys. Each value has three ways in: a fluent method that
 * returns this for chaining, a getter that carries the JSON mapping, and a plain setter. All of
 * them write the same private field with no checks. No value is computed or validated from the
 * others. equals, hashCode and toString each walk all five fields in the same order, so a new
 * field must be added to all three and to the property order list.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Fixes the order in which Jackson writes the keys. These strings must match the JSON_PROPERTY
 * constants below; a property left out of this list is still written, but after the listed ones.
 */
@JsonPropertyOrder({
    "used_in_bytes",
    "available_in_bytes",
    "size_in_bytes",
    "total_lun_space_used_in_bytes",
    "used_percentage"
})
public class SpaceConcise {

  // Each JSON_PROPERTY constant is the key passed to the getter's @JsonProperty, so renaming one
  // changes the JSON key for both reading and writing.
  public static final String JSON_PROPERTY_USED_IN_BYTES = "used_in_bytes";
  // Fields are boxed so a key absent from the JSON stays null instead of becoming zero; Long holds
  // byte counts beyond the Integer limit of 2147483647.
  private Long usedInBytes;

  public static final String JSON_PROPERTY_AVAILABLE_IN_BYTES = "available_in_bytes";
  private Long availableInBytes;

  public static final String JSON_PROPERTY_SIZE_IN_BYTES = "size_in_bytes";
  private Long sizeInBytes;

  public static final String JSON_PROPERTY_TOTAL_LUN_SPACE_USED_IN_BYTES = "total_lun_space_used_in_bytes";
  private Long totalLunSpaceUsedInBytes;

  public static final String JSON_PROPERTY_USED_PERCENTAGE = "used_percentage";
  // Integer is enough for a percentage; nothing here limits it to 0 through 100.
  private Integer usedPercentage;


  // Returns this so settings chain, e.g. new
  // SpaceConcise().usedInBytes(10000L).sizeInBytes(25000L), leaving the other fields null.
  public SpaceConcise usedInBytes(Long usedInBytes) {
    
    this.usedInBytes = usedInBytes;
    return this;
  }

  /**
   * Space used in bytes
   * @return usedInBytes
   */
  @javax.annotation.Nullable
  @ApiModelProperty(example = "10000", value = "Space used in bytes.")
  @JsonProperty(JSON_PROPERTY_USED_IN_BYTES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Long getUsedInBytes() {
    // The annotation examples agree with each other: 10000 used plus 15000 available gives the
    // 25000 size, and 10000 of 25000 is 40 percent. The class neither checks nor derives these
    // relations, so callers must keep them consistent.
    return usedInBytes;
  }


  // Plain bean setter that Jackson pairs with the annotated getter when deserializing; it accepts
  // null.
  public void setUsedInBytes(Long usedInBytes) {
    this.usedInBytes = usedInBytes;
  }


  public SpaceConcise availableInBytes(Long availableInBytes) {
    
    this.availableInBytes = availableInBytes;
    return this;
  }

  /**
   * Currently available capacity in bytes
   * @return availableInBytes
   */
  @javax.annotation.Nullable
  @ApiModelProperty(example = "15000", value = "Currently available capacity in bytes.")
  @JsonProperty(JSON_PROPERTY_AVAILABLE_IN_BYTES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Long getAvailableInBytes() {
    return availableInBytes;
  }


  public void setAvailableInBytes(Long availableInBytes) {
    this.availableInBytes = availableInBytes;
  }


  public SpaceConcise sizeInBytes(Long sizeInBytes) {
    
    this.sizeInBytes = sizeInBytes;
    return this;
  }

  /**
   * Total size in bytes
   * @return sizeInBytes
   */
  @javax.annotation.Nullable
  @ApiModelProperty(example = "25000", value = "Total size in bytes")
  @JsonProperty(JSON_PROPERTY_SIZE_IN_BYTES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Long getSizeInBytes() {
    return sizeInBytes;
  }


  public void setSizeInBytes(Long sizeInBytes) {
    this.sizeInBytes = sizeInBytes;
  }


  public SpaceConcise totalLunSpaceUsedInBytes(Long totalLunSpaceUsedInBytes) {
    
    this.totalLunSpaceUsedInBytes = totalLunSpaceUsedInBytes;
    return this;
  }

  /**
   * Total used space of all luns in bytes
   * @return totalLunSpaceUsedInBytes
   */
  @javax.annotation.Nullable
  @ApiModelProperty(example = "10000", value = "Total used space of all luns in bytes.")
  @JsonProperty(JSON_PROPERTY_TOTAL_LUN_SPACE_USED_IN_BYTES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Long getTotalLunSpaceUsedInBytes() {
    return totalLunSpaceUsedInBytes;
  }


  public void setTotalLunSpaceUsedInBytes(Long totalLunSpaceUsedInBytes) {
    this.totalLunSpaceUsedInBytes = totalLunSpaceUsedInBytes;
  }


  public SpaceConcise usedPercentage(Integer usedPercentage) {
    
    this.usedPercentage = usedPercentage;
    return this;
  }

  /**
   * Percentage of used space
   * @return usedPercentage
   */
  @javax.annotation.Nullable
  @ApiModelProperty(example = "40", value = "Percentage of used space.")
  @JsonProperty(JSON_PROPERTY_USED_PERCENTAGE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Integer getUsedPercentage() {
    return usedPercentage;
  }


  public void setUsedPercentage(Integer usedPercentage) {
    this.usedPercentage = usedPercentage;
  }


  // Requires the exact same runtime class, so an instance of a subclass is never equal to a
  // SpaceConcise; fields are then compared null-safely, so two nulls count as equal.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SpaceConcise spaceConcise = (SpaceConcise) o;
    return Objects.equals(this.usedInBytes, spaceConcise.usedInBytes) &&
        Objects.equals(this.availableInBytes, spaceConcise.availableInBytes) &&
        Objects.equals(this.sizeInBytes, spaceConcise.sizeInBytes) &&
        Objects.equals(this.totalLunSpaceUsedInBytes, spaceConcise.totalLunSpaceUsedInBytes) &&
        Objects.equals(this.usedPercentage, spaceConcise.usedPercentage);
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields that equals compares, so equal objects share a hash; changing a
    // field after the object is put in a hash-based collection moves its hash and can make it
    // unfindable there.
    return Objects.hash(usedInBytes, availableInBytes, sizeInBytes, totalLunSpaceUsedInBytes, usedPercentage);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Produces a multi-line text with one field per line, for logs and debugging rather than for
    // parsing.
    sb.append("class SpaceConcise {\n");
    sb.append("    usedInBytes: ").append(toIndentedString(usedInBytes)).append("\n");
    sb.append("    availableInBytes: ").append(toIndentedString(availableInBytes)).append("\n");
    sb.append("    sizeInBytes: ").append(toIndentedString(sizeInBytes)).append("\n");
    sb.append("    totalLunSpaceUsedInBytes: ").append(toIndentedString(totalLunSpaceUsedInBytes)).append("\n");
    sb.append("    usedPercentage: ").append(toIndentedString(usedPercentage)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the literal text "null" instead of failing on toString.
    if (o == null) {
      return "null";
    }
    // Indents the continuation lines of a nested value: "a\nb" becomes "a\n    b", so a nested
    // object's lines sit under this object's field line.
    return o.toString().replace("\n", "\n    ");
  }

}
