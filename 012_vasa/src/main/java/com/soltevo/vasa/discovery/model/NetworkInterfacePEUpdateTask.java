/*
 * Carries one network-interface update; unlike the flex-volume update bean, its operation is typed
 * as TaskOperationEnum, so only that enum's values fit.
 */
package com.soltevo.vasa.discovery.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class NetworkInterfacePEUpdateTask {
	
	private String uuid;
	private String ipAddress;
	private String protocol;
	private String clusterUUID;
	private StorageArrayConciseTask storageArray;
	private TaskOperationEnum operation;

}
