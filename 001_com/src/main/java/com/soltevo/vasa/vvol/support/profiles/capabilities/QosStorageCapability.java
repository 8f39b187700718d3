/*
 * Describes an optional, numeric, per-vVol throughput capability as a property-metadata bean typed
 * XSD_LONG with a default of 0. Its display name ("QoS IOPS") is separate from the internal name
 * passed to the superclass. The no-argument constructor uses "QoS ThroughPut". A name passed to
 * the other constructor becomes both the metadata id and the key for the description lookup.
 */
package com.soltevo.vasa.vvol.support.profiles.capabilities;

import com.soltevo.vasa.vvol.data.ExtendedElementDescBean;
import com.soltevo.vasa.vvol.data.PropertyMetadataBean;
import com.soltevo.vasa.vvol.data.TypeInfoBean;
import com.soltevo.vasa.vvol.support.profiles.StorageProfileManager;
import com.soltevo.vasa.vvol.support.profiles.capabilities.base.NumericStorageCapability;

public class QosStorageCapability extends NumericStorageCapability
{
	public static final String QOS_ThroughPut = "QoS ThroughPut";
	public static final String VMWARE_FACING_NAME = "QoS IOPS";
	public QosStorageCapability()
	{
		super(QOS_ThroughPut);
	}
	public QosStorageCapability(String name)
	{
		super(name);
	}
	/**
	 * Fixed at false for this capability, whatever name was given to the constructor.
	 */
	public boolean isIops()
	{
		return false;
	}
	@Override
	public String getUserDescription()
	{
		return "QoS Throughput IOPS setting per vVol. Max IOPS should be greater than Min IOPS. FAS platform type Min IOPS will always be zero";
	}
	@Override
	public String getVMWareFacingName()
	{
		return VMWARE_FACING_NAME;
	}
	@Override
	public PropertyMetadataBean getPropertyMetadata()
	{
		// A new bean is built on each call, so a caller can change the result without affecting
		// later calls.
		PropertyMetadataBean retVal = new PropertyMetadataBean();
		String key = getName();
		retVal.setId(key);
		retVal.setMandatory(false);
		ExtendedElementDescBean eed = StorageProfileManager.getExtendedElementDescription(key);
		retVal.setSummary(eed);
		retVal.setRequirementsTypeHint("XSD_LONG");
		retVal.setDefaultValue(0);
		TypeInfoBean ti = new TypeInfoBean();
		ti.setTypeName("XSD_LONG");
		retVal.setType(ti);
		return retVal;
	}
}
