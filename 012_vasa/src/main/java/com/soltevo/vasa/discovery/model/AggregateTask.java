/*
 * Mutable Lombok bean for one aggregate; its cluster id is a java.util.UUID and both Boolean flags
 * may be null.
 */
package com.soltevo.vasa.discovery.model;

import java.util.UUID;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class AggregateTask {
	
	private String uuid;
	private String name;
	private UUID clusterUuid;
	private String state;
	private Boolean drive_protection_enabled;
	private Boolean software_encryption_enabled;
	
}
