/*
 * Names of the capabilities a storage profile can constrain.
 */
package com.soltevo.vm.management.data;

public enum ProfileCapabilityEnum {

	PlatformType, 
	MinThroughput_IOPS,
	MaxThroughput_IOPS
}
