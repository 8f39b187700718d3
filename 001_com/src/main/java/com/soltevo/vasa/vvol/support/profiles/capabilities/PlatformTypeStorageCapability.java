/*
 * Describes the platform-type capability as a mandatory set of strings built from the Type display
 * values, with AFF as the default. The capability takes part in reverse engineering.
 */
package com.soltevo.vasa.vvol.support.profiles.capabilities;

import com.soltevo.vasa.vvol.data.DiscreteSetBean;
import com.soltevo.vasa.vvol.data.ExtendedElementDescBean;
import com.soltevo.vasa.vvol.data.GenericTypeInfoBean;
import com.soltevo.vasa.vvol.data.PropertyMetadataBean;
import com.soltevo.vasa.vvol.support.profiles.StorageProfileManager;
import com.soltevo.vasa.vvol.support.profiles.capabilities.base.BaseStorageCapability;

public class PlatformTypeStorageCapability extends BaseStorageCapability {

    public static final String PLATFORM_TYPE = "Platform Type";
    /**
     * Each constant carries the display string that is offered. ASAR2 appears as "ASA_r2" and ANY
     * as "Any", so for those two the constant name and the offered value differ.
     */
    public enum Type {
        AFF("AFF"),
        ASA("ASA"),
        ASAR2("ASA_r2"),
        FAS("FAS"),
        ANY("Any");
        public final String value;
        Type(String value) {
            this.value = value;
        }
    }

    public PlatformTypeStorageCapability() {
        super(PLATFORM_TYPE);
    }

    @Override
    public PropertyMetadataBean getPropertyMetadata() {
        PropertyMetadataBean retVal = new PropertyMetadataBean();
        String key = getName();
        retVal.setId(key);
        // Unlike DiskTypes, Adaptive_QoS and ProfileName, this property is mandatory.
        retVal.setMandatory(Boolean.TRUE);
        ExtendedElementDescBean eed = StorageProfileManager.getExtendedElementDescription(key);
        retVal.setSummary(eed);
        GenericTypeInfoBean ti = new GenericTypeInfoBean();
        ti.setTypeName("XSD_STRING");
        ti.setGenericTypeName("VMW_SET");
        retVal.setType(ti);
        DiscreteSetBean allowedValue = new DiscreteSetBean();
        retVal.getAllowedValue().add(allowedValue);
        // Values are added in declaration order, so reordering Type reorders the allowed set.
        for (Type type : Type.values()) {
            allowedValue.getValues().add(type.value);
        }
        retVal.setDefaultValue(Type.AFF.value);
        return retVal;
    }

    @Override
    public String getUserDescription() {
        return "PlatformType Storage capability profile";
    }

    @Override
    public boolean useForReverseEngineering() {
        return true;
    }
    
}
