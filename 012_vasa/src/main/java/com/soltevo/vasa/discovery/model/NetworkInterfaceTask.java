/*
 * Mutable bean for one network interface; home and up are boxed Booleans, so each can be null as
 * well as true or false.
 */
package com.soltevo.vasa.discovery.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class NetworkInterfaceTask {
	
	private String uuid;
	private Boolean home;
	private Boolean up;
	private String clusterUuid;
	private String protocol;
	private SvmConciseTask svm;

}
