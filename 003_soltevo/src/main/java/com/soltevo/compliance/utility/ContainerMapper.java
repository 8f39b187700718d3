/*
 * Converts a datastore API model into the compliance Container, turning each UUID into its string
 * form and copying name and protocol unchanged.
 */
package com.soltevo.compliance.utility;

import com.soltevo.compliance.model.Container;
import com.soltevo.vasa.provider.externalservice.datastore.model.DataStore;

import java.util.stream.Collectors;

/***
 * Mapper to map datastore response to container details
 *
 */
public class ContainerMapper {
	static public Container mapDatastoreToContainer(DataStore datastore) {
		Container container = new Container();
		// The datastore UUID is not null-checked, so a datastore without one throws
		// NullPointerException here.
		container.setUuid(datastore.getUuid().toString());
		container.setName(datastore.getName());
		container.setProtocol(datastore.getProtocol());
		// Each optional field left null keeps the Container's default value.
		if(datastore.getStorageArrayUuid() != null) {
			container.setStorageArrayUuid(datastore.getStorageArrayUuid().toString());
		}
		if(datastore.getVcenterGuid() != null) {
			container.setVcguid(datastore.getVcenterGuid().toString());
		}
		if(datastore.getVolumeUuids() != null) {
			container.setVolumeUUIDS(datastore.getVolumeUuids().stream().map(x-> x.toString()).collect(Collectors.toList()));
		}
		
		return container;
	}
}
