/*
 * Lombok data holder pairing a LUN list with array, zone and datastore UUIDs, initiator group
 * names and a count.
 */
package com.soltevo.vasa.commons.storage.model;

import java.util.List;

import lombok.Data;

@Data
public class ProtocolEndpointLun {
	private String storageArrayUuid;
	/**
	 * Set on its own; nothing here keeps it equal to the size of luns.
	 */
	private int count;
	private List<String> lunMapIgroups; // initiator group names 
	private List<String> storageAvailabilityZoneUUIDs;
	private List<Lun> luns;
	private String datastoreUuid;
}
