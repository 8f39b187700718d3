/*
 * Mutable data model that Jackson maps to and from a JSON object with snake_case keys (vc_guid,
 * vm_uuid, vm_name, config_v_vol_uuid, v_vol_name, datastore_name), while the Java fields are
 * camelCase. The @JsonProperty on each getter ties a field to its key. Each of the six nullable
 * values can be set through a plain setter or a chained fluent method. equals, hashCode and
 * toString cover all six fields, so a new field must be added to each of them, to the constants
 * and to the order list.
 */
package com.soltevo.provisioning.externalservice.vm.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

/**
 * VVolMoveDestination
 */

@JsonPropertyOrder({
  // Serialization follows this order of JSON names; the snake_case constants are the only link
  // between a field and its key, so renaming a constant changes the wire format.
  VVolMoveDestination.JSON_PROPERTY_VC_GUID,
  VVolMoveDestination.JSON_PROPERTY_VM_UUID,
  VVolMoveDestination.JSON_PROPERTY_VM_NAME,
  VVolMoveDestination.JSON_PROPERTY_CONFIG_V_VOL_UUID,
  VVolMoveDestination.JSON_PROPERTY_V_VOL_NAME,
  VVolMoveDestination.JSON_PROPERTY_DATASTORE_NAME
})

public class VVolMoveDestination {
  public static final String JSON_PROPERTY_VC_GUID = "vc_guid";
  // Held as a UUID rather than a String, so Jackson rejects a vc_guid value that is not in
  // standard UUID text form when deserializing; config_v_vol_uuid below is a plain String and
  // accepts any text.
  private UUID vcGuid;

  public static final String JSON_PROPERTY_VM_UUID = "vm_uuid";
  private UUID vmUuid;

  public static final String JSON_PROPERTY_VM_NAME = "vm_name";
  private String vmName;

  public static final String JSON_PROPERTY_CONFIG_V_VOL_UUID = "config_v_vol_uuid";
  private String configVVolUuid;

  public static final String JSON_PROPERTY_V_VOL_NAME = "v_vol_name";
  // The accessors for this field are spelled getvVolName and setvVolName with a lowercase v; the
  // explicit @JsonProperty on the getter fixes the written key as v_vol_name.
  private String vVolName;

  public static final String JSON_PROPERTY_DATASTORE_NAME = "datastore_name";
  private String datastoreName;

  public VVolMoveDestination() { 
  }

  // Fluent form of setVcGuid that assigns the value and returns this, so a destination can be
  // built as new VVolMoveDestination().vcGuid(g).vmUuid(v).vmName(n).
  public VVolMoveDestination vcGuid(UUID vcGuid) {
    this.vcGuid = vcGuid;
    return this;
  }

   /**
   * Get vcGuid
   * @return vcGuid
  **/
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_VC_GUID)
  @JsonInclude(value =  JsonInclude.Include.USE_DEFAULTS)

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
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_VM_UUID)
  @JsonInclude(value =  JsonInclude.Include.USE_DEFAULTS)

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
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_VM_NAME)
  @JsonInclude(value =  JsonInclude.Include.USE_DEFAULTS)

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
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_CONFIG_V_VOL_UUID)
  @JsonInclude(value =  JsonInclude.Include.USE_DEFAULTS)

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
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_V_VOL_NAME)
  @JsonInclude(value =  JsonInclude.Include.USE_DEFAULTS)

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
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_DATASTORE_NAME)
  @JsonInclude(value =  JsonInclude.Include.USE_DEFAULTS)

  public String getDatastoreName() {
    return datastoreName;
  }


  public void setDatastoreName(String datastoreName) {
    this.datastoreName = datastoreName;
  }


  // Only an object of exactly the same runtime class can be equal; all six fields are then
  // compared with the null-safe Objects.equals, so two distinct UUID instances with the same value
  // count as equal.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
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
    // Hashes the same six fields that equals compares, so equal destinations hash alike; mutating
    // a field of an instance already used as a map key or set element makes it unfindable.
    return Objects.hash(vcGuid, vmUuid, vmName, configVVolUuid, vVolName, datastoreName);
  }


  @Override
  public String toString() {
    // The dump uses the camelCase field names, not the snake_case JSON keys, so log output differs
    // from the serialized form.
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
    if (o == null) {
      return "null";
    }
    // Indents each continuation line of a nested value by four spaces; a null value prints as
    // null.
    return o.toString().replace("\n", "\n    ");
  }

}
