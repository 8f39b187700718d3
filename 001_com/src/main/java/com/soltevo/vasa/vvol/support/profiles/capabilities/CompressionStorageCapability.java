/*
 * Boolean compression capability, named "Compress" when enabled and with an empty name when
 * disabled, which takes part in reverse engineering.
 */
package com.soltevo.vasa.vvol.support.profiles.capabilities;

import com.soltevo.mongo.model.FlexVolume;
import com.soltevo.vasa.vvol.support.profiles.capabilities.base.BooleanFlexvolStorageCapability;

public class CompressionStorageCapability extends BooleanFlexvolStorageCapability {

    public static final String COMPRESSION = "Compression";
    public CompressionStorageCapability() {
        super(COMPRESSION);
    }

    @Override
    public String getEnabledName() {
        return "Compress";
    }

    @Override
    public String getDisabledName() {
        return "";
    }

    @Override
    public String getUserDescription() {
        return "Whether data is compressed to increase storage efficiency";
    }

    @Override
    public boolean useForReverseEngineering() {
        return true;
    }

    /**
     * Never reads flexvol, so the result is false for every volume.
     */
    @Override
    public boolean evaluateFlexvol(FlexVolume flexvol) {
        return false;
    }

}
