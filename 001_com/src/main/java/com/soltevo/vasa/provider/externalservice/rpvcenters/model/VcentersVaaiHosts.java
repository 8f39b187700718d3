/*
 * Holds one ESXi host record as a mutable bean that Jackson reads from and writes to JSON, using
 * the snake_case keys in the JSON_PROPERTY constants. Each property has a chaining method that
 * sets it and returns this, alongside a plain getter and setter, so a caller can build an instance
 * in one expression. Five properties are written even when null, while installed_plugin_version
 * follows the mapper's default inclusion. equals, hashCode and toString all cover the same six
 * fields, so instances with equal field values compare equal and hash alike.
 */
package com.soltevo.vasa.provider.externalservice.rpvcenters.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

/**
 * Retrieve a list of ESXi hosts.
 */
@ApiModel(description = "Retrieve a list of ESXi hosts.")
@JsonPropertyOrder({
  // This list fixes the order of keys in the serialized JSON, whatever the field declaration
  // order. A property added to the class but not listed here is written after these six.
  VcentersVaaiHosts.JSON_PROPERTY_ID,
  VcentersVaaiHosts.JSON_PROPERTY_NAME,
  VcentersVaaiHosts.JSON_PROPERTY_HOSTNAME_OR_IP,
  VcentersVaaiHosts.JSON_PROPERTY_MOREF,
  VcentersVaaiHosts.JSON_PROPERTY_VERSION,
  VcentersVaaiHosts.JSON_PROPERTY_INSTALLED_PLUGIN_VERSION
})

public class VcentersVaaiHosts {
  // The constant is used both by @JsonPropertyOrder and by the getter's @JsonProperty, so changing
  // the key here renames it in both places at once.
  public static final String JSON_PROPERTY_ID = "id";
  // Jackson turns the JSON string into a UUID on read, so a value that is not a valid UUID string
  // fails deserialization instead of being kept as text.
  private UUID id;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_HOSTNAME_OR_IP = "hostname_or_ip";
  private String hostnameOrIp;

  public static final String JSON_PROPERTY_MOREF = "moref";
  private String moref;

  public static final String JSON_PROPERTY_VERSION = "version";
  private String version;

  public static final String JSON_PROPERTY_INSTALLED_PLUGIN_VERSION = "installed_plugin_version";
  private String installedPluginVersion;


  // Sets id and returns this same instance so calls can be chained, e.g. new
  // VcentersVaaiHosts().id(u).name("h1"); apart from the return value it does the same as setId.
  public VcentersVaaiHosts id(UUID id) {
    this.id = id;
    return this;
  }

   /**
   * The unique identifier of the ESXi Host.
   * @return id
  **/
  @ApiModelProperty(example = "4c6bf721-2e3f-11e9-a3e2-00a0985badbb", required = true, value = "The unique identifier of the ESXi Host.")
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public UUID getId() {
    // Include.ALWAYS on this getter makes a null id serialize as "id": null instead of dropping
    // the key, whatever the mapper's default inclusion is.
    return id;
  }

  public void setId(UUID id) {
    this.id = id;
  }


  public VcentersVaaiHosts name(String name) {
    this.name = name;
    return this;
  }

   /**
   * Name of the ESXi Host.
   * @return name
  **/
  @ApiModelProperty(example = "10.224.59.241", required = true, value = "Name of the ESXi Host.")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }


  public VcentersVaaiHosts hostnameOrIp(String hostnameOrIp) {
    this.hostnameOrIp = hostnameOrIp;
    return this;
  }

   /**
   * Hostname or IP address of the ESXi hosts.
   * @return hostnameOrIp
  **/
  @ApiModelProperty(example = "10.224.59.241", required = true, value = "Hostname or IP address of the ESXi hosts.")
  @JsonProperty(JSON_PROPERTY_HOSTNAME_OR_IP)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public String getHostnameOrIp() {
    return hostnameOrIp;
  }

  public void setHostnameOrIp(String hostnameOrIp) {
    this.hostnameOrIp = hostnameOrIp;
  }


  public VcentersVaaiHosts moref(String moref) {
    this.moref = moref;
    return this;
  }

   /**
   * moref of the ESXi Host.
   * @return moref
  **/
  @ApiModelProperty(example = "host-12", required = true, value = "moref of the ESXi Host.")
  @JsonProperty(JSON_PROPERTY_MOREF)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public String getMoref() {
    return moref;
  }

  public void setMoref(String moref) {
    this.moref = moref;
  }


  public VcentersVaaiHosts version(String version) {
    this.version = version;
    return this;
  }

   /**
   * Version of the ESXi Host.
   * @return version
  **/
  @ApiModelProperty(example = "7.0.3", required = true, value = "Version of the ESXi Host.")
  @JsonProperty(JSON_PROPERTY_VERSION)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public String getVersion() {
    return version;
  }

  public void setVersion(String version) {
    this.version = version;
  }


  public VcentersVaaiHosts installedPluginVersion(String installedPluginVersion) {
    this.installedPluginVersion = installedPluginVersion;
    return this;
  }

   /**
   * Version of the plugin installed on the ESXi Host.
   * @return installedPluginVersion
  **/
  @Nullable
  @ApiModelProperty(example = "2.0.1-16", value = "Version of the plugin installed on the ESXi Host.")
  @JsonProperty(JSON_PROPERTY_INSTALLED_PLUGIN_VERSION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getInstalledPluginVersion() {
    // Unlike the other five getters, this one uses USE_DEFAULTS, so whether a null plugin version
    // is written or left out depends on the ObjectMapper's or the class's inclusion setting.
    return installedPluginVersion;
  }

  public void setInstalledPluginVersion(String installedPluginVersion) {
    this.installedPluginVersion = installedPluginVersion;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass() instead of using instanceof means a subclass instance never equals a
    // VcentersVaaiHosts, even with identical fields, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VcentersVaaiHosts vcentersVaaiHosts = (VcentersVaaiHosts) o;
    // Objects.equals treats two nulls as equal, so two hosts that both lack an installed plugin
    // version and match on the other fields are equal.
    return Objects.equals(this.id, vcentersVaaiHosts.id) &&
        Objects.equals(this.name, vcentersVaaiHosts.name) &&
        Objects.equals(this.hostnameOrIp, vcentersVaaiHosts.hostnameOrIp) &&
        Objects.equals(this.moref, vcentersVaaiHosts.moref) &&
        Objects.equals(this.version, vcentersVaaiHosts.version) &&
        Objects.equals(this.installedPluginVersion, vcentersVaaiHosts.installedPluginVersion);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields that equals compares, so equal objects get equal hash codes as
    // HashMap and HashSet need; changing a field after the object is put in such a set changes its
    // hash.
    return Objects.hash(id, name, hostnameOrIp, moref, version, installedPluginVersion);
  }


  @Override
  public String toString() {
    // Builds a multi-line dump: "class VcentersVaaiHosts {", then one "    field: value" line per
    // property, then "}".
    StringBuilder sb = new StringBuilder();
    sb.append("class VcentersVaaiHosts {\n");
    
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    hostnameOrIp: ").append(toIndentedString(hostnameOrIp)).append("\n");
    sb.append("    moref: ").append(toIndentedString(moref)).append("\n");
    sb.append("    version: ").append(toIndentedString(version)).append("\n");
    sb.append("    installedPluginVersion: ").append(toIndentedString(installedPluginVersion)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the text "null" instead of causing a NullPointerException on
    // toString().
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces so a multi-line value lines up under its
    // field; e.g. "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

}
