/*
 * Issues ONTAP REST calls that create, read, modify and delete NVMe namespaces, converting between
 * the service NvmeNamespace model and the ONTAP model through the injected mapper. Each call
 * builds an absolute URI from the connection's host and port, sends it with the connection's auth
 * header through the Feign client, and turns failures into project exceptions. The async create
 * and delete paths start an ONTAP job, poll it through StorageClient with a retry limit read from
 * the Spring Environment, and treat any state but "success" as failure. Async create then takes
 * the namespace uuid from the Location header and fetches the created record with
 * getNamespaceById.
 */
package com.soltevo.storage.ontap.operations;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.DataNotFoundException;
import com.soltevo.storage.exception.FeignException;
import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.feign.client.NvmeNamespaceFeignClient;
import com.soltevo.storage.model.response.GetJobByIdDTO;
import com.soltevo.storage.ontap.mapper.NvmeNamespaceMapper;
import com.soltevo.storage.ontap.model.NamespaceDeleteResponse;
import com.soltevo.storage.ontap.model.NvmeNamespaceResponse;
import com.soltevo.storage.service.model.NvmeNamespace;
import com.soltevo.storage.util.ONTAPRestConnectionDetails;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageClient;
import com.soltevo.storage.util.StorageURIAppenderUtil;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.core.env.Environment;
import org.springframework.dao.DataAccessResourceFailureException;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;

/**
 * The Class NVMeNamespacesOperations
 * 
 * This class is used for making REST calls of Namespaces
 * operations to Ontap based storage.
 * 
 */
@Component
public class NVMeNamespacesOperations {

	private static final Logger logger = LogManager.getLogger(NVMeNamespacesOperations.class);

	private NvmeNamespaceFeignClient nvmeNamespacesFeignClient;
	private StorageURIAppenderUtil storageUriAppenderUtil;
	private NvmeNamespaceMapper ontapNamespaceMapper;
	private MessagesLoadConfig messagesLoadConfig;
	private StorageClient storageClient;
	/**
	 * Supplies the job poll retry limits for the async create and delete paths; those properties
	 * must hold integers or Integer.parseInt throws NumberFormatException.
	 */
	Environment env;

	/**
	 * The Qualifier picks the mapper bean named OntapNvmeNamespaceMapper for the
	 * NvmeNamespaceMapper parameter.
	 */
	@Autowired
	public NVMeNamespacesOperations(NvmeNamespaceFeignClient nvmeNamespacesFeignClient,
			StorageURIAppenderUtil storageUriAppenderUtil,
			@Qualifier("OntapNvmeNamespaceMapper") NvmeNamespaceMapper ontapNamespaceMapper,
			MessagesLoadConfig messagesLoadConfig, StorageClient storageClient, Environment env) {

		this.nvmeNamespacesFeignClient = nvmeNamespacesFeignClient;
		this.storageUriAppenderUtil = storageUriAppenderUtil;
		this.ontapNamespaceMapper = ontapNamespaceMapper;
		this.messagesLoadConfig = messagesLoadConfig;
		this.storageClient = storageClient;
		this.env = env;
	}

	/**
	 * 
	 * Create Namespace in ONTAP 1 step process, and not Async
	 * @param restConnection
	 * 
	 * @param namespace
	 * @return - NvmeNamespace
	 * 
	 */

