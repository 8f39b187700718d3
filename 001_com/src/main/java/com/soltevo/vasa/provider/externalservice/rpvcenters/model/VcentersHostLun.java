/*
 * Describes one logical unit as seen by a host: eight text attributes and a list of paths,
 * exchanged as JSON by Jackson in a fixed key order. All fields start null, and every getter uses
 * the default inclusion rule, so whether null fields are written depends on how the ObjectMapper
 * or the class-level defaults are configured. The path list can be replaced whole or grown one
 * item at a time, and the add method creates the list on first use. Equality, hashing and the text
 * form cover all nine fields, including the path list element by element.
 */
package com.soltevo.vasa.provider.externalservice.rpvcenters.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * vCenter host lun
 */
@ApiModel(description = "vCenter host lun")
@JsonPropertyOrder({
  VcentersHostLun.JSON_PROPERTY_NAME,
  VcentersHostLun.JSON_PROPERTY_NAA_NAME,
  VcentersHostLun.JSON_PROPERTY_DEVICE_NAME,
  VcentersHostLun.JSON_PROPERTY_PROTOCOL,
  VcentersHostLun.JSON_PROPERTY_SERIAL,
  VcentersHostLun.JSON_PROPERTY_UUID,
  VcentersHostLun.JSON_PROPERTY_SATP,
  VcentersHostLun.JSON_PROPERTY_PSP,
  VcentersHostLun.JSON_PROPERTY_PATH
})
public class VcentersHostLun {
  // Each constant is the JSON key for the field after it; the getter annotation and the property
  // order both refer to it, so changing one constant renames the key everywhere in this class.
  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_NAA_NAME = "naa_name";
  private String naaName;

  public static final String JSON_PROPERTY_DEVICE_NAME = "device_name";
  private String deviceName;

  public static final String JSON_PROPERTY_PROTOCOL = "protocol";
  private String protocol;

  public static final String JSON_PROPERTY_SERIAL = "serial";
  private String serial;

  public static final String JSON_PROPERTY_UUID = "uuid";
  private String uuid;

  public static final String JSON_PROPERTY_SATP = "satp";
  private String satp;

  public static final String JSON_PROPERTY_PSP = "psp";
  private String psp;

  public static final String JSON_PROPERTY_PATH = "path";
  // Null by default so that an absent list can be told apart from an empty one; it becomes a list
  // only through path, setPath or addPathItem.
  private List<VcentersHostLunPath> path = null;


  // Sets the field and returns this instance so several attributes can be set in one chained
  // expression.
  public VcentersHostLun name(String name) {
    this.name = name;
    return this;
  }

   /**
   * Get name
   * @return name
  **/
  @Nullable
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(JsonInclude.Include.USE_DEFAULTS)
  @ApiModelProperty(value = "")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

 public VcentersHostLun naaName(String naaName) {
    this.naaName = naaName;
    return this;
  }

   /**
   * Get naaName
   * @return naaName
  **/
  @Nullable
  @JsonProperty(JSON_PROPERTY_NAA_NAME)
  @JsonInclude(JsonInclude.Include.USE_DEFAULTS)
  @ApiModelProperty(value = "")
  public String getNaaName() {
    return naaName;
  }

  public void setNaaName(String naaName) {
    this.naaName = naaName;
  }

 public VcentersHostLun deviceName(String deviceName) {
    this.deviceName = deviceName;
    return this;
  }

   /**
   * Get deviceName
   * @return deviceName
  **/
  @Nullable
  @JsonProperty(JSON_PROPERTY_DEVICE_NAME)
  @JsonInclude(JsonInclude.Include.USE_DEFAULTS)
  @ApiModelProperty(value = "")
  public String getDeviceName() {
    return deviceName;
  }

  public void setDeviceName(String deviceName) {
    this.deviceName = deviceName;
  }

 public VcentersHostLun protocol(String protocol) {
    this.protocol = protocol;
    return this;
  }

   /**
   * Get protocol
   * @return protocol
  **/
  @Nullable
  @JsonProperty(JSON_PROPERTY_PROTOCOL)
  @JsonInclude(JsonInclude.Include.USE_DEFAULTS)
  @ApiModelProperty(value = "")
  public String getProtocol() {
    return protocol;
  }

  public void setProtocol(String protocol) {
    this.protocol = protocol;
  }

 public VcentersHostLun serial(String serial) {
    this.serial = serial;
    return this;
  }

