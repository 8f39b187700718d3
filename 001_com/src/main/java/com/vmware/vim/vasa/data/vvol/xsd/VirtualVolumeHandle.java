/*
 * Adds a secondary id and a nested ProtocolEndpointInbandId to the base entity. JAXB writes the
 * inherited properties first, then these two in the order listed.
 */
package com.vmware.vim.vasa.data.vvol.xsd;

import com.vmware.vim.vasa.data.xsd.BaseStorageEntity;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * This propOrder is not alphabetical: vvolSecondaryId precedes peInBandId, and swapping them
 * changes the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VirtualVolumeHandle", propOrder = {
    "vvolSecondaryId",
    "peInBandId"
})
public class VirtualVolumeHandle extends BaseStorageEntity {

    protected String vvolSecondaryId;
    protected ProtocolEndpointInbandId peInBandId;

    public String getVvolSecondaryId() {
        return vvolSecondaryId;
    }

    public void setVvolSecondaryId(String value) {
        this.vvolSecondaryId = value;
    }

    public ProtocolEndpointInbandId getPeInBandId() {
        return peInBandId;
    }

    public void setPeInBandId(ProtocolEndpointInbandId value) {
        this.peInBandId = value;
    }
}
