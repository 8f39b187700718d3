/*
 * Builds the optional numeric IOPS metadata for Astra capabilities: an XSD_LONG type with a
 * default of 0, an id from getName(), and a summary from StorageProfileUtilAstra. The constructor
 * that takes a name lets the Burst and Max IOPS subclasses reuse this layout unchanged. The
 * overload that takes a value set returns null, so callers must use the no-argument form for this
 * family.
 */
package com.soltevo.vasa.vvol.support.profiles.capabilities.astra;

import com.soltevo.vasa.vvol.data.ExtendedElementDescBean;
import com.soltevo.vasa.vvol.data.PropertyMetadataBean;
import com.soltevo.vasa.vvol.data.TypeInfoBean;
import com.soltevo.vasa.vvol.support.profiles.astra.StorageProfileUtilAstra;

import java.util.Set;

public class IopsStorageCapabilityAstra extends BaseStorageCapabilityAstra {
    public static final String IOPS = "IOPS";
    public static final String VMWARE_FACING_NAME = "IOPS";

    public IopsStorageCapabilityAstra() {
        super(IOPS);
    }

    public IopsStorageCapabilityAstra(String name) {
        super(name);
    }

    @Override
    public String getUserDescription() {
        return "IOPS for volumes";
    }

    @Override
    public String getVMWareFacingName() {
        return VMWARE_FACING_NAME;
    }

    @Override
    public PropertyMetadataBean getPropertyMetadata() {
        PropertyMetadataBean retVal = new PropertyMetadataBean();
        String key = getName();
        retVal.setId(key);
        retVal.setMandatory(false);
        ExtendedElementDescBean extendedElementDesc =
                StorageProfileUtilAstra.getExtendedElementDescription(this);
        retVal.setSummary(extendedElementDesc);
        retVal.setRequirementsTypeHint("XSD_LONG");
        retVal.setDefaultValue(0);
        TypeInfoBean ti = new TypeInfoBean();
        ti.setTypeName("XSD_LONG");
        retVal.setType(ti);
        return retVal;
    }

    @Override
    public PropertyMetadataBean getPropertyMetadata(Set<String> capabilityValues) {
        // This numeric capability has no discrete values, so this form yields null; callers that
        // pick an overload must use the no-argument one here.
        return null;
    }

    @Override
    public boolean useForReverseEngineering() {
        return false;
    }
}
