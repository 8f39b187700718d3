/*
 * Adds a protocol endpoint type, a maximum volume size and a name to the base entity. JAXB writes
 * them after the inherited properties, in that order.
 */
package com.vmware.vim.vasa.data.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StorageContainer", propOrder = {
    "protocolEndPointType",
    "maxVvolSizeMB",
    "name"
})
public class StorageContainer extends BaseStorageEntity {

    // A plain String, not ProtocolEndpointTypeEnum, so a value such as "NFS4x" is never checked
    // against the enum.
    protected String protocolEndPointType;
    // A Long that is null when absent; no lower or upper bound is applied.
    protected Long maxVvolSizeMB;
    protected String name;

    public String getProtocolEndPointType() {
        return protocolEndPointType;
    }

    public void setProtocolEndPointType(String value) {
        this.protocolEndPointType = value;
    }

    public Long getMaxVvolSizeMB() {
        return maxVvolSizeMB;
    }

    public void setMaxVvolSizeMB(Long value) {
        this.maxVvolSizeMB = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }
}
