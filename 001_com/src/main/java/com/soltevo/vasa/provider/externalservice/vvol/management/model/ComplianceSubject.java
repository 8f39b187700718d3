/*
 * Pairs a list of vvol UUIDs with one VvolProfile for JSON exchange, under the names vvol_uuids
 * and profile. The list starts null; the first addVvolUuidsItem call creates it, or the fluent
 * method or setter replaces it whole. equals, hashCode and toString use both fields.
 */
package com.soltevo.vasa.provider.externalservice.vvol.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@JsonPropertyOrder(
    value = {ComplianceSubject.JSON_PROPERTY_VVOL_UUIDS, ComplianceSubject.JSON_PROPERTY_PROFILE})
public class ComplianceSubject {
  public static final String JSON_PROPERTY_VVOL_UUIDS = "vvol_uuids";
  // Stays null until it is set or first added to; under equals, a null list and an empty list are
  // different values.
  private List<String> vvolUuids = null;

  public static final String JSON_PROPERTY_PROFILE = "profile";
  private VvolProfile profile;

  public ComplianceSubject vvolUuids(List<String> vvolUuids) {

    this.vvolUuids = vvolUuids;
    return this;
  }

  // Appends to the list already held, creating an ArrayList first if there is none; repeated UUIDs
  // are kept, in the order they were added.
  public ComplianceSubject addVvolUuidsItem(String vvolUuidsItem) {
    if (this.vvolUuids == null) {
      this.vvolUuids = new ArrayList<String>();
    }
    this.vvolUuids.add(vvolUuidsItem);
    return this;
  }

  /**
   * Get vvolUuids
   *
   * @return vvolUuids
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_VVOL_UUIDS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getVvolUuids() {
    return vvolUuids;
  }

  public void setVvolUuids(List<String> vvolUuids) {
    this.vvolUuids = vvolUuids;
  }

  public ComplianceSubject profile(VvolProfile profile) {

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
    return profile;
  }

  public void setProfile(VvolProfile profile) {
    this.profile = profile;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ComplianceSubject complianceSubject = (ComplianceSubject) o;
    // Both fields must match, and the UUID lists are compared in order.
    return Objects.equals(this.vvolUuids, complianceSubject.vvolUuids)
        && Objects.equals(this.profile, complianceSubject.profile);
  }

  @Override
  public int hashCode() {
    return Objects.hash(vvolUuids, profile);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ComplianceSubject {\n");
    sb.append("    vvolUuids: ").append(toIndentedString(vvolUuids)).append("\n");
    sb.append("    profile: ").append(toIndentedString(profile)).append("\n");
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
    // Shifts each later line of a nested value's text four spaces right so a multi-line value
    // lines up under its field.
    return o.toString().replace("\n", "\n    ");
  }
}