	public NvmeNamespace createNamespace(ONTAPRestConnectionDetails restConnection, NvmeNamespace namespace)
			throws Exception {
		// Any failure, including URI building and mapping, is logged and rethrown as
		// FeignException with the cause's message appended, so callers see one exception type from
		// this method.
		try {

			// return_records=true asks ONTAP to put the created record in the POST response, which
			// is what lets this method skip a follow-up GET.
			String nvmeNamespaceURI = storageUriAppenderUtil.createURI(restConnection.getHostName(),
					restConnection.getPort(), "/api/storage/namespaces?return_records=true");

			com.soltevo.storage.ontap.model.NvmeNamespace ontapNamespace = ontapNamespaceMapper
					.toOntapModel(namespace);

			logger.info("createNamespace: Namespace request to ontap: " + ontapNamespace);
			NvmeNamespaceResponse ontapNamespaceResponse = nvmeNamespacesFeignClient.createNamespace(new URI(nvmeNamespaceURI),
					restConnection.getAuthHeader(), ontapNamespace);

			logger.info("createNamespace: Namespace response from ontap: " + ontapNamespaceResponse);

			// Three outcomes: a first record with a uuid replaces the caller's namespace with the
			// mapped ONTAP record; a first record without a uuid makes the method return null; a
			// null response or empty record list returns the input namespace unchanged.
			if (ontapNamespaceResponse != null && null != ontapNamespaceResponse.getRecords()
					&& ontapNamespaceResponse.getRecords().size() > 0) {
				if (null != ontapNamespaceResponse.getRecords().get(0).getUuid()) {
					namespace = ontapNamespaceMapper.toServiceModel(ontapNamespaceResponse.getRecords().get(0));
				} else {
					logger.error("createNamespace: Failed to create nvme namespace and fetch it's uuid. please try again!");
					namespace = null;
				}
			} 

		} catch (Exception e) {
			logger.error("createNamespace: POST create nvme namespace Service: Exception has occured: {}",
					e.getMessage());
			throw new FeignException("Unable to create Nvme Namespace: " + e.getMessage(), "NVMe Namespace");
		}

		return namespace;
	}

