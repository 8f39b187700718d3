/*
 * Declares the optional "Replication" string capability. Its allowed values form a single discrete
 * set built from LEGAL_REPLICATION_VALUES, which holds only "Asynchronous".
 * convertValueAsNecessary turns boolean-style text into replication types. The capability takes
 * part in reverse engineering with sort order 40.
 */
package com.soltevo.vasa.vvol.support.profiles.capabilities;

import com.soltevo.vasa.vvol.data.DiscreteSetBean;
import com.soltevo.vasa.vvol.data.ExtendedElementDescBean;
import com.soltevo.vasa.vvol.data.GenericTypeInfoBean;
import com.soltevo.vasa.vvol.data.PropertyMetadataBean;
import com.soltevo.vasa.vvol.support.profiles.StorageProfileManager;
import com.soltevo.vasa.vvol.support.profiles.capabilities.base.BaseStorageCapability;
import com.soltevo.vasa.vvol.util.Utils;

import java.util.List;
import java.util.Map;

public class ReplicationStorageCapability extends BaseStorageCapability
{
	public static final String REPLICATION = "Replication";
	// NOTE: The values below are NETAPP defined, NOT PROFILES defined. Replication is defined to be a String
	//       So we MUST define allowable values for it here
	private static final String ASYNCHRONOUS="Asynchronous";
	/**
	 * Only Asynchronous is listed here; NONE is kept separate and appears only as a conversion
	 * result in CONVERTED_REPLICATION_VALUES.
	 */
	public static final List<String> LEGAL_REPLICATION_VALUES = Utils.getSortedList(Utils.toList(ASYNCHRONOUS));
	
	private static final String NONE="None";

	/**
	 * Keys are matched case-sensitively, so only these three spellings each of true and false
	 * convert; "tRue", for example, passes through unchanged.
	 */
	public static final Map<String,String> CONVERTED_REPLICATION_VALUES = Utils.toMap("false",NONE,"FALSE",NONE,"False",NONE,
																  "true",ASYNCHRONOUS,"True",ASYNCHRONOUS,"TRUE",ASYNCHRONOUS);

	public ReplicationStorageCapability()
	{
		super(REPLICATION);
	}

	// Maps boolean-style values to replication types; anything else is returned unchanged
	public static String convertValueAsNecessary(String incoming)
	{
		// Example: "TRUE" gives "Asynchronous", "false" gives "None", and "Sync" has no entry so
		// it is returned as "Sync".
		String val = CONVERTED_REPLICATION_VALUES.get(incoming);
		if (val != null)
			return val;
		return incoming;
	}
	
	@Override
	public String getUserDescription()
	{
		return "Choose a replication type (Async or None)";

	}

	@Override
	public boolean useForReverseEngineering()
	{
		return true;
	}

	@Override
	public int getReverseEngineerNameSortOrder()
	{
		return 40;
	}

	@Override
	public PropertyMetadataBean getPropertyMetadata()
	{
		PropertyMetadataBean retVal = new PropertyMetadataBean();
		String key = getName();
		retVal.setId(key);
		retVal.setMandatory(false);
		ExtendedElementDescBean eed = StorageProfileManager.getExtendedElementDescription(key);
		retVal.setSummary(eed);
		GenericTypeInfoBean ti = new GenericTypeInfoBean();
		ti.setTypeName("XSD_STRING");
		ti.setGenericTypeName("VMW_SET");
		retVal.setType(ti);
		DiscreteSetBean allowedValue = new DiscreteSetBean();
		retVal.getAllowedValue().add(allowedValue);
		// Every legal value goes into the one DiscreteSetBean added above, so the metadata carries
		// a single set rather than one set per value.
		for (String legalReplicationType : LEGAL_REPLICATION_VALUES)
		{
			allowedValue.getValues().add(legalReplicationType);
		}
		return retVal;
	}
}
