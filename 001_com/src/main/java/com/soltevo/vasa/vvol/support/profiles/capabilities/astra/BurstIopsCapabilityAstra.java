/*
 * Reuses the IOPS metadata of its parent under the name and facing name "Burst IOPS", so its bean
 * is optional, typed XSD_LONG and defaults to 0. Only the name and description differ.
 */
package com.soltevo.vasa.vvol.support.profiles.capabilities.astra;

public class BurstIopsCapabilityAstra extends IopsStorageCapabilityAstra {
    public static final String BURST_IOPS = "Burst IOPS";
    public static final String VMWARE_FACING_NAME = "Burst IOPS";

    public BurstIopsCapabilityAstra() {
        super(BURST_IOPS);
    }

    @Override
    public String getUserDescription() {
        return "Burst IOPS setting per VVol";
    }

    @Override
    public String getVMWareFacingName() {
        return VMWARE_FACING_NAME;
    }
}