	/**
	 * Create Namespace in ONTAP asynchronously and wait for the job to complete.
	 * @param restConnection 
	 * @param namespace
	 * @return - NvmeNamespace
	 */
	public NvmeNamespace createNamespaceAsync(ONTAPRestConnectionDetails restConnection, NvmeNamespace namespace) throws Exception{
		// Exceptions are logged and rethrown unchanged here, so callers can receive
		// DataAccessResourceFailureException, StorageServiceGenericException,
		// DataNotFoundException, the FeignException from getNamespaceById, or a
		// NumberFormatException from a missing retry property, among others.
		try {
			// Without return_records, the code reads the job reference and Location header from
			// the POST response instead of a record.
			String nvmeNamespaceURI = storageUriAppenderUtil.createURI(restConnection.getHostName(),
					restConnection.getPort(), "/api/storage/namespaces");

			String createNamespaceLocation = null;

			com.soltevo.storage.ontap.model.NvmeNamespace ontapNamespace = ontapNamespaceMapper
					.toOntapModel(namespace);

			logger.info("createNamespaceAsync: Namespace request to ontap: " + ontapNamespace);
			ResponseEntity<NvmeNamespaceResponse> ontapNamespaceResponse = nvmeNamespacesFeignClient.createNamespaceAsync(new URI(nvmeNamespaceURI),
							restConnection.getAuthHeader(), ontapNamespace);

			logger.info("createNamespaceAsync: Namespace response from ontap: " + ontapNamespaceResponse);
			// throw exception in case response is not proper.
			if (isNamespaceAsyncResponseInvalid(ontapNamespaceResponse)) {
				logger.error("createNamespaceAsync: Namespace create response from ontap is invalid");
				throw new DataAccessResourceFailureException("createNamespaceAsync: Namespace create response is invalid");
			}

			NvmeNamespaceResponse namespaceResponse = ontapNamespaceResponse.getBody();
			// Kept for the uuid extraction that happens only after the job succeeds.
			createNamespaceLocation = ontapNamespaceResponse.getHeaders().getLocation().toString();
			String jobUuid = namespaceResponse.getJob().getUuid().toString();
			String jobUrl = storageUriAppenderUtil.createURI(restConnection.getHostName(), restConnection.getPort(),
					"/api/cluster/jobs/" + jobUuid);
			// Polls /api/cluster/jobs/{jobUuid} through StorageClient with the retry limit from
			// namespace.create.job.poll.retry.max.count.
			GetJobByIdDTO job = storageClient.getStorageJobStatus(jobUrl, restConnection.getAuthHeader(),
					Integer.parseInt(env.getProperty("namespace.create.job.poll.retry.max.count")));

			// A null job or any state other than exactly "success" takes the else branch and fails
			// with job.failed.ontap, passing the job's message only when a job was returned.
			if (job != null && job.getState().equals("success")) {
				logger.info("createNamespaceAsync: namespace create job is completed: " + jobUuid);

				try {
					String namespaceUuid = null;
					final Pattern pattern = Pattern
							.compile("/api/storage/namespaces/([0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12})");
					final Matcher matcher = pattern.matcher(createNamespaceLocation);
					if (matcher.find()) {
						namespaceUuid = matcher.group(1);
					} else {
						final String errMsg = String
								.format("Namespace create response location header value '%s' is invalid",
										createNamespaceLocation);
						logger.error(errMsg);
						throw new DataAccessResourceFailureException(errMsg);
					}

					// The GET returns the full ONTAP record that the async POST response does not
					// carry; a null result is reported as resource.not.found.
					com.soltevo.storage.ontap.model.NvmeNamespace getNamespaceResponse = getNamespaceById(restConnection,
							namespaceUuid);

					logger.debug("createNamespaceAsync: Namespace GET from Ontap: " + getNamespaceResponse);

					if (null != getNamespaceResponse) {
						namespace = ontapNamespaceMapper.toServiceModel(getNamespaceResponse);
					} else {

						// Reached only when getNamespaceById returns null without throwing.
						logger.debug(
								"createNamespaceAsync: Namespace GET by uuid response is empty from ontap: uuid {}: svm uuid: {}",
								namespaceUuid, namespace.getSvm().getUuid());

						throw new DataNotFoundException(
								messagesLoadConfig.getMessage("resource.not.found", "NVMe Namespace".toUpperCase()),
								"NVMe Namespace");
					}

				} catch (Exception ex) {
					// Logs with the stack trace, then rethrows the same exception, which the outer
					// catch logs again.
					logger.error("createNamespaceAsync: GET Lun failed. Exception ", ex);
					throw ex;
				}
			} else {
				logger.error("createNamespaceAsync: Job with uuid {} either not found or failed.", jobUuid);
				throw new StorageServiceGenericException(
						messagesLoadConfig.getMessage("job.failed.ontap", jobUuid, job != null ? job.getMessage() : null), "Job");
			}

		} catch (Exception e) {
			logger.error("createNamespaceAsync: createNvmeNamespace: Exception occurred: {}", e.getMessage());
			throw e;
		}

		return namespace;
	}

	/**
	 * Checks whether the async create response lacks the job uuid or the location header.
	 * @param response
	 * @return true if the response is invalid
	 */
	private boolean isNamespaceAsyncResponseInvalid(ResponseEntity<NvmeNamespaceResponse> response) {
		// True when any of response, body, job, job uuid, headers or Location is null; the &&
		// chain runs left to right, so each getter is called only on a non-null holder.
		return !(null != response && null != response.getBody() && null != response.getBody().getJob()
				&& null != response.getBody().getJob().getUuid() && null != response.getHeaders()
				&& null != response.getHeaders().getLocation());
	}

