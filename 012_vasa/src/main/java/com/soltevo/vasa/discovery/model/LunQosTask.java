/*
 * QoS part of LunTask, holding the same throughput limits as FlexVolumeQosTask but keyed by a
 * policy group.
 */
package com.soltevo.vasa.discovery.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class LunQosTask {
	
	private String policyGroupUuid;   
	private Double minThroughput;         
	private Double maxThroughput;         
	private String policyGroupName;     

}
