/*
 * Mutable bean that nests an SvmConciseTask, a FlexVolumeCapacityTask and a FlexVolumeQosTask;
 * Lombok's toString prints the nested objects through their own toString.
 */
package com.soltevo.vasa.discovery.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class FlexVolumeTask {

	private String uuid;
	private String name;
	private String clusterUuid;
	private SvmConciseTask svm;
	private String state;    
	private String compression;     
	private String dedupe;     
	private Boolean encryption;     
	private FlexVolumeCapacityTask capacity;     
	private FlexVolumeQosTask qos;
	
}
