/*
 * Protocol endpoint entity with an authentication type, an in-band bind capability, an in-band id
 * and transport IP addresses. Identity for equals and hashCode comes only from the inherited
 * unique identifier.
 */
package com.soltevo.vasa.vvol.data;

import java.util.ArrayList;
import java.util.List;

public class ProtocolEndpointObjectBean extends BaseStorageEntityBean {

    protected String authType;
    protected String inBandBindCapability;
    /**
     * Null until set; the nested bean is held by reference.
     */
    protected ProtocolEndpointInbandIdBean inBandId;
    /**
     * Starts empty and is returned live for in-place additions; the setter may replace it with
     * null.
     */
    protected List<String> transportIpAddress = new ArrayList<>();;

    public ProtocolEndpointObjectBean() {
    }

    public String getAuthType() {
        return this.authType;
    }

    public void setAuthType(String value) {
        this.authType = value;
    }

    public String getInBandBindCapability() {
        return this.inBandBindCapability;
    }

    public void setInBandBindCapability(String format) {
        this.inBandBindCapability = format;
    }

    public ProtocolEndpointInbandIdBean getInBandId() {
        return this.inBandId;
    }

    public void setInBandId(ProtocolEndpointInbandIdBean value) {
        this.inBandId = value;
    }

    public List<String> getTransportIpAddress() {
        return this.transportIpAddress;
    }

    public void setTransportIpAddress(List<String> transportIpAddress) {
        this.transportIpAddress = transportIpAddress;
    }

}