   /**
   * Get serial
   * @return serial
  **/
  @Nullable
  @JsonProperty(JSON_PROPERTY_SERIAL)
  @JsonInclude(JsonInclude.Include.USE_DEFAULTS)
  @ApiModelProperty(value = "")
  public String getSerial() {
    return serial;
  }

  public void setSerial(String serial) {
    this.serial = serial;
  }

 public VcentersHostLun uuid(String uuid) {
    this.uuid = uuid;
    return this;
  }

   /**
   * Get uuid
   * @return uuid
  **/
  @Nullable
  @JsonProperty(JSON_PROPERTY_UUID)
  @JsonInclude(JsonInclude.Include.USE_DEFAULTS)
  @ApiModelProperty(value = "")
  public String getUuid() {
    return uuid;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

 public VcentersHostLun satp(String satp) {
    this.satp = satp;
    return this;
  }

   /**
   * Get satp
   * @return satp
  **/
  @Nullable
  @JsonProperty(JSON_PROPERTY_SATP)
  @JsonInclude(JsonInclude.Include.USE_DEFAULTS)
  @ApiModelProperty(value = "")
  public String getSatp() {
    return satp;
  }

  public void setSatp(String satp) {
    this.satp = satp;
  }

 public VcentersHostLun psp(String psp) {
    this.psp = psp;
    return this;
  }

   /**
   * Get psp
   * @return psp
  **/
  @Nullable
  @JsonProperty(JSON_PROPERTY_PSP)
  @JsonInclude(JsonInclude.Include.USE_DEFAULTS)
  @ApiModelProperty(value = "")
  public String getPsp() {
    return psp;
  }

  public void setPsp(String psp) {
    this.psp = psp;
  }

 // Keeps the caller's list object itself, so later changes made through either reference are
 // visible in both, and later addPathItem calls append to that same list.
 public VcentersHostLun path(List<VcentersHostLunPath> path) {
    this.path = path;
    return this;
  }

  public VcentersHostLun addPathItem(VcentersHostLunPath pathItem) {
    // Creates the list lazily on the first added item; a list supplied earlier is appended to
    // instead, so it must accept additions.
    if (this.path == null) {
      this.path = new ArrayList<>();
    }
    this.path.add(pathItem);
    return this;
  }

   /**
   * Get path
   * @return path
  **/
  @Nullable
  @JsonProperty(JSON_PROPERTY_PATH)
  @JsonInclude(JsonInclude.Include.USE_DEFAULTS)
  @ApiModelProperty(value = "")
  public List<VcentersHostLunPath> getPath() {
    return path;
  }

  public void setPath(List<VcentersHostLunPath> path) {
    this.path = path;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VcentersHostLun vcentersHostLun = (VcentersHostLun) o;
    // Fields are compared in declaration order with null-safe equality; the path lists are
    // compared with List.equals, which needs the same elements in the same order, so a null path
    // and an empty path are not equal.
    return Objects.equals(this.name, vcentersHostLun.name) &&
        Objects.equals(this.naaName, vcentersHostLun.naaName) &&
        Objects.equals(this.deviceName, vcentersHostLun.deviceName) &&
        Objects.equals(this.protocol, vcentersHostLun.protocol) &&
        Objects.equals(this.serial, vcentersHostLun.serial) &&
        Objects.equals(this.uuid, vcentersHostLun.uuid) &&
        Objects.equals(this.satp, vcentersHostLun.satp) &&
        Objects.equals(this.psp, vcentersHostLun.psp) &&
        Objects.equals(this.path, vcentersHostLun.path);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the nine fields used by equals, so equal instances produce the same hash.
    return Objects.hash(name, naaName, deviceName, protocol, serial, uuid, satp, psp, path);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VcentersHostLun {\n");
    
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    naaName: ").append(toIndentedString(naaName)).append("\n");
    sb.append("    deviceName: ").append(toIndentedString(deviceName)).append("\n");
    sb.append("    protocol: ").append(toIndentedString(protocol)).append("\n");
    sb.append("    serial: ").append(toIndentedString(serial)).append("\n");
    sb.append("    uuid: ").append(toIndentedString(uuid)).append("\n");
    sb.append("    satp: ").append(toIndentedString(satp)).append("\n");
    sb.append("    psp: ").append(toIndentedString(psp)).append("\n");
    // A path list prints through the list's own toString, with its elements in brackets; any line
    // breaks inside the element text are indented four more spaces by toIndentedString.
    sb.append("    path: ").append(toIndentedString(path)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Returns the text null for a missing field, so toString never fails on unset attributes.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
