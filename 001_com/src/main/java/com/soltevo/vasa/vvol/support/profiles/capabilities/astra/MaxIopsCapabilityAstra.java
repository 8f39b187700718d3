/*
 * Uses the same XSD_LONG metadata as its parent, under "Max IOPS", and adds isIops returning true,
 * which neither the parent nor Burst IOPS defines.
 */
package com.soltevo.vasa.vvol.support.profiles.capabilities.astra;

public class MaxIopsCapabilityAstra extends IopsStorageCapabilityAstra {
    public static final String MAX_IOPS = "Max IOPS";
    public static final String VMWARE_FACING_NAME = "Max IOPS";

    public MaxIopsCapabilityAstra() {
        super(MAX_IOPS);
    }

    public boolean isIops() {
        return true;
    }

    @Override
    public String getUserDescription() {
        return "Maximum IOPS setting per VVol";
    }

    @Override
    public String getVMWareFacingName() {
        return VMWARE_FACING_NAME;
    }
}
