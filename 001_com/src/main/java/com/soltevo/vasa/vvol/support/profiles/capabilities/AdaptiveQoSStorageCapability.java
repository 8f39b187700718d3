/*
 * Describes an optional Adaptive QoS capability that VMware sees as a set of strings, and whose
 * allowed values are the StorageService constants. getPropertyMetadata builds that description.
 * evaluateFlexvol returns a fixed message for any volume, and the capability stays out of reverse
 * engineering.
 */
package com.soltevo.vasa.vvol.support.profiles.capabilities;

import com.soltevo.mongo.model.FlexVolume;
import com.soltevo.vasa.vvol.data.DiscreteSetBean;
import com.soltevo.vasa.vvol.data.ExtendedElementDescBean;
import com.soltevo.vasa.vvol.data.GenericTypeInfoBean;
import com.soltevo.vasa.vvol.data.PropertyMetadataBean;
import com.soltevo.vasa.vvol.support.profiles.StorageProfileManager;
import com.soltevo.vasa.vvol.support.profiles.capabilities.base.BaseStorageCapability;
import com.soltevo.vasa.vvol.util.Messages;

public class AdaptiveQoSStorageCapability extends BaseStorageCapability {

    public static final String ADAPTIVE_QOS = "Adaptive_QoS";

    /**
     * Declaration order sets the order of the allowed values, and the constant names are the exact
     * strings offered.
     */
    public enum StorageService {
        VALUE,
        PERFORMANCE,
        EXTREME
    }

    public AdaptiveQoSStorageCapability() { super(ADAPTIVE_QOS); }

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
        for (StorageService storageService : StorageService.values()) {
            allowedValue.getValues().add(storageService.name());
        }
        // Must match a StorageService name; if VALUE were renamed, the default would fall outside
        // the allowed set.
        retVal.setDefaultValue("VALUE");
        return retVal;
    }

    /**
     * Ignores flexvol and returns the same message text on every call.
     */
    public String evaluateFlexvol(FlexVolume flexvol) {
        return Messages.get("scp.error.complaince.check.adaptive.qos");
    }

    @Override
    public String getUserDescription() {
        return "Adaptive QoS Storage Service types";
    }

    @Override
    public boolean useForReverseEngineering() {
        return false;
    }

    @Override
    public String getVMWareFacingName() {
        return ADAPTIVE_QOS;
    }

}
