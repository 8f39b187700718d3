/*
 * Holds three nullable byte counts for a storage VM's space and maps them to and from snake_case
 * JSON keys through Jackson annotations on the getters. Values go in through chained fluent calls
 * or plain setters. They come out through the getters, equals, hashCode and toString, which all
 * read the same three fields. Nothing checks that the counts agree with each other or are
 * non-negative.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * SVM space data as per FlexVol volumes. FlexGroups and FlexCache are not considered yet.
 */
@ApiModel(description = "SVM space data as per FlexVol volumes. FlexGroups and FlexCache are not considered yet.")
@JsonPropertyOrder({
  // The listed constants fix the key order in serialized output: used, then available, then total.
  SvmSpace.JSON_PROPERTY_USED_IN_BYTES,
  SvmSpace.JSON_PROPERTY_AVAILABLE_IN_BYTES,
  SvmSpace.JSON_PROPERTY_TOTAL_IN_BYTES
})
public class SvmSpace {
  // Both the getter's annotation and the order list use this constant, so changing the key text
  // here changes both together.
  public static final String JSON_PROPERTY_USED_IN_BYTES = "used_in_bytes";
  private Long usedInBytes;

  public static final String JSON_PROPERTY_AVAILABLE_IN_BYTES = "available_in_bytes";
  private Long availableInBytes;

  public static final String JSON_PROPERTY_TOTAL_IN_BYTES = "total_in_bytes";
  private Long totalInBytes;

  // Returns this so calls can chain, e.g. new
  // SvmSpace().usedInBytes(10000L).availableInBytes(15000L).totalInBytes(25000L). No code here
  // checks that used plus available equals total.
  public SvmSpace usedInBytes(Long usedInBytes) {
    this.usedInBytes = usedInBytes;
    return this;
  }

  /**
   * Space used of the volumes in SVM, in bytes.
   *
   * @return usedInBytes
   */
  @Nullable
  @ApiModelProperty(example = "10000", value = "Space used of the volumes in SVM, in bytes.")
  @JsonProperty(JSON_PROPERTY_USED_IN_BYTES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Long getUsedInBytes() {
    return usedInBytes;
  }

  // Plain setter for bean-style callers, next to the fluent one; it stores null as given.
  public void setUsedInBytes(Long usedInBytes) {
    this.usedInBytes = usedInBytes;
  }


  public SvmSpace availableInBytes(Long availableInBytes) {
    this.availableInBytes = availableInBytes;
    return this;
  }

  /**
   * Currently available storage capacity of the volumes in SVM, in bytes.
   *
   * @return availableInBytes
   */
  @Nullable
  @ApiModelProperty(example = "15000", value = "Currently available storage capacity of the volumes in SVM, in bytes.")
  @JsonProperty(JSON_PROPERTY_AVAILABLE_IN_BYTES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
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

  /**
   * Total size of the volumes in SVM, in bytes
   *
   * @return totalInBytes
   */
  @Nullable
  @ApiModelProperty(example = "25000", value = "Total size of the volumes in SVM, in bytes")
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
    // Because this compares getClass() rather than using instanceof, a subclass instance never
    // equals an SvmSpace, even when the fields match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SvmSpace svmSpace = (SvmSpace) o;
    // Objects.equals treats two null fields as equal, so two instances with nothing set are equal.
    return Objects.equals(this.usedInBytes, svmSpace.usedInBytes) &&
        Objects.equals(this.availableInBytes, svmSpace.availableInBytes) &&
        Objects.equals(this.totalInBytes, svmSpace.totalInBytes);
  }

  @Override
  public int hashCode() {
    // Uses the same three fields as equals, so equal objects hash alike. The fields are mutable,
    // so changing one after the object is used as a hash key changes its hash.
    return Objects.hash(usedInBytes, availableInBytes, totalInBytes);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SvmSpace {\n");
    // With usedInBytes set to 10000 and the rest unset, the lines read "usedInBytes: 10000",
    // "availableInBytes: null" and "totalInBytes: null".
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
  private String toIndentedString(Object o) {
    // A null value becomes the literal text "null" instead of throwing.
    if (o == null) {
      return "null";
    }
    // Long values contain no line breaks, so for this class the replace leaves the text unchanged.
    return o.toString().replace("\n", "\n    ");
  }

}
