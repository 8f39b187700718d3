/*
 * Holds four feature switches for NFSv4.1 and later (ACLs, Parallel NFS, read delegation and write
 * delegation), which Jackson maps to snake_case keys and which sit nested under the protocol
 * settings. Parallel NFS defaults to true, while the other three switches default to false. Each
 * switch has a fluent method, a setter and a getter, and all four feed equals, hashCode and
 * toString.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * This class shares three JSON keys with the v4.0 features class, but equals checks the exact
 * class, so a v4.0 object never equals a v4.1 object, even with matching flags.
 */
public class NfsServiceProtocolV41Features {

  @JsonProperty("acl_enabled")
  private Boolean aclEnabled = false;

  /**
   * The only switch that defaults to true. A JSON body that omits pnfs_enabled leaves it on, so
   * turning it off needs an explicit false.
   */
  @JsonProperty("pnfs_enabled")
  private Boolean pnfsEnabled = true;

  @JsonProperty("read_delegation_enabled")
  private Boolean readDelegationEnabled = false;

  @JsonProperty("write_delegation_enabled")
  private Boolean writeDelegationEnabled = false;

  /**
   * Returns this for chaining, e.g. new
   * NfsServiceProtocolV41Features().pnfsEnabled(false).aclEnabled(true) turns off Parallel NFS and
   * turns on ACLs.
   */
  public NfsServiceProtocolV41Features aclEnabled(Boolean aclEnabled) {
    this.aclEnabled = aclEnabled;
    return this;
  }

   /**
   * Specifies whether NFSv4.1 or later ACLs is enabled.
   * @return aclEnabled
  **/
  @ApiModelProperty("Specifies whether NFSv4.1 or later ACLs is enabled.")
  public Boolean isAclEnabled() {
    return aclEnabled;
  }

  public void setAclEnabled(Boolean aclEnabled) {
    this.aclEnabled = aclEnabled;
  }

  public NfsServiceProtocolV41Features pnfsEnabled(Boolean pnfsEnabled) {
    this.pnfsEnabled = pnfsEnabled;
    return this;
  }

   /**
   * Specifies whether NFSv4.1 or later Parallel NFS is enabled.
   * @return pnfsEnabled
  **/
  @ApiModelProperty("Specifies whether NFSv4.1 or later Parallel NFS is enabled.")
  public Boolean isPnfsEnabled() {
    // Returns the boxed value, so a null read from JSON throws NullPointerException when it is
    // unboxed to a plain boolean.
    return pnfsEnabled;
  }

  public void setPnfsEnabled(Boolean pnfsEnabled) {
    this.pnfsEnabled = pnfsEnabled;
  }

  public NfsServiceProtocolV41Features readDelegationEnabled(Boolean readDelegationEnabled) {
    this.readDelegationEnabled = readDelegationEnabled;
    return this;
  }

   /**
   * Specifies whether NFSv4.1 or later Read Delegation is enabled.
   * @return readDelegationEnabled
  **/
  @ApiModelProperty("Specifies whether NFSv4.1 or later Read Delegation is enabled.")
  public Boolean isReadDelegationEnabled() {
    return readDelegationEnabled;
  }

  public void setReadDelegationEnabled(Boolean readDelegationEnabled) {
    this.readDelegationEnabled = readDelegationEnabled;
  }

  public NfsServiceProtocolV41Features writeDelegationEnabled(Boolean writeDelegationEnabled) {
    this.writeDelegationEnabled = writeDelegationEnabled;
    return this;
  }

   /**
   * Specifies whether NFSv4.1 or later Write Delegation is enabled.
   * @return writeDelegationEnabled
  **/
  @ApiModelProperty("Specifies whether NFSv4.1 or later Write Delegation is enabled.")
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
    // Requires an exact class match, so subclasses and the v4.0 features class never compare
    // equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    NfsServiceProtocolV41Features nfsServiceProtocolV41Features = (NfsServiceProtocolV41Features) o;
    // Compares all four fields, so two objects that differ only in pnfsEnabled, e.g. the default
    // true against false, are unequal.
    return Objects.equals(this.aclEnabled, nfsServiceProtocolV41Features.aclEnabled) &&
        Objects.equals(this.pnfsEnabled, nfsServiceProtocolV41Features.pnfsEnabled) &&
        Objects.equals(this.readDelegationEnabled, nfsServiceProtocolV41Features.readDelegationEnabled) &&
        Objects.equals(this.writeDelegationEnabled, nfsServiceProtocolV41Features.writeDelegationEnabled);
  }

  @Override
  public int hashCode() {
    // Hashes the four fields in the same order that equals compares them, so equal objects hash
    // alike.
    return Objects.hash(aclEnabled, pnfsEnabled, readDelegationEnabled, writeDelegationEnabled);
  }

  @Override
  public String toString() {
    // Produces six lines: a header, four fields and a closing brace. A parent nests this block by
    // indenting every line except the first.
    StringBuilder sb = new StringBuilder();
    sb.append("class NfsServiceProtocolV41Features {\n");
    
    sb.append("    aclEnabled: ").append(toIndentedString(aclEnabled)).append("\n");
    sb.append("    pnfsEnabled: ").append(toIndentedString(pnfsEnabled)).append("\n");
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
    // The replace changes nothing for these Boolean values, which print without newlines.
    return o.toString().replace("\n", "\n    ");
  }
}
