/*
 * Holds in-band identifying data for a protocol endpoint: an endpoint type, an IP address, a LUN
 * id and four server fields (major, minor, mount, scope). All are plain strings stored as given,
 * so callers decide which fields apply to which endpoint type; nothing here checks address or LUN
 * format.
 */
package com.soltevo.vasa.vvol.data;

public class ProtocolEndpointInbandIdBean {

    protected String ipAddress;
    /**
     * A String rather than a number, so leading zeros or non-numeric text are kept as passed.
     */
    protected String lunId;
    protected String protocolEndpointType;
    protected String serverMajor;
    protected String serverMinor;
    protected String serverMount;
    protected String serverScope;

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String value) {
        this.ipAddress = value;
    }

    public String getLunId() {
        return lunId;
    }

    public void setLunId(String value) {
        this.lunId = value;
    }

    public String getProtocolEndpointType() {
        return protocolEndpointType;
    }

    public void setProtocolEndpointType(String value) {
        this.protocolEndpointType = value;
    }

    public String getServerMajor() {
        return serverMajor;
    }

    public void setServerMajor(String serverMajor) {
        this.serverMajor = serverMajor;
    }

    public String getServerMinor() {
        return serverMinor;
    }

    public void setServerMinor(String serverMinor) {
        this.serverMinor = serverMinor;
    }

    public String getServerMount() {
        return serverMount;
    }

    public void setServerMount(String serverMount) {
        this.serverMount = serverMount;
    }

    public String getServerScope() {
        return serverScope;
    }

    public void setServerScope(String serverScope) {
        this.serverScope = serverScope;
    }

}