	/**
	 * Patch the Namespace
	 * @param storageBackend
	 * @param uuid
	 * @param nvmeNamespaceRequest
	 * @throws Exception
	 */
	public void modifyNamespaceById(StorageBackendMapModel storageBackend, String uuid,
			NvmeNamespace nvmeNamespaceRequest) throws Exception {

		logger.info("NVMeNameSpacesOpertions: modifyNamespaceById: start for namespace with uuid: {}", uuid);

		// Sends the ONTAP form of the request to /api/storage/namespaces/{uuid}; no response is
		// read, so success means only that the call did not throw.
		try {
			// create base URL for NVMe Namespace
			String baseStringURI = storageUriAppenderUtil.createURI(
					storageBackend.getRestConnectionDetails().getHostName(),
					storageBackend.getRestConnectionDetails().getPort(), "/api/storage/namespaces/" + uuid);

			com.soltevo.storage.ontap.model.NvmeNamespace ontapNamespace = ontapNamespaceMapper
					.toOntapModel(nvmeNamespaceRequest);

			logger.debug("NVMeNameSpacesOpertions: modifyNamespaceById: modify Namespace ontap request : "
					+ ontapNamespace);

			nvmeNamespacesFeignClient.modifyNvmeNamespaceById(new URI(baseStringURI),
					storageBackend.getRestConnectionDetails().getAuthHeader(), ontapNamespace);
		} catch (Exception e) {
			// Every failure, including URI errors, becomes FeignException whose message is the
			// feign.call.failed text followed directly by the cause's message.
			logger.error(
					"NVMeNameSpacesOpertions: modifyNamespaceById: Exception has occurred while attempting to patch the namespace with uuid {}: {}",
					uuid, e);
			throw new FeignException(messagesLoadConfig.getMessage("feign.call.failed") + e.getMessage(),
					"NVMe Namespace");
		}
		logger.info("NVMeNameSpacesOpertions: modifyNamespaceById: end");
	}

	/**
	 * Get the ONTAP Namespace by uuid
	 * @param restConnection 
	 * @param uuid
	 * @return - ONTAP NvmeNamespace
	 * @throws Exception
	 */
	public com.soltevo.storage.ontap.model.NvmeNamespace getNamespaceById(ONTAPRestConnectionDetails restConnection,
			String uuid) throws Exception {

		logger.info("getNamespaceById: start for namespace with uuid: {}", uuid);
		// Returns the ONTAP model, not the service model; createNamespaceAsync maps it itself.
		// Failures are wrapped the same way as in modifyNamespaceById.
		com.soltevo.storage.ontap.model.NvmeNamespace ontapNamespace;
		try {
			// create base URL for NVMe Namespace
			String baseStringURI = storageUriAppenderUtil.createURI(restConnection.getHostName(),
					restConnection.getPort(), "/api/storage/namespaces/" + uuid);

			ontapNamespace = nvmeNamespacesFeignClient.getNamespaceById(new URI(baseStringURI),
					restConnection.getAuthHeader());

		} catch (Exception e) {
			logger.error(
					"getNamespaceById: Exception has occurred while attempting to get the namespace with uuid {}: {}",
					uuid, e);
			throw new FeignException(messagesLoadConfig.getMessage("feign.call.failed") + e.getMessage(),
					"NVMe Namespace");
		}

		logger.info("getNamespaceById: end");
		return ontapNamespace;

	}

	/**
	 * 
	 * Delete namespace by ID
	 * 
	 * @param restConnection
	 * @param namespaceId
	 * 
	 */
	public void deleteNamespaceByID(ONTAPRestConnectionDetails restConnection, String namespaceId)
			throws Exception {
		logger.info("NVMeNamespacesOperations: deleteNamespaceByID: start");
		try {
			// create base URL for Storage Namespace 
			String baseStringNvmeNamespace = storageUriAppenderUtil.createURI(
					restConnection.getHostName(), restConnection.getPort(), "/api/storage/namespaces/" + namespaceId);

			// The allow_delete_while_mapped=true query parameter asks ONTAP to delete the
			// namespace even while it is still mapped to a subsystem.
			Map<String, Object> params = new HashMap<>();
			params.put("allow_delete_while_mapped", true);

			// appending the query param
			String nvmeNamespaceURI = storageUriAppenderUtil.appendURI(baseStringNvmeNamespace, params);

			nvmeNamespacesFeignClient.deleteNamespaceByID(new URI(nvmeNamespaceURI),
					restConnection.getAuthHeader());
		} catch (Exception ex) {
			// Errors become FeignException with the ontap.call.failed message filled with the
			// DELETE verb and the cause's message.
			logger.error("NVMeNamespacesOperations: deleteNamespaceByID: exception while deleting Namespace in ONTAP: "
					+ ex.getMessage());
			String exString = messagesLoadConfig.getMessage("ontap.call.failed", "DELETE", ex.getMessage());
			throw new FeignException(exString, "NVMe Namespace");
		}

		logger.info("NVMeNamespacesOperations: deleteNamespaceByID: end");
	}

