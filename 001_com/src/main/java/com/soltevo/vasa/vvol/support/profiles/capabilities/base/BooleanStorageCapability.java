package com.soltevo.vasa.vvol.support.profiles.capabilities.base;

import com.soltevo.vasa.vvol.data.ExtendedElementDescBean;
import com.soltevo.vasa.vvol.data.PropertyMetadataBean;
import com.soltevo.vasa.vvol.data.TypeInfoBean;
import com.soltevo.vasa.vvol.support.profiles.StorageProfileManager;

/**
 * This class defines the base storage capabilities that are boolean based
 * during profile evaluation and persistence needs on inst/backend systems.
 */
public abstract class BooleanStorageCapability extends BaseStorageCapability {

	public BooleanStorageCapability(String name) {
		super(name);
	}

	/**
	 * Virtual center displays this positive label if the underlying property matches
	 * the selected value.  For example if this evaluates to true and getEnabledName()
	 * returns 'Enabled' if the user selects a profile rule that looks for
	 * blahCapability == Enabled then any storage container with blahCapability == true
	 * will match.
	 * @return name to use when true
	 */
	public abstract String getEnabledName();
	
	/**
	 * Virtual center displays this negative label if the underlying property matches
	 * the selected value.  For example if this evaluates to false and getDisabledName()
	 * returns 'Disabled' if the user selects a profile rule that looks for
	 * blahCapability == Disabled then any storage container with blahCapability == false
	 * will match.
	 * @return name to use when false
	 */
	public abstract String getDisabledName();	
	
	/**
	 * The capability name is both the metadata id and the key for the extended element
	 * description; the property is optional and gets no default value.
	 */
	private PropertyMetadataBean getBooleanPropertyMetadata(String key) {
		PropertyMetadataBean retVal = new PropertyMetadataBean();
		
		retVal.setId(key);
		retVal.setMandatory(Boolean.FALSE);

		ExtendedElementDescBean eed = StorageProfileManager.getExtendedElementDescription(key);
		retVal.setSummary(eed);

		// Type Info bean
		TypeInfoBean ti = new TypeInfoBean();
		// Unlike numeric capabilities, no requirements type hint is set.
		ti.setTypeName("XSD_BOOLEAN");
		retVal.setType(ti);
		
		return retVal;
	}
	
	@Override
	public PropertyMetadataBean getPropertyMetadata() {
		return getBooleanPropertyMetadata(getName());
	}

    @Override
    public boolean useForReverseEngineering() {
        // Boolean capabilities are left out of reverse engineering unless a subclass overrides
        // this.
        return false;
    }
}
