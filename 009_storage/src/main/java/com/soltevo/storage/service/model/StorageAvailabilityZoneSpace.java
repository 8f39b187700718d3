/*
 * Carries byte counts for total, available and physically used space, plus a used percentage and
 * an efficiency value.
 */
package com.soltevo.storage.service.model;

import com.soltevo.storage.mongo.model.SpaceEfficiency;

import lombok.Data;

@Data
public class StorageAvailabilityZoneSpace {

	private Long sizeInBytes;
	private Long availableInBytes;
	private Long physicalUsedInBytes;
	private Integer percentageUsed;
	private SpaceEfficiency efficiency;
}
