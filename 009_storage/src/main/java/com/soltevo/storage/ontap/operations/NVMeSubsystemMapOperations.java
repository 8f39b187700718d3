/*
 * Creates and deletes ONTAP NVMe subsystem maps, which link a namespace to a subsystem within an
 * SVM, through the Feign client at /api/protocols/nvme/subsystem-maps. Create builds the ONTAP
 * request from three uuids, posts it with return_records=true, and retries when no record comes
 * back, sleeping between attempts for a time read from the Environment. Returned records are
 * mapped to service models by the qualified mapper. Delete addresses the map by subsystem and
 * namespace uuid in the path and wraps failures in the project's FeignException.
 */
package com.soltevo.storage.ontap.operations;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.feign.client.NvmeSubsystemMapFeignClient;
import com.soltevo.storage.ontap.mapper.NvmeSubsystemMapMapper;
import com.soltevo.storage.ontap.model.ActiveDirectorySvm;
import com.soltevo.storage.ontap.model.NvmeSubsystemMapNamespace;
import com.soltevo.storage.ontap.model.NvmeSubsystemMapResponse;
import com.soltevo.storage.ontap.model.NvmeSubsystemMapSubsystem;
import com.soltevo.storage.service.model.NvmeSubsystemMap;
import com.soltevo.storage.util.ONTAPRestConnectionDetails;
import com.soltevo.storage.util.StorageURIAppenderUtil;

import feign.FeignException;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 * The Class NVMeSubsystemMapOperations
 * 
 * This class contains methods to provide operations on NVMe subsystem maps
 * of Ontap based storage.
 */
@Component
public class NVMeSubsystemMapOperations {

	private static final Logger logger = LogManager.getLogger(NVMeSubsystemMapOperations.class);

	private NvmeSubsystemMapFeignClient nvmeSubsystemMapFeignClient;
	private StorageURIAppenderUtil storageUriAppenderUtil;
	private NvmeSubsystemMapMapper nvmeSubsystemMapMapper;
	private MessagesLoadConfig messagesLoadConfig;
	/**
	 * Supplies namespace.map.time.to.sleep, the pause in milliseconds between create attempts.
	 */
	private Environment env;

	@Autowired
	public NVMeSubsystemMapOperations(NvmeSubsystemMapFeignClient nvmeSubsystemMapFeignClient,
			StorageURIAppenderUtil storageUriAppenderUtil, MessagesLoadConfig messagesLoadConfig,
			@Qualifier("OntapNvmeSubsystemMapMapper") NvmeSubsystemMapMapper nvmeSubsystemMapMapper,
			Environment env) {
		this.nvmeSubsystemMapFeignClient = nvmeSubsystemMapFeignClient;
		this.storageUriAppenderUtil = storageUriAppenderUtil;
		this.messagesLoadConfig = messagesLoadConfig;
		this.nvmeSubsystemMapMapper = nvmeSubsystemMapMapper;
		this.env=env;
	}

