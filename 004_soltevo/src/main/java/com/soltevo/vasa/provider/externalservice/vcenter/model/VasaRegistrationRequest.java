/*
 * Request body carrying the four values used to register a provider with vCenter: a provider name,
 * a URL, a user name and a password. Jackson maps them to snake case keys through the
 * JSON_PROPERTY constants. Each field has a chaining method that returns this and a plain setter
 * that writes the same field, and no method checks or trims the values. Equality and hashing span
 * all four fields, so two requests that differ only in one value, such as the password, are
 * unequal.
 */
package com.soltevo.vasa.provider.externalservice.vcenter.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/** Request object used for registering VASA with vCenter */
@ApiModel(description = "Request object used for registering VASA with vCenter")
@JsonPropertyOrder({
  // Fixes the key order in the JSON output to name, URL, user name, then password.
  VasaRegistrationRequest.JSON_PROPERTY_VASA_PROVIDER_NAME,
  VasaRegistrationRequest.JSON_PROPERTY_VASA_URL,
  VasaRegistrationRequest.JSON_PROPERTY_VASA_USERNAME,
  VasaRegistrationRequest.JSON_PROPERTY_VASA_PASSWORD
})
public class VasaRegistrationRequest {
  // Wire name for vasaProviderName; the annotated getter binds the field to this key.
  public static final String JSON_PROPERTY_VASA_PROVIDER_NAME = "vasa_provider_name";
  private String vasaProviderName;

  public static final String JSON_PROPERTY_VASA_URL = "vasa_url";
  private String vasaUrl;

  public static final String JSON_PROPERTY_VASA_USERNAME = "vasa_username";
  private String vasaUsername;

  public static final String JSON_PROPERTY_VASA_PASSWORD = "vasa_password";
  private String vasaPassword;

  // Returns this so a request can be built in one expression, e.g. new
  // VasaRegistrationRequest().vasaProviderName(n).vasaUrl(u).vasaUsername(x).vasaPassword(p).
  public VasaRegistrationRequest vasaProviderName(String vasaProviderName) {

    this.vasaProviderName = vasaProviderName;
    return this;
  }

  /**
   * Get vasaProviderName
   *
   * @return vasaProviderName
   */
  @Nullable
  @ApiModelProperty(example = "Astra-VP", value = "")
  @JsonProperty(JSON_PROPERTY_VASA_PROVIDER_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getVasaProviderName() {
    return vasaProviderName;
  }

  public void setVasaProviderName(String vasaProviderName) {
    this.vasaProviderName = vasaProviderName;
  }

  // The URL is stored exactly as given; no parsing or format check happens here.
  public VasaRegistrationRequest vasaUrl(String vasaUrl) {

    this.vasaUrl = vasaUrl;
    return this;
  }

  /**
   * Get vasaUrl
   *
   * @return vasaUrl
   */
  @Nullable
  @ApiModelProperty(example = "https://10.10.10.10:9083/version.xml", value = "")
  @JsonProperty(JSON_PROPERTY_VASA_URL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getVasaUrl() {
    return vasaUrl;
  }

  public void setVasaUrl(String vasaUrl) {
    this.vasaUrl = vasaUrl;
  }

  // Like the other chaining methods, this accepts null, which leaves the field unset.
  public VasaRegistrationRequest vasaUsername(String vasaUsername) {

    this.vasaUsername = vasaUsername;
    return this;
  }

  /**
   * Get vasaUsername
   *
   * @return vasaUsername
   */
  @Nullable
  @ApiModelProperty(example = "admin", value = "")
  @JsonProperty(JSON_PROPERTY_VASA_USERNAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getVasaUsername() {
    return vasaUsername;
  }

  public void setVasaUsername(String vasaUsername) {
    this.vasaUsername = vasaUsername;
  }

  public VasaRegistrationRequest vasaPassword(String vasaPassword) {

    this.vasaPassword = vasaPassword;
    return this;
  }

  /**
   * Get vasaPassword
   *
   * @return vasaPassword
   */
  @Nullable
  @ApiModelProperty(example = "netapp", value = "")
  @JsonProperty(JSON_PROPERTY_VASA_PASSWORD)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getVasaPassword() {
    return vasaPassword;
  }

  public void setVasaPassword(String vasaPassword) {
    this.vasaPassword = vasaPassword;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The getClass comparison keeps subclasses from equaling this class, so equals stays
    // symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VasaRegistrationRequest vasaRegistrationRequest = (VasaRegistrationRequest) o;
    // Objects.equals treats two nulls as equal, so two empty requests compare equal.
    return Objects.equals(this.vasaProviderName, vasaRegistrationRequest.vasaProviderName)
        && Objects.equals(this.vasaUrl, vasaRegistrationRequest.vasaUrl)
        && Objects.equals(this.vasaUsername, vasaRegistrationRequest.vasaUsername)
        && Objects.equals(this.vasaPassword, vasaRegistrationRequest.vasaPassword);
  }

  @Override
  public int hashCode() {
    // Covers the same four fields as equals, as the hashCode contract requires for use in
    // hash-based collections.
    return Objects.hash(vasaProviderName, vasaUrl, vasaUsername, vasaPassword);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Builds a multi-line text form with one field per line under the class name; unset fields
    // show as null.
    sb.append("class VasaRegistrationRequest {\n");
    sb.append("    vasaProviderName: ").append(toIndentedString(vasaProviderName)).append("\n");
    sb.append("    vasaUrl: ").append(toIndentedString(vasaUrl)).append("\n");
    sb.append("    vasaUsername: ").append(toIndentedString(vasaUsername)).append("\n");
    sb.append("    vasaPassword: ").append(toIndentedString(vasaPassword)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    // Avoids a NullPointerException from o.toString() when a field is unset.
    if (o == null) {
      return "null";
    }
    // Indents continuation lines by four spaces; for example, "x\ny" becomes "x\n    y".
    return o.toString().replace("\n", "\n    ");
  }
}