	/**
	 * Delete Namespace by id Async.
	 * @param restConnection
	 * @param namespaceId
	 * @throws Exception 
	 */
	public void deleteNamespaceByIDAsync(ONTAPRestConnectionDetails restConnection, String namespaceId)
			throws Exception {
		logger.info("NVMeNamespacesOperations: deleteNamespaceByIDAsync: start");
		// Declared outside the try so the job uuid can be read after it; the check inside the try
		// guarantees it is non-null there.
		NamespaceDeleteResponse namespaceDeleteResponse = null;
		try {
			// create base URL for Storage Namespace 
			String baseStringNvmeNamespace = storageUriAppenderUtil.createURI(
					restConnection.getHostName(), restConnection.getPort(), "/api/storage/namespaces/" + namespaceId);

			Map<String, Object> params = new HashMap<>();
			params.put("allow_delete_while_mapped", true);

			// appending the query param
			String nvmeNamespaceURI = storageUriAppenderUtil.appendURI(baseStringNvmeNamespace, params);

			// Same DELETE as deleteNamespaceByID, but the response must carry a job uuid; a
			// missing one throws DataAccessResourceFailureException inside the try, which the
			// catch below turns into FeignException.
			namespaceDeleteResponse = nvmeNamespacesFeignClient.deleteNamespaceAsync(new URI(nvmeNamespaceURI),
					restConnection.getAuthHeader());

			// throwing exception in case namespace delete response is empty
			if (null == namespaceDeleteResponse || null == namespaceDeleteResponse.getJob() || null == namespaceDeleteResponse.getJob().getUuid()) {
				logger.error("NVMeNamespacesOperations: deleteNamespaceByIDAsync: namespace delete response is empty");
				throw new DataAccessResourceFailureException("namespace delete response is empty");
			}

		} catch (Exception ex) {
			logger.error("NVMeNamespacesOperations: deleteNamespaceByIDAsync: exception while deleting Namespace in ONTAP: "
					+ ex.getMessage());
			String exString = messagesLoadConfig.getMessage("ontap.call.failed", "DELETE", ex.getMessage());
			throw new FeignException(exString, "NVMe Namespace");
		}

		// Poll the job status.
		String jobUuid = namespaceDeleteResponse.getJob().getUuid().toString();
		// Job polling sits outside the try, so a failed or missing job surfaces as
		// StorageServiceGenericException rather than FeignException; the retry limit comes from
		// namespace.delete.job.poll.retry.max.attempt, a different key from the create path.
		String jobUrl = storageUriAppenderUtil.createURI(restConnection.getHostName(), restConnection.getPort(),
				"/api/cluster/jobs/" + jobUuid);
		GetJobByIdDTO job = storageClient.getStorageJobStatus(jobUrl, restConnection.getAuthHeader(),
				Integer.parseInt(env.getProperty("namespace.delete.job.poll.retry.max.attempt")));

		// A null job or any state other than exactly "success" counts as failure.
		if (job != null && job.getState().equals("success")) {
			logger.info("deleteNamespaceByIDAsync: lun delete job is completed: " + jobUuid);
		} else {
			logger.error("deleteNamespaceByIDAsync: Job with uuid {} either not found or failed.", jobUuid);
			throw new StorageServiceGenericException(
					messagesLoadConfig.getMessage("job.failed.ontap", jobUuid, job != null ? job.getMessage() : null), "Job");
		}

		logger.info("NVMeNamespacesOperations: deleteNamespaceByIDAsync: end");
	}

}
