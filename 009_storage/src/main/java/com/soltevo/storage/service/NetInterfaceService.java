/*
 * Declares read-only lookups of network interfaces and ports. Results come back as one
 * LogicalInterface or NetworkPort, or as wrapper response types for IP, FC and general interface
 * lists. Most list methods are filtered by a free-form map of query variables.
 */
package com.soltevo.storage.service;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.soltevo.storage.model.FcInterfaceResponse;
import com.soltevo.storage.model.InterfaceResponse;
import com.soltevo.storage.model.IpInterfaceResponse;
import com.soltevo.storage.model.LogicalInterface;
import com.soltevo.storage.model.NetworkPort;
import com.soltevo.storage.model.NetworkPortResponse;

import java.net.URISyntaxException;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public interface NetInterfaceService {

	public InterfaceResponse getInterfacesBySVMUuid(String svmUuid, Map<String, Object> queryVariables)
			throws JsonProcessingException, URISyntaxException;

	/**
	 * The interface UUID comes before the SVM UUID here, while getInterfacesBySVMUuid takes the
	 * SVM UUID alone first.
	 */
	public LogicalInterface getInterfaceBysvmuuidAndInterfaceUuid(String interfaceUuid, String svmUuid)
			throws JsonProcessingException, URISyntaxException, Exception;

	public NetworkPort getNetworkPortByUUID(String clusterUuid, String portUuid) throws URISyntaxException;

	/**
	 * This is the only list method that declares no checked exceptions.
	 */
	public NetworkPortResponse getNetworkPorts(Map<String, Object> queryVariables);

	public IpInterfaceResponse getIPInterfaces(Map<String, Object> queryVariables)
			throws JsonProcessingException, URISyntaxException;

	public FcInterfaceResponse getFCInterfaces(Map<String, Object> queryVariables)
			throws JsonProcessingException, URISyntaxException;

	/**
	 * interfaceUuids is a single String, not a list, so any joining of several UUIDs has to be
	 * agreed with the implementation.
	 */
	public IpInterfaceResponse getIPInterfacesFromPeeredStorage(String clusterUuid, String svmUuid,
			String interfaceUuids) throws Exception;

}
