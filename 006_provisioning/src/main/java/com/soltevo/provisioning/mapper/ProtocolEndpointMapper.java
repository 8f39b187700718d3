/*
 * Converts protocol endpoints between the API model and the persistence DAO using two static
 * methods, so no instance or Spring wiring is needed.
 */
package com.soltevo.provisioning.mapper;

import com.soltevo.provisioning.model.ProtocolEndpoint;
import com.soltevo.provisioning.model.ProtocolEndpointDAO;

public class ProtocolEndpointMapper {

	/**
	 * Builds the API model through its fluent setters, copying every DAO field, including the
	 * DAO's own id.
	 */
	public static ProtocolEndpoint mapDAOToProtocolEndpoint(ProtocolEndpointDAO protocolEndpointDAO) {
		return new ProtocolEndpoint()
				.id(protocolEndpointDAO.getId())
				.vcguid(protocolEndpointDAO.getVcguid())
				.storageArrayUuid(protocolEndpointDAO.getStorageArrayUuid())
				.volumeUuid(protocolEndpointDAO.getVolumeUuid())
				.naaIdentifier(protocolEndpointDAO.getNaaIdentifier())
				.path(protocolEndpointDAO.getPath())
				.uuid(protocolEndpointDAO.getUuid())
				.datastoreUuid(protocolEndpointDAO.getDatastoreUuid())
                .storageAvailabilityZoneUuid(protocolEndpointDAO.getStorageAvailabilityZoneUuid());
    }

	/**
	 * Builds the DAO through its builder. Both uuid and id are taken from the endpoint's uuid, so
	 * the endpoint's id value is not copied and the stored id equals the uuid.
	 */
	public static ProtocolEndpointDAO mapProtocolEndpointToDAO(ProtocolEndpoint protocolEndpoint) {
		return ProtocolEndpointDAO.builder()
				.uuid(protocolEndpoint.getUuid())
				.id(protocolEndpoint.getUuid())
				.path(protocolEndpoint.getPath())
				.storageArrayUuid(protocolEndpoint.getStorageArrayUuid())
				.volumeUuid(protocolEndpoint.getVolumeUuid())
                .vcguid(protocolEndpoint.getVcguid())
                .datastoreUuid(protocolEndpoint.getDatastoreUuid())
				.naaIdentifier(protocolEndpoint.getNaaIdentifier())
				.storageAvailabilityZoneUuid(protocolEndpoint.getStorageAvailabilityZoneUuid())
				.build();
	}

}
