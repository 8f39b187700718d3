/*
 * Jackson-mapped value object of six nullable fields whose JSON keys are snake_case names set on
 * each field, while the Java accessors stay camelCase. Two fields are java.util.UUID and the rest
 * are strings. Values are set through chained methods that return this or through plain setters.
 * equals, hashCode and toString each cover all six fields.
 */
package com.soltevo.vm.management.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;
import java.util.UUID;

import javax.validation.Valid;

/**
 * VVolMoveDestination
 */

public class VVolMoveDestination {
  /**
   * Typed as UUID, so during deserialization Jackson accepts only text in standard UUID form for
   * vc_guid and rejects malformed strings.
   */
  @JsonProperty("vc_guid")
  private UUID vcGuid = null;

  @JsonProperty("vm_uuid")
  private UUID vmUuid = null;

  @JsonProperty("vm_name")
  private String vmName = null;

  /**
   * Kept as a String, unlike vm_uuid, so any text passes through without a format check.
   */
  @JsonProperty("config_v_vol_uuid")
  private String configVVolUuid = null;

  /**
   * The field annotation fixes the JSON key as v_vol_name; the accessors keep the lowercase v, as
   * getvVolName and setvVolName.
   */
  @JsonProperty("v_vol_name")
  private String vVolName = null;

  @JsonProperty("datastore_name")
  private String datastoreName = null;

  /**
   * Chainable setter, e.g. new VVolMoveDestination().vmName(n).datastoreName(d) leaves the other
   * four fields null.
   */
  public VVolMoveDestination vcGuid(UUID vcGuid) {
    this.vcGuid = vcGuid;
    return this;
  }

   /**
   * Get vcGuid
   * @return vcGuid
  **/
  @ApiModelProperty(value = "")
  @Valid
  public UUID getVcGuid() {
    return vcGuid;
  }

  public void setVcGuid(UUID vcGuid) {
    this.vcGuid = vcGuid;
  }

  public VVolMoveDestination vmUuid(UUID vmUuid) {
    this.vmUuid = vmUuid;
    return this;
  }

   /**
   * Get vmUuid
   * @return vmUuid
  **/
  @ApiModelProperty(value = "")
  @Valid
  public UUID getVmUuid() {
    return vmUuid;
  }

  public void setVmUuid(UUID vmUuid) {
    this.vmUuid = vmUuid;
  }

  public VVolMoveDestination vmName(String vmName) {
    this.vmName = vmName;
    return this;
  }

   /**
   * Get vmName
   * @return vmName
  **/
  @ApiModelProperty(value = "")
  public String getVmName() {
    return vmName;
  }

  public void setVmName(String vmName) {
    this.vmName = vmName;
  }

  public VVolMoveDestination configVVolUuid(String configVVolUuid) {
    this.configVVolUuid = configVVolUuid;
    return this;
  }

   /**
   * Get configVVolUuid
   * @return configVVolUuid
  **/
  @ApiModelProperty(value = "")
  public String getConfigVVolUuid() {
    return configVVolUuid;
  }

  public void setConfigVVolUuid(String configVVolUuid) {
    this.configVVolUuid = configVVolUuid;
  }

  public VVolMoveDestination vVolName(String vVolName) {
    this.vVolName = vVolName;
    return this;
  }

   /**
   * Get vVolName
   * @return vVolName
  **/
  @ApiModelProperty(value = "")
  public String getvVolName() {
    return vVolName;
  }

  public void setvVolName(String vVolName) {
    this.vVolName = vVolName;
  }

  public VVolMoveDestination datastoreName(String datastoreName) {
    this.datastoreName = datastoreName;
    return this;
  }

   /**
   * Get datastoreName
   * @return datastoreName
  **/
  @ApiModelProperty(value = "")
  public String getDatastoreName() {
    return datastoreName;
  }

  public void setDatastoreName(String datastoreName) {
    this.datastoreName = datastoreName;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Requires the exact same runtime class, so subclass instances never compare equal; fields
    // compare by Objects.equals, where null equals null.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VVolMoveDestination vvolMoveDestination = (VVolMoveDestination) o;
    return Objects.equals(this.vcGuid, vvolMoveDestination.vcGuid) &&
        Objects.equals(this.vmUuid, vvolMoveDestination.vmUuid) &&
        Objects.equals(this.vmName, vvolMoveDestination.vmName) &&
        Objects.equals(this.configVVolUuid, vvolMoveDestination.configVVolUuid) &&
        Objects.equals(this.vVolName, vvolMoveDestination.vVolName) &&
        Objects.equals(this.datastoreName, vvolMoveDestination.datastoreName);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields equals checks, so equal destinations hash the same.
    return Objects.hash(vcGuid, vmUuid, vmName, configVVolUuid, vVolName, datastoreName);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VVolMoveDestination {\n");
    
    sb.append("    vcGuid: ").append(toIndentedString(vcGuid)).append("\n");
    sb.append("    vmUuid: ").append(toIndentedString(vmUuid)).append("\n");
    sb.append("    vmName: ").append(toIndentedString(vmName)).append("\n");
    sb.append("    configVVolUuid: ").append(toIndentedString(configVVolUuid)).append("\n");
    sb.append("    vVolName: ").append(toIndentedString(vVolName)).append("\n");
    sb.append("    datastoreName: ").append(toIndentedString(datastoreName)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Null fields print as the literal text null.
    if (o == null) {
      return "null";
    }
    // Puts 4 spaces after each newline so multi-line values sit under their label; a UUID prints
    // unchanged, and a String changes only if it holds newlines.
    return o.toString().replace("\n", "\n    ");
  }

}
