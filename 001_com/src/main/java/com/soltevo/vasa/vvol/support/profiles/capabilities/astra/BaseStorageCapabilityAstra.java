/*
 * Gives Astra capabilities a settable user description and a second getPropertyMetadata overload
 * that takes the set of values to offer. The description is null until setUserDescription is
 * called, unless a subclass overrides the getter.
 */
package com.soltevo.vasa.vvol.support.profiles.capabilities.astra;

import com.soltevo.vasa.vvol.data.PropertyMetadataBean;
import com.soltevo.vasa.vvol.support.profiles.capabilities.base.BaseStorageCapability;

import java.util.Set;

public abstract class BaseStorageCapabilityAstra extends BaseStorageCapability {
    private String userDescription;

    @Override
    public String getUserDescription() {
        return userDescription;
    }

    public void setUserDescription(String userDescription) {
        this.userDescription = userDescription;
    }

    protected BaseStorageCapabilityAstra(String name) {
        super(name);
    }

    /**
     * In IopsStorageCapabilityAstra and PriorityBandStorageCapabilityAstra, one of the two
     * overloads builds metadata and the other returns null.
     */
    public abstract PropertyMetadataBean getPropertyMetadata(Set<String> capabilityValues);
}
