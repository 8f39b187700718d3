/*
 * Boolean flash-acceleration capability that VMware sees as "Flash Accelerated", while its
 * internal name has no space. When a token list holds this capability's name,
 * removeObsoleteCapabilities drops the tokens that name disk types or older flash terms.
 */
package com.soltevo.vasa.vvol.support.profiles.capabilities;

import com.soltevo.vasa.vvol.support.profiles.capabilities.base.BooleanStorageCapability;

import java.util.ArrayList;
import java.util.List;

public class FlashAcceleratedStorageCapability extends BooleanStorageCapability {

    public static final String FLASH_ACCELERATED = "FlashAccelerated";

    public FlashAcceleratedStorageCapability() {
        super(FLASH_ACCELERATED);
    }

    @Override
    public String getVMWareFacingName() {
        return "Flash Accelerated";
    }

    @Override
    public String getEnabledName() {
        return "Cache";
    }

    @Override
    public String getDisabledName() {
        return "";
    }

    @Override
    public String getUserDescription() {
        return "Whether a Flash technology is used to accelerate performance";
    }

    @Override
    public boolean useForReverseEngineering() {
        return true;
    }

    @Override
    public int getReverseEngineerNameSortOrder() {
        return 18;
    }

    /**
     * Acts only when the exact token "FlashAccelerated" is present. It then builds a new list
     * without any token that contains a legal disk type, "Hybrid" or "FlashCache" as a
     * case-sensitive substring. Otherwise it returns the input list itself. For example,
     * ["FlashAccelerated", "SSD", "Dedup"] becomes ["FlashAccelerated", "Dedup"].
     */
    @Override
    public List<String> removeObsoleteCapabilities(List<String> currentTokens) {
        List<String> toRemove = new ArrayList<>(DiskTypeStorageCapability.LEGAL_DISK_TYPES);
        toRemove.add("Hybrid");
        toRemove.add("FlashCache");
        List<String> retVal = new ArrayList<>();
        if (currentTokens.contains(FLASH_ACCELERATED)) {
            for (String currToken : currentTokens) {
                boolean keep = true;
                for (String diskType : toRemove) {
                    if (currToken.contains(diskType)) {
                        keep = false;
                    }
                }
                if (keep) {
                    retVal.add(currToken);
                }
            }
            return retVal;
        } else {
            return currentTokens;
        }
    }
}
