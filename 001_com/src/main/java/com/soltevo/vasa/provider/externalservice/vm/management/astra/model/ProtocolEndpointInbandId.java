/*
 * Holds seven optional String fields that identify a protocol endpoint (address, LUN id, endpoint
 * type, server major, minor, mount and scope), read and written as JSON with Jackson. Each field
 * has a fluent setter returning this, a plain getter and a plain setter; nothing is checked or
 * converted, so lunId and the server numbers stay as the text supplied. Its JSON keys are
 * camelCase (ipAddress, lunId), unlike the snake_case keys that BoundHandle uses. equals, hashCode
 * and toString each cover all seven fields.
 */
package com.soltevo.vasa.provider.externalservice.vm.management.astra.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * ProtocolEndpointInbandId
 */

@JsonPropertyOrder({
  // Sets the key order of the written JSON; a new field must be listed here too, or it is written
  // after these seven.
  ProtocolEndpointInbandId.JSON_PROPERTY_IP_ADDRESS,
  ProtocolEndpointInbandId.JSON_PROPERTY_LUN_ID,
  ProtocolEndpointInbandId.JSON_PROPERTY_PROTOCOL_ENDPOINT_TYPE,
  ProtocolEndpointInbandId.JSON_PROPERTY_SERVER_MAJOR,
  ProtocolEndpointInbandId.JSON_PROPERTY_SERVER_MINOR,
  ProtocolEndpointInbandId.JSON_PROPERTY_SERVER_MOUNT,
  ProtocolEndpointInbandId.JSON_PROPERTY_SERVER_SCOPE
})
public class ProtocolEndpointInbandId {
  // Each JSON_PROPERTY_* constant is the exact JSON key; changing one renames the key in both
  // reading and writing, since the getters' @JsonProperty uses it.
  public static final String JSON_PROPERTY_IP_ADDRESS = "ipAddress";
  private String ipAddress;

  public static final String JSON_PROPERTY_LUN_ID = "lunId";
  private String lunId;

  public static final String JSON_PROPERTY_PROTOCOL_ENDPOINT_TYPE = "protocolEndpointType";
  private String protocolEndpointType;

  // serverMajor and serverMinor are kept as Strings, so "01" and "1" are stored and compared as
  // different values.
  public static final String JSON_PROPERTY_SERVER_MAJOR = "serverMajor";
  private String serverMajor;

  public static final String JSON_PROPERTY_SERVER_MINOR = "serverMinor";
  private String serverMinor;

  public static final String JSON_PROPERTY_SERVER_MOUNT = "serverMount";
  private String serverMount;

  public static final String JSON_PROPERTY_SERVER_SCOPE = "serverScope";
  private String serverScope;

  // Leaves every field null; callers set only the fields relevant to the endpoint type.
  public ProtocolEndpointInbandId() { 
  }

  // Each fluent setter assigns one field and returns this, so calls chain, e.g. new
  // ProtocolEndpointInbandId().ipAddress(a).protocolEndpointType(t).
  public ProtocolEndpointInbandId ipAddress(String ipAddress) {
    
    this.ipAddress = ipAddress;
    return this;
  }

   /**
   * Get ipAddress
   * @return ipAddress
  **/
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_IP_ADDRESS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getIpAddress() {
    return ipAddress;
  }


  // The plain setters do the same assignment without returning this.
  public void setIpAddress(String ipAddress) {
    this.ipAddress = ipAddress;
  }

  public ProtocolEndpointInbandId lunId(String lunId) {
    
    this.lunId = lunId;
    return this;
  }

   /**
   * Get lunId
   * @return lunId
  **/
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_LUN_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getLunId() {
    return lunId;
  }


  public void setLunId(String lunId) {
    this.lunId = lunId;
  }

  public ProtocolEndpointInbandId protocolEndpointType(String protocolEndpointType) {
    
    this.protocolEndpointType = protocolEndpointType;
    return this;
  }

