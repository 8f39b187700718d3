/*
 * Carries the parameters of a virtual-volume resize as a mutable bean with Lombok-generated
 * accessors, equals, hashCode and toString.
 */
package com.soltevo.vasa.commons.task.model;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class VVolResizeMetadata {

	private String vvolUUID;
	private String vvolType;
	private Double newExpectedSizeInMB;
	private Double deltaSizeInMB;
	private String volumeUUID;
	private String storageArrayUUID;
	private String path;
	private Boolean isSAN;
}
