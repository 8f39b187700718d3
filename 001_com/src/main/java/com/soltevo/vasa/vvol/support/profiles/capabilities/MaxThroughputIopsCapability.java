/*
 * IOPS-based QoS capability for the maximum throughput per VVol, which VMware sees under the same
 * name used internally.
 */
package com.soltevo.vasa.vvol.support.profiles.capabilities;

public class MaxThroughputIopsCapability extends QosStorageCapability {


    public static final String MAX_THROUGHPUT_IOPS = "MaxThroughput IOPS";
    public static final String VMWARE_FACING_NAME = "MaxThroughput IOPS";

    public MaxThroughputIopsCapability() {
        super(MAX_THROUGHPUT_IOPS);
    }

    /**
     * Marks this QoS limit as counted in IOPS.
     */
    @Override
    public boolean isIops() {
        return true;
    }

    @Override
    public String getUserDescription() {
        return "Maximum Throughput IOPS setting per VVol";
    }

    @Override
    public String getVMWareFacingName() {
        return VMWARE_FACING_NAME;
    }
}
