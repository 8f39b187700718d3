/*
 * Holds the in-band identity of a protocol endpoint as seven optional strings that JAXB reads and
 * writes directly through the fields. Nothing here checks the values or links them to each other.
 * Each setter replaces one field, and each getter returns it, or null when it was never set.
 */
package com.vmware.vim.vasa.data.vvol.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB uses the fields, not the accessors. The propOrder below fixes the order
 * of the XML child elements, so a renamed or added field must also be changed there.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProtocolEndpointInbandId", propOrder = {
    "ipAddress",
    "lunId",
    "protocolEndpointType",
    "serverMajor",
    "serverMinor",
    "serverMount",
    "serverScope"
})
public class ProtocolEndpointInbandId {

    protected String ipAddress;
    protected String lunId;
    // Kept as free text rather than ProtocolEndpointTypeEnum, so any string is accepted and stored
    // unchanged.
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

    public void setServerMajor(String value) {
        this.serverMajor = value;
    }

    public String getServerMinor() {
        return serverMinor;
    }

    public void setServerMinor(String value) {
        this.serverMinor = value;
    }

    public String getServerMount() {
        return serverMount;
    }

    public void setServerMount(String value) {
        this.serverMount = value;
    }

    public String getServerScope() {
        return serverScope;
    }

    public void setServerScope(String value) {
        this.serverScope = value;
    }
}
