package com.soltevo.storage.ontap.operations;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.FeignException;
import com.soltevo.storage.feign.client.QOSPolicyFeignClient;
import com.soltevo.storage.ontap.model.QosPolicy;
import com.soltevo.storage.ontap.model.QosPolicyResponse;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageURIAppenderUtil;

import feign.RetryableException;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * This class contains CRUD operations for QOS Policies. 
 * QOS Policy will be managed by ONTAP. This class 
 * will call QOS Policy Feign Client to achieve the 
 * functionality.
 */
@Component
public class QOSPolicyOntapOperations {
	
	/**
	 * Every method builds its URL from the host, port and auth header in the backend's REST
	 * connection details. A Feign RetryableException, raised when the cluster cannot be reached,
	 * is reported as FeignException with target "cluster".
	 */
	private static final Logger logger = LogManager.getLogger(QOSPolicyOntapOperations.class);

	/** The QOS Policy Operations Feign client. */
	@Autowired
	private QOSPolicyFeignClient qOSPolicyFeignClient;
	
	/** The message messagesLoadConfig. */
	@Autowired
	private MessagesLoadConfig messagesLoadConfig;
	
	/** The StorageURIAppenderUtil Object. */
	@Autowired
	private StorageURIAppenderUtil storageUriAppenderUtil;
	
