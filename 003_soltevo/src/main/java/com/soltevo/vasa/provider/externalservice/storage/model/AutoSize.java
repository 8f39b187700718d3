/*
 * Holds a set of auto-size settings as a Jackson-mapped data object. Upper and lower bounds each
 * appear in two forms, a Double value and a Long byte count, alongside free-text mode and unit
 * strings and two Double thresholds. Each field is written through a void setter or a fluent
 * method that returns this, and equals, hashCode and toString cover the same eight fields. The
 * paired bounds are stored independently: nothing here converts between maximum and maximumInBytes
 * or checks that the minimum lies below the maximum.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * AutoSize
 */
@JsonPropertyOrder({
  // Keys are written in this order, keeping each bound next to its byte form. Wire names mix
  // snake_case such as maximum_in_bytes with camelCase such as shrinkThreshold, exactly as the
  // constants below spell them.
  AutoSize.JSON_PROPERTY_MAXIMUM,
  AutoSize.JSON_PROPERTY_MAXIMUM_IN_BYTES,
  AutoSize.JSON_PROPERTY_MODE,
  AutoSize.JSON_PROPERTY_UNIT,
  AutoSize.JSON_PROPERTY_SHRINK_THRESHOLD,
  AutoSize.JSON_PROPERTY_MINIMUM,
  AutoSize.JSON_PROPERTY_MINIMUM_IN_BYTES,
  AutoSize.JSON_PROPERTY_GROW_THRESHOLD
})
public class AutoSize {
  public static final String JSON_PROPERTY_MAXIMUM = "maximum";
  // Double, so fractional bounds are kept, and boxed, so an absent maximum stays null. It is set
  // independently of maximumInBytes.
  private Double maximum;

  public static final String JSON_PROPERTY_MAXIMUM_IN_BYTES = "maximum_in_bytes";
  private Long maximumInBytes;

  public static final String JSON_PROPERTY_MODE = "mode";
  // Mode and unit are plain strings with no enum behind them, so any text from JSON is accepted as
  // is. Comparisons must match case and spelling exactly.
  private String mode;

  public static final String JSON_PROPERTY_UNIT = "unit";
  private String unit;

  public static final String JSON_PROPERTY_SHRINK_THRESHOLD = "shrinkThreshold";
  // Thresholds are stored as given with no range check, so any number read from JSON passes
  // through unchanged.
  private Double shrinkThreshold;

  public static final String JSON_PROPERTY_MINIMUM = "minimum";
  private Double minimum;

  public static final String JSON_PROPERTY_MINIMUM_IN_BYTES = "minimum_in_bytes";
  private Long minimumInBytes;

  public static final String JSON_PROPERTY_GROW_THRESHOLD = "growThreshold";
  private Double growThreshold;

  public AutoSize() {
  }

  // Like the other fluent setters, this returns this so settings can be chained, for example new
  // AutoSize().minimum(1.0).maximum(2.0).
  public AutoSize maximum(Double maximum) {
    this.maximum = maximum;
    return this;
  }

