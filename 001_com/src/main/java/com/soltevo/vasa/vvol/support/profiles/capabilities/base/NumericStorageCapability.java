package com.soltevo.vasa.vvol.support.profiles.capabilities.base;

import com.soltevo.vasa.vvol.data.ExtendedElementDescBean;
import com.soltevo.vasa.vvol.data.PropertyMetadataBean;
import com.soltevo.vasa.vvol.data.TypeInfoBean;
import com.soltevo.vasa.vvol.support.profiles.StorageProfileManager;

/**
 * This class defines the base storage capabilities that are numeric based
 * during profile evaluation and persistence needs on inst/backend systems.
 */
public abstract class NumericStorageCapability extends BaseStorageCapability {

	public NumericStorageCapability(String name) {
		super(name);
	}

	@Override
	public PropertyMetadataBean getPropertyMetadata() {
		PropertyMetadataBean retVal = new PropertyMetadataBean();
		// Id
		String key = getName();
		
		retVal.setId(key);
		retVal.setMandatory(Boolean.FALSE);

		ExtendedElementDescBean eed = StorageProfileManager.getExtendedElementDescription(key);
		retVal.setSummary(eed);
		
		// requirementsTypeHint and default value
		retVal.setRequirementsTypeHint("XSD_LONG");
		// Every numeric capability is offered with a default of 10; the type hint and the type
		// name both say XSD_LONG and should change together.
		retVal.setDefaultValue(10);

		// Type Info bean
		TypeInfoBean ti = new TypeInfoBean();
		ti.setTypeName("XSD_LONG");
		retVal.setType(ti);

		return retVal;
	}	
	
    @Override
    public boolean useForReverseEngineering() {
        // Numeric capabilities are left out of reverse engineering unless a subclass overrides
        // this.
        return false;
    }	
}
