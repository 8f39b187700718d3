/*
 * Carries the two percentage levels, nearly full and full, at which a storage alert is raised, and
 * maps them to JSON keys in a fixed order. Values come in through chainable methods or setters and
 * go out through getters, all on the same two fields. Both keys are always written, even when
 * null. equals, hashCode and toString read the same pair.
 */
package com.soltevo.vasa.provider.externalservice.rpvcenters.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Threshold definitions for nearly full and full trigger alert.
 */
@JsonPropertyOrder({
  VcentersStorageThreshold.JSON_PROPERTY_NEARLY_FULL_PERCENT,
  VcentersStorageThreshold.JSON_PROPERTY_FULL_PERCENT
})

public class VcentersStorageThreshold {
  public static final String JSON_PROPERTY_NEARLY_FULL_PERCENT = "nearly_full_percent";
  // Integer rather than int, so an unset level stays null; nothing here checks its range or that
  // it sits below fullPercent.
  private Integer nearlyFullPercent;

  public static final String JSON_PROPERTY_FULL_PERCENT = "full_percent";
  private Integer fullPercent;


  // Returns this for chaining, for example new
  // VcentersStorageThreshold().nearlyFullPercent(80).fullPercent(90).
  public VcentersStorageThreshold nearlyFullPercent(Integer nearlyFullPercent) {
    this.nearlyFullPercent = nearlyFullPercent;
    return this;
  }

   /**
   * The percent value to trigger alert for storage nearly full.
   * @return nearlyFullPercent
  **/
  
  @ApiModelProperty(example = "80", required = true, value = "The percent value to trigger alert for storage nearly full.")
  @JsonProperty(JSON_PROPERTY_NEARLY_FULL_PERCENT)
 @JsonInclude(value =  JsonInclude.Include.ALWAYS)

  public Integer getNearlyFullPercent() {
    return nearlyFullPercent;
  }

  // The API description marks the value required, but this setter stores null as well; with
  // Include.ALWAYS the getter then writes an explicit JSON null.
  public void setNearlyFullPercent(Integer nearlyFullPercent) {
    this.nearlyFullPercent = nearlyFullPercent;
  }


  public VcentersStorageThreshold fullPercent(Integer fullPercent) {
    this.fullPercent = fullPercent;
    return this;
  }

   /**
   * The percent value to trigger alert for storage full.
   * @return fullPercent
  **/
  
  @ApiModelProperty(example = "90", required = true, value = "The percent value to trigger alert for storage full.")
  @JsonProperty(JSON_PROPERTY_FULL_PERCENT)
 @JsonInclude(value =  JsonInclude.Include.ALWAYS)

  public Integer getFullPercent() {
    return fullPercent;
  }

  public void setFullPercent(Integer fullPercent) {
    this.fullPercent = fullPercent;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass keeps subclass instances from equalling instances of this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VcentersStorageThreshold vcentersStorageThreshold = (VcentersStorageThreshold) o;
    return Objects.equals(this.nearlyFullPercent, vcentersStorageThreshold.nearlyFullPercent) &&
        Objects.equals(this.fullPercent, vcentersStorageThreshold.fullPercent);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields as equals, so equal thresholds always hash alike.
    return Objects.hash(nearlyFullPercent, fullPercent);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VcentersStorageThreshold {\n");
    sb.append("    nearlyFullPercent: ").append(toIndentedString(nearlyFullPercent)).append("\n");
    sb.append("    fullPercent: ").append(toIndentedString(fullPercent)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Null fields print as the text null.
    if (o == null) {
      return "null";
    }
    // Shifts the later lines of a multi-line value right by four spaces.
    return o.toString().replace("\n", "\n    ");
  }

}