	/**
	 * 
	 * Creates an NVMe Subsystem map between a namespace and a subsystem,
	 * retrying when ONTAP returns no mapping records.
	 * 
	 * @param restConnection - ONTAPRestConnectionDetails
	 * @param svmUUID - svm uuid
	 * @param namespaceUuid - namespace uuid
	 * @param subsystemUuid - subsystem uuid
	 * 
	 * @return List<NvmeSubsystemMap> - Service subsystem map
	 * 
	 * Handle Feign Exception and general exception
	 * 
	 */
	public List<NvmeSubsystemMap> createNvmeSubsystemMap(ONTAPRestConnectionDetails restConnection, String svmUUID,
			String namespaceUuid, String subsystemUuid) throws Exception {
		logger.info("createNvmeSubsystemMap: ONTAP Layer: start: " + svmUUID);

		// Replaced by the mapped records; on success it may still be empty if the mapper returned
		// null for every record.
		List<NvmeSubsystemMap> serviceSubsystemMap = new ArrayList<>();

		// Only uuids are filled in on the namespace, subsystem and svm parts of the ONTAP request.
		com.soltevo.storage.ontap.model.NvmeSubsystemMap subsystemMap = new com.soltevo.storage.ontap.model.NvmeSubsystemMap();
		NvmeSubsystemMapNamespace namespace = new NvmeSubsystemMapNamespace();
		namespace.setUuid(namespaceUuid);
		subsystemMap.setNamespace(namespace);
		NvmeSubsystemMapSubsystem subsystem = new NvmeSubsystemMapSubsystem();
		subsystem.setUuid(subsystemUuid);
		subsystemMap.setSubsystem(subsystem);
		subsystemMap.setNamespace(namespace);
		ActiveDirectorySvm svm = new ActiveDirectorySvm();
		svm.setUuid(svmUUID);
		subsystemMap.setSvm(svm);

		// return_records=true makes ONTAP return the created map, which the retry test inspects.
		String nvmeSubsystemsMapURI = storageUriAppenderUtil.createURI(restConnection.getHostName(),
				restConnection.getPort(),
				"/api/protocols/nvme/subsystem-maps?return_records=true");

		logger.info("createNvmeSubsystemMap: REST path: " + nvmeSubsystemsMapURI);
		logger.debug("createNvmeSubsystemMap: Request: " + subsystemMap);

		// retryCount, the last response and the last Feign library exception persist across
		// attempts; exception is never cleared, so a FeignException from an early attempt is still
		// rethrown at the end even if later attempts returned empty without throwing.
		int retryCount = 0;
		NvmeSubsystemMapResponse subsystemMapResponse = null;
		Exception exception =null;
		// At most three attempts: retryCount is 0, 1 and 2 at the empty-response check. After the
		// first two the thread sleeps and the while test passes (0 <= 2, then 1 <= 2,
		// post-incremented); on the third, retryCount 2 exceeds 1, so the loop rethrows the saved
		// FeignException or breaks to the final error, after two sleeps in total.
		do {
			try {
				subsystemMapResponse = nvmeSubsystemMapFeignClient.createSubsystemMap(new URI(nvmeSubsystemsMapURI),
						restConnection.getAuthHeader(), subsystemMap);
				logger.debug("getNVMeSubsystems: ONTAP records: " + subsystemMapResponse);

				serviceSubsystemMap = mapOntapNvmeSubsystemMapToServiceNVMeSubsystemMap(subsystemMapResponse);

			} catch (FeignException e) {
				logger.error("Exception while invoking get nvme namespace subsystem mapping from ontap: {}", e.getMessage());
				exception = e;
			} catch (Exception e) {
				logger.error("Exception while invoking get nvme namespace subsystem mapping from ontap: {}", e.getMessage());
				throw e;
			}

			// Empty means a null response, a null or empty record list, or a null first record;
			// the same test gates the sleep, the loop condition and the final check.
			if (subsystemMapResponse == null || null == subsystemMapResponse.getRecords()
					|| subsystemMapResponse.getRecords().isEmpty()
					|| null == subsystemMapResponse.getRecords().get(0)) {
				if (retryCount > 1) {
					logger.error("CreateNvmeSubsystemMap: Throwing exception as we could not create mapping for namespace: "
									+ namespaceUuid + " after retryCount: " + retryCount);
					if (exception == null) {
						break;
					}
					throw exception;
				}
				logger.error("CreateNvmeSubsystemMap: sleeping as we could not create mapping for Namespace: "
								+ namespaceUuid + " retryCount: " + retryCount);
				// Long.parseLong throws NumberFormatException on a missing or non-numeric
				// property, so namespace.map.time.to.sleep must be set for any retry to happen.
				Thread.sleep(
					Long.parseLong(env.getProperty("namespace.map.time.to.sleep"))
				);
			}

		} while (retryCount++ <= 2
				&& (subsystemMapResponse == null || null == subsystemMapResponse.getRecords()
						|| subsystemMapResponse.getRecords().isEmpty()
						|| null == subsystemMapResponse.getRecords().get(0)));

		// Reached after a non-empty response or a break; the break case, with no saved exception,
		// ends in StorageServiceGenericException built from namespace.map.failed.error.
		if (subsystemMapResponse != null && null != subsystemMapResponse.getRecords()
				&& !subsystemMapResponse.getRecords().isEmpty()
				&& null != subsystemMapResponse.getRecords().get(0)) {
			logger.info("createNvmeSubsystemMap: ONTAP Layer: end");
		} else {
			String errMsg = "CreateNvmeSubsystemMap: received empty subsystem map response for namespace: "+namespaceUuid;
			logger.error(errMsg);
			throw new StorageServiceGenericException(messagesLoadConfig.getMessage("namespace.map.failed.error", namespaceUuid, errMsg), 
					"NVMe Namespace");
		}

		return serviceSubsystemMap;
	}

