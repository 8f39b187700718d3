/*
 * Mutable holder for a protocol endpoint's in-band identifiers, which VVolHandle embeds: an IP
 * address, a LUN id, a type string, and server major, minor, mount and scope values. Every field
 * is a plain String with no default and no validation, so any of them may be null. Values are set
 * one by one through setters and read back through getters, and toString builds its text through
 * those getters.
 */
package com.soltevo.vasa.vvol.model;

/**
 * Represents an In band representation of a ProtocolEndpoint
 *
 */
public class ProtocolEndpointInbandId {

    public void setIpAddress(final String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setLunId(final String lunId) {
        this.lunId = lunId;
    }

    /**
     * Accepts any string, because the type is not limited to a fixed set of values here.
     */
    public void setProtocolEndpointType(final String protocolEndpointType) {
        this.protocolEndpointType = protocolEndpointType;
    }

    public void setServerMajor(final String serverMajor) {
        this.serverMajor = serverMajor;
    }

    public void setServerMinor(final String serverMinor) {
        this.serverMinor = serverMinor;
    }

    public void setServerMount(final String serverMount) {
        this.serverMount = serverMount;
    }

    public void setServerScope(final String serverScope) {
        this.serverScope = serverScope;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getLunId() {
        return lunId;
    }

    public String getProtocolEndpointType() {
        return protocolEndpointType;
    }

    public String getServerMajor() {
        return serverMajor;
    }

    public String getServerMinor() {
        return serverMinor;
    }

    public String getServerMount() {
        return serverMount;
    }

    public String getServerScope() {
        return serverScope;
    }

    /**
     * Fields that are never set stay null.
     */
    private String ipAddress;
    private String lunId;
    private String protocolEndpointType;
    private String serverMajor;
    private String serverMinor;
    private String serverMount;
    private String serverScope;

    @Override
    public String toString() {
        // Unset fields appear as the text "null", so the output always lists all seven names.
        return "ProtocolEndpointInbandId(ipAddress=" + getIpAddress() + ", lunId=" + getLunId()
                + ", protocolEndpointType=" + getProtocolEndpointType() + ", serverMajor=" + getServerMajor()
                + ", serverMinor=" + getServerMinor() + ", serverMount=" + getServerMount() + ", serverScope="
                + getServerScope() + ")";
    }

}
