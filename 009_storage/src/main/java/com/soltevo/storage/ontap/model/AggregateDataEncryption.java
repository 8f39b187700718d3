/*
 * Carries two encryption flags of an aggregate as a data object that exposes only getters. Its
 * fields carry both Jackson and Gson annotations, so either library maps the same snake_case keys,
 * and deserialization is what fills them. equals, hashCode and toString all cover both fields.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class AggregateDataEncryption {
  /**
   * Each Boolean stays null when its key is missing, which differs from false; unboxing a null
   * result into boolean throws NullPointerException.
   */
  @JsonProperty("drive_protection_enabled")
  @SerializedName("drive_protection_enabled")
  private Boolean driveProtectionEnabled = null;

  @JsonProperty("software_encryption_enabled")
  @SerializedName("software_encryption_enabled")
  private Boolean softwareEncryptionEnabled = null;

   /**
   * Aggregate uses self-encrypting drives with data protection enabled.
   * @return driveProtectionEnabled
  **/
  @ApiModelProperty("Aggregate uses self-encrypting drives with data protection enabled.")
  public Boolean isDriveProtectionEnabled() {
    return driveProtectionEnabled;
  }

   /**
   * NetApp Aggregate Encryption enabled. All data in the aggregate is encrypted.
   * @return softwareEncryptionEnabled
  **/
  @ApiModelProperty("NetApp Aggregate Encryption enabled. All data in the aggregate is encrypted.")
  public Boolean isSoftwareEncryptionEnabled() {
    return softwareEncryptionEnabled;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // The getClass comparison means subclasses never compare equal to this class; the fields are
    // then compared null-safely.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AggregateDataEncryption aggregateDataEncryption = (AggregateDataEncryption) o;
    return Objects.equals(this.driveProtectionEnabled, aggregateDataEncryption.driveProtectionEnabled) &&
        Objects.equals(this.softwareEncryptionEnabled, aggregateDataEncryption.softwareEncryptionEnabled);
  }

  @Override
  public int hashCode() {
    // Uses the same two fields as equals, so equal objects hash alike.
    return Objects.hash(driveProtectionEnabled, softwareEncryptionEnabled);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AggregateDataEncryption {\n");

    sb.append("    driveProtectionEnabled: ").append(toIndentedString(driveProtectionEnabled)).append("\n");
    sb.append("    softwareEncryptionEnabled: ").append(toIndentedString(softwareEncryptionEnabled)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Null prints as "null", and nested newlines get four spaces of indent.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
