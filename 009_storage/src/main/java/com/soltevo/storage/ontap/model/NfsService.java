/*
 * Models an NFS service settings object for Jackson: links, an enabled flag, protocol settings,
 * access rules, an SVM reference and a vstorage flag, each under its own JSON key. Every field has
 * a fluent method returning this and a void setter, so a body can be built as new
 * NfsService().enabled(false).svm(s). Unlike the other fields, enabled starts as true instead of
 * null. equals, hashCode and toString cover all six fields.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class NfsService   {
  /**
   * The Java name drops the underscore that the JSON key _links keeps.
   */
  @JsonProperty("_links")
  private AccountLinks links = null;

  /**
   * A new object, or one Jackson reads from JSON that omits enabled, holds true. Only an explicit
   * JSON null or setEnabled(null) makes it null.
   */
  @JsonProperty("enabled")
  private Boolean enabled = true;

  @JsonProperty("protocol")
  private NfsServiceProtocol protocol = null;

  @JsonProperty("protocol_access_rules")
  private NfsServiceProtocolAccessRules protocolAccessRules = null;

  @JsonProperty("svm")
  private AuditSvm svm = null;

  /**
   * Starts null, unlike enabled, so an unset value stays distinguishable from false.
   */
  @JsonProperty("vstorage_enabled")
  private Boolean vstorageEnabled = null;

  public NfsService links(AccountLinks links) {
    this.links = links;
    return this;
  }

  /**
   * Get links
   * @return links
   **/
  @ApiModelProperty(value = "")
  public AccountLinks getLinks() {
    return links;
  }

  public void setLinks(AccountLinks links) {
    this.links = links;
  }

  /**
   * Fluent form of setEnabled; passing null here overrides the default of true.
   */
  public NfsService enabled(Boolean enabled) {
    this.enabled = enabled;
    return this;
  }

  /**
   * Specifies if the NFS service is administratively enabled.
   * @return enabled
   **/
  @ApiModelProperty(value = "Specifies if the NFS service is administratively enabled. ")
  public Boolean isEnabled() {
    // Returns a Boolean that can be null after an explicit null was set or read, so unbox it only
    // after a check.
    return enabled;
  }

  public void setEnabled(Boolean enabled) {
    this.enabled = enabled;
  }

  public NfsService protocol(NfsServiceProtocol protocol) {
    this.protocol = protocol;
    return this;
  }

  /**
   * Get protocol
   * @return protocol
   **/
  @ApiModelProperty(value = "")
  public NfsServiceProtocol getProtocol() {
    return protocol;
  }

  public void setProtocol(NfsServiceProtocol protocol) {
    this.protocol = protocol;
  }

  public NfsService protocolAccessRules(NfsServiceProtocolAccessRules protocolAccessRules) {
    this.protocolAccessRules = protocolAccessRules;
    return this;
  }

  /**
   * Get protocolAccessRules
   * @return protocolAccessRules
   **/
  @ApiModelProperty(value = "")
  public NfsServiceProtocolAccessRules getProtocolAccessRules() {
    return protocolAccessRules;
  }

  public void setProtocolAccessRules(NfsServiceProtocolAccessRules protocolAccessRules) {
    this.protocolAccessRules = protocolAccessRules;
  }

  public NfsService svm(AuditSvm svm) {
    this.svm = svm;
    return this;
  }

  /**
   * Get svm
   * @return svm
   **/
  @ApiModelProperty(value = "")
  public AuditSvm getSvm() {
    return svm;
  }

  public void setSvm(AuditSvm svm) {
    this.svm = svm;
  }

  public NfsService vstorageEnabled(Boolean vstorageEnabled) {
    this.vstorageEnabled = vstorageEnabled;
    return this;
  }

  /**
   * Specifies whether or not the VMware vstorage feature is enabled.
   * @return vstorageEnabled
   **/
  @ApiModelProperty(value = "Specifies whether or not the VMware vstorage feature is enabled.")
  public Boolean isVstorageEnabled() {
    return vstorageEnabled;
  }

  public void setVstorageEnabled(Boolean vstorageEnabled) {
    this.vstorageEnabled = vstorageEnabled;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // The getClass() test keeps any subclass instance unequal to a plain NfsService.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    NfsService nfsService = (NfsService) o;
    // Because enabled defaults to true, a new NfsService equals one whose enabled was set to true,
    // but not one set to false or null.
    return Objects.equals(this.links, nfsService.links) &&
        Objects.equals(this.enabled, nfsService.enabled) &&
        Objects.equals(this.protocol, nfsService.protocol) &&
        Objects.equals(this.protocolAccessRules, nfsService.protocolAccessRules) &&
        Objects.equals(this.svm, nfsService.svm) &&
        Objects.equals(this.vstorageEnabled, nfsService.vstorageEnabled);
  }

  @Override
  public int hashCode() {
    // Hashes the six fields that equals compares, so equal objects hash alike even when fields are
    // null.
    return Objects.hash(links, enabled, protocol, protocolAccessRules, svm, vstorageEnabled);
  }


  @Override
  public String toString() {
    java.lang.StringBuilder sb = new java.lang.StringBuilder();
    sb.append("class NfsService {\n");

    // The label is links even though the JSON key is _links, because toString uses Java field
    // names.
    sb.append("    links: ").append(toIndentedString(links)).append("\n");
    sb.append("    enabled: ").append(toIndentedString(enabled)).append("\n");
    sb.append("    protocol: ").append(toIndentedString(protocol)).append("\n");
    sb.append("    protocolAccessRules: ").append(toIndentedString(protocolAccessRules)).append("\n");
    sb.append("    svm: ").append(toIndentedString(svm)).append("\n");
    sb.append("    vstorageEnabled: ").append(toIndentedString(vstorageEnabled)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces so nested objects' output lines up under
    // this field.
    return o.toString().replace("\n", "\n    ");
  }
}