   /**
   * Get maximum
   * @return maximum
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_MAXIMUM)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Double getMaximum() {
    return maximum;
  }


  public void setMaximum(Double maximum) {
    this.maximum = maximum;
  }


  public AutoSize maximumInBytes(Long maximumInBytes) {
    this.maximumInBytes = maximumInBytes;
    return this;
  }

   /**
   * Maximum size in bytes
   * @return maximumInBytes
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "15000", value = "Maximum size in bytes")
  @JsonProperty(JSON_PROPERTY_MAXIMUM_IN_BYTES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Long getMaximumInBytes() {
    return maximumInBytes;
  }


  public void setMaximumInBytes(Long maximumInBytes) {
    this.maximumInBytes = maximumInBytes;
  }


  public AutoSize mode(String mode) {
    this.mode = mode;
    return this;
  }

   /**
   * Get mode
   * @return mode
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_MODE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getMode() {
    return mode;
  }


  public void setMode(String mode) {
    this.mode = mode;
  }


  public AutoSize unit(String unit) {
    this.unit = unit;
    return this;
  }

   /**
   * Get unit
   * @return unit
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_UNIT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getUnit() {
    return unit;
  }


  public void setUnit(String unit) {
    this.unit = unit;
  }


  public AutoSize shrinkThreshold(Double shrinkThreshold) {
    this.shrinkThreshold = shrinkThreshold;
    return this;
  }

   /**
   * Get shrinkThreshold
   * @return shrinkThreshold
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SHRINK_THRESHOLD)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Double getShrinkThreshold() {
    return shrinkThreshold;
  }


  public void setShrinkThreshold(Double shrinkThreshold) {
    this.shrinkThreshold = shrinkThreshold;
  }


  public AutoSize minimum(Double minimum) {
    this.minimum = minimum;
    return this;
  }

   /**
   * Get minimum
   * @return minimum
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_MINIMUM)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Double getMinimum() {
    return minimum;
  }


  public void setMinimum(Double minimum) {
    this.minimum = minimum;
  }


  // Takes a Long, so a literal needs the L suffix, as in minimumInBytes(15000L); a plain int
  // literal does not compile here.
  public AutoSize minimumInBytes(Long minimumInBytes) {
    this.minimumInBytes = minimumInBytes;
    return this;
  }

   /**
   * Minimum size in bytes
   * @return minimumInBytes
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "15000", value = "Minimum size in bytes")
  @JsonProperty(JSON_PROPERTY_MINIMUM_IN_BYTES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Long getMinimumInBytes() {
    return minimumInBytes;
  }


  public void setMinimumInBytes(Long minimumInBytes) {
    this.minimumInBytes = minimumInBytes;
  }


  public AutoSize growThreshold(Double growThreshold) {
    this.growThreshold = growThreshold;
    return this;
  }

   /**
   * Get growThreshold
   * @return growThreshold
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_GROW_THRESHOLD)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Double getGrowThreshold() {
    return growThreshold;
  }


  public void setGrowThreshold(Double growThreshold) {
    this.growThreshold = growThreshold;
  }



  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AutoSize autoSize = (AutoSize) o;
    // Double fields go through Double.equals inside Objects.equals, which differs from ==. Two NaN
    // values count as equal, while 0.0 and -0.0 do not, so settings that differ only in the sign
    // of a zero threshold are unequal.
    return Objects.equals(this.maximum, autoSize.maximum) &&
        Objects.equals(this.maximumInBytes, autoSize.maximumInBytes) &&
        Objects.equals(this.mode, autoSize.mode) &&
        Objects.equals(this.unit, autoSize.unit) &&
        Objects.equals(this.shrinkThreshold, autoSize.shrinkThreshold) &&
        Objects.equals(this.minimum, autoSize.minimum) &&
        Objects.equals(this.minimumInBytes, autoSize.minimumInBytes) &&
        Objects.equals(this.growThreshold, autoSize.growThreshold);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares. Double.hashCode follows the same NaN and
    // signed-zero rules, so equals and hashCode stay consistent.
    return Objects.hash(maximum, maximumInBytes, mode, unit, shrinkThreshold, minimum, minimumInBytes, growThreshold);
  }

  @Override
  public String toString() {
    // Prints the eight fields in declaration order, with null for unset values. Doubles print
    // through Double.toString, so a whole-number maximum of 15000 appears as 15000.0.
    StringBuilder sb = new StringBuilder();
    sb.append("class AutoSize {\n");
    sb.append("    maximum: ").append(toIndentedString(maximum)).append("\n");
    sb.append("    maximumInBytes: ").append(toIndentedString(maximumInBytes)).append("\n");
    sb.append("    mode: ").append(toIndentedString(mode)).append("\n");
    sb.append("    unit: ").append(toIndentedString(unit)).append("\n");
    sb.append("    shrinkThreshold: ").append(toIndentedString(shrinkThreshold)).append("\n");
    sb.append("    minimum: ").append(toIndentedString(minimum)).append("\n");
    sb.append("    minimumInBytes: ").append(toIndentedString(minimumInBytes)).append("\n");
    sb.append("    growThreshold: ").append(toIndentedString(growThreshold)).append("\n");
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
    // Each newline in a value's text is followed by four spaces, so a multi-line string would stay
    // indented under its label. A single-line number or string passes through unchanged.
    return o.toString().replace("\n", "\n    ");
  }

}