   /**
   * Get protocolEndpointType
   * @return protocolEndpointType
  **/
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_PROTOCOL_ENDPOINT_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getProtocolEndpointType() {
    return protocolEndpointType;
  }


  public void setProtocolEndpointType(String protocolEndpointType) {
    this.protocolEndpointType = protocolEndpointType;
  }

  public ProtocolEndpointInbandId serverMajor(String serverMajor) {
    
    this.serverMajor = serverMajor;
    return this;
  }

   /**
   * Get serverMajor
   * @return serverMajor
  **/
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_SERVER_MAJOR)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getServerMajor() {
    return serverMajor;
  }


  public void setServerMajor(String serverMajor) {
    this.serverMajor = serverMajor;
  }

  public ProtocolEndpointInbandId serverMinor(String serverMinor) {
    
    this.serverMinor = serverMinor;
    return this;
  }

   /**
   * Get serverMinor
   * @return serverMinor
  **/
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_SERVER_MINOR)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getServerMinor() {
    return serverMinor;
  }


  public void setServerMinor(String serverMinor) {
    this.serverMinor = serverMinor;
  }

  public ProtocolEndpointInbandId serverMount(String serverMount) {
    
    this.serverMount = serverMount;
    return this;
  }

   /**
   * Get serverMount
   * @return serverMount
  **/
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_SERVER_MOUNT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getServerMount() {
    return serverMount;
  }


  public void setServerMount(String serverMount) {
    this.serverMount = serverMount;
  }

  public ProtocolEndpointInbandId serverScope(String serverScope) {
    
    this.serverScope = serverScope;
    return this;
  }

   /**
   * Get serverScope
   * @return serverScope
  **/
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_SERVER_SCOPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getServerScope() {
    return serverScope;
  }


  public void setServerScope(String serverScope) {
    this.serverScope = serverScope;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Requires the exact same class, so a subclass instance never equals a plain
    // ProtocolEndpointInbandId.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ProtocolEndpointInbandId protocolEndpointInbandId = (ProtocolEndpointInbandId) o;
    // Compares all seven fields with Objects.equals, so two nulls count as equal, while null and
    // "" do not.
    return Objects.equals(this.ipAddress, protocolEndpointInbandId.ipAddress) &&
        Objects.equals(this.lunId, protocolEndpointInbandId.lunId) &&
        Objects.equals(this.protocolEndpointType, protocolEndpointInbandId.protocolEndpointType) &&
        Objects.equals(this.serverMajor, protocolEndpointInbandId.serverMajor) &&
        Objects.equals(this.serverMinor, protocolEndpointInbandId.serverMinor) &&
        Objects.equals(this.serverMount, protocolEndpointInbandId.serverMount) &&
        Objects.equals(this.serverScope, protocolEndpointInbandId.serverScope);
  }

  @Override
  public int hashCode() {
    // Hashes the same seven fields in the same order as equals, so equal objects always hash the
    // same.
    return Objects.hash(ipAddress, lunId, protocolEndpointType, serverMajor, serverMinor, serverMount, serverScope);
  }


  @Override
  public String toString() {
    // Prints one line per field in declaration order, with null fields shown as the word null.
    StringBuilder sb = new StringBuilder();
    sb.append("class ProtocolEndpointInbandId {\n");
    
    sb.append("    ipAddress: ").append(toIndentedString(ipAddress)).append("\n");
    sb.append("    lunId: ").append(toIndentedString(lunId)).append("\n");
    sb.append("    protocolEndpointType: ").append(toIndentedString(protocolEndpointType)).append("\n");
    sb.append("    serverMajor: ").append(toIndentedString(serverMajor)).append("\n");
    sb.append("    serverMinor: ").append(toIndentedString(serverMinor)).append("\n");
    sb.append("    serverMount: ").append(toIndentedString(serverMount)).append("\n");
    sb.append("    serverScope: ").append(toIndentedString(serverScope)).append("\n");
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
    // Indents every line after the first by four spaces, so a multi-line value stays aligned under
    // its field name.
    return o.toString().replace("\n", "\n    ");
  }

}
