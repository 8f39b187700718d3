/*
 * Holds the inputs of a migration request: an address string, a nested credentials object and an
 * optional database password, exchanged as JSON by Jackson in that key order. The first two are
 * marked required and are written even when null, while the password follows the default inclusion
 * rule. The text form masks the password, but equals and hashCode still include it like the other
 * fields, so two requests that differ only in password are unequal.
 */
package com.soltevo.vasa.provider.externalservice.rpvcenters.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Orders the three keys on output; each entry refers to the matching constant, so the key names
 * are kept in one place.
 */
@JsonPropertyOrder({
        VcentersMigrationRequest.JSON_PROPERTY_OTV_IP,
        VcentersMigrationRequest.JSON_PROPERTY_VASA_PROVIDER_CREDENTIALS,
        VcentersMigrationRequest.JSON_PROPERTY_DATABASE_PASSWORD,
})
public class VcentersMigrationRequest {

  public static final String JSON_PROPERTY_OTV_IP = "otv_ip";

  private String otvIp;
  public static final String JSON_PROPERTY_VASA_PROVIDER_CREDENTIALS = "vasa_provider_credentials";

  // Nested object serialized as a JSON object under its own key; its text form comes from its own
  // toString, indented by toIndentedString.
  private VcentersVasaProviderCredentials vasaProviderCredentials;
  public static final String JSON_PROPERTY_DATABASE_PASSWORD = "database_password";
  // Optional and may be null; the getter's annotation leaves its inclusion to the mapper or class
  // defaults.
  private String databasePassword;

  public VcentersMigrationRequest otvIp(String otvIp) {
    this.otvIp = otvIp;
    return this;
  }

   /**
   * IP address of OTV
   * @return otvIp
  **/
  @JsonProperty(JSON_PROPERTY_OTV_IP)
  @JsonInclude(JsonInclude.Include.ALWAYS)
  @ApiModelProperty(example = "10.12.13.45", required = true, value = "IP address of OTV")
  public String getOtvIp() {
    return otvIp;
  }

  public void setOtvIp(String otvIp) {
    this.otvIp = otvIp;
  }

 public VcentersMigrationRequest vasaProviderCredentials(VcentersVasaProviderCredentials vasaProviderCredentials) {
    this.vasaProviderCredentials = vasaProviderCredentials;
    return this;
  }

   /**
   * Get vasaProviderCredentials
   * @return vasaProviderCredentials
  **/
  @JsonProperty(JSON_PROPERTY_VASA_PROVIDER_CREDENTIALS)
  @JsonInclude(JsonInclude.Include.ALWAYS)
  @ApiModelProperty(required = true, value = "")
  public VcentersVasaProviderCredentials getVasaProviderCredentials() {
    return vasaProviderCredentials;
  }

  public void setVasaProviderCredentials(VcentersVasaProviderCredentials vasaProviderCredentials) {
    this.vasaProviderCredentials = vasaProviderCredentials;
  }

  // Sets the password and returns this instance for chaining; the value is kept in this object
  // exactly as given.
  public VcentersMigrationRequest databasePassword(String databasePassword) {
    this.databasePassword = databasePassword;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_DATABASE_PASSWORD)
  @JsonInclude(JsonInclude.Include.USE_DEFAULTS)
  @ApiModelProperty(example = "*******", value = "database_password is mandatory for Migration of classic 9.12 and ahead to NG")
  public String getDatabasePassword() {
    return databasePassword;
  }

  public void setDatabasePassword(String databasePassword) {
    this.databasePassword = databasePassword;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VcentersMigrationRequest vcentersMigrationRequest = (VcentersMigrationRequest) o;
    // All three fields take part, including the password, and each is compared null-safely.
    return Objects.equals(this.otvIp, vcentersMigrationRequest.otvIp) &&
        Objects.equals(this.vasaProviderCredentials, vcentersMigrationRequest.vasaProviderCredentials) &&
            Objects.equals(this.databasePassword, vcentersMigrationRequest.databasePassword);
  }

  @Override
  public int hashCode() {
    return Objects.hash(otvIp, vasaProviderCredentials, databasePassword);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VcentersMigrationRequest {\n");
    
    sb.append("    otvIp: ").append(toIndentedString(otvIp)).append("\n");
    // The credentials' own toString decides what they print; only the password field is masked in
    // this method.
    sb.append("    vasaProviderCredentials: ").append(toIndentedString(vasaProviderCredentials)).append("\n");
    // the password is masked so it never ends up in logs
    sb.append("    databasePassword: ").append(toIndentedString(databasePassword == null ? null : "*******")).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // For the password this receives only the masked placeholder, or null when no password is set,
    // never the real value.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
