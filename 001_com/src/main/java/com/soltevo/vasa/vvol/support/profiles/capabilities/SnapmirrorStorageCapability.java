/*
 * Wraps a property-metadata bean supplied by the caller under the name "Replication Policy"
 * instead of building one. getPropertyMetadata therefore returns whatever was passed in, null
 * included, and the same instance on every call. The user description is looked up through
 * Messages by its key, and the capability is excluded from reverse engineering.
 */
package com.soltevo.vasa.vvol.support.profiles.capabilities;

import com.soltevo.vasa.vvol.data.PropertyMetadataBean;
import com.soltevo.vasa.vvol.support.profiles.capabilities.base.BaseStorageCapability;
import com.soltevo.vasa.vvol.util.Messages;

public class SnapmirrorStorageCapability extends BaseStorageCapability
{
	public static final String REPLICATION_POLICY = "Replication Policy";
	public static final String	Evaluate_Schedule_Name	= "Evaluate not legal for Schedule Name";
	public static final String	User_Description	= "schedule.snapmirror.user.description";
	
	/**
	 * Held by reference, so changes the caller makes to the bean after construction show up in
	 * later getPropertyMetadata results.
	 */
	private PropertyMetadataBean propertyMetadata;
	
	public SnapmirrorStorageCapability(PropertyMetadataBean propertyMetadata)
	{
		super(REPLICATION_POLICY);
		this.propertyMetadata = propertyMetadata;
	}

	@Override
	public String getVMWareFacingName()
	{
		return REPLICATION_POLICY;
	}
	
	@Override
	public String getUserDescription()
	{
		return Messages.get(User_Description);
	}
	
	@Override
	public PropertyMetadataBean getPropertyMetadata()
	{
		return this.propertyMetadata;
	}
	
	@Override
	public boolean useForReverseEngineering()
	{
		return false;
	}

	@Override
	public int getReverseEngineerNameSortOrder()
	{
		return 20;
	}
}
