/*
 * Identifies a replication group by a device group id plus a fault domain id, as schema type
 * ReplicationGroupId; StorageProfile holds one in its rgId field.
 */
package com.vmware.vim.vasa.data.replication.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReplicationGroupId", propOrder = {
    "deviceGroupId",
    "faultDomainId"
})
public class ReplicationGroupId {

    // Either part may be null, and the setters keep the given object itself, so changing a shared
    // DeviceGroupId or FaultDomainId elsewhere changes this id too.
    protected DeviceGroupId deviceGroupId;
    protected FaultDomainId faultDomainId;

    public DeviceGroupId getDeviceGroupId() {
        return deviceGroupId;
    }

    public void setDeviceGroupId(DeviceGroupId value) {
        this.deviceGroupId = value;
    }

    public FaultDomainId getFaultDomainId() {
        return faultDomainId;
    }

    public void setFaultDomainId(FaultDomainId value) {
        this.faultDomainId = value;
    }
}
