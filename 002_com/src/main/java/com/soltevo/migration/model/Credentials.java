/*
 * Holds a username, password and hostname that Jackson reads from and writes to JSON. Its fluent
 * methods set a value and return the same instance so calls can be chained, and equality and
 * hashing are based on all three values.
 */
package com.soltevo.migration.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class Credentials   {
  @JsonProperty("uva_username")
  private String uvaUsername;

  @JsonProperty("uva_password")
  private String uvaPassword;

  /**
   * Bound to the key "uva-hostname" with a hyphen, while the two keys above use underscores, so an
   * incoming payload must use each spelling exactly or the field stays null.
   */
  @JsonProperty("uva-hostname")
  private String uvaHostname;

  /**
   * Assigns and then returns this, so calls chain, e.g. new
   * Credentials().uvaUsername(u).uvaPassword(p).uvaHostname(h) yields one object with all three
   * set.
   */
  public Credentials uvaUsername(String uvaUsername) {
    this.uvaUsername = uvaUsername;
    return this;
  }

   /**
   * Get uvaUsername
   * @return uvaUsername
  **/
  @ApiModelProperty(value = "")
  public String getUvaUsername() {
    return uvaUsername;
  }

  public void setUvaUsername(String uvaUsername) {
    this.uvaUsername = uvaUsername;
  }

  public Credentials uvaPassword(String uvaPassword) {
    this.uvaPassword = uvaPassword;
    return this;
  }

   /**
   * Get uvaPassword
   * @return uvaPassword
  **/
  @ApiModelProperty(value = "")
  public String getUvaPassword() {
    return uvaPassword;
  }

  public void setUvaPassword(String uvaPassword) {
    this.uvaPassword = uvaPassword;
  }

  public Credentials uvaHostname(String uvaHostname) {
    this.uvaHostname = uvaHostname;
    return this;
  }

   /**
   * Get uvaHostname
   * @return uvaHostname
  **/
  @ApiModelProperty(value = "")
  public String getUvaHostname() {
    return uvaHostname;
  }

  public void setUvaHostname(String uvaHostname) {
    this.uvaHostname = uvaHostname;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // The exact-class comparison means an instance of a subclass never equals a Credentials, even
    // when all three values match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Credentials credentials = (Credentials) o;
    // Objects.equals treats two nulls as equal, so two instances with every field unset compare
    // equal; hashCode hashes the same three fields so equal objects get equal hashes.
    return Objects.equals(this.uvaUsername, credentials.uvaUsername) &&
        Objects.equals(this.uvaPassword, credentials.uvaPassword) &&
        Objects.equals(this.uvaHostname, credentials.uvaHostname);
  }

  @Override
  public int hashCode() {
    return Objects.hash(uvaUsername, uvaPassword, uvaHostname);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Credentials {\n");
    
    sb.append("    uvaUsername: ").append(toIndentedString(uvaUsername)).append("\n");
    sb.append("    uvaPassword: ").append(toIndentedString(uvaPassword)).append("\n");
    sb.append("    uvaHostname: ").append(toIndentedString(uvaHostname)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the word null instead of causing an exception.
    if (o == null) {
      return "null";
    }
    // Each embedded newline gains four spaces after it, so a value "a\nb" prints as "a\n    b" and
    // its second line lines up under the label.
    return o.toString().replace("\n", "\n    ");
  }
}
