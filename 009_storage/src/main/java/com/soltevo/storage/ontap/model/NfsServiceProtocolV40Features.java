/*
 * Holds three NFSv4.0 feature switches (ACLs, read delegation and write delegation) as a bean that
 * Jackson maps to snake_case keys and that sits nested under the protocol settings. Each switch
 * defaults to false and has a fluent method returning this, a setter and a getter. All three
 * switches feed equals, hashCode and toString.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class NfsServiceProtocolV40Features {

  /**
   * These defaults hold only while a key is absent from the JSON; an explicit null in the body
   * replaces false with null.
   */
  @JsonProperty("acl_enabled")
  private Boolean aclEnabled = false;

  @JsonProperty("read_delegation_enabled")
  private Boolean readDelegationEnabled = false;

  @JsonProperty("write_delegation_enabled")
  private Boolean writeDelegationEnabled = false;

  /**
   * Returns this so switches chain, e.g. new
   * NfsServiceProtocolV40Features().aclEnabled(true).readDelegationEnabled(true) leaves write
   * delegation at false.
   */
  public NfsServiceProtocolV40Features aclEnabled(Boolean aclEnabled) {
    this.aclEnabled = aclEnabled;
    return this;
  }

   /**
   * Specifies whether NFSv4.0 ACLs is enabled.
   * @return aclEnabled
  **/
  @ApiModelProperty("Specifies whether NFSv4.0 ACLs is enabled.")
  public Boolean isAclEnabled() {
    // Returns the boxed value, so a null here throws NullPointerException when unboxed, for
    // example in if (f.isAclEnabled()).
    return aclEnabled;
  }

  public void setAclEnabled(Boolean aclEnabled) {
    this.aclEnabled = aclEnabled;
  }

  public NfsServiceProtocolV40Features readDelegationEnabled(Boolean readDelegationEnabled) {
    this.readDelegationEnabled = readDelegationEnabled;
    return this;
  }

   /**
   * Specifies whether NFSv4.0 Read Delegation is enabled.
   * @return readDelegationEnabled
  **/
  @ApiModelProperty("Specifies whether NFSv4.0 Read Delegation is enabled.")
  public Boolean isReadDelegationEnabled() {
    return readDelegationEnabled;
  }

  public void setReadDelegationEnabled(Boolean readDelegationEnabled) {
    this.readDelegationEnabled = readDelegationEnabled;
  }

  public NfsServiceProtocolV40Features writeDelegationEnabled(Boolean writeDelegationEnabled) {
    this.writeDelegationEnabled = writeDelegationEnabled;
    return this;
  }

   /**
   * Specifies whether NFSv4.0 Write Delegation is enabled.
   * @return writeDelegationEnabled
  **/
  @ApiModelProperty("Specifies whether NFSv4.0 Write Delegation is enabled.")
  public Boolean isWriteDelegationEnabled() {
    return writeDelegationEnabled;
  }

  public void setWriteDelegationEnabled(Boolean writeDelegationEnabled) {
    this.writeDelegationEnabled = writeDelegationEnabled;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The exact class check means a subclass instance never compares equal to one of this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    NfsServiceProtocolV40Features nfsServiceProtocolV40Features = (NfsServiceProtocolV40Features) o;
    // A null flag equals only another null, so a default false and an explicit null compare
    // unequal.
    return Objects.equals(this.aclEnabled, nfsServiceProtocolV40Features.aclEnabled) &&
        Objects.equals(this.readDelegationEnabled, nfsServiceProtocolV40Features.readDelegationEnabled) &&
        Objects.equals(this.writeDelegationEnabled, nfsServiceProtocolV40Features.writeDelegationEnabled);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares. Changing a flag after the object is used
    // as a hash key changes its hash.
    return Objects.hash(aclEnabled, readDelegationEnabled, writeDelegationEnabled);
  }

  @Override
  public String toString() {
    // The output spans five lines. When this object is nested, the parent's toIndentedString
    // indents the inner three lines and the closing brace.
    StringBuilder sb = new StringBuilder();
    sb.append("class NfsServiceProtocolV40Features {\n");
    
    sb.append("    aclEnabled: ").append(toIndentedString(aclEnabled)).append("\n");
    sb.append("    readDelegationEnabled: ").append(toIndentedString(readDelegationEnabled)).append("\n");
    sb.append("    writeDelegationEnabled: ").append(toIndentedString(writeDelegationEnabled)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // The replace changes nothing for these Boolean fields, which print without newlines.
    return o.toString().replace("\n", "\n    ");
  }
}
