/*
 * QoS part of FlexVolumeTask: policy id and name plus min and max throughput, each nullable.
 */
package com.soltevo.vasa.discovery.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class FlexVolumeQosTask {
	private String policyUuid;
    private String policyName;
    private Double maxThroughput;
    private Double minThroughput;

}
