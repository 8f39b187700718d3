/*
 * Capacity part of LunTask: size and a thin-provisioning flag, both nullable.
 */
package com.soltevo.vasa.discovery.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class LunCapacityTask {
	
	private Double size;           
	private Boolean thinProvisioned; 

}
