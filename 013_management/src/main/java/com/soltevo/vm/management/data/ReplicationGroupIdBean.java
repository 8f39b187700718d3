package com.soltevo.vm.management.data;

/**
 * Identifies a replication group by a device group id and a fault domain id. Both start null and
 * are set independently.
 */
public class ReplicationGroupIdBean {

	protected DeviceGroupIdBean deviceGroupId;
	protected FaultDomainIdBean faultDomainId;

	/**
	 * Gets the value of the deviceGroupId property.
	 * 
	 * @return possible object is {@link DeviceGroupIdBean }
	 * 
	 */
	public DeviceGroupIdBean getDeviceGroupId() {
		return deviceGroupId;
	}

	/**
	 * Sets the value of the deviceGroupId property.
	 * 
	 * @param value
	 *            allowed object is {@link DeviceGroupIdBean }
	 * 
	 */
	public void setDeviceGroupId(DeviceGroupIdBean value) {
		this.deviceGroupId = value;
	}

	/**
	 * Gets the value of the faultDomainId property.
	 * 
	 * @return possible object is {@link FaultDomainIdBean }
	 * 
	 */
	public FaultDomainIdBean getFaultDomainId() {
		return faultDomainId;
	}

	/**
	 * Sets the value of the faultDomainId property.
	 * 
	 * @param value
	 *            allowed object is {@link FaultDomainIdBean }
	 * 
	 */
	public void setFaultDomainId(FaultDomainIdBean value) {
		this.faultDomainId = value;
	}

}
