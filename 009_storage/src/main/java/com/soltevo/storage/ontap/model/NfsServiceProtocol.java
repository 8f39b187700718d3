/*
 * Holds the NFS protocol settings of a storage service as a mutable bean that Jackson maps to and
 * from snake_case JSON keys such as v3_enabled. Each setting has three methods: a fluent method
 * that returns this for chaining, a plain setter and a getter. The two feature groups are nested
 * objects of the v4.0 and v4.1 feature classes, and toIndentedString indents their toString output
 * inside this one's. equals, hashCode and toString all cover the same eight fields.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class NfsServiceProtocol {
	
  /**
   * The field initializers act as defaults. A JSON body that omits a key leaves the value below in
   * place, but an explicit JSON null replaces it, so any of these Boolean fields may still be null
   * when read.
   */
  @JsonProperty("v3_64bit_identifiers_enabled")
  private Boolean v364bitIdentifiersEnabled = false;

  @JsonProperty("v3_enabled")
  private Boolean v3Enabled = true;

  @JsonProperty("v40_enabled")
  private Boolean v40Enabled = false;

  /**
   * Null until it is set, because unlike the Boolean flags it has no default object. Callers must
   * check for null before reading v4.0 feature flags, and toString prints it as null.
   */
  @JsonProperty("v40_features")
  private NfsServiceProtocolV40Features v40Features = null;

  @JsonProperty("v41_enabled")
  private Boolean v41Enabled = false;

  @JsonProperty("v41_features")
  private NfsServiceProtocolV41Features v41Features = null;

  @JsonProperty("v4_64bit_identifiers_enabled")
  private Boolean v464bitIdentifiersEnabled = true;

  /**
   * A non-null default string. A null or empty value passed to the setter or fluent method is
   * stored as given, since neither checks it.
   */
  @JsonProperty("v4_id_domain")
  private String v4IdDomain = "defaultv4iddomain.com";

  /**
   * Fluent form of setV364bitIdentifiersEnabled: it does the same assignment but returns this so
   * calls chain, e.g. new NfsServiceProtocol().v3Enabled(false).v41Enabled(true).
   */
  public NfsServiceProtocol v364bitIdentifiersEnabled(Boolean v364bitIdentifiersEnabled) {
    this.v364bitIdentifiersEnabled = v364bitIdentifiersEnabled;
    return this;
  }

   /**
   * Specifies whether 64-bit support for NFSv3 FSIDs and file IDs is enabled.
   * @return v364bitIdentifiersEnabled
  **/
  @ApiModelProperty("Specifies whether 64-bit support for NFSv3 FSIDs and file IDs is enabled.")
  public Boolean isV364bitIdentifiersEnabled() {
    // Returns the boxed Boolean, so a null that came from JSON reaches the caller, and unboxing it
    // into a plain boolean throws NullPointerException.
    return v364bitIdentifiersEnabled;
  }

  public void setV364bitIdentifiersEnabled(Boolean v364bitIdentifiersEnabled) {
    this.v364bitIdentifiersEnabled = v364bitIdentifiersEnabled;
  }

  public NfsServiceProtocol v3Enabled(Boolean v3Enabled) {
    this.v3Enabled = v3Enabled;
    return this;
  }

   /**
   * Specifies whether NFSv3 protocol is enabled.
   * @return v3Enabled
  **/
  @ApiModelProperty("Specifies whether NFSv3 protocol is enabled.")
  public Boolean isV3Enabled() {
    return v3Enabled;
  }

  public void setV3Enabled(Boolean v3Enabled) {
    this.v3Enabled = v3Enabled;
  }

  public NfsServiceProtocol v40Enabled(Boolean v40Enabled) {
    this.v40Enabled = v40Enabled;
    return this;
  }

   /**
   * Specifies whether NFSv4.0 protocol is enabled.
   * @return v40Enabled
  **/
  @ApiModelProperty("Specifies whether NFSv4.0 protocol is enabled.")
  public Boolean isV40Enabled() {
    return v40Enabled;
  }

  public void setV40Enabled(Boolean v40Enabled) {
    this.v40Enabled = v40Enabled;
  }

  /**
   * Stores the reference as given, so later changes to that features object show through in this
   * one, including in equals and hashCode.
   */
  public NfsServiceProtocol v40Features(NfsServiceProtocolV40Features v40Features) {
    this.v40Features = v40Features;
    return this;
  }

   /**
   * Get v40Features
   * @return v40Features
  **/
  @ApiModelProperty("")
  public NfsServiceProtocolV40Features getV40Features() {
    return v40Features;
  }

  public void setV40Features(NfsServiceProtocolV40Features v40Features) {
    this.v40Features = v40Features;
  }

  public NfsServiceProtocol v41Enabled(Boolean v41Enabled) {
    this.v41Enabled = v41Enabled;
    return this;
  }

   /**
   * Specifies whether NFSv4.1 or later protocol is enabled.
   * @return v41Enabled
  **/
  @ApiModelProperty("Specifies whether NFSv4.1 or later protocol is enabled.")
  public Boolean isV41Enabled() {
    return v41Enabled;
  }

  public void setV41Enabled(Boolean v41Enabled) {
    this.v41Enabled = v41Enabled;
  }

  public NfsServiceProtocol v41Features(NfsServiceProtocolV41Features v41Features) {
    this.v41Features = v41Features;
    return this;
  }

   /**
   * Get v41Features
   * @return v41Features
  **/
  @ApiModelProperty("")
  public NfsServiceProtocolV41Features getV41Features() {
    return v41Features;
  }

  public void setV41Features(NfsServiceProtocolV41Features v41Features) {
    this.v41Features = v41Features;
  }

  public NfsServiceProtocol v464bitIdentifiersEnabled(Boolean v464bitIdentifiersEnabled) {
    this.v464bitIdentifiersEnabled = v464bitIdentifiersEnabled;
    return this;
  }

   /**
   * Specifies whether 64-bit support for NFSv4.x FSIDs and file IDs is enabled.
   * @return v464bitIdentifiersEnabled
  **/
  @ApiModelProperty("Specifies whether 64-bit support for NFSv4.x FSIDs and file IDs is enabled.")
  public Boolean isV464bitIdentifiersEnabled() {
    return v464bitIdentifiersEnabled;
  }

  public void setV464bitIdentifiersEnabled(Boolean v464bitIdentifiersEnabled) {
    this.v464bitIdentifiersEnabled = v464bitIdentifiersEnabled;
  }

  public NfsServiceProtocol v4IdDomain(String v4IdDomain) {
    this.v4IdDomain = v4IdDomain;
    return this;
  }

   /**
   * Specifies the domain portion of the string form of user and group names as defined by the NFSv4 protocol. 
   * @return v4IdDomain
  **/
  @ApiModelProperty("Specifies the domain portion of the string form of user and group names as defined by the NFSv4 protocol. ")
  public String getV4IdDomain() {
    return v4IdDomain;
  }

  public void setV4IdDomain(String v4IdDomain) {
    this.v4IdDomain = v4IdDomain;
  }

  /**
   * Requires the exact same runtime class, so an instance of a subclass never equals an instance
   * of this class, even with identical fields.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    NfsServiceProtocol nfsServiceProtocol = (NfsServiceProtocol) o;
    // Compares all eight fields with Objects.equals. It counts two nulls as equal but null and
    // false as different, and it hands nested feature objects to their own equals.
    return Objects.equals(this.v364bitIdentifiersEnabled, nfsServiceProtocol.v364bitIdentifiersEnabled) &&
        Objects.equals(this.v3Enabled, nfsServiceProtocol.v3Enabled) &&
        Objects.equals(this.v40Enabled, nfsServiceProtocol.v40Enabled) &&
        Objects.equals(this.v40Features, nfsServiceProtocol.v40Features) &&
        Objects.equals(this.v41Enabled, nfsServiceProtocol.v41Enabled) &&
        Objects.equals(this.v41Features, nfsServiceProtocol.v41Features) &&
        Objects.equals(this.v464bitIdentifiersEnabled, nfsServiceProtocol.v464bitIdentifiersEnabled) &&
        Objects.equals(this.v4IdDomain, nfsServiceProtocol.v4IdDomain);
  }

  @Override
  public int hashCode() {
    // Hashes the same eight fields that equals compares, so equal objects get equal hashes.
    // Changing a field after the object is used as a HashMap key or HashSet member changes its
    // hash.
    return Objects.hash(v364bitIdentifiersEnabled, v3Enabled, v40Enabled, v40Features, v41Enabled, v41Features, v464bitIdentifiersEnabled, v4IdDomain);
  }

  @Override
  public String toString() {
    // Builds a multi-line block: a header line, one line per field indented four spaces, and a
    // closing brace on its own line.
    StringBuilder sb = new StringBuilder();
    sb.append("class NfsServiceProtocol {\n");
    
    sb.append("    v364bitIdentifiersEnabled: ").append(toIndentedString(v364bitIdentifiersEnabled)).append("\n");
    sb.append("    v3Enabled: ").append(toIndentedString(v3Enabled)).append("\n");
    sb.append("    v40Enabled: ").append(toIndentedString(v40Enabled)).append("\n");
    // A nested features object prints its own multi-line block, and toIndentedString shifts that
    // block's inner lines right so it sits under this field's label.
    sb.append("    v40Features: ").append(toIndentedString(v40Features)).append("\n");
    sb.append("    v41Enabled: ").append(toIndentedString(v41Enabled)).append("\n");
    sb.append("    v41Features: ").append(toIndentedString(v41Features)).append("\n");
    sb.append("    v464bitIdentifiersEnabled: ").append(toIndentedString(v464bitIdentifiersEnabled)).append("\n");
    sb.append("    v4IdDomain: ").append(toIndentedString(v4IdDomain)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the word null instead of causing a NullPointerException on toString.
    if (o == null) {
      return "null";
    }
    // Inserts four spaces after every newline but not before the first line, which already follows
    // the field label; e.g. "class X {\n    a: 1\n}" becomes "class X {\n        a: 1\n    }".
    return o.toString().replace("\n", "\n    ");
  }
}
