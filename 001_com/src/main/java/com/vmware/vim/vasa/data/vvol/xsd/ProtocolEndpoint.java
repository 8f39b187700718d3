/*
 * Extends BaseStorageEntity with an auth type, an in-band bind capability, an in-band id and a
 * list of transport IP addresses, mapped to schema type ProtocolEndpoint. JAXB writes the
 * inherited properties first, then these four in propOrder sequence.
 */
package com.vmware.vim.vasa.data.vvol.xsd;

import com.vmware.vim.vasa.data.xsd.BaseStorageEntity;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProtocolEndpoint", propOrder = {
    "authType",
    "inBandBindCapability",
    "inBandId",
    "transportIpAddress"
})
public class ProtocolEndpoint extends BaseStorageEntity {

    protected String authType;
    protected String inBandBindCapability;
    protected ProtocolEndpointInbandId inBandId;
    // Addresses are kept as plain strings with no format check. No setter exists:
    // getTransportIpAddress creates the list on first call and returns it live, so it is never
    // null and callers add addresses through it.
    protected List<String> transportIpAddress;

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String value) {
        this.authType = value;
    }

    public String getInBandBindCapability() {
        return inBandBindCapability;
    }

    public void setInBandBindCapability(String value) {
        this.inBandBindCapability = value;
    }

    public ProtocolEndpointInbandId getInBandId() {
        return inBandId;
    }

    public void setInBandId(ProtocolEndpointInbandId value) {
        this.inBandId = value;
    }

    public List<String> getTransportIpAddress() {
        if (transportIpAddress == null) {
            transportIpAddress = new ArrayList<String>();
        }
        return this.transportIpAddress;
    }
}
