/*
 * Describes the disk-type capability as an optional set of strings drawn from LEGAL_DISK_TYPES,
 * with SATA as the default. It takes part in reverse engineering at sort order 20, and it drops an
 * outdated token from the token lists passed to it.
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

public class DiskTypeStorageCapability extends BaseStorageCapability {

    /**
     * FlashAcceleratedStorageCapability shares this list and strips tokens that contain any of
     * these names, so adding a type here also changes that filtering.
     */
    public static final List<String> LEGAL_DISK_TYPES = Utils.getSortedList(Utils.toList(new String[] {"SATA", "SAS", "FCAL", "SSD"}));

    public static final String DISKTYPES = "DiskTypes";

    public DiskTypeStorageCapability() {
        super(DISKTYPES);
    }


    @Override
    public String getUserDescription() {
        return "Type of hardware things are running on";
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
        for (String legalDiskType : LEGAL_DISK_TYPES) {
            allowedValue.getValues().add(legalDiskType);
        }
        // Must be one of LEGAL_DISK_TYPES to fall inside the allowed set built above.
        retVal.setDefaultValue("SATA");
        return retVal;
    }

    @Override
    public boolean useForReverseEngineering() {
        return true;
    }

    @Override
    public int getReverseEngineerNameSortOrder() {
        return 20;
    }

    /**
     * Removes the first "NoFlashpool" entry from the given list itself and returns that same list.
     * The list must be modifiable, and a list without the token comes back unchanged.
     */
    @Override
    public List<String> removeObsoleteCapabilities(List<String> currentTokens) {
        currentTokens.remove("NoFlashpool");
        return currentTokens;
    }

}
