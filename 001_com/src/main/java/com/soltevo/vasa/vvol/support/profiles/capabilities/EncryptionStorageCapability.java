/*
 * Boolean encryption capability whose enabled name, "Encryption", equals its capability name; its
 * disabled name is empty and it takes part in reverse engineering.
 */
package com.soltevo.vasa.vvol.support.profiles.capabilities;

import com.soltevo.mongo.model.FlexVolume;
import com.soltevo.vasa.vvol.support.profiles.capabilities.base.BooleanFlexvolStorageCapability;

public class EncryptionStorageCapability extends BooleanFlexvolStorageCapability {

    public static final String ENCRYPTION = "Encryption";

    public EncryptionStorageCapability() {
        super(ENCRYPTION);
    }

    @Override
    public String getEnabledName() {
        return "Encryption";
    }

    @Override
    public String getDisabledName() {
        return "";
    }

    @Override
    public String getUserDescription() {
        return "Storage Encryption";
    }

    @Override
    public boolean useForReverseEngineering() {
        return true;
    }

    /**
     * Returns false for every volume, without reading it.
     */
    @Override
    public boolean evaluateFlexvol(FlexVolume flexvol) {
        return false;
    }
}
