/*
 * Holds one histogram of on-disk bytes grouped by last access time, as a bean that Jackson reads
 * from and writes to JSON under the snake_case keys in its annotations. Each field can be set in
 * three ways: a fluent method that returns this for chaining, a plain setter, or, for the two
 * lists, an add method that creates the list on first use. Nothing ties the two lists to each
 * other or to the labels. equals, hashCode and toString all read the same five fields, so a new
 * field must be added to all three.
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
 * Number of bytes used on-disk, broken down by date of last access.
 */
@ApiModel(description = "Number of bytes used on-disk, broken down by date of last access.")

public class AnalyticsInfoByAccessedTimeBytesUsed {
  /**
   * Bucket labels for the histogram; null until a setter runs or JSON supplies the key.
   */
  @JsonProperty("labels")
  private AnalyticsHistogramByTimeLabels labels = null;

  /**
   * Kept as a plain string; nothing here checks that it names one of the labels.
   */
  @JsonProperty("newest_label")
  private String newestLabel = null;

  @JsonProperty("oldest_label")
  private String oldestLabel = null;

  /**
   * Share per bucket; stays null, not empty, until set or added to, so readers of getPercentages
   * must allow for null.
   */
  @JsonProperty("percentages")
  private List<BigDecimal> percentages = null;

  /**
   * Byte counts per bucket, held as Long so one bucket can exceed the int range, as the
   * 12889948160 entry in the example does.
   */
  @JsonProperty("values")
  private List<Long> values = null;

  public AnalyticsInfoByAccessedTimeBytesUsed labels(AnalyticsHistogramByTimeLabels labels) {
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

  public AnalyticsInfoByAccessedTimeBytesUsed newestLabel(String newestLabel) {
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

  public AnalyticsInfoByAccessedTimeBytesUsed oldestLabel(String oldestLabel) {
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
   * Stores the caller's list by reference, so later changes to that list show here and the next
   * addPercentagesItem appends to it; if that list is fixed-size, as from Arrays.asList, the add
   * throws UnsupportedOperationException.
   */
  public AnalyticsInfoByAccessedTimeBytesUsed percentages(List<BigDecimal> percentages) {
    this.percentages = percentages;
    return this;
  }

  public AnalyticsInfoByAccessedTimeBytesUsed addPercentagesItem(BigDecimal percentagesItem) {
    // Lazy creation lets the first add work after construction: on a fresh object, two calls give
    // a two-element list.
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

  public AnalyticsInfoByAccessedTimeBytesUsed values(List<Long> values) {
    this.values = values;
    return this;
  }

  /**
   * Same lazy creation as for percentages; adding a value does not add a matching percentage, so
   * the two lists can differ in length.
   */
  public AnalyticsInfoByAccessedTimeBytesUsed addValuesItem(Long valuesItem) {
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
    // getClass rather than instanceof, so an instance of a subclass never equals an instance of
    // this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AnalyticsInfoByAccessedTimeBytesUsed analyticsInfoByAccessedTimeBytesUsed = (AnalyticsInfoByAccessedTimeBytesUsed) o;
    // Objects.equals keeps each comparison null-safe, and lists compare element by element, so two
    // objects holding different list instances with the same contents are equal.
    return Objects.equals(this.labels, analyticsInfoByAccessedTimeBytesUsed.labels) &&
        Objects.equals(this.newestLabel, analyticsInfoByAccessedTimeBytesUsed.newestLabel) &&
        Objects.equals(this.oldestLabel, analyticsInfoByAccessedTimeBytesUsed.oldestLabel) &&
        Objects.equals(this.percentages, analyticsInfoByAccessedTimeBytesUsed.percentages) &&
        Objects.equals(this.values, analyticsInfoByAccessedTimeBytesUsed.values);
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields that equals compares, so equal objects get equal hash codes.
    return Objects.hash(labels, newestLabel, oldestLabel, percentages, values);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class AnalyticsInfoByAccessedTimeBytesUsed {\n");
    
    // Each field goes through toIndentedString so a nested multi-line value stays indented under
    // its field name.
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
    // Inserts four spaces after every newline: a value that prints a, newline, b comes out with
    // four spaces before b, while its first line stays where the caller put it.
    return o.toString().replace("\n", "\n    ");
  }

}
