/*
 * Boolean deduplication capability, named "Dedup" when enabled and with an empty name when
 * disabled, which takes part in reverse engineering.
 */
package com.soltevo.vasa.vvol.support.profiles.capabilities;

import com.soltevo.mongo.model.FlexVolume;
import com.soltevo.vasa.vvol.support.profiles.capabilities.base.BooleanFlexvolStorageCapability;

public class DedupeStorageCapability extends BooleanFlexvolStorageCapability {

    public static final String DEDUPE = "Deduplication";
    public DedupeStorageCapability() {
        super(DEDUPE);
    }

    @Override
    public String getEnabledName() {
        return "Dedup";
    }

    @Override
    public String getDisabledName() {
        return "";
    }

    @Override
    public String getUserDescription() {
        return "Whether data is deduplicated so only a single instance of each value is stored";
    }

    @Override
    public boolean useForReverseEngineering() {
        return true;
    }

    /**
     * Sort position of this name among reverse-engineered names, compared with 20 for DiskTypes
     * and 18 for FlashAccelerated.
     */
    @Override
    public int getReverseEngineerNameSortOrder() {
        return 30;
    }

    /**
     * Returns false for every volume, without reading it.
     */
    @Override
    public boolean evaluateFlexvol(FlexVolume flexvol) {
        return false;
    }

}
