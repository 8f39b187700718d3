/*
 * Holds a set of optional settings (an enabled flag, six batch sizes, a timeout and three sleep
 * values) that Jackson reads from and writes to JSON under snake_case keys. Each field has a
 * fluent method that sets it and returns the same instance for chaining. Each field also has a
 * getter carrying the Jackson and Swagger annotations, and a plain setter in JavaBean form. The
 * JSON key constants are shared by the property-order list and the getter annotations, so one
 * string fixes both a field's key and its place in the output. equals, hashCode and toString all
 * cover the same eleven fields, and toString passes each value through toIndentedString.
 */
package com.soltevo.vasa.provider.externalservice.commons.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Jackson writes properties in this listed order rather than its default ordering; a property
 * added to the class but left out of this list is still written, only after the listed ones.
 */
@JsonPropertyOrder({CommonsApplianceConfigurationSra.JSON_PROPERTY_ENABLED,
  CommonsApplianceConfigurationSra.JSON_PROPERTY_SYNC_ONCE_BATCH_SIZE,
  CommonsApplianceConfigurationSra.JSON_PROPERTY_TEST_FAILOVER_BATCH_SIZE,
  CommonsApplianceConfigurationSra.JSON_PROPERTY_FAILOVER_BATCH_SIZE,
  CommonsApplianceConfigurationSra.JSON_PROPERTY_RESTORE_BATCH_SIZE,
  CommonsApplianceConfigurationSra.JSON_PROPERTY_REPROTECT_BATCH_SIZE,
  CommonsApplianceConfigurationSra.JSON_PROPERTY_BATCH_SIZE,
  CommonsApplianceConfigurationSra.JSON_PROPERTY_ONTAP_TIMEOUT,
  CommonsApplianceConfigurationSra.JSON_PROPERTY_VOLUME_CREATE_TIME_TO_SLEEP,
  CommonsApplianceConfigurationSra.JSON_PROPERTY_LUN_MAP_TIME_TO_SLEEP,
  CommonsApplianceConfigurationSra.JSON_PROPERTY_EXPORT_POLICY_TIME_TO_SLEEP})
public class CommonsApplianceConfigurationSra {
  // Each JSON_PROPERTY_ constant is the wire key for the field beneath it and is used both in the
  // order list above and in the getter's JsonProperty, so changing the string renames the key in
  // both places at once.
  public static final String JSON_PROPERTY_ENABLED = "enabled";
  // Boxed Boolean rather than boolean, so a JSON document without this key leaves the field null,
  // and a missing value can be told apart from an explicit false.
  private Boolean enabled;

  public static final String JSON_PROPERTY_SYNC_ONCE_BATCH_SIZE = "sync_once_batch_size";
  // Like every Integer field here, this stays null when the key is absent, so a caller must check
  // for null before unboxing or doing arithmetic, or a NullPointerException follows.
  private Integer syncOnceBatchSize;

  public static final String JSON_PROPERTY_TEST_FAILOVER_BATCH_SIZE = "test_failover_batch_size";
  private Integer testFailoverBatchSize;

  public static final String JSON_PROPERTY_FAILOVER_BATCH_SIZE = "failover_batch_size";
  private Integer failoverBatchSize;

  public static final String JSON_PROPERTY_RESTORE_BATCH_SIZE = "restore_batch_size";
  private Integer restoreBatchSize;

  public static final String JSON_PROPERTY_REPROTECT_BATCH_SIZE = "reprotect_batch_size";
  private Integer reprotectBatchSize;

  public static final String JSON_PROPERTY_BATCH_SIZE = "batch_size";
  private Integer batchSize;

  public static final String JSON_PROPERTY_ONTAP_TIMEOUT = "ontap_timeout";
  private Integer ontapTimeout;

  public static final String JSON_PROPERTY_VOLUME_CREATE_TIME_TO_SLEEP = "volume_create_time_to_sleep";
  private Integer volumeCreateTimeToSleep;

  public static final String JSON_PROPERTY_LUN_MAP_TIME_TO_SLEEP = "lun_map_time_to_sleep";
  private Integer lunMapTimeToSleep;

