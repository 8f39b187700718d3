/*
 * Builds the mandatory "PriorityBand" string-set metadata from values supplied at call time
 * instead of a fixed list. The no-argument getPropertyMetadata returns null, so callers must use
 * the overload and pass the band values. The order of values in the resulting set follows the
 * iteration order of the Set passed in.
 */
package com.soltevo.vasa.vvol.support.profiles.capabilities.astra;

import com.soltevo.vasa.vvol.data.DiscreteSetBean;
import com.soltevo.vasa.vvol.data.ExtendedElementDescBean;
import com.soltevo.vasa.vvol.data.GenericTypeInfoBean;
import com.soltevo.vasa.vvol.data.PropertyMetadataBean;
import com.soltevo.vasa.vvol.support.profiles.astra.StorageProfileUtilAstra;

import java.util.Set;

public class PriorityBandStorageCapabilityAstra extends BaseStorageCapabilityAstra {
    public static final String PriorityBand = "PriorityBand";
    public static final String VMWARE_FACING_NAME = PriorityBand;

    public PriorityBandStorageCapabilityAstra() {
        super(PriorityBand);
    }

    @Override
    public String getVMWareFacingName() {
        return VMWARE_FACING_NAME;
    }

    @Override
    public boolean useForReverseEngineering() {
        return false;
    }

    @Override
    public PropertyMetadataBean getPropertyMetadata() {
        return null;
    }

    /**
     * An empty set gives a bean holding one empty DiscreteSetBean, and a null set throws
     * NullPointerException at the loop. No default value is set, unlike Tier.
     */
    @Override
    public PropertyMetadataBean getPropertyMetadata(Set<String> priorityBandValues) {
        PropertyMetadataBean retVal = new PropertyMetadataBean();
        String key = getName();
        retVal.setId(key);
        retVal.setMandatory(true);
        ExtendedElementDescBean extendedElementDesc =
                StorageProfileUtilAstra.getExtendedElementDescription(this);
        retVal.setSummary(extendedElementDesc);
        GenericTypeInfoBean genericTypeInfo = new GenericTypeInfoBean();
        genericTypeInfo.setTypeName("XSD_STRING");
        genericTypeInfo.setGenericTypeName("VMW_SET");
        retVal.setType(genericTypeInfo);
        DiscreteSetBean allowedValue = new DiscreteSetBean();
        retVal.getAllowedValue().add(allowedValue);
        // Values are copied into the bean's own list, so later changes to the passed set do not
        // alter the returned metadata.
        for (String priorityBandValue : priorityBandValues) {
            allowedValue.getValues().add(priorityBandValue);
        }
        return retVal;
    }
}
