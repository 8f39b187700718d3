/*
 * Describes the profile-name capability, which VMware sees as "Profile Name", as an optional set
 * of strings whose only allowed value is "Platinum". No default value is set, and the capability
 * is kept out of reverse engineering.
 */
package com.soltevo.vasa.vvol.support.profiles.capabilities;

import com.soltevo.vasa.vvol.data.DiscreteSetBean;
import com.soltevo.vasa.vvol.data.ExtendedElementDescBean;
import com.soltevo.vasa.vvol.data.GenericTypeInfoBean;
import com.soltevo.vasa.vvol.data.PropertyMetadataBean;
import com.soltevo.vasa.vvol.support.profiles.StorageProfileManager;
import com.soltevo.vasa.vvol.support.profiles.capabilities.base.BaseStorageCapability;

public class ProfileNameStorageCapability extends BaseStorageCapability {


    public static final String PROFILENAME = "ProfileName";

    public ProfileNameStorageCapability() {
        super(PROFILENAME);
    }

    @Override
    public String getVMWareFacingName() {
        return "Profile Name";
    }

    @Override
    public String getUserDescription() {
        return "Storage capability profiles";
    }

    @Override
    public PropertyMetadataBean getPropertyMetadata() {
        PropertyMetadataBean retVal = new PropertyMetadataBean();
        String key = getName();
        retVal.setId(key);
        retVal.setMandatory(Boolean.FALSE);
        ExtendedElementDescBean eed = StorageProfileManager.getExtendedElementDescription(key);
        retVal.setSummary(eed);
        GenericTypeInfoBean ti = new GenericTypeInfoBean();
        ti.setTypeName("XSD_STRING");
        ti.setGenericTypeName("VMW_SET");
        retVal.setType(ti);
        DiscreteSetBean allowedValue = new DiscreteSetBean();
        retVal.getAllowedValue().add(allowedValue);
        // This single value is fixed here, so any other profile name falls outside the set offered
        // to VMware.
        allowedValue.getValues().add("Platinum");

        return retVal;
    }

    @Override
    public boolean useForReverseEngineering() {
        return false;
    }

    /**
     * Gives sort order 20, the same as DiskTypes, even though useForReverseEngineering returns
     * false for this capability.
     */
    @Override
    public int getReverseEngineerNameSortOrder() {
        return 20;
    }
}
