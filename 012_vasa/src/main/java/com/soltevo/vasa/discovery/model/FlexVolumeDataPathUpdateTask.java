/*
 * Mutable bean for one data-path update; operation is a plain String here, whereas
 * NetworkInterfacePEUpdateTask uses TaskOperationEnum.
 */
package com.soltevo.vasa.discovery.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class FlexVolumeDataPathUpdateTask {
	
	private String uuid;
	private String protocol;
	private String clusterUUID;
	private StorageArrayConciseTask storageArray;
	private String exportPath;
	private String operation;
	

}
