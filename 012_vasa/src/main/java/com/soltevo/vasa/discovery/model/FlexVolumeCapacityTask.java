/*
 * Capacity part of FlexVolumeTask; boxed types let each figure stay null when not set.
 */
package com.soltevo.vasa.discovery.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class FlexVolumeCapacityTask {
	
	private Double size; 
	private Long percentageUsed;
	private Boolean thinProvisioned;

}
