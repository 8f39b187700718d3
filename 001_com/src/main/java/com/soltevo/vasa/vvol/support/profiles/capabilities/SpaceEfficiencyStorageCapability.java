/*
 * Models the mandatory "Space Efficiency" capability, with allowed values Thick and Thin and a
 * default of Thin. evaluateFlexvol works out a flexvol's value: it asks the space management
 * manager, obtained from SpringWrapper, first whether the flexvol can support thick vVols and then
 * thin ones. SpringWrapper must therefore be able to supply that manager before evaluateFlexvol is
 * called.
 */
package com.soltevo.vasa.vvol.support.profiles.capabilities;

import com.soltevo.mongo.model.FlexVolume;
import com.soltevo.vasa.vvol.api.SpringWrapper;
import com.soltevo.vasa.vvol.data.DiscreteSetBean;
import com.soltevo.vasa.vvol.data.ExtendedElementDescBean;
import com.soltevo.vasa.vvol.data.GenericTypeInfoBean;
import com.soltevo.vasa.vvol.data.PropertyMetadataBean;
import com.soltevo.vasa.vvol.support.profiles.StorageProfileManager;
import com.soltevo.vasa.vvol.support.profiles.capabilities.base.BaseStorageCapability;
import com.soltevo.vasa.vvol.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class SpaceEfficiencyStorageCapability extends BaseStorageCapability
{
	public static final String THIN = "Thin";
	public static final String THICK = "Thick";
	/**
	 * Sorted once at class load; getPropertyMetadata lists the values in this sorted order rather
	 * than in the order they are declared here.
	 */
	public static final List<String> LEGAL_EFFICIENCY_TYPES = Utils.getSortedList(Utils.toList(THIN,THICK));
	public static final String SPACEEFFICIENCY="Space Efficiency";
	public SpaceEfficiencyStorageCapability()
	{
		super(SPACEEFFICIENCY);
	}

	// Thick wins if the flexvol supports it, otherwise Thin; null if neither
	public String evaluateFlexvol(FlexVolume flexvol)
	{
		String spaceEfficiency = null;
		// Both checks share this list, but it is dropped when the method returns, so the caller
		// sees only the chosen value or null.
		List<String> reasonsWeDiscarded = new ArrayList<>();
		// Thin is checked only when the thick check fails. A flexvol passing both checks yields
		// "Thick"; one passing neither leaves spaceEfficiency null.
		if (SpringWrapper.getSpaceMgmtManager().figureOutIfFlexvolCanSuppportThickVvols(flexvol, reasonsWeDiscarded))
			spaceEfficiency = THICK;
		else if (SpringWrapper.getSpaceMgmtManager().figureOutIfFlexvolCanSuppportThinVvols(flexvol, reasonsWeDiscarded))
			spaceEfficiency = THIN;
		return spaceEfficiency;
	}

	@Override
	public String getUserDescription()
	{
		return "VMware defined capability: Space Efficiency";

	}

	@Override
	public String getVMWareFacingName()
	{
		return SPACEEFFICIENCY;
	}

	@Override
	public PropertyMetadataBean getPropertyMetadata()
	{
		PropertyMetadataBean retVal = new PropertyMetadataBean();
		String key = getName();
		retVal.setId(key);
		// Mandatory, unlike the replication and QoS capabilities, which set this to false.
		retVal.setMandatory(true);
		ExtendedElementDescBean eed = StorageProfileManager.getExtendedElementDescription(key);
		retVal.setSummary(eed);
		GenericTypeInfoBean ti = new GenericTypeInfoBean();
		ti.setTypeName("XSD_STRING");
		ti.setGenericTypeName("VMW_SET");
		retVal.setType(ti);
		DiscreteSetBean allowedValue = new DiscreteSetBean();
		retVal.getAllowedValue().add(allowedValue);
		for (String legalDiskType : LEGAL_EFFICIENCY_TYPES)
		{
			allowedValue.getValues().add(legalDiskType);
		}
		// The default is one of the values listed in the allowed set just built.
		retVal.setDefaultValue(THIN);
		return retVal;
	}

	@Override
	public boolean useForReverseEngineering()
	{
		return true;
	}

	@Override
	public int getReverseEngineerNameSortOrder()
	{
		return 20;
	}
}
