/*
 * Identifies a replication group by composing a fault domain id and a device group id. The two
 * parts are set separately, and either may be null.
 */
package com.soltevo.vasa.vvol.data;

public class ReplicationGroupIdBean {

    protected DeviceGroupIdBean deviceGroupId;
    protected FaultDomainIdBean faultDomainId;

    public DeviceGroupIdBean getDeviceGroupId() {
        return deviceGroupId;
    }

    public void setDeviceGroupId(DeviceGroupIdBean value) {
        this.deviceGroupId = value;
    }

    public FaultDomainIdBean getFaultDomainId() {
        return faultDomainId;
    }

    public void setFaultDomainId(FaultDomainIdBean value) {
        this.faultDomainId = value;
    }
}
