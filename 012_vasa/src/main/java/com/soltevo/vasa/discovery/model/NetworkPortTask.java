/*
 * Mutable bean for one network port; its cluster id is a java.util.UUID while its own uuid is a
 * String.
 */
package com.soltevo.vasa.discovery.model;

import java.util.UUID;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class NetworkPortTask {

	private String uuid;
	private UUID clusterUUID;
	private String state;
	private PortNodeTask node;
	
}
