package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.soltevo.storage.model.AntiRansomwareAttackReport;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.util.List;
import java.util.Objects;

/**
 * Anti-ransomware related information of the volume.
 */
@Schema(description = "Anti-ransomware related information of the volume.")




public class VolumeAntiRansomware {
  /**
   * Probability of a ransomware attack.<br>`none` No files are suspected of ransomware activity.<br>`low` A number of files are suspected of ransomware activity.<br>`moderate` A moderate number of files are suspected of ransomware activity.<br>`high` A large number of files are suspected of ransomware activity.
   */
  @JsonAdapter(AttackProbabilityEnum.Adapter.class)
  public enum AttackProbabilityEnum {
    /**
     * Constant names are the same as their wire strings. Gson goes through the adapter and
     * getValue(), but Jackson has no adapter here and by default writes and reads the enum's
     * name(). Renaming a constant would change Jackson's JSON while Gson's stayed the same.
     */
    none("none"),
    low("low"),
    moderate("moderate"),
    high("high");

    private String value;

    AttackProbabilityEnum(String value) {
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
     * The match is exact and case-sensitive. Text not in the list, and null, both return null
     * rather than throwing, so an unexpected server value shows up as a null field.
     */
    public static AttackProbabilityEnum fromValue(String text) {
      for (AttackProbabilityEnum b : AttackProbabilityEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }

    public static class Adapter extends TypeAdapter<AttackProbabilityEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final AttackProbabilityEnum enumeration) throws IOException {
        // Writes the wire string from getValue(), not the constant name.
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public AttackProbabilityEnum read(final JsonReader jsonReader) throws IOException {
        // nextString also accepts a JSON number and returns its text, so a numeric value reaches
        // fromValue and comes back null. An object or array token throws IllegalStateException.
        Object value = jsonReader.nextString();
        return AttackProbabilityEnum.fromValue(String.valueOf(value));
      }
    }
  }

  @JsonProperty("attack_probability")
  
  @SerializedName("attack_probability")
  private AttackProbabilityEnum attackProbability = null;

  /**
   * This field, attackProbability, dryRunStartTime and suspectFiles have no setter or fluent
   * method. Only a mapper writing the private field during deserialization fills them, so client
   * code treats them as read-only.
   */
  @JsonProperty("attack_reports")
  
  @SerializedName("attack_reports")
  private List<AntiRansomwareAttackReport> attackReports = null;

  /**
   * Jackson reads OffsetDateTime only when its java.time module is registered on the mapper.
   */
  @JsonProperty("dry_run_start_time")
  
  @SerializedName("dry_run_start_time")
  private OffsetDateTime dryRunStartTime = null;

  @JsonProperty("event_log")
  
  @SerializedName("event_log")
  private AntiRansomwareVolumeEventLog eventLog = null;

  @JsonProperty("space")
  
  @SerializedName("space")
  private AntiRansomwareVolumeSpace space = null;

  /**
   * Anti-ransomware state.<br>`disabled` Anti-ransomware monitoring is disabled on the volume.  This is the default state in a POST operation.<br>`disable_in_progress` Anti-ransomware monitoring is being disabled and a cleanup operation is in effect. Valid in GET operation.<br>`dry_run` Anti-ransomware monitoring is enabled in the evaluation mode.<br>`enabled` Anti-ransomware monitoring is active on the volume.<br>`paused` Anti-ransomware monitoring is paused on the volume.<br>`enable_paused` Anti-ransomware monitoring is paused on the volume from its earlier enabled state. Valid in GET operation. <br>`dry_run_paused` Anti-ransomware monitoring is paused on the volume from its earlier dry_run state. Valid in GET operation. <br>For POST, the valid Anti-ransomware states are only `disabled`, `enabled` and `dry_run`, whereas for PATCH, `paused` is also valid along with the three valid states for POST.
   */
  @JsonAdapter(StateEnum.Adapter.class)
  public enum StateEnum {
    /**
     * GET can report any of these states. POST accepts only disabled, enabled and dry_run; PATCH
     * also accepts paused. This class does not check which state is sent.
     */
    disabled("disabled"),
    disable_in_progress("disable_in_progress"),
    dry_run("dry_run"),
    enabled("enabled"),
    paused("paused"),
    enable_paused("enable_paused"),
    dry_run_paused("dry_run_paused");

    private String value;

    StateEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    public static StateEnum fromValue(String text) {
      for (StateEnum b : StateEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }

    public static class Adapter extends TypeAdapter<StateEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final StateEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public StateEnum read(final JsonReader jsonReader) throws IOException {
        Object value = jsonReader.nextString();
        return StateEnum.fromValue(String.valueOf(value));
      }
    }
  }

  @JsonProperty("state")
  
