package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.swagger.annotations.ApiModelProperty;

import java.io.IOException;
import java.util.Objects;

/**
 * Jackson leaves null fields out, so a body built from this class carries only the fields that
 * were set. Gson skips nulls by default too.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)




public class VolumeAutosize {
  @JsonProperty("grow_threshold")
  
  @SerializedName("grow_threshold")
  private Integer growThreshold = null;

  /**
   * Sizes are in bytes. Example: 1 TiB is 1099511627776, well inside the Long range. The rule
   * minimum < maximum is not checked here; values go out as set.
   */
  @SerializedName("maximum")
  private Long maximum = null;

  @SerializedName("minimum")
  private Long minimum = null;

  /**
   * Autosize mode for the volume.<br>grow &dash; Volume automatically grows when the amount of used space is above the 'grow_threshold' value.<br>grow_shrink &dash; Volume grows or shrinks in response to the amount of space used.<br>off &dash; Autosizing of the volume is disabled.
   */
  @JsonAdapter(ModeEnum.Adapter.class)
  public enum ModeEnum {
    /**
     * Jackson uses the constant names, so they must stay the same as the wire strings.
     */
    off("off"),
    grow("grow"),
    grow_shrink("grow_shrink");

    private String value;

    ModeEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Unknown or null text returns null, so an unexpected mode reads as an unset field.
     */
    public static ModeEnum fromValue(String text) {
      for (ModeEnum b : ModeEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }

    public static class Adapter extends TypeAdapter<ModeEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final ModeEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public ModeEnum read(final JsonReader jsonReader) throws IOException {
        // nextString also accepts a JSON number and returns its text, which then finds no match
        // and yields null.
        String value = jsonReader.nextString();
        return ModeEnum.fromValue(String.valueOf(value));
      }
    }
  }

  @SerializedName("mode")
  private ModeEnum mode = null;

  @JsonProperty("shrink_threshold")
  
  @SerializedName("shrink_threshold")
  private Integer shrinkThreshold = null;

  /**
   * The threshold is a percentage of space.size. Example: with grow_threshold 90 and
   * shrink_threshold 50 on a 100 GiB volume, the volume grows once more than 90 GiB is used, and
   * in grow_shrink mode shrinks once less than 50 GiB is used. grow must be above shrink; this
   * class does not enforce it.
   */
  public VolumeAutosize growThreshold(Integer growThreshold) {
    this.growThreshold = growThreshold;
    return this;
  }

   /**
   * Used space threshold size, in percentage, for the automatic growth of the volume. When the amount of used space in the volume becomes greater than this threhold, the volume automatically grows unless it has reached the maximum size. The volume grows when 'space.used' is greater than this percent of 'space.size'. The 'grow_threshold' size cannot be less than or equal to the 'shrink_threshold' size..
   * @return growThreshold
  **/
  @ApiModelProperty(value = "Used space threshold size, in percentage, for the automatic growth of the volume. When the amount of used space in the volume becomes greater than this threhold, the volume automatically grows unless it has reached the maximum size. The volume grows when 'space.used' is greater than this percent of 'space.size'. The 'grow_threshold' size cannot be less than or equal to the 'shrink_threshold' size..")
  public Integer getGrowThreshold() {
    return growThreshold;
  }

  public void setGrowThreshold(Integer growThreshold) {
    this.growThreshold = growThreshold;
  }

  public VolumeAutosize maximum(Long maximum) {
    this.maximum = maximum;
    return this;
  }

   /**
   * Maximum size in bytes up to which a volume grows automatically. This size cannot be less than the current volume size, or less than or equal to the minimum size of volume.
   * @return maximum
  **/
  @ApiModelProperty(value = "Maximum size in bytes up to which a volume grows automatically. This size cannot be less than the current volume size, or less than or equal to the minimum size of volume.")
  public Long getMaximum() {
    return maximum;
  }

  public void setMaximum(Long maximum) {
    this.maximum = maximum;
  }

  public VolumeAutosize minimum(Long minimum) {
    this.minimum = minimum;
    return this;
  }

   /**
   * Minimum size in bytes up to which the volume shrinks automatically. This size cannot be greater than or equal to the maximum size of volume.
   * @return minimum
  **/
  @ApiModelProperty(value = "Minimum size in bytes up to which the volume shrinks automatically. This size cannot be greater than or equal to the maximum size of volume.")
  public Long getMinimum() {
    return minimum;
  }

  public void setMinimum(Long minimum) {
    this.minimum = minimum;
  }

  public VolumeAutosize mode(ModeEnum mode) {
    this.mode = mode;
    return this;
  }

   /**
   * Autosize mode for the volume.<br>grow &dash; Volume automatically grows when the amount of used space is above the 'grow_threshold' value.<br>grow_shrink &dash; Volume grows or shrinks in response to the amount of space used.<br>off &dash; Autosizing of the volume is disabled.
   * @return mode
  **/
  @ApiModelProperty(value = "Autosize mode for the volume.<br>grow &dash; Volume automatically grows when the amount of used space is above the 'grow_threshold' value.<br>grow_shrink &dash; Volume grows or shrinks in response to the amount of space used.<br>off &dash; Autosizing of the volume is disabled.")
  public ModeEnum getMode() {
    return mode;
  }

  public void setMode(ModeEnum mode) {
    this.mode = mode;
  }

  /**
   * Only grow_shrink mode acts on this value, going by the mode descriptions above.
   */
  public VolumeAutosize shrinkThreshold(Integer shrinkThreshold) {
    this.shrinkThreshold = shrinkThreshold;
    return this;
  }

   /**
   * Used space threshold size, in percentage, for the automatic shrinkage of the volume.  When the amount of used space in the volume drops below this threshold, the volume automatically shrinks unless it has reached the minimum size. The volume shrinks when the 'space.used' is less than the 'shrink_threshold' percent of 'space.size'. The 'shrink_threshold' size cannot be greater than or equal to the 'grow_threshold' size.
   * @return shrinkThreshold
  **/
  @ApiModelProperty(value = "Used space threshold size, in percentage, for the automatic shrinkage of the volume.  When the amount of used space in the volume drops below this threshold, the volume automatically shrinks unless it has reached the minimum size. The volume shrinks when the 'space.used' is less than the 'shrink_threshold' percent of 'space.size'. The 'shrink_threshold' size cannot be greater than or equal to the 'grow_threshold' size.")
  public Integer getShrinkThreshold() {
    return shrinkThreshold;
  }

  public void setShrinkThreshold(Integer shrinkThreshold) {
    this.shrinkThreshold = shrinkThreshold;
  }


  /**
   * getClass() is compared, so subclasses never match. equals and hashCode must list the same five
   * fields.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VolumeAutosize volumeAutosize = (VolumeAutosize) o;
    return Objects.equals(this.growThreshold, volumeAutosize.growThreshold) &&
        Objects.equals(this.maximum, volumeAutosize.maximum) &&
        Objects.equals(this.minimum, volumeAutosize.minimum) &&
        Objects.equals(this.mode, volumeAutosize.mode) &&
        Objects.equals(this.shrinkThreshold, volumeAutosize.shrinkThreshold);
  }

  @Override
  public int hashCode() {
    return Objects.hash(growThreshold, maximum, minimum, mode, shrinkThreshold);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VolumeAutosize {\n");
    
    sb.append("    growThreshold: ").append(toIndentedString(growThreshold)).append("\n");
    sb.append("    maximum: ").append(toIndentedString(maximum)).append("\n");
    sb.append("    minimum: ").append(toIndentedString(minimum)).append("\n");
    sb.append("    mode: ").append(toIndentedString(mode)).append("\n");
    sb.append("    shrinkThreshold: ").append(toIndentedString(shrinkThreshold)).append("\n");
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
    // Indents every line after the first by four spaces so nested output stays aligned.
    return o.toString().replace("\n", "\n    ");
  }

}
