/*
 * Fetches single network ports from ONTAP by UUID, with one method for Ethernet ports and one for
 * Fibre Channel ports. Each method builds the URL from the backend's REST connection details and
 * calls NetInterfaceFeignClient with the backend's auth header. It returns the ONTAP model
 * unmapped, and any failure surfaces as the service FeignException tagged "cluster".
 */
package com.soltevo.storage.ontap.operations;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.FeignException;
import com.soltevo.storage.feign.client.NetInterfaceFeignClient;
import com.soltevo.storage.ontap.model.FcPort;
import com.soltevo.storage.ontap.model.Port;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageURIAppenderUtil;

import java.net.URI;
import java.net.URISyntaxException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class NetworkPortOntapOperations {

	private static final Logger logger = LogManager.getLogger(NetworkPortOntapOperations.class);

	/**
	 * Field-injected by Spring, so all three dependencies are null if the class is created with
	 * new outside the container.
	 */
	@Autowired
	private NetInterfaceFeignClient netInterfaceFeignClient;

	@Autowired
	private MessagesLoadConfig messagesLoadConfig;

	@Autowired
	private StorageURIAppenderUtil storageUriAppenderUtil;

	/**
	 *
	 * @param storageBackend
	 * @param portUUID
	 * @throws URISyntaxException
	 */
	public Port getEthernetPortByUUID(StorageBackendMapModel storageBackend, String portUUID)
			throws URISyntaxException {

		logger.info("getEthernetPortByUUID: ONTAP Layer: start");

		Port port;
		try {
			// The port UUID is appended to the Ethernet ports path as given.
			String baseStringURI = storageUriAppenderUtil.createURI(
					storageBackend.getRestConnectionDetails().getHostName(),
					storageBackend.getRestConnectionDetails().getPort(),
					"/api/network/ethernet/ports/" + portUUID);
			port = netInterfaceFeignClient.getEthernetPortById(new URI(baseStringURI),
					storageBackend.getRestConnectionDetails().getAuthHeader());
		} catch (Exception ex) {
			// Every exception, whatever its cause, becomes the same cluster.unreachable
			// FeignException, so callers cannot tell an error about the port from an unreachable
			// cluster.
			logger.error(messagesLoadConfig.getMessage("storage.system.not.reachable"));
			throw new FeignException(messagesLoadConfig.getMessage("cluster.unreachable", ex.getMessage()), "cluster");
		}
		logger.info("getEthernetPortByUUID: ONTAP Layer: end");
		return port;
	}

	/**
	 *
	 * @param storageBackend
	 * @param portUUID
	 * @throws URISyntaxException
	 */
	public FcPort getFCPortByUUID(StorageBackendMapModel storageBackend, String portUUID) throws URISyntaxException {

		logger.info("getFCPortByUUID: ONTAP Layer: start");
		FcPort fcPort;
		try {
			// Same shape as the Ethernet lookup, but against the Fibre Channel ports path.
			String baseURI = storageUriAppenderUtil.createURI(
					storageBackend.getRestConnectionDetails().getHostName(),
					storageBackend.getRestConnectionDetails().getPort(),
					"/api/network/fc/ports/" + portUUID);
			fcPort = netInterfaceFeignClient.getFcPortById(new URI(baseURI),
					storageBackend.getRestConnectionDetails().getAuthHeader());
		} catch (Exception ex) {
			// Failures are reported exactly as in getEthernetPortByUUID, with the original message
			// inside cluster.unreachable.
			logger.error(messagesLoadConfig.getMessage("storage.system.not.reachable"));
			throw new FeignException(messagesLoadConfig.getMessage("cluster.unreachable", ex.getMessage()), "cluster");
		}
		logger.info("getFCPortByUUID: ONTAP Layer: end");
		return fcPort;
	}
}
