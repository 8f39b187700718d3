/*
 * Carries appliance settings as a mutable JSON object: an OTV version string, a log level, a
 * migration switch, and nested VASA provider and sra sections whose content lives in their own
 * classes. Each property can be set through a fluent method that returns this for chaining or
 * through a plain setter. Jackson maps each property to a snake_case name such as log_level. No
 * field has a default, so every property stays null until set, and equals, hashCode and toString
 * each cover all five fields.
 */
package com.soltevo.vasa.provider.externalservice.commons.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Holds configurable variables for OTV and VASA provider.
 */
@JsonPropertyOrder({
  // Jackson writes the five properties in this listed order, which follows field declaration order
  // rather than alphabetical order.
  CommonsApplianceConfiguration.JSON_PROPERTY_OTV_VERSION,
  CommonsApplianceConfiguration.JSON_PROPERTY_LOG_LEVEL,
  CommonsApplianceConfiguration.JSON_PROPERTY_ENABLE_MIGRATION,
  CommonsApplianceConfiguration.JSON_PROPERTY_VASA_PROVIDER,
  CommonsApplianceConfiguration.JSON_PROPERTY_SRA
})
public class CommonsApplianceConfiguration {
  // Each wire name is a public constant so the property-order list and the getter annotations
  // refer to the same string.
  public static final String JSON_PROPERTY_OTV_VERSION = "otv_version";
  private String otvVersion;

  public static final String JSON_PROPERTY_LOG_LEVEL = "log_level";
  private String logLevel;

  public static final String JSON_PROPERTY_ENABLE_MIGRATION = "enable_migration";
  // Uses Boolean rather than boolean, so the setting has three states: true, false, or null when
  // unset. Auto-unboxing a null from getEnableMigration into a boolean throws
  // NullPointerException.
  private Boolean enableMigration;

  public static final String JSON_PROPERTY_VASA_PROVIDER = "vasa_provider";
  private CommonsApplianceConfigurationVasa vasaProvider;

  public static final String JSON_PROPERTY_SRA = "sra";
  private CommonsApplianceConfigurationSra sra;

  // Jackson needs this no-argument constructor to create an instance before calling the setter for
  // each property it reads.
  public CommonsApplianceConfiguration() { 
  }

  public CommonsApplianceConfiguration otvVersion(String otvVersion) {
    this.otvVersion = otvVersion;
    return this;
  }

   /**
   * Read only field - current version of OTV
   * @return otvVersion
  **/
  @Nullable
  @ApiModelProperty(example = "2022.05.19", value = "Read only field - current version of OTV")
  @JsonProperty(JSON_PROPERTY_OTV_VERSION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getOtvVersion() {
    return otvVersion;
  }

  public void setOtvVersion(String otvVersion) {
    this.otvVersion = otvVersion;
  }

  public CommonsApplianceConfiguration logLevel(String logLevel) {
    this.logLevel = logLevel;
    return this;
  }

   /**
   * Log Level for overall appliance services.
   * @return logLevel
  **/
  @Nullable
  @ApiModelProperty(example = "info", value = "Log Level for overall appliance services.")
  @JsonProperty(JSON_PROPERTY_LOG_LEVEL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getLogLevel() {
    return logLevel;
  }

  public void setLogLevel(String logLevel) {
    this.logLevel = logLevel;
  }

  public CommonsApplianceConfiguration enableMigration(Boolean enableMigration) {
    this.enableMigration = enableMigration;
    return this;
  }

   /**
   * This field enables/disables migration service
   * @return enableMigration
  **/
  @Nullable
  @ApiModelProperty(example = "false", value = "This field enables/disables migration service")
  @JsonProperty(JSON_PROPERTY_ENABLE_MIGRATION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getEnableMigration() {
    return enableMigration;
  }

  public void setEnableMigration(Boolean enableMigration) {
    this.enableMigration = enableMigration;
  }

  // Stores the nested object by reference, so later changes made through its own setters are also
  // seen through this configuration.
  public CommonsApplianceConfiguration vasaProvider(CommonsApplianceConfigurationVasa vasaProvider) {
    this.vasaProvider = vasaProvider;
    return this;
  }

   /**
   * Get vasaProvider
   * @return vasaProvider
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_VASA_PROVIDER)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public CommonsApplianceConfigurationVasa getVasaProvider() {
    return vasaProvider;
  }

  public void setVasaProvider(CommonsApplianceConfigurationVasa vasaProvider) {
    this.vasaProvider = vasaProvider;
  }

  public CommonsApplianceConfiguration sra(CommonsApplianceConfigurationSra sra) {
    this.sra = sra;
    return this;
  }

   /**
   * Get sra
   * @return sra
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SRA)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public CommonsApplianceConfigurationSra getSra() {
    return sra;
  }

  public void setSra(CommonsApplianceConfigurationSra sra) {
    this.sra = sra;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass, so a subclass instance never equals a CommonsApplianceConfiguration, even
    // with identical fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CommonsApplianceConfiguration commonsApplianceConfiguration = (CommonsApplianceConfiguration) o;
    // Fields compare through Objects.equals, so two unset (null) fields match and nested sections
    // compare through their own equals methods.
    return Objects.equals(this.otvVersion, commonsApplianceConfiguration.otvVersion) &&
        Objects.equals(this.logLevel, commonsApplianceConfiguration.logLevel) &&
        Objects.equals(this.enableMigration, commonsApplianceConfiguration.enableMigration) &&
        Objects.equals(this.vasaProvider, commonsApplianceConfiguration.vasaProvider) &&
        Objects.equals(this.sra, commonsApplianceConfiguration.sra);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the five fields that equals uses, so equal configurations always get equal
    // hash codes.
    return Objects.hash(otvVersion, logLevel, enableMigration, vasaProvider, sra);
  }

  // Nested vasaProvider and sra values go through toIndentedString so their own multi-line output
  // sits indented under the field label.
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CommonsApplianceConfiguration {\n");
    sb.append("    otvVersion: ").append(toIndentedString(otvVersion)).append("\n");
    sb.append("    logLevel: ").append(toIndentedString(logLevel)).append("\n");
    sb.append("    enableMigration: ").append(toIndentedString(enableMigration)).append("\n");
    sb.append("    vasaProvider: ").append(toIndentedString(vasaProvider)).append("\n");
    sb.append("    sra: ").append(toIndentedString(sra)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Unset fields print as null rather than throwing.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first of a nested value by four more spaces, so a two-line
    // nested dump keeps its second line one level deeper.
    return o.toString().replace("\n", "\n    ");
  }

}
