/*
 * Turns port records read from the storage cluster, Ethernet and Fibre Channel alike, into stored
 * StoragePort documents, and turns those documents into NetworkPort response objects. Both inbound
 * methods copy only non-null fields, save the result through the injected NetworkPortRepository
 * and return what they saved, so each call writes to the database. dbToResponseModel reads a
 * StoragePort without touching the repository. It parses the cluster id back into a UUID and
 * translates the stored state string into the response enum.
 */
package com.soltevo.storage.mapper;

import com.soltevo.storage.model.NetworkPort;
import com.soltevo.storage.mongo.model.PortNode;
import com.soltevo.storage.mongo.model.StoragePort;
import com.soltevo.storage.ontap.model.FcPort;
import com.soltevo.storage.ontap.model.Port;
import com.soltevo.storage.repositories.NetworkPortRepository;

import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class NetworkPortMapper{
	/**
	 * Repository that both port-mapping methods save their result through before returning it.
	 */
	@Autowired
	private NetworkPortRepository networkPortRepository;
	
	/**
	 * Builds a fresh StoragePort instead of editing storagePortTemp, taking only its uuid as a
	 * fallback that a non-null port uuid then replaces. For example, a temp uuid A with port uuid
	 * B saves a document with uuid B, while a null port uuid keeps A; every other field of
	 * storagePortTemp is dropped.
	 */
	public StoragePort ethernetPortMapper(String clusterid, Port port, StoragePort storagePortTemp) {
		
		StoragePort storagePort = new StoragePort();
		storagePort.setUuid(storagePortTemp.getUuid());

		if (null != clusterid) {
			storagePort.setClusterUUID(clusterid);
		}
		if (null != port.getUuid()) {
			storagePort.setUuid(port.getUuid());
		}
		if (null != port.getName()) {
			storagePort.setName(port.getName());
		}
		// The state is stored as its value string, which dbToResponseModel later matches against
		// fixed lowercase names.
		if (null != port.getState()) {
			storagePort.setState(port.getState().getValue());
		}
		// Whenever the cluster reports any type value, the stored type is the literal "ethernet",
		// not the reported value.
		if (null != port.getType().getValue()) {
			storagePort.setType("ethernet");
		}
		// Only the node's name and uuid are copied into the embedded PortNode.
		if (null != port.getNode()) {
			PortNode node=new PortNode();
			node.setNodeName(port.getNode().getName());
			node.setNodeUUID(port.getNode().getUuid());
			storagePort.setNode(node);
		}
	
		// Saving happens here, so each call persists a document even when only the uuid was set.
		networkPortRepository.save(storagePort);
		return storagePort;
	}
	
	
	/**
	 * Unlike ethernetPortMapper, this updates the passed storagePort in place. Fields this method
	 * does not cover, or that are null on fcPort, keep their earlier values, and the caller's
	 * object is the one saved and returned.
	 */
	public StoragePort fcPortMapper(String clusterUuid, FcPort fcPort, StoragePort storagePort) {
		if (null != clusterUuid) {
			storagePort.setClusterUUID(clusterUuid);
		}
		if (null != fcPort.getUuid()) {
			storagePort.setUuid(fcPort.getUuid());
		}
		if (null != fcPort.getName()) {
			storagePort.setName(fcPort.getName());
		}
		if (null != fcPort.getState()) {
			storagePort.setState(fcPort.getState().getValue());
		}
		if (null != fcPort.getWwnn()) {
			storagePort.setWwnn(fcPort.getWwnn());
		}
		if (null != fcPort.getWwpn()) {
			storagePort.setWwpn(fcPort.getWwpn());
		}
		if (null != fcPort.getNode()) {
			PortNode node=new PortNode();
			node.setNodeName(fcPort.getNode().getName());
			node.setNodeUUID(fcPort.getNode().getUuid());
			storagePort.setNode(node);
		}
		// Type is set to "FC" unconditionally, replacing whatever the document held.
		storagePort.setType("FC");

		networkPortRepository.save(storagePort);
		return storagePort;
	}
	
	
	/**
	 * Builds the API view of a stored port without saving anything; fields absent from the
	 * document stay unset on the result.
	 */
	public NetworkPort dbToResponseModel(StoragePort storagePort) {

		NetworkPort networkPort=new NetworkPort();

		if(null!=storagePort.getName()) {
			networkPort.setName(storagePort.getName());
		}
		if(null!=storagePort.getUuid()) {
			networkPort.setUuid(storagePort.getUuid());
		}
		if(null!=storagePort.getType()) {
			networkPort.setType(storagePort.getType());
		}
		if(null!=storagePort.getClusterUUID()) {
			// The stored cluster id is a string and is parsed here; UUID.fromString throws
			// IllegalArgumentException if it is not in UUID form.
			networkPort.setClusterUUID(UUID.fromString(storagePort.getClusterUUID()));
		}
		if(null!=storagePort.getWwnn()) {
			networkPort.setWwnn(storagePort.getWwnn());
		}
		if(null!=storagePort.getWwpn()) {
			networkPort.setWwpn(storagePort.getWwpn());
		}

		if(null!=storagePort.getNode()) {
			// The qualified name is needed because the imported PortNode is the stored model type,
			// while the response takes the API model's own PortNode.
			com.soltevo.storage.model.PortNode portNode=new com.soltevo.storage.model.PortNode();
			portNode.setNodeName(storagePort.getNode().getNodeName());
			portNode.setNodeUUID(storagePort.getNode().getNodeUUID());
			networkPort.setNode(portNode);
		}	
		// Matching is exact and case-sensitive, so a stored "UP" or any name not listed falls to
		// default and leaves the response state unset.
		if(null!=storagePort.getState()) {
			switch(storagePort.getState())
			{
			case "up" : networkPort.setState(NetworkPort.StateEnum.UP); break;
			case "down" : networkPort.setState(NetworkPort.StateEnum.DOWN); break;
			case "startup" : networkPort.setState(NetworkPort.StateEnum.STARTUP); break;
			case "link_not_connected" : networkPort.setState(NetworkPort.StateEnum.LINK_NOT_CONNECTED); break;
			case "online" : networkPort.setState(NetworkPort.StateEnum.ONLINE); break;
			case "link_disconnected" : networkPort.setState(NetworkPort.StateEnum.LINK_DISCONNECTED); break;
			case "offlined_by_user" : networkPort.setState(NetworkPort.StateEnum.OFFLINED_BY_USER); break;
			case "offlined_by_sysytem" : networkPort.setState(NetworkPort.StateEnum.OFFLINED_BY_SYSYTEM); break;
			case "node_offline" : networkPort.setState(NetworkPort.StateEnum.NODE_OFFLINE); break;
			case "unknown" : networkPort.setState(NetworkPort.StateEnum.UNKNOWN); break;
			default : break;
			}
		}
		return networkPort;

	}
	
}