  @SerializedName("state")
  private StateEnum state = null;

  @JsonProperty("surge_as_normal")
  
  @SerializedName("surge_as_normal")
  private Boolean surgeAsNormal = null;

  @JsonProperty("suspect_files")
  
  @SerializedName("suspect_files")
  private List<AntiRansomwareVolumeSuspectFiles> suspectFiles = null;

  @JsonProperty("update_baseline_from_surge")
  
  @SerializedName("update_baseline_from_surge")
  private Boolean updateBaselineFromSurge = null;

  /**
   * Probability of a ransomware attack.<br>`none` No files are suspected of ransomware activity.<br>`low` A number of files are suspected of ransomware activity.<br>`moderate` A moderate number of files are suspected of ransomware activity.<br>`high` A large number of files are suspected of ransomware activity.
   * @return attackProbability
  **/
  @Schema(description = "Probability of a ransomware attack.<br>`none` No files are suspected of ransomware activity.<br>`low` A number of files are suspected of ransomware activity.<br>`moderate` A moderate number of files are suspected of ransomware activity.<br>`high` A large number of files are suspected of ransomware activity.")
  
    public AttackProbabilityEnum getAttackProbability() {
    return attackProbability;
  }



  /**
   * Get attackReports
   * @return attackReports
  **/
  @Schema(description = "")
  
    public List<AntiRansomwareAttackReport> getAttackReports() {
    // Returns the held list itself, not a copy. Changes a caller makes to it show up in this
    // object, in equals and in hashCode.
    return attackReports;
  }



  /**
   * Time when Anti-ransomware monitoring `state` is set to dry-run value for starting evaluation mode.
   * @return dryRunStartTime
  **/
  @Schema(description = "Time when Anti-ransomware monitoring `state` is set to dry-run value for starting evaluation mode.")
  
    public OffsetDateTime getDryRunStartTime() {
    return dryRunStartTime;
  }



  /**
   * Assigns the field and returns this so calls can be chained, e.g. new
   * VolumeAntiRansomware().state(StateEnum.enabled).eventLog(log).
   */
  public VolumeAntiRansomware eventLog(AntiRansomwareVolumeEventLog eventLog) {
    this.eventLog = eventLog;
    return this;
  }

   /**
   * Get eventLog
   * @return eventLog
  **/
  @Schema(description = "")
  
    public AntiRansomwareVolumeEventLog getEventLog() {
    return eventLog;
  }

  public void setEventLog(AntiRansomwareVolumeEventLog eventLog) {
    this.eventLog = eventLog;
  }


  public VolumeAntiRansomware space(AntiRansomwareVolumeSpace space) {
    this.space = space;
    return this;
  }

   /**
   * Get space
   * @return space
  **/
  @Schema(description = "")
  
    public AntiRansomwareVolumeSpace getSpace() {
    return space;
  }

  public void setSpace(AntiRansomwareVolumeSpace space) {
    this.space = space;
  }


  public VolumeAntiRansomware state(StateEnum state) {
    this.state = state;
    return this;
  }

   /**
   * Anti-ransomware state.<br>`disabled` Anti-ransomware monitoring is disabled on the volume.  This is the default state in a POST operation.<br>`disable_in_progress` Anti-ransomware monitoring is being disabled and a cleanup operation is in effect. Valid in GET operation.<br>`dry_run` Anti-ransomware monitoring is enabled in the evaluation mode.<br>`enabled` Anti-ransomware monitoring is active on the volume.<br>`paused` Anti-ransomware monitoring is paused on the volume.<br>`enable_paused` Anti-ransomware monitoring is paused on the volume from its earlier enabled state. Valid in GET operation. <br>`dry_run_paused` Anti-ransomware monitoring is paused on the volume from its earlier dry_run state. Valid in GET operation. <br>For POST, the valid Anti-ransomware states are only `disabled`, `enabled` and `dry_run`, whereas for PATCH, `paused` is also valid along with the three valid states for POST.
   * @return state
  **/
  @Schema(description = "Anti-ransomware state.<br>`disabled` Anti-ransomware monitoring is disabled on the volume.  This is the default state in a POST operation.<br>`disable_in_progress` Anti-ransomware monitoring is being disabled and a cleanup operation is in effect. Valid in GET operation.<br>`dry_run` Anti-ransomware monitoring is enabled in the evaluation mode.<br>`enabled` Anti-ransomware monitoring is active on the volume.<br>`paused` Anti-ransomware monitoring is paused on the volume.<br>`enable_paused` Anti-ransomware monitoring is paused on the volume from its earlier enabled state. Valid in GET operation. <br>`dry_run_paused` Anti-ransomware monitoring is paused on the volume from its earlier dry_run state. Valid in GET operation. <br>For POST, the valid Anti-ransomware states are only `disabled`, `enabled` and `dry_run`, whereas for PATCH, `paused` is also valid along with the three valid states for POST.")
  