	/**
	 * Maps the ONTAP subsystem map records to service models, skipping unmapped ones.
	 * @param nvmeSubsystemsMapResponse
	 * @return service subsystem maps, or null when the response has no records
	 */
	private List<NvmeSubsystemMap> mapOntapNvmeSubsystemMapToServiceNVMeSubsystemMap(
			NvmeSubsystemMapResponse nvmeSubsystemsMapResponse) {

		// Returns null only when the response or its record list is null; otherwise a list,
		// shorter than the records when the mapper returns null for some.
		if (nvmeSubsystemsMapResponse != null && nvmeSubsystemsMapResponse.getRecords() != null) {

			List<NvmeSubsystemMap> serviceNVMeSubsystems = new ArrayList<>();
			for (com.soltevo.storage.ontap.model.NvmeSubsystemMap ontapNVMeSubsystem : nvmeSubsystemsMapResponse
					.getRecords()) {
				NvmeSubsystemMap subsystemMap = nvmeSubsystemMapMapper.toServiceModel(ontapNVMeSubsystem);
				if (subsystemMap != null) {
					serviceNVMeSubsystems.add(subsystemMap);
				} else {
					continue;
				}
			}

			logger.debug("mapOntapNvmeSubsystemMapToServiceNVMeSubsystemMap: returning service subsystem map: "
					+ serviceNVMeSubsystems);
			return serviceNVMeSubsystems;
		} else {
			logger.warn("mapOntapNvmeSubsystemMapToServiceNVMeSubsystemMap: no NVMe subsystem map created at ontap.");
			return null;
		}
	}

	/**
	 * Deletes the mapping between a subsystem and a namespace
	 * 
	 * @param restConnection - ONTAPRestConnectionDetails
	 * @param subsystemId - subsystem uuid
	 * @param namespaceId - namespace uuid
	 * @throws Exception
	 * 
	 */
	public void deleteSubsystemFromNamespace(ONTAPRestConnectionDetails restConnection, String subsystemId,
			String namespaceId) throws Exception {
		logger.debug("DeleteSubsystemFromNamespace: start");
		// The map is addressed as /api/protocols/nvme/subsystem-maps/{subsystemId}/{namespaceId};
		// any failure, from URI building or the Feign call, becomes the project's FeignException,
		// not feign.FeignException, with the ontap.call.failed message for DELETE.
		try {
			// create URL for the subsystem map
			String baseStringNvmeNamespace = storageUriAppenderUtil.createURI(
					restConnection.getHostName(), restConnection.getPort(), 
					"/api/protocols/nvme/subsystem-maps/" + subsystemId + "/"+ namespaceId);

			URI nvmeNamespaceURI = new URI(baseStringNvmeNamespace);

			nvmeSubsystemMapFeignClient.deleteNVMeSubsystemMap(nvmeNamespaceURI, restConnection.getAuthHeader());
		} catch (Exception ex) {
			logger.error("DeleteSubsystemFromNamespace: exception while deleting Namespace in ONTAP: "
					+ ex.getMessage());
			String exString = messagesLoadConfig.getMessage("ontap.call.failed", "DELETE", ex.getMessage());
			throw new com.soltevo.storage.exception.FeignException(exString, "NVMe Namespace");
		}

		logger.debug("DeleteSubsystemFromNamespace: end");
	}

}
