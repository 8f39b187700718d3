/*
 * Models one compliance result as JSON: the vvol UUID it concerns, a VvolProfile, a status string
 * and a mismatch flag, which Jackson maps under the JSON_PROPERTY names. Each field can be set
 * with a plain setter or a chained fluent method and read through a nullable getter. equals,
 * hashCode and toString all cover the same four fields.
 */
package com.soltevo.vasa.provider.externalservice.vvol.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Fixes the order in which the four properties are written; reading accepts any order.
 */
@JsonPropertyOrder(
    value = {
      ComplianceResult.JSON_PROPERTY_VVOL_UUID,
      ComplianceResult.JSON_PROPERTY_PROFILE,
      ComplianceResult.JSON_PROPERTY_STATUS,
      ComplianceResult.JSON_PROPERTY_MISMATCH
    })
public class ComplianceResult {
  public static final String JSON_PROPERTY_VVOL_UUID = "vvol_uuid";
  private String vvolUuid;

  public static final String JSON_PROPERTY_PROFILE = "profile";
  private VvolProfile profile;

  public static final String JSON_PROPERTY_STATUS = "status";
  // Status is a plain string with no fixed set of allowed values here, so any text from the JSON
  // is stored as it is.
  private String status;

  public static final String JSON_PROPERTY_MISMATCH = "mismatch";
  // A boxed Boolean, so it has three states: true, false, and null when the property was absent,
  // null or never set.
  private Boolean mismatch;

  public ComplianceResult vvolUuid(String vvolUuid) {

    this.vvolUuid = vvolUuid;
    return this;
  }

  /**
   * Get vvolUuid
   *
   * @return vvolUuid
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_VVOL_UUID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getVvolUuid() {
    return vvolUuid;
  }

  public void setVvolUuid(String vvolUuid) {
    this.vvolUuid = vvolUuid;
  }

  public ComplianceResult profile(VvolProfile profile) {

    this.profile = profile;
    return this;
  }

  /**
   * Get profile
   *
   * @return profile
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_PROFILE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public VvolProfile getProfile() {
    // Returns the stored profile object itself, so changes made through it alter this result.
    return profile;
  }

  public void setProfile(VvolProfile profile) {
    this.profile = profile;
  }

  public ComplianceResult status(String status) {

    this.status = status;
    return this;
  }

  /**
   * Get status
   *
   * @return status
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_STATUS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public ComplianceResult mismatch(Boolean mismatch) {

    this.mismatch = mismatch;
    return this;
  }

  /**
   * Get mismatch
   *
   * @return mismatch
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_MISMATCH)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getMismatch() {
    return mismatch;
  }

  public void setMismatch(Boolean mismatch) {
    this.mismatch = mismatch;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ComplianceResult complianceResult = (ComplianceResult) o;
    // The profile is compared using VvolProfile's own equals, and a null mismatch does not equal
    // false.
    return Objects.equals(this.vvolUuid, complianceResult.vvolUuid)
        && Objects.equals(this.profile, complianceResult.profile)
        && Objects.equals(this.status, complianceResult.status)
        && Objects.equals(this.mismatch, complianceResult.mismatch);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares, so equal results get equal hashes.
    return Objects.hash(vvolUuid, profile, status, mismatch);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ComplianceResult {\n");
    sb.append("    vvolUuid: ").append(toIndentedString(vvolUuid)).append("\n");
    sb.append("    profile: ").append(toIndentedString(profile)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    mismatch: ").append(toIndentedString(mismatch)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // If a nested value's text, such as the profile's, spans several lines, each later line gets
    // four extra spaces so it stays under its field.
    return o.toString().replace("\n", "\n    ");
  }
}
