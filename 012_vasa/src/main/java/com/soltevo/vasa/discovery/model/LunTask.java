/*
 * Mutable Lombok bean whose nested SvmConciseTask, LunCapacityTask, LunVolumeTask and LunQosTask
 * references stay null until set.
 */
package com.soltevo.vasa.discovery.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class LunTask {

	private String uuid;
	private String name;
	private String clusterUuid;
	private SvmConciseTask svm;
	private String state;           
	private LunCapacityTask capacity;   
	private LunVolumeTask volume;
	private LunQosTask qos;
	
}
