/*
 * IOPS-based QoS capability for the minimum throughput per VVol, which VMware sees under the same
 * name used internally.
 */
package com.soltevo.vasa.vvol.support.profiles.capabilities;

public class MinThroughputIopsCapability extends QosStorageCapability {

    public static final String MIN_THROUGHPUT_IOPS = "MinThroughput IOPS";
    public static final String VMWARE_FACING_NAME = "MinThroughput IOPS";

    public MinThroughputIopsCapability() {
        super(MIN_THROUGHPUT_IOPS);
    }

    @Override
    public boolean isIops() {
        return true;
    }

    @Override
    public String getUserDescription() {
        return "Minimum Throughput IOPS setting per VVol";
    }

    @Override
    public String getVMWareFacingName() {
        return VMWARE_FACING_NAME;
    }
}
