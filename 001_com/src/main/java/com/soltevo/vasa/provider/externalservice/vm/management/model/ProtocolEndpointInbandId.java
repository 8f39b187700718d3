package com.soltevo.vasa.provider.externalservice.vm.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

@JsonPropertyOrder({ ProtocolEndpointInbandId.JSON_PROPERTY_IP_ADDRESS, ProtocolEndpointInbandId.JSON_PROPERTY_LUN_ID, ProtocolEndpointInbandId.JSON_PROPERTY_PROTOCOL_ENDPOINT_TYPE,
        ProtocolEndpointInbandId.JSON_PROPERTY_SERVER_MAJOR, ProtocolEndpointInbandId.JSON_PROPERTY_SERVER_MINOR, ProtocolEndpointInbandId.JSON_PROPERTY_SERVER_MOUNT,
        ProtocolEndpointInbandId.JSON_PROPERTY_SERVER_SCOPE })


@javax.annotation.Generated(value = "io.swagger.codegen.v3.generators.java.JavaClientCodegen")
public class ProtocolEndpointInbandId {
    public static final String JSON_PROPERTY_IP_ADDRESS = "ipAddress";
    private String             ipAddress;

    public static final String JSON_PROPERTY_LUN_ID = "lunId";
    private String             lunId;

    public static final String JSON_PROPERTY_PROTOCOL_ENDPOINT_TYPE = "protocolEndpointType";
    private String             protocolEndpointType;

    public static final String JSON_PROPERTY_SERVER_MAJOR = "serverMajor";
    private String             serverMajor;

    public static final String JSON_PROPERTY_SERVER_MINOR = "serverMinor";
    private String             serverMinor;

    public static final String JSON_PROPERTY_SERVER_MOUNT = "serverMount";
    private String             serverMount;

    public static final String JSON_PROPERTY_SERVER_SCOPE = "serverScope";
    private String             serverScope;

    public ProtocolEndpointInbandId ipAddress(final String ipAddress) {
        this.ipAddress = ipAddress;
        return this;
    }

    /**
     * Get ipAddress
     *
     * @return ipAddress
     **/
    @javax.annotation.Nullable

    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_IP_ADDRESS)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(final String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public ProtocolEndpointInbandId lunId(final String lunId) {
        this.lunId = lunId;
        return this;
    }

    /**
     * Get lunId
     *
     * @return lunId
     **/
    @javax.annotation.Nullable

    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_LUN_ID)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getLunId() {
        return lunId;
    }

    public void setLunId(final String lunId) {
        this.lunId = lunId;
    }

    public ProtocolEndpointInbandId protocolEndpointType(final String protocolEndpointType) {
        this.protocolEndpointType = protocolEndpointType;
        return this;
    }

    /**
     * Get protocolEndpointType
     *
     * @return protocolEndpointType
     **/
    @javax.annotation.Nullable

    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_PROTOCOL_ENDPOINT_TYPE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getProtocolEndpointType() {
        return protocolEndpointType;
    }

    public void setProtocolEndpointType(final String protocolEndpointType) {
        this.protocolEndpointType = protocolEndpointType;
    }

    public ProtocolEndpointInbandId serverMajor(final String serverMajor) {
        this.serverMajor = serverMajor;
        return this;
    }

    /**
     * Get serverMajor
     *
     * @return serverMajor
     **/
    @javax.annotation.Nullable

    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_SERVER_MAJOR)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getServerMajor() {
        return serverMajor;
    }

    public void setServerMajor(final String serverMajor) {
        this.serverMajor = serverMajor;
    }

    public ProtocolEndpointInbandId serverMinor(final String serverMinor) {
        this.serverMinor = serverMinor;
        return this;
    }

    /**
     * Get serverMinor
     *
     * @return serverMinor
     **/
    @javax.annotation.Nullable

    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_SERVER_MINOR)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getServerMinor() {
        return serverMinor;
    }

    public void setServerMinor(final String serverMinor) {
        this.serverMinor = serverMinor;
    }

    public ProtocolEndpointInbandId serverMount(final String serverMount) {
        this.serverMount = serverMount;
        return this;
    }

    /**
     * Get serverMount
     *
     * @return serverMount
     **/
    @javax.annotation.Nullable

    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_SERVER_MOUNT)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getServerMount() {
        return serverMount;
    }

    public void setServerMount(final String serverMount) {
        this.serverMount = serverMount;
    }

    public ProtocolEndpointInbandId serverScope(final String serverScope) {
        this.serverScope = serverScope;
        return this;
    }

    /**
     * Get serverScope
     *
     * @return serverScope
     **/
    @javax.annotation.Nullable

    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_SERVER_SCOPE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getServerScope() {
        return serverScope;
    }

    public void setServerScope(final String serverScope) {
        this.serverScope = serverScope;
    }

    @Override
    public boolean equals(final java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final ProtocolEndpointInbandId protocolEndpointInbandId = (ProtocolEndpointInbandId) o;
        return Objects.equals(this.ipAddress, protocolEndpointInbandId.ipAddress) && Objects.equals(this.lunId, protocolEndpointInbandId.lunId)
                && Objects.equals(this.protocolEndpointType, protocolEndpointInbandId.protocolEndpointType) && Objects.equals(this.serverMajor, protocolEndpointInbandId.serverMajor)
                && Objects.equals(this.serverMinor, protocolEndpointInbandId.serverMinor) && Objects.equals(this.serverMount, protocolEndpointInbandId.serverMount)
                && Objects.equals(this.serverScope, protocolEndpointInbandId.serverScope);
    }

    @Override
    public int hashCode() {
        return Objects.hash(ipAddress, lunId, protocolEndpointType, serverMajor, serverMinor, serverMount, serverScope);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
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
     * Convert the given object to string with each line indented by 4 spaces (except the first line).
     */
    private String toIndentedString(final java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

}