	/**
	 * Gets the QOS id.
	 *
	 * @param storageBackend will hold the storage backend details
	 * @param UUID will hold the qos UUID
	 * @return the qos
	 * @throws FeignException thrown exception
	 * @throws URISyntaxException will hold if any syntax occur
	 */
	public QosPolicy getQOSPolicyById(StorageBackendMapModel storageBackend, String UUID)
			throws URISyntaxException, Exception {

		logger.info("getQOSPolicyById: ONTAP Layer: start");
		QosPolicy qosPolicy;
		// RetryableException is a subclass of Exception, so its catch must stay before the generic
		// one or the class will not compile. Any other exception is logged and rethrown unchanged.
		try {
			// UUID is appended as it is. For example, "abc" gives "/api/storage/qos/policies/abc",
			// and a null UUID becomes the text "null" in the path.
			String baseStringURI = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(), 
					storageBackend.getRestConnectionDetails().getPort(), "/api/storage/qos/policies/" + UUID);
			qosPolicy = qOSPolicyFeignClient.getQOSPolicyById(new URI(baseStringURI),
					storageBackend.getRestConnectionDetails().getAuthHeader());
		} catch (RetryableException ex) {
			logger.error(messagesLoadConfig.getMessage("storage.system.not.reachable"));
			throw new FeignException(messagesLoadConfig.getMessage("cluster.unreachable", ex.getMessage()), "cluster");
		} catch (Exception e) {
			logger.error(messagesLoadConfig.getMessage("generic.error.occurred", e.getLocalizedMessage()));
			throw e;
		}
		logger.info("getQOSPolicyById: ONTAP Layer: end");
		return qosPolicy;

	}
	
	/**
	 * Modify QOS id.
	 *
	 * @param storageBackend will hold the storage backend details
	 * @param UUID will hold the qos UUID
	 * @param qosPolicy will hold the qos policy changes
	 * @return the qos
	 * @throws FeignException thrown exception
	 * @throws URISyntaxException will hold if any syntax occur
	 */
	public QosPolicy modifyQOSPolicyById(StorageBackendMapModel storageBackend, String UUID, com.soltevo.storage.model.QosPolicy qosPolicy)
			throws URISyntaxException, Exception {

		logger.info("modifyQOSPolicyById: ONTAP Layer: start");
		try {
			String baseStringURI = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(), 
					storageBackend.getRestConnectionDetails().getPort(), "/api/storage/qos/policies/" + UUID);
			qOSPolicyFeignClient.modifyQOSPolicyById(new URI(baseStringURI), 
					storageBackend.getRestConnectionDetails().getAuthHeader(), qosPolicy);
		} catch (RetryableException ex) {
			logger.error(messagesLoadConfig.getMessage("storage.system.not.reachable"));
			throw new FeignException(messagesLoadConfig.getMessage("cluster.unreachable", ex.getMessage()), "cluster");
		} catch (Exception e) {
			logger.error(messagesLoadConfig.getMessage("generic.error.occurred", e.getLocalizedMessage()));
			throw e;
		}

		// The PATCH result is not used. The policy is read back so that the caller gets the state
		// ONTAP stored, not the request body.
		QosPolicy ontapqosPolicy;
		// This catch is broader than the one in the first block. Every failure here, including a
		// bad URI, is reported as a cluster-unreachable FeignException.
		try {
			String baseStringURI = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(), 
					storageBackend.getRestConnectionDetails().getPort(), "/api/storage/qos/policies/" + UUID);
			ontapqosPolicy = qOSPolicyFeignClient.getQOSPolicyById(new URI(baseStringURI),
					storageBackend.getRestConnectionDetails().getAuthHeader());
		
		} catch (Exception ex) {
			logger.error(messagesLoadConfig.getMessage("storage.system.not.reachable"));
			throw new FeignException(messagesLoadConfig.getMessage("cluster.unreachable", ex.getMessage()), "cluster");
		}
		logger.info("modifyQOSPolicyById: ONTAP Layer: end");
		return ontapqosPolicy;

	}
	
	/**
	 * Create QOS policy.
	 *
	 * @param storageBackend will hold the storage backend details
	 * @param qosPolicy will hold the qos policy to create
	 * @return the qos
	 * @throws FeignException thrown exception
	 * @throws URISyntaxException will hold if any syntax occur
	 */
	public QosPolicy createQOSPolicy(StorageBackendMapModel storageBackend, com.soltevo.storage.model.QosPolicy qosPolicy) throws URISyntaxException, Exception {

		logger.info("createQOSPolicy: ONTAP Layer: start");

		try {
			String baseStringURI = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(), 
					storageBackend.getRestConnectionDetails().getPort(), "/api/storage/qos/policies");
			qOSPolicyFeignClient.createQOSPolicy(new URI(baseStringURI), 
					storageBackend.getRestConnectionDetails().getAuthHeader(), qosPolicy);
		} catch (RetryableException ex) {
			logger.error(messagesLoadConfig.getMessage("storage.system.not.reachable"));
			throw new FeignException(messagesLoadConfig.getMessage("cluster.unreachable", ex.getMessage()), "cluster");
		} catch (Exception e) {
			logger.error(messagesLoadConfig.getMessage("generic.error.occurred", e.getLocalizedMessage()));
			throw e;
		}

		// The POST result is not used. The new policy is looked up by its name, and fields=* asks
		// ONTAP for all of the policy's fields.
		QosPolicyResponse qosPolicyONTAP;
		try {
			String baseStringURI = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(), 
					storageBackend.getRestConnectionDetails().getPort(), "/api/storage/qos/policies?name=" + qosPolicy.getName() + "&fields=*");
			qosPolicyONTAP = qOSPolicyFeignClient.getQOSPolicyByName(new URI(baseStringURI), 
					storageBackend.getRestConnectionDetails().getAuthHeader());
		} catch (Exception ex) {
			logger.error(messagesLoadConfig.getMessage("storage.system.not.reachable"));
			throw new FeignException(messagesLoadConfig.getMessage("cluster.unreachable", ex.getMessage()), "cluster");
		}
		logger.info("createQOSPolicy: ONTAP Layer: end");
		// This runs outside the try. If the name lookup returns no records, get(0) throws
		// IndexOutOfBoundsException, which is not wrapped. If several policies match the name, the
		// first record is returned.
		return qosPolicyONTAP.getRecords().get(0);
	}

	/**
	 * Delete QOS policy.
	 *
	 * @param storageBackend will hold the storage backend details
	 * @param uuid will hold the qos uuid
	 * @throws FeignException thrown exception
	 * @throws URISyntaxException will hold if any syntax occur
	 */
	public void deleteQOSPolicy(StorageBackendMapModel storageBackend, 
			String uuid) throws URISyntaxException {

		logger.info("deleteQOSPolicy: ONTAP Layer: start");
		try {
			// The path ends at the policies collection, and the uuid goes to the client as its own
			// argument. Every failure, whatever its cause, becomes a cluster-unreachable
			// FeignException.
			String baseStringURI = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(), 
					storageBackend.getRestConnectionDetails().getPort(), "/api/storage/qos/policies");
			qOSPolicyFeignClient.deleteQOSPolicy(new URI(baseStringURI),
					storageBackend.getRestConnectionDetails().getAuthHeader(), uuid);

		} catch (Exception ex) {
			logger.error(messagesLoadConfig.getMessage("storage.system.not.reachable"));
			throw new FeignException(messagesLoadConfig.getMessage("cluster.unreachable", ex.getMessage()), "cluster");
		}
		logger.info("deleteQOSPolicy: ONTAP Layer: end");
	}

	/**
	 * Gets the all qos by id.
	 *
	 * @param storageBackend will hold the storage backend details
	 * @param params will hold the all the parameter
	 * @return qos list
	 * @throws FeignException thrown exception
	 * @throws URISyntaxException will hold if any syntax occur
	 */
	public QosPolicyResponse getAllQOSPolicyById(StorageBackendMapModel storageBackend, 
			Map<String, Object> params) throws URISyntaxException {

		logger.info("getAllQOSPolicyById: ONTAP Layer: start");
		QosPolicyResponse qosPolicyResponse;
		try {
			String baseStringURI = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(), 
					storageBackend.getRestConnectionDetails().getPort(), "/api/storage/qos/policies");

			// With null params no query string is added, so the request covers the whole policies
			// collection.
			if (params != null) {
				baseStringURI = storageUriAppenderUtil.appendURI(baseStringURI, params);
			}

			qosPolicyResponse = qOSPolicyFeignClient.getAllQOSPolicyById(new URI(baseStringURI), 
					storageBackend.getRestConnectionDetails().getAuthHeader());

		} catch (Exception ex) {
			logger.error(messagesLoadConfig.getMessage("storage.system.not.reachable"));
			throw new FeignException(messagesLoadConfig.getMessage("cluster.unreachable", ex.getMessage()), "cluster");
		}
		logger.info("getAllQOSPolicyById: ONTAP Layer: end");
		return qosPolicyResponse;

	}
	

}