  public static final String JSON_PROPERTY_EXPORT_POLICY_TIME_TO_SLEEP = "export_policy_time_to_sleep";
  private Integer exportPolicyTimeToSleep;

  // Assigns and returns this so calls can chain, e.g. new
  // CommonsApplianceConfigurationSra().enabled(true).batchSize(100) yields one instance with two
  // fields set and the other nine null.
  public CommonsApplianceConfigurationSra enabled(Boolean enabled) {
    this.enabled = enabled;
    return this;
  }

   /**
   * Read only field - Indicates if sra is enabled/disabled
   * @return enabled
  */
  @Nullable
  @ApiModelProperty(example = "true", value = "Read only field - Indicates if sra is enabled/disabled")
  @JsonProperty(JSON_PROPERTY_ENABLED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getEnabled() {
    // Returns the stored value as is; null means the key was absent from the parsed JSON or the
    // field was never set.
    return enabled;
  }

  // Void JavaBean-style setter that writes the same field as enabled(Boolean); use it where a
  // framework expects setX, and the fluent form where chaining is wanted.
  public void setEnabled(Boolean enabled) {
    this.enabled = enabled;
  }

  public CommonsApplianceConfigurationSra syncOnceBatchSize(Integer syncOnceBatchSize) {
    this.syncOnceBatchSize = syncOnceBatchSize;
    return this;
  }

   /**
   * Get syncOnceBatchSize
   * @return syncOnceBatchSize
  */
  @Nullable
  @ApiModelProperty(example = "25", value = "")
  @JsonProperty(JSON_PROPERTY_SYNC_ONCE_BATCH_SIZE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Integer getSyncOnceBatchSize() {
    return syncOnceBatchSize;
  }

  public void setSyncOnceBatchSize(Integer syncOnceBatchSize) {
    this.syncOnceBatchSize = syncOnceBatchSize;
  }

  public CommonsApplianceConfigurationSra testFailoverBatchSize(Integer testFailoverBatchSize) {
    this.testFailoverBatchSize = testFailoverBatchSize;
    return this;
  }

   /**
   * Get testFailoverBatchSize
   * @return testFailoverBatchSize
  */
  @Nullable
  @ApiModelProperty(example = "25", value = "")
  @JsonProperty(JSON_PROPERTY_TEST_FAILOVER_BATCH_SIZE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Integer getTestFailoverBatchSize() {
    return testFailoverBatchSize;
  }

  public void setTestFailoverBatchSize(Integer testFailoverBatchSize) {
    this.testFailoverBatchSize = testFailoverBatchSize;
  }

  public CommonsApplianceConfigurationSra failoverBatchSize(Integer failoverBatchSize) {
    this.failoverBatchSize = failoverBatchSize;
    return this;
  }

   /**
   * Get failoverBatchSize
   * @return failoverBatchSize
  */
  @Nullable
  @ApiModelProperty(example = "25", value = "")
  @JsonProperty(JSON_PROPERTY_FAILOVER_BATCH_SIZE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Integer getFailoverBatchSize() {
    return failoverBatchSize;
  }

  public void setFailoverBatchSize(Integer failoverBatchSize) {
    this.failoverBatchSize = failoverBatchSize;
  }

  public CommonsApplianceConfigurationSra restoreBatchSize(Integer restoreBatchSize) {
    this.restoreBatchSize = restoreBatchSize;
    return this;
  }

   /**
   * Get restoreBatchSize
   * @return restoreBatchSize
  */
  @Nullable
  @ApiModelProperty(example = "25", value = "")
  @JsonProperty(JSON_PROPERTY_RESTORE_BATCH_SIZE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Integer getRestoreBatchSize() {
    return restoreBatchSize;
  }

  public void setRestoreBatchSize(Integer restoreBatchSize) {
    this.restoreBatchSize = restoreBatchSize;
  }

  public CommonsApplianceConfigurationSra reprotectBatchSize(Integer reprotectBatchSize) {
    this.reprotectBatchSize = reprotectBatchSize;
    return this;
  }

   /**
   * Get reprotectBatchSize
   * @return reprotectBatchSize
  */
  @Nullable
  @ApiModelProperty(example = "25", value = "")
  @JsonProperty(JSON_PROPERTY_REPROTECT_BATCH_SIZE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Integer getReprotectBatchSize() {
    return reprotectBatchSize;
  }

  public void setReprotectBatchSize(Integer reprotectBatchSize) {
    this.reprotectBatchSize = reprotectBatchSize;
  }

  // batchSize is a separate field from the five per-operation batch sizes above; nothing in this
  // class links them or falls back from one to another when a value is null.
  public CommonsApplianceConfigurationSra batchSize(Integer batchSize) {
    this.batchSize = batchSize;
    return this;
  }

   /**
   * Get batchSize
   * @return batchSize
  */
  @Nullable
  @ApiModelProperty(example = "100", value = "")
  @JsonProperty(JSON_PROPERTY_BATCH_SIZE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Integer getBatchSize() {
    return batchSize;
  }

  public void setBatchSize(Integer batchSize) {
    this.batchSize = batchSize;
  }

  // No range checks happen anywhere in this class: zero, negative or very large timeout and sleep
  // values are stored and serialized exactly as given.
  public CommonsApplianceConfigurationSra ontapTimeout(Integer ontapTimeout) {
    this.ontapTimeout = ontapTimeout;
    return this;
  }

   /**
   * Get ontapTimeout
   * @return ontapTimeout
  */
  @Nullable
  @ApiModelProperty(example = "30", value = "")
  @JsonProperty(JSON_PROPERTY_ONTAP_TIMEOUT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Integer getOntapTimeout() {
    return ontapTimeout;
  }

  public void setOntapTimeout(Integer ontapTimeout) {
    this.ontapTimeout = ontapTimeout;
  }

  // The three sleep settings hold whatever Integer the JSON carries; this class applies no unit
  // and does no conversion, so the Swagger examples 2000 and 5000 pass through unchanged.
  public CommonsApplianceConfigurationSra volumeCreateTimeToSleep(Integer volumeCreateTimeToSleep) {
    this.volumeCreateTimeToSleep = volumeCreateTimeToSleep;
    return this;
  }

   /**
   * Get volumeCreateTimeToSleep
   * @return volumeCreateTimeToSleep
  */
  @Nullable
  @ApiModelProperty(example = "2000", value = "")
  @JsonProperty(JSON_PROPERTY_VOLUME_CREATE_TIME_TO_SLEEP)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Integer getVolumeCreateTimeToSleep() {
    return volumeCreateTimeToSleep;
  }

  public void setVolumeCreateTimeToSleep(Integer volumeCreateTimeToSleep) {
    this.volumeCreateTimeToSleep = volumeCreateTimeToSleep;
  }

  public CommonsApplianceConfigurationSra lunMapTimeToSleep(Integer lunMapTimeToSleep) {
    this.lunMapTimeToSleep = lunMapTimeToSleep;
    return this;
  }

   /**
   * Get lunMapTimeToSleep
   * @return lunMapTimeToSleep
  */
  @Nullable
  @ApiModelProperty(example = "5000", value = "")
  @JsonProperty(JSON_PROPERTY_LUN_MAP_TIME_TO_SLEEP)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Integer getLunMapTimeToSleep() {
    return lunMapTimeToSleep;
  }

  public void setLunMapTimeToSleep(Integer lunMapTimeToSleep) {
    this.lunMapTimeToSleep = lunMapTimeToSleep;
  }

  public CommonsApplianceConfigurationSra exportPolicyTimeToSleep(Integer exportPolicyTimeToSleep) {
    this.exportPolicyTimeToSleep = exportPolicyTimeToSleep;
    return this;
  }

   /**
   * Get exportPolicyTimeToSleep
   * @return exportPolicyTimeToSleep
  */
  @Nullable
  @ApiModelProperty(example = "5000", value = "")
  @JsonProperty(JSON_PROPERTY_EXPORT_POLICY_TIME_TO_SLEEP)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Integer getExportPolicyTimeToSleep() {
    return exportPolicyTimeToSleep;
  }

  public void setExportPolicyTimeToSleep(Integer exportPolicyTimeToSleep) {
    this.exportPolicyTimeToSleep = exportPolicyTimeToSleep;
  }


  // Compares with getClass rather than instanceof, so a subclass instance is never equal to a
  // plain instance even when all eleven fields match; reference equality short-circuits first.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CommonsApplianceConfigurationSra commonsApplianceConfigurationSra = (CommonsApplianceConfigurationSra) o;
    // Objects.equals treats two nulls as equal. For example, two instances with enabled true and
    // every other field null are equal, but setting batchSize to 100 on only one of them makes
    // this return false.
    return Objects.equals(this.enabled, commonsApplianceConfigurationSra.enabled) &&
        Objects.equals(this.syncOnceBatchSize, commonsApplianceConfigurationSra.syncOnceBatchSize) &&
        Objects.equals(this.testFailoverBatchSize, commonsApplianceConfigurationSra.testFailoverBatchSize) &&
        Objects.equals(this.failoverBatchSize, commonsApplianceConfigurationSra.failoverBatchSize) &&
        Objects.equals(this.restoreBatchSize, commonsApplianceConfigurationSra.restoreBatchSize) &&
        Objects.equals(this.reprotectBatchSize, commonsApplianceConfigurationSra.reprotectBatchSize) &&
        Objects.equals(this.batchSize, commonsApplianceConfigurationSra.batchSize) &&
        Objects.equals(this.ontapTimeout, commonsApplianceConfigurationSra.ontapTimeout) &&
        Objects.equals(this.volumeCreateTimeToSleep, commonsApplianceConfigurationSra.volumeCreateTimeToSleep) &&
        Objects.equals(this.lunMapTimeToSleep, commonsApplianceConfigurationSra.lunMapTimeToSleep) &&
        Objects.equals(this.exportPolicyTimeToSleep, commonsApplianceConfigurationSra.exportPolicyTimeToSleep);
  }

  @Override
  public int hashCode() {
    // Hashes the same eleven fields that equals compares, so equal objects always get equal hash
    // codes; a field added to equals must be added here too, or hash-based collections will
    // misplace instances.
    return Objects.hash(enabled, syncOnceBatchSize, testFailoverBatchSize, failoverBatchSize, restoreBatchSize, reprotectBatchSize, batchSize, ontapTimeout, volumeCreateTimeToSleep, lunMapTimeToSleep, exportPolicyTimeToSleep);
  }

  @Override
  public String toString() {
    // Produces a header line naming the class, then one line per field indented four spaces, then
    // a closing brace; an unset field prints as the word null.
    StringBuilder sb = new StringBuilder();
    sb.append("class CommonsApplianceConfigurationSra {\n");
    
    sb.append("    enabled: ").append(toIndentedString(enabled)).append("\n");
    sb.append("    syncOnceBatchSize: ").append(toIndentedString(syncOnceBatchSize)).append("\n");
    sb.append("    testFailoverBatchSize: ").append(toIndentedString(testFailoverBatchSize)).append("\n");
    sb.append("    failoverBatchSize: ").append(toIndentedString(failoverBatchSize)).append("\n");
    sb.append("    restoreBatchSize: ").append(toIndentedString(restoreBatchSize)).append("\n");
    sb.append("    reprotectBatchSize: ").append(toIndentedString(reprotectBatchSize)).append("\n");
    sb.append("    batchSize: ").append(toIndentedString(batchSize)).append("\n");
    sb.append("    ontapTimeout: ").append(toIndentedString(ontapTimeout)).append("\n");
    sb.append("    volumeCreateTimeToSleep: ").append(toIndentedString(volumeCreateTimeToSleep)).append("\n");
    sb.append("    lunMapTimeToSleep: ").append(toIndentedString(lunMapTimeToSleep)).append("\n");
    sb.append("    exportPolicyTimeToSleep: ").append(toIndentedString(exportPolicyTimeToSleep)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Returning the literal "null" here keeps an unset field from causing a NullPointerException
    // on o.toString().
    if (o == null) {
      return "null";
    }
    // For example, a value whose toString is "a\nb" becomes "a\n    b", so later lines of a nested
    // object line up under its field label; an Integer or Boolean has no newline and prints
    // unchanged.
    return o.toString().replace("\n", "\n    ");
  }

}
