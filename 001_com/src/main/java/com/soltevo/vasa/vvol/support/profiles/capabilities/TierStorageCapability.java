/*
 * Presents the mandatory "Tier" capability as a string set whose allowed values come straight from
 * the Type enum, with Performance as the default. The display strings live in each constant's
 * value field. Adding, removing or reordering constants therefore changes the metadata's allowed
 * list and its order directly.
 */
package com.soltevo.vasa.vvol.support.profiles.capabilities;

import com.soltevo.vasa.vvol.data.DiscreteSetBean;
import com.soltevo.vasa.vvol.data.ExtendedElementDescBean;
import com.soltevo.vasa.vvol.data.GenericTypeInfoBean;
import com.soltevo.vasa.vvol.data.PropertyMetadataBean;
import com.soltevo.vasa.vvol.support.profiles.StorageProfileManager;
import com.soltevo.vasa.vvol.support.profiles.capabilities.base.BaseStorageCapability;

public class TierStorageCapability extends BaseStorageCapability {
    public static final String TIER = "Tier";

    public enum Type {
        PERFORMANCE("Performance"),
        CAPACITY("Capacity"),
        HYBRID("Hybrid"),
        COMPOSITE("Composite"),
        ANY("Any");

        /**
         * The text sent in the metadata, which differs from name() in case; for example,
         * PERFORMANCE maps to "Performance".
         */
        public final String value;

        Type(String value) {
            this.value = value;
        }
    }

    public TierStorageCapability() {
        super(TIER);
    }

    @Override
    public String getUserDescription() {
        return "Tier Storage capability profile";
    }

    @Override
    public boolean useForReverseEngineering() {
        return true;
    }

    @Override
    public PropertyMetadataBean getPropertyMetadata() {
        PropertyMetadataBean retVal = new PropertyMetadataBean();
        String key = getName();
        retVal.setId(key);
        retVal.setMandatory(true);
        ExtendedElementDescBean eed = StorageProfileManager
            .getExtendedElementDescription(key);
        retVal.setSummary(eed);
        GenericTypeInfoBean ti = new GenericTypeInfoBean();
        ti.setTypeName("XSD_STRING");
        ti.setGenericTypeName("VMW_SET");
        retVal.setType(ti);
        DiscreteSetBean allowedValue = new DiscreteSetBean();
        retVal.getAllowedValue().add(allowedValue);
        // values() returns declaration order, so the list is Performance, Capacity, Hybrid,
        // Composite, Any, unsorted, unlike the replication and space efficiency lists.
        for (Type type : Type.values()) {
            allowedValue.getValues().add(type.value);
        }
        // Uses value rather than name(), so the default matches an entry in the allowed set.
        retVal.setDefaultValue(Type.PERFORMANCE.value);
        return retVal;
    }
}
