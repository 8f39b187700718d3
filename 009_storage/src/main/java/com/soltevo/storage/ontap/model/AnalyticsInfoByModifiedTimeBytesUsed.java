/*
 * Holds one histogram of on-disk bytes grouped by last modification time, as a bean that Jackson
 * maps to and from JSON through the snake_case keys in its annotations. A field can be set by a
 * fluent method that returns this, by a plain setter, or, for either list, by an add method that
 * creates the list the first time. The two lists and the labels are independent; no code checks
 * that they line up. equals, hashCode and toString each cover the same five fields, so they must
 * change together when a field is added.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Number of bytes used on-disk, broken down by date of last modification.
 */
@ApiModel(description = "Number of bytes used on-disk, broken down by date of last modification.")

public class AnalyticsInfoByModifiedTimeBytesUsed {
  /**
   * Bucket labels for the histogram; null until set in code or read from JSON.
   */
  @JsonProperty("labels")
  private AnalyticsHistogramByTimeLabels labels = null;

  @JsonProperty("newest_label")
  private String newestLabel = null;

  /**
   * A free string; nothing checks it against the labels or against newestLabel.
   */
  @JsonProperty("oldest_label")
  private String oldestLabel = null;

  /**
   * Share per bucket; remains null, not an empty list, until set or added to.
   */
  @JsonProperty("percentages")
  private List<BigDecimal> percentages = null;

  /**
   * Byte counts per bucket as Long, since a count such as 12889948160 in the example is beyond the
   * int range.
   */
  @JsonProperty("values")
  private List<Long> values = null;

  public AnalyticsInfoByModifiedTimeBytesUsed labels(AnalyticsHistogramByTimeLabels labels) {
    this.labels = labels;
    return this;
  }

   /**
   * Get labels
   * @return labels
  **/
  @ApiModelProperty(value = "")

  public AnalyticsHistogramByTimeLabels getLabels() {
    return labels;
  }

  public void setLabels(AnalyticsHistogramByTimeLabels labels) {
    this.labels = labels;
  }

  public AnalyticsInfoByModifiedTimeBytesUsed newestLabel(String newestLabel) {
    this.newestLabel = newestLabel;
    return this;
  }

   /**
   * The newest time label with a non-zero histogram value.
   * @return newestLabel
  **/
  @ApiModelProperty(value = "The newest time label with a non-zero histogram value.")

  public String getNewestLabel() {
    return newestLabel;
  }

  public void setNewestLabel(String newestLabel) {
    this.newestLabel = newestLabel;
  }

  public AnalyticsInfoByModifiedTimeBytesUsed oldestLabel(String oldestLabel) {
    this.oldestLabel = oldestLabel;
    return this;
  }

   /**
   * The oldest time label with a non-zero histogram value.
   * @return oldestLabel
  **/
  @ApiModelProperty(value = "The oldest time label with a non-zero histogram value.")

  public String getOldestLabel() {
    return oldestLabel;
  }

  public void setOldestLabel(String oldestLabel) {
    this.oldestLabel = oldestLabel;
  }

  /**
   * Keeps the given list itself, not a copy, so the caller and this object share it; a later
   * addPercentagesItem on a fixed-size list such as one from Arrays.asList throws
   * UnsupportedOperationException.
   */
  public AnalyticsInfoByModifiedTimeBytesUsed percentages(List<BigDecimal> percentages) {
    this.percentages = percentages;
    return this;
  }

  public AnalyticsInfoByModifiedTimeBytesUsed addPercentagesItem(BigDecimal percentagesItem) {
    // Creates the list on first use so adding works straight after construction.
    if (this.percentages == null) {
      this.percentages = new ArrayList<>();
    }
    this.percentages.add(percentagesItem);
    return this;
  }

   /**
   * Percentages for this histogram
   * @return percentages
  **/
  @ApiModelProperty(example = "[0.1,11.24,0.18,15.75,0.75,83.5,0]", value = "Percentages for this histogram")

  public List<BigDecimal> getPercentages() {
    return percentages;
  }

  public void setPercentages(List<BigDecimal> percentages) {
    this.percentages = percentages;
  }

  public AnalyticsInfoByModifiedTimeBytesUsed values(List<Long> values) {
    this.values = values;
    return this;
  }

  /**
   * Appends only to values; the percentages list is not touched, so their lengths can drift apart.
   */
  public AnalyticsInfoByModifiedTimeBytesUsed addValuesItem(Long valuesItem) {
    if (this.values == null) {
      this.values = new ArrayList<>();
    }
    this.values.add(valuesItem);
    return this;
  }

   /**
   * Values for this histogram
   * @return values
  **/
  @ApiModelProperty(example = "[15925248,1735569408,27672576,2430595072,116105216,12889948160,0]", value = "Values for this histogram")

  public List<Long> getValues() {
    return values;
  }

  public void setValues(List<Long> values) {
    this.values = values;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Compares exact classes, so a subclass instance is never equal to one of this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AnalyticsInfoByModifiedTimeBytesUsed analyticsInfoByModifiedTimeBytesUsed = (AnalyticsInfoByModifiedTimeBytesUsed) o;
    // Null-safe field-by-field comparison; list fields are equal when they hold equal elements in
    // the same order.
    return Objects.equals(this.labels, analyticsInfoByModifiedTimeBytesUsed.labels) &&
        Objects.equals(this.newestLabel, analyticsInfoByModifiedTimeBytesUsed.newestLabel) &&
        Objects.equals(this.oldestLabel, analyticsInfoByModifiedTimeBytesUsed.oldestLabel) &&
        Objects.equals(this.percentages, analyticsInfoByModifiedTimeBytesUsed.percentages) &&
        Objects.equals(this.values, analyticsInfoByModifiedTimeBytesUsed.values);
  }

  @Override
  public int hashCode() {
    // Covers exactly the fields compared in equals, which keeps equal objects on equal hash codes.
    return Objects.hash(labels, newestLabel, oldestLabel, percentages, values);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class AnalyticsInfoByModifiedTimeBytesUsed {\n");
    
    // Nested values pass through toIndentedString so their extra lines stay under this field's
    // indentation.
    sb.append("    labels: ").append(toIndentedString(labels)).append("\n");
    sb.append("    newestLabel: ").append(toIndentedString(newestLabel)).append("\n");
    sb.append("    oldestLabel: ").append(toIndentedString(oldestLabel)).append("\n");
    sb.append("    percentages: ").append(toIndentedString(percentages)).append("\n");
    sb.append("    values: ").append(toIndentedString(values)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Puts four spaces after each newline, leaving the first line alone; a null value prints as
    // the word null instead of failing.
    return o.toString().replace("\n", "\n    ");
  }

}
