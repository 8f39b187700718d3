/*
 * Holds seven optional string fields that Jackson maps to and from a JSON object with snake_case
 * keys, written in the order fixed by @JsonPropertyOrder. Each field has three accessors: a
 * chaining method that sets it and returns this, an annotated getter that Jackson reads when
 * serializing, and a plain setter. Every field starts null and no accessor checks its input, so
 * any of them may be absent. equals, hashCode and toString all cover the same seven fields, so
 * equal objects always hash alike.
 */
package com.soltevo.vasa.provider.externalservice.vvol.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Inband ProtocolEndpoint Identifier
 **/

@JsonPropertyOrder({ "ip_address", "lun_id", "protocol_endpoint_type", "server_major", "server_minor", "server_mount",
        "server_scope" })

public class ProtocolEndpointInbandId {
    // Each JSON_PROPERTY_ constant is the wire key given to the matching getter's @JsonProperty,
    // so changing one renames that key for both output and input.
    public static final String JSON_PROPERTY_IP_ADDRESS = "ip_address";
    private String ipAddress;

    public static final String JSON_PROPERTY_LUN_ID = "lun_id";
    private String lunId;

    public static final String JSON_PROPERTY_PROTOCOL_ENDPOINT_TYPE = "protocol_endpoint_type";
    private String protocolEndpointType;

    public static final String JSON_PROPERTY_SERVER_MAJOR = "server_major";
    private String serverMajor;

    public static final String JSON_PROPERTY_SERVER_MINOR = "server_minor";
    private String serverMinor;

    public static final String JSON_PROPERTY_SERVER_MOUNT = "server_mount";
    private String serverMount;

    public static final String JSON_PROPERTY_SERVER_SCOPE = "server_scope";
    private String serverScope;

    // Chaining setter: stores the value unchecked, null included, and returns this, so calls can
    // be strung together, e.g. new ProtocolEndpointInbandId().ipAddress(a).lunId(b); the other
    // chaining methods below work the same way.
    public ProtocolEndpointInbandId ipAddress(String ipAddress) {
        this.ipAddress = ipAddress;
        return this;
    }

    /**
     * Get ipAddress
     * 
     * @return ipAddress
     **/
    @javax.annotation.Nullable
    @ApiModelProperty

    @JsonProperty(JSON_PROPERTY_IP_ADDRESS)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public String getIpAddress() {
        // Returns the field as stored, null when unset; because of USE_DEFAULTS above, whether a
        // null value is written or left out depends on the ObjectMapper's inclusion setting.
        return ipAddress;
    }

    // Jackson links this setter to the property renamed on the getter, so reading the key
    // ip_address from JSON lands here.
    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public ProtocolEndpointInbandId lunId(String lunId) {
        this.lunId = lunId;
        return this;
    }

    /**
     * Get lunId
     * 
     * @return lunId
     **/
    @javax.annotation.Nullable
    @ApiModelProperty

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
     * 
     * @return protocolEndpointType
     **/
    @javax.annotation.Nullable
    @ApiModelProperty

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
     * 
     * @return serverMajor
     **/
    @javax.annotation.Nullable
    @ApiModelProperty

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
     * 
     * @return serverMinor
     **/
    @javax.annotation.Nullable
    @ApiModelProperty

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
     * 
     * @return serverMount
     **/
    @javax.annotation.Nullable
    @ApiModelProperty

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
     * 
     * @return serverScope
     **/
    @javax.annotation.Nullable
    @ApiModelProperty

    @JsonProperty(JSON_PROPERTY_SERVER_SCOPE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public String getServerScope() {
        return serverScope;
    }

    public void setServerScope(String serverScope) {
        this.serverScope = serverScope;
    }

    // Uses getClass rather than instanceof, so a subclass instance never equals a
    // ProtocolEndpointInbandId; after that each of the seven fields is compared with
    // Objects.equals, where two nulls count as equal.
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ProtocolEndpointInbandId protocolEndpointInbandId = (ProtocolEndpointInbandId) o;
        return Objects.equals(this.ipAddress, protocolEndpointInbandId.ipAddress) && Objects.equals(this.lunId, protocolEndpointInbandId.lunId)
                && Objects.equals(this.protocolEndpointType, protocolEndpointInbandId.protocolEndpointType)
                && Objects.equals(this.serverMajor, protocolEndpointInbandId.serverMajor) && Objects.equals(this.serverMinor, protocolEndpointInbandId.serverMinor)
                && Objects.equals(this.serverMount, protocolEndpointInbandId.serverMount) && Objects.equals(this.serverScope, protocolEndpointInbandId.serverScope);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal objects always share a hash;
        // Objects.hash accepts null fields.
        return Objects.hash(ipAddress, lunId, protocolEndpointType, serverMajor, serverMinor, serverMount, serverScope);
    }

    @Override
    public String toString() {
        // Builds a multi-line dump with one field per line under a four-space indent, e.g. with
        // only lunId set to "7" that line reads "    lunId: 7" and every other field line ends in
        // null.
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
        // A null field prints as the text null instead of throwing.
        if (o == null) {
            return "null";
        }
        // Each newline in a value's text gets four spaces after it, so a value that prints several
        // lines stays nested under its field: "a\nb" becomes "a\n    b".
        return o.toString().replace("\n", "\n    ");
    }

}