    public StateEnum getState() {
    return state;
  }

  public void setState(StateEnum state) {
    this.state = state;
  }


  /**
   * Setting this does not touch updateBaselineFromSurge; the two flags are independent fields and
   * are serialized separately.
   */
  public VolumeAntiRansomware surgeAsNormal(Boolean surgeAsNormal) {
    this.surgeAsNormal = surgeAsNormal;
    return this;
  }

   /**
   * Indicates whether or not to set the surge values as historical values. This field is no longer supported. Use update-baseline-from-surge instead.
   * @return surgeAsNormal
  **/
  @Schema(description = "Indicates whether or not to set the surge values as historical values. This field is no longer supported. Use update-baseline-from-surge instead.")
  
    public Boolean isSurgeAsNormal() {
    return surgeAsNormal;
  }

  public void setSurgeAsNormal(Boolean surgeAsNormal) {
    this.surgeAsNormal = surgeAsNormal;
  }


  /**
   * Get suspectFiles
   * @return suspectFiles
  **/
  @Schema(description = "")
  
    public List<AntiRansomwareVolumeSuspectFiles> getSuspectFiles() {
    return suspectFiles;
  }



  public VolumeAntiRansomware updateBaselineFromSurge(Boolean updateBaselineFromSurge) {
    this.updateBaselineFromSurge = updateBaselineFromSurge;
    return this;
  }

   /**
   * Sets the observed surge value as the new baseline on a volume.
   * @return updateBaselineFromSurge
  **/
  @Schema(description = "Sets the observed surge value as the new baseline on a volume.")
  
    public Boolean isUpdateBaselineFromSurge() {
    return updateBaselineFromSurge;
  }

  public void setUpdateBaselineFromSurge(Boolean updateBaselineFromSurge) {
    this.updateBaselineFromSurge = updateBaselineFromSurge;
  }


  /**
   * getClass() is compared, so an instance never equals an instance of a subclass. Objects.equals
   * treats two nulls as equal, so two empty instances are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VolumeAntiRansomware volumeAntiRansomware = (VolumeAntiRansomware) o;
    return Objects.equals(this.attackProbability, volumeAntiRansomware.attackProbability) &&
        Objects.equals(this.attackReports, volumeAntiRansomware.attackReports) &&
        Objects.equals(this.dryRunStartTime, volumeAntiRansomware.dryRunStartTime) &&
        Objects.equals(this.eventLog, volumeAntiRansomware.eventLog) &&
        Objects.equals(this.space, volumeAntiRansomware.space) &&
        Objects.equals(this.state, volumeAntiRansomware.state) &&
        Objects.equals(this.surgeAsNormal, volumeAntiRansomware.surgeAsNormal) &&
        Objects.equals(this.suspectFiles, volumeAntiRansomware.suspectFiles) &&
        Objects.equals(this.updateBaselineFromSurge, volumeAntiRansomware.updateBaselineFromSurge);
  }

  @Override
  public int hashCode() {
    // Keep this field list the same as the one in equals, or equal objects may hash differently in
    // sets and maps.
    return Objects.hash(attackProbability, attackReports, dryRunStartTime, eventLog, space, state, surgeAsNormal, suspectFiles, updateBaselineFromSurge);
  }


  /**
   * This output is for logs and debugging. Nested objects go through toIndentedString so their
   * lines sit one level deeper.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VolumeAntiRansomware {\n");
    
    sb.append("    attackProbability: ").append(toIndentedString(attackProbability)).append("\n");
    sb.append("    attackReports: ").append(toIndentedString(attackReports)).append("\n");
    sb.append("    dryRunStartTime: ").append(toIndentedString(dryRunStartTime)).append("\n");
    sb.append("    eventLog: ").append(toIndentedString(eventLog)).append("\n");
    sb.append("    space: ").append(toIndentedString(space)).append("\n");
    sb.append("    state: ").append(toIndentedString(state)).append("\n");
    sb.append("    surgeAsNormal: ").append(toIndentedString(surgeAsNormal)).append("\n");
    sb.append("    suspectFiles: ").append(toIndentedString(suspectFiles)).append("\n");
    sb.append("    updateBaselineFromSurge: ").append(toIndentedString(updateBaselineFromSurge)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A missing value prints as the text "null", not as an empty string.
    if (o == null) {
      return "null";
    }
    // Example: a nested "class X {\n    a: 1\n}" becomes "class X {\n        a: 1\n    }", which
    // lines it up under its parent's key.
    return o.toString().replace("\n", "\n    ");
  }

}
