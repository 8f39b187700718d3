/*
 * Describes the clone state of a storage unit: whether a split was started, an integer completion
 * percent, and a nested StorageUnitCloneSource naming where the clone came from. All three fields
 * are optional and nullable and can be set by chained fluent calls or by setters. equals and
 * hashCode cover all three fields and delegate the nested part to StorageUnitCloneSource's own
 * equals and hashCode. toString embeds the nested object's text with extra indentation.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Fixes the JSON key order as split_initiated, split_complete_percent, source.
 */
@JsonPropertyOrder({
  StorageUnitClone.JSON_PROPERTY_SPLIT_INITIATED,
  StorageUnitClone.JSON_PROPERTY_SPLIT_COMPLETE_PERCENT,
  StorageUnitClone.JSON_PROPERTY_SOURCE
})
public class StorageUnitClone {
  public static final String JSON_PROPERTY_SPLIT_INITIATED = "split_initiated";
  // Boxed so null, meaning not reported, stays distinct from false.
  private Boolean splitInitiated;

  public static final String JSON_PROPERTY_SPLIT_COMPLETE_PERCENT = "split_complete_percent";
  // No range check is applied: any Integer, including negatives or values above 100, is stored as
  // given, and null means not reported.
  private Integer splitCompletePercent;

  public static final String JSON_PROPERTY_SOURCE = "source";
  // Held by reference, so changing the nested object after assignment also changes this object's
  // equals and hashCode results.
  private StorageUnitCloneSource source;


  public StorageUnitClone splitInitiated(Boolean splitInitiated) {
    
    this.splitInitiated = splitInitiated;
    return this;
  }

   /**
   * Get splitInitiated
   * @return splitInitiated
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SPLIT_INITIATED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getSplitInitiated() {
    return splitInitiated;
  }

  public void setSplitInitiated(Boolean splitInitiated) {
    this.splitInitiated = splitInitiated;
  }


  public StorageUnitClone splitCompletePercent(Integer splitCompletePercent) {
    
    this.splitCompletePercent = splitCompletePercent;
    return this;
  }

   /**
   * Get splitCompletePercent
   * @return splitCompletePercent
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SPLIT_COMPLETE_PERCENT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Integer getSplitCompletePercent() {
    return splitCompletePercent;
  }

  public void setSplitCompletePercent(Integer splitCompletePercent) {
    this.splitCompletePercent = splitCompletePercent;
  }


  public StorageUnitClone source(StorageUnitCloneSource source) {
    
    this.source = source;
    return this;
  }

   /**
   * Get source
   * @return source
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SOURCE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public StorageUnitCloneSource getSource() {
    return source;
  }

  public void setSource(StorageUnitCloneSource source) {
    this.source = source;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    StorageUnitClone storageUnitClone = (StorageUnitClone) o;
    // Objects.equals treats two nulls as equal, so two freshly constructed instances with no
    // fields set are equal.
    return Objects.equals(this.splitInitiated, storageUnitClone.splitInitiated) &&
        Objects.equals(this.splitCompletePercent, storageUnitClone.splitCompletePercent) &&
        Objects.equals(this.source, storageUnitClone.source);
  }

  @Override
  public int hashCode() {
    // Combines the nested source's hashCode with the two scalar fields, keeping the result
    // consistent with equals.
    return Objects.hash(splitInitiated, splitCompletePercent, source);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class StorageUnitClone {\n");
    
    sb.append("    splitInitiated: ").append(toIndentedString(splitInitiated)).append("\n");
    sb.append("    splitCompletePercent: ").append(toIndentedString(splitCompletePercent)).append("\n");
    // The nested toString spans several lines, and toIndentedString shifts each inner line right
    // by four spaces so the source's fields sit one level deeper than source itself.
    sb.append("    source: ").append(toIndentedString(source)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }

}
