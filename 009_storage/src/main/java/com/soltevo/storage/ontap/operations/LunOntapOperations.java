/*
 * Wraps the ONTAP REST endpoints for LUNs, LUN attributes, LUN maps and vVol bindings, and sends
 * each request through one Feign client with an absolute URI built from a backend's host, port and
 * auth header. Create, update, delete and attribute add/modify may get back an ONTAP job; that job
 * is polled through StorageClient up to an attempt limit read from the Spring Environment, and
 * then the final state is read back from ONTAP. The attribute methods first find the SVM in the
 * repository, require it to be disaggregated, and resolve the tenant's storage backend before they
 * call ONTAP. Sleep intervals and poll limits are all configuration properties. Feign's
 * RetryableException is usually rethrown as the service's own FeignException, while most other
 * failures are logged and rethrown.
 */
package com.soltevo.storage.ontap.operations;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.exception.DBResourceEntryMissingException;
import com.soltevo.storage.exception.DataNotFoundException;
import com.soltevo.storage.exception.FeignException;
import com.soltevo.storage.exception.InvalidRequestBodyException;
import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.feign.client.LunFeignClient;
import com.soltevo.storage.mapper.LunONTAPDBMapper;
import com.soltevo.storage.model.ErrorResponse;
import com.soltevo.storage.model.response.GetJobByIdDTO;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.ontap.mapper.LunMapper;
import com.soltevo.storage.ontap.model.JobLinkResponse;
import com.soltevo.storage.ontap.model.Lun;
import com.soltevo.storage.ontap.model.LunAttribute;
import com.soltevo.storage.ontap.model.LunAttributeResponse;
import com.soltevo.storage.ontap.model.LunCliResponse;
import com.soltevo.storage.ontap.model.LunCreateResponse;
import com.soltevo.storage.ontap.model.LunDeleteResponse;
import com.soltevo.storage.ontap.model.LunIgroup;
import com.soltevo.storage.ontap.model.LunLunMaps;
import com.soltevo.storage.ontap.model.LunMap;
import com.soltevo.storage.ontap.model.LunMapResponse;
import com.soltevo.storage.ontap.model.LunResponse;
import com.soltevo.storage.ontap.model.LunUpdateResponse;
import com.soltevo.storage.ontap.model.OntapBatchRequest;
import com.soltevo.storage.ontap.model.VVolBindingCliResponse;
import com.soltevo.storage.ontap.model.VvolBinding;
import com.soltevo.storage.ontap.model.VvolBindingCli;
import com.soltevo.storage.ontap.model.VvolBindingResponse;
import com.soltevo.storage.repositories.SVMRepository;
import com.soltevo.storage.util.ClusterUtil;
import com.soltevo.storage.util.Constants;
import com.soltevo.storage.util.DBResourceFetcher;
import com.soltevo.storage.util.ONTAPRestConnectionDetails;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageBackendMapUtility;
import com.soltevo.storage.util.StorageClient;
import com.soltevo.storage.util.StorageURIAppenderUtil;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import feign.RetryableException;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.collections.CollectionUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.core.env.Environment;
import org.springframework.dao.DataAccessResourceFailureException;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;

/**
 * Singleton bean with injected collaborators only and no mutable state of its own, so calls for
 * different backends do not interfere; each method builds its URIs from the connection details it
 * receives or resolves.
 */
@Component
public class LunOntapOperations {

	private static final Logger logger = LogManager.getLogger(LunOntapOperations.class);

	/**
	 * Turns message keys plus arguments into the texts carried by the exceptions thrown here.
	 */
	@Autowired
	MessagesLoadConfig messagesLoadConfig;

	/**
	 * Every ONTAP call goes through this client; each method hands it a fully built URI and the
	 * backend's auth header.
	 */
	@Autowired
	LunFeignClient lunFeignClient;

	/**
	 * Used only by getLunWithCliPassthrough, to map the first CLI record into the storage-level
	 * Lun model.
	 */
	@Autowired
	private LunONTAPDBMapper lunONTAPDBMapper;

	/**
	 * createURI joins host, port and an API path; appendURI adds a map of query parameters to a
	 * URI string.
	 */
	@Autowired
	private StorageURIAppenderUtil storageUriAppenderUtil;

	/**
	 * Polls an ONTAP job URL up to a given number of attempts; the code here treats a null result
	 * the same as a failed job.
	 */
	@Autowired
	private StorageClient storageClient;

	/**
	 * Source of the sleep intervals (milliseconds, since they feed Thread.sleep) and poll attempt
	 * limits; values are parsed on every call, so a missing or non-numeric property makes the
	 * parse throw NumberFormatException at that point.
	 */
	@Autowired
	Environment env;

	@Autowired
	DBResourceFetcher dbResourceFetcher;

	/**
	 * Resolves an SVM uuid and tenant id to the backend model that carries the REST connection
	 * details.
	 */
	@Autowired
	private StorageBackendMapUtility sbMapUtil;

	/**
	 * Supplies the tenant id that scopes the backend lookup in the attribute methods.
	 */
	@Autowired
	private AuthorizationUtil authUtil;

	@Autowired
	ClusterUtil clusterUtil;

	/**
	 * Looks up the stored SVM record; the attribute methods need it to check the disaggregated
	 * flag.
	 */
	@Autowired
	private SVMRepository ontapSVMRepository;
	
	/**
	 * Converts between the service-level Lun and the ONTAP Lun model; the qualifier selects the
	 * bean registered as OntapLunMapper.
	 */
	@Autowired
	@Qualifier("OntapLunMapper")
	LunMapper lunMapper;


	/**
	 * Synchronous LUN delete. The URI stops at the collection path, and the uuid plus
	 * Constants.TRUE_FLAG go to the client as separate arguments.
	 */
	public void lunDelete(StorageBackendMapModel storageBackend, String lunUuid)
			throws URISyntaxException, FeignException, Exception {
		String uri;
		try {
			uri = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),
					storageBackend.getRestConnectionDetails().getPort(), "/api/storage/luns");
			logger.info("DELETE deleteLun Service: path " + uri);

			this.lunFeignClient.deleteLun(new URI(uri), storageBackend.getRestConnectionDetails().getAuthHeader(),
					lunUuid, Constants.TRUE_FLAG);

		} catch (RetryableException e) {
			// Only Feign's RetryableException, raised for connection-level failures, is mapped to
			// the cluster-unreachable message; every other exception leaves the method unchanged.
			logger.error("DELETE deleteLun Service: Feign Exception has occured");
			throw new FeignException(
					messagesLoadConfig.getMessage("cluster.unreachable", e.getMessage()),
					"lun");
		}
	}

	/**
	 * PATCHes one LUN and retries only while ONTAP answers 404, which covers a LUN that is not yet
	 * visible; any other failure ends the call at once.
	 */
	public void lunModify(StorageBackendMapModel storageBackend, String lunUuid, Lun lun)
			throws URISyntaxException, FeignException, Exception {
		logger.info("LunOntapOperations: lunModify: start: lun uuid {}", lunUuid);
		// Starts at 1, so the 404 limit is reached on the 50th attempt: 50 PATCH calls with 49
		// sleeps between them before the last 404 is rethrown.
		int retryCount = 1;
		while (true) {
			try {
				logger.info("LunOntapOperations: lunModify: calling ontap LUN PATCH for uuid {}", lunUuid);
				String uri = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),
						storageBackend.getRestConnectionDetails().getPort(), "/api/storage/luns/" + lunUuid);
				logger.debug("LunOntapOperations: lunModify: lun request being sent to ONTAP {}", lun);
				this.lunFeignClient.modifyLun(new URI(uri), storageBackend.getRestConnectionDetails().getAuthHeader(),
						lun);
				// The loop is left normally only through this break, after a PATCH that did not
				// throw.
				break;
			} catch (feign.FeignException e) {
				// lun not found, retry after some time.
				if (e.status() == HttpStatus.NOT_FOUND.value()) {
					// Trace: the first 404 sees 1 and sleeps, and each later 404 sees one more;
					// the 50th 404 sees 50 and rethrows the original feign.FeignException.
					if (retryCount == 50) {
						logger.error(
								"LunOntapOperations: lunModify: lun not found for uuid {}: max {} retries exhausted: error: {}",
								lunUuid, 50, e);
						throw e;
					}
					logger.warn(
							"LunOntapOperations: lunModify: lun not found for uuid {}, retry count {}, retrying...: error: {}",
							lunUuid, retryCount, e);
					// The interval is read and parsed on each retry; an exception from here (a bad
					// property, or an interrupt during sleep) is not caught by the sibling catch
					// and propagates directly.
					Thread.sleep(Long.parseLong(env.getProperty("lun.update.time.to.sleep")));

					// Post-increment compares the old count, so the next 404 sees the value one
					// higher.
					if (retryCount++ <= 50) {
						continue;
					}
					break;
				} else {
					// Non-404 Feign errors are rethrown as the original feign.FeignException, with
					// status and body still attached.
					logger.error("LunOntapOperations: lunModify: FeignException occurred for lun uuid {}: {}", lunUuid,
							e);
					throw e;
				}
			} catch (Exception e) {
				// Failures that are not Feign's, such as a URISyntaxException from building the
				// URI, are wrapped in the service FeignException, whose message is the
				// feign.call.failed text followed directly by the cause's message.
				logger.error("LunOntapOperations: lunModify: Exception has occurred for lun uuid {}: {}", lunUuid, e);
				throw new FeignException(messagesLoadConfig.getMessage("feign.call.failed") + e.getMessage(), "lun");
			}
		}

		logger.info("LunOntapOperations: lunModify: end: lun uuid {}", lunUuid);
	}

	/**
	 * Adds attributes to a LUN on a disaggregated SVM, waits for the ONTAP job, and returns the
	 * LUN's full attribute list read back afterwards. The SVM and backend checks throw their own
	 * exception types, because they run before the try block.
	 */
	public List<LunAttribute> addLunAttributes(String svmUUID, String lunUuid, List<LunAttribute> lunAttributes)
			throws Exception {
		logger.info("addLunAttributes Started for lun: {}", lunUuid);
		logger.debug("addLunAttributes:: Attributes for lunUuid: {} attributes: {}", lunUuid, lunAttributes);
		String baseStringLunURI = null;
		Svm svm = ontapSVMRepository.findByuuid(svmUUID);
		List<LunAttribute> lunAttributesListResponse = null;
		if (svm == null) {
			logger.error("addLunAttributes: ServiceLayer : unable to get svm details from the db. " + svmUUID);
			throw new DBResourceEntryMissingException(
					messagesLoadConfig.getMessage("resource.not.found.in.db", svmUUID), "svm");
		}
		if (!svm.getDisaggregated()) {
			logger.error("addLunAttributes: ServiceLayer : Only disaggregated svm supported. " + svmUUID);
			throw new InvalidRequestBodyException(
					messagesLoadConfig.getMessage("error.svm.not.disaggregated", svmUUID), "svm");
		}
		// The backend is looked up by SVM scope and the current tenant; null means the tenant has
		// no backend registered for this SVM.
		StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(),
				authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
		if (storageBackend == null) {
			logger.error("addLunAttributes: ServiceLayer : No storage backend found. " + svmUUID);
			throw new DBResourceEntryMissingException(
					messagesLoadConfig.getMessage("storage.backend.not.available"), "Storage Backend");
		}
		String authHeader = storageBackend.getRestConnectionDetails().getAuthHeader();
		baseStringLunURI = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),
				storageBackend.getRestConnectionDetails().getPort(), "/api/storage/luns/" + lunUuid + "/attributes");
		LunAttributeResponse lunAttributeResponse = null;
		try {
			// The whole list goes in a single batch request body, so ONTAP handles all the
			// attributes in one job.
			OntapBatchRequest<LunAttribute> lunAttributesBatch = new OntapBatchRequest<>(lunAttributes);

			Object apiResponse = this.lunFeignClient.addLunAttribute(new URI(baseStringLunURI),
					storageBackend.getRestConnectionDetails().getAuthHeader(), lunAttributesBatch);
			logger.info("addLunAttributes: object api Response : " + apiResponse);
			// The client returns Object, so the ResponseEntity is recovered by cast, and the
			// body's runtime type then picks the branch below.
			@SuppressWarnings({ "unchecked", "rawtypes" })
			ResponseEntity<Object> laResponse = (ResponseEntity) apiResponse;
			logger.info("addLunAttributes: ResponseEntity : " + laResponse);
			// An empty body gives the caller neither an error nor a job to wait on, so it is
			// treated as a failure.
			if (laResponse.getBody() == null) {
				logger.info("addLunAttributes: getBody null: ");
				throw new StorageServiceGenericException(
						"addLunAttributes: Storage exception - empty response body", null);
			} else {
				// An ONTAP error body becomes an exception that carries its message and code, for
				// example "... - <message> with code: <code>".
				if (laResponse.getBody() instanceof ErrorResponse) {
					throw new StorageServiceGenericException("addLunAttributes: Storage exception - "
							+ ((ErrorResponse) laResponse.getBody()).getError().getMessage() + " with code: "
							+ ((ErrorResponse) laResponse.getBody()).getError().getCode(), null);
				} else {
					// The body is an ErrorResponse, a JobLinkResponse or something else. In the
					// last case an error is logged and an exception is thrown.
					if (laResponse.getBody() instanceof JobLinkResponse) {
						GetJobByIdDTO job = null;
						JobLinkResponse jobResponse = (JobLinkResponse) laResponse.getBody();
						// Without a job uuid there is nothing to poll, so a link with no job or no
						// uuid fails here.
						if (jobResponse.getJob() == null || jobResponse.getJob().getUuid() == null) {
							logger.error("addLunAttributes: Job response was found to be null.");
							throw new StorageServiceGenericException(
									messagesLoadConfig.getMessage("job.response.found.null"), null);
						}

						UUID jobUuid = jobResponse.getJob().getUuid();
						logger.info("addLunAttributes: Polling for the job: " + jobUuid);
						String jobUrl = storageUriAppenderUtil.createURI(
								storageBackend.getRestConnectionDetails().getHostName(),
								storageBackend.getRestConnectionDetails().getPort(),
								"/api/cluster/jobs/" + jobUuid);
						// The attempt limit comes from
						// lun.attributes.create.job.poll.retry.max.attempt; the per-attempt wait
						// is up to StorageClient.
						job = this.storageClient.getStorageJobStatus(jobUrl, authHeader, Integer.parseInt(
								env.getProperty("lun.attributes.create.job.poll.retry.max.attempt")));

						// Names are passed as null, so the read-back has no name filter and
						// returns every attribute on the LUN, not just the ones added.
						if (job != null && job.getState().equals("success")) {
							logger.debug("addLunAttributes: getting the attributes for lun : " + lunUuid);
							lunAttributeResponse = getLunAttributesFromOntap(svmUUID, lunUuid, null, storageBackend);
							if (null != lunAttributeResponse) {
								lunAttributesListResponse = lunAttributeResponse.getRecords();
							}
						} else {
							// The failure message carries the job uuid, the LUN uuid and ONTAP's
							// job message, or null when polling gave no job.
							logger.error("addLunAttributes: Job either not found or failed.");
							throw new StorageServiceGenericException(messagesLoadConfig.getMessage(
									"job.failed.ontap", jobUuid, lunUuid, job != null ? job.getMessage() : null),
									"LUN Attributes");
						}
					} else {
						logger.error("addLunAttributes: Job response is not valid.");
						throw new StorageServiceGenericException(
								"addLunAttributes: Storage exception - unexpected response body", null);
					}
				}
			}
		} catch (Exception e) {
			// Every exception from the try block, including the StorageServiceGenericException
			// cases above and the wrapper from getLunAttributesFromOntap, is rewrapped; for
			// example a failed job surfaces as "Unable to add Lun attributes : <job.failed.ontap
			// text>".
			logger.error("addLunAttributes: POST addLunAttributes: Feign Exception has occured");
			throw new FeignException("Unable to add Lun attributes : " + e.getMessage(), "LUN Attributes");
		}
		logger.info("addLunAttributes Completed for lun: {}", lunUuid);
		return lunAttributesListResponse;
	}

	/**
	 * Reads a LUN's attributes after the same SVM, disaggregation and backend checks as
	 * addLunAttributes; a null or empty names list returns all attributes.
	 */
	public List<LunAttribute> getLunAttributes(String svmUUID, String lunUuid, List<String> names) throws Exception {
		logger.info("getLunAttributes Started for lun: {}", lunUuid);
		logger.debug("getLunAttributes:: Fetching Attributes for lunUuid: {} attribute names: {}", lunUuid, names);
		Svm svm = ontapSVMRepository.findByuuid(svmUUID);
		if (svm == null) {
			logger.error("getLunAttributes: ServiceLayer : unable to get svm details from the db. " + svmUUID);
			throw new DBResourceEntryMissingException(
					messagesLoadConfig.getMessage("resource.not.found.in.db", svmUUID), "svm");
		}
		if (!svm.getDisaggregated()) {
			logger.error("getLunAttributes: ServiceLayer : Only disaggregated svm supported. " + svmUUID);
			throw new InvalidRequestBodyException(
					messagesLoadConfig.getMessage("error.svm.not.disaggregated", svmUUID), "svm");
		}
		StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(),
				authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
		if (storageBackend == null) {
			logger.error("getLunAttributes: ServiceLayer : No storage backend found. " + svmUUID);
			throw new DBResourceEntryMissingException(
					messagesLoadConfig.getMessage("storage.backend.not.available"), "Storage Backend");
		}
		List<LunAttribute> lunAttributesListResponse = null;

		// Errors from the ONTAP read arrive already wrapped as the service FeignException and are
		// not caught here.
		LunAttributeResponse lunAttributeResponse = getLunAttributesFromOntap(svmUUID, lunUuid, names, storageBackend);
		if (null != lunAttributeResponse) {
			lunAttributesListResponse = lunAttributeResponse.getRecords();
		} else {
			logger.error("getLunAttributes: Issue occurred, couldn't find lun attributes for lun: {}", lunUuid);
			throw new StorageServiceGenericException(
					messagesLoadConfig.getMessage("generic.lunattributes.failed ", "Issue occurred, couldn't find lun attributes for lun: "+lunUuid), "LUN Attributes");
		}
		
		logger.info("getLunAttributes Completed for lun: {}", lunUuid);
		return lunAttributesListResponse;
	}

	/**
	 * Shared GET used by the three attribute methods after the SVM and backend have been resolved;
	 * svmUUID is used only in a log line.
	 */
	private LunAttributeResponse getLunAttributesFromOntap(String svmUUID, String lunUuid, List<String> names,
			StorageBackendMapModel storageBackend) throws Exception {
		LunAttributeResponse ontapLunAttributeResponse = null;
		try {
			logger.debug("getLunAttributesFromOntap: getLunAttributes for: LunUuid: " + lunUuid);
			String baseStringURI = storageUriAppenderUtil.createURI(
					storageBackend.getRestConnectionDetails().getHostName(),
					storageBackend.getRestConnectionDetails().getPort(), "/api/storage/luns/" + lunUuid + "/attributes");
			Map<String, Object> params = new HashMap<String, Object>();
			// return_records=true asks ONTAP to include the records in the response, with the
			// field list taken from Constants.
			params.put("fields", Constants.strLunAttributes);
			params.put("return_records", "true");
			// Names are OR-joined with "|" and URL-encoded; for example ["a","b"] becomes "a|b"
			// and then "a%7Cb" as the name query value.
			if (names != null && !names.isEmpty()) {
				String nameFilter = URLEncoder.encode(String.join("|", names), StandardCharsets.UTF_8.toString());
				params.put("name", nameFilter);
			}
			String lunAttributesGetUri = storageUriAppenderUtil.appendURI(baseStringURI, params);
			ontapLunAttributeResponse = lunFeignClient.getLunAttributes(new URI(lunAttributesGetUri),
					storageBackend.getRestConnectionDetails().getAuthHeader());

			logger.info("getLunAttributesFromOntap: LunAttributes GET from Ontap: " + ontapLunAttributeResponse);

			// A null decoded body counts as not found, but the DataNotFoundException is caught
			// just below and reaches callers as a FeignException.
			if (null == ontapLunAttributeResponse) {
				logger.debug(
						"getLunAttributesFromOntap: Lun GET Attributes by lunUuid response is empty from ontap: lunUuid {}: svm uuid: {}",
						lunUuid, svmUUID);
				throw new DataNotFoundException(
						messagesLoadConfig.getMessage("resource.not.found", "LUN Attributes".toUpperCase()),
						"LUN Attributes");
			} else {
				logger.debug("getLunAttributesFromOntap: response from ONTAP: " + ontapLunAttributeResponse);
			}
		} catch (Exception e) {
			// The wrapper message repeats the cause's message, so a not-found case reads
			// "Exception occurred while getting lun attributes: " followed by the
			// resource.not.found text.
			logger.error("getLunAttributesFromOntap: Error while fetching attributes for lun: " + e.getMessage());
			throw new FeignException("Exception occurred while getting lun attributes: " + e.getMessage(), "LUN Attributes");
		}
		return ontapLunAttributeResponse;
	}

	/**
	 * PATCH through the CLI passthrough endpoint, where the caller builds the full URI and
	 * paramMap holds Boolean-valued fields. RetryableException is wrapped; anything else is logged
	 * and rethrown unchanged.
	 */
	public void modifyLunWithCliPassthrough(String baseStringURI, String authHeader, HashMap<String, Boolean> paramMap)
			throws URISyntaxException {
		logger.info("PATCH modifyLunWithCliPassthrough Service: path " + baseStringURI);

		try {
			this.lunFeignClient.modifyLunWithCliPassthrough(new URI(baseStringURI), authHeader, paramMap);
		} catch (RetryableException e) {
			logger.error("PATCH modifyLunWithCliPassthrough Service: Feign Exception has occured");
			throw new FeignException("Unable to modify Lun: " + e.getMessage(), "/storage/luns");
		} catch (Exception e) {
			logger.error("PATCH modifyLunWithCliPassthrough Service: Exception has occured", e);
			throw e;
		}

	}

	/**
	 * Reads a LUN through the CLI passthrough and maps it to the storage model; the caller
	 * supplies a URI that is expected to select the LUN.
	 */
	public com.soltevo.storage.model.Lun getLunWithCliPassthrough(String baseStringURI, String authHeader)
			throws URISyntaxException, StorageServiceGenericException {
		logger.info("GET getLunWithCliPassthrough Service: path " + baseStringURI);
		com.soltevo.storage.model.Lun lun = null;
		try {
			LunCliResponse lunCliResponse = this.lunFeignClient.getLunWithCliPassthrough(new URI(baseStringURI),
					authHeader);
			// A null response or a record count of zero or less means no LUN was found; this
			// exception is caught by the generic catch below and rethrown unchanged.
			if (lunCliResponse == null || lunCliResponse.getNumRecords().intValue() <= 0) {
				logger.error("getLunWithCliPassthrough: Unable to find Lun on ONTAP: " + baseStringURI);
				throw new StorageServiceGenericException(
						messagesLoadConfig.getMessage("resource.not.found", "lun".toUpperCase()), "lun");
			}
			// Only the first record is mapped, and any further records are ignored.
			lun = lunONTAPDBMapper.mapLunCliToStorageLun(lunCliResponse.getRecords().get(0));
		} catch (RetryableException e) {
			// Connection-level Feign failures become the service FeignException tagged with the
			// "/storage/luns" resource.
			logger.error("GET getLunWithCliPassthrough Service: Feign Exception has occured");
			throw new FeignException("Unable to get Lun: " + e.getMessage(), "/storage/luns");
		} catch (Exception e) {
			// Includes the not-found case above, which keeps its own type and message.
			logger.error("GET getLunWithCliPassthrough Service: Exception has occured", e);
			throw e;
		}
		return lun;
	}

	/**
	 * Synchronous LUN POST that returns the decoded body as it is; only RetryableException is
	 * converted, and HTTP error statuses leave as whatever the client raises.
	 */
	public LunResponse lunCreate(String baseStringURI, String authHeader, Lun ontapLun) throws URISyntaxException {
		logger.info("POST createLun Service: path " + baseStringURI);
		LunResponse lunResponse = null;
		try {
			lunResponse = this.lunFeignClient.createLun(new URI(baseStringURI), authHeader, ontapLun);
		} catch (RetryableException e) {
			logger.error("POST createLun Service: Feign Exception has occured");
			throw new FeignException("Unable to create Lun: " + e.getMessage(), "/storage/luns");
		}
		return lunResponse;
	}

	/**
	 * CLI passthrough create that returns the raw response string undecoded, so any parsing is
	 * left to the caller.
	 */
	public String lunCreateWithCliPassthrough(String baseStringURI, String authHeader, HashMap<String, String> paramMap)
			throws URISyntaxException {
		logger.info("POST lunCreateWithCli Service: path " + baseStringURI);
		String response = null;
		try {
			response = this.lunFeignClient.createLunWithCliPassthrough(new URI(baseStringURI), authHeader, paramMap);
		} catch (RetryableException e) {
			logger.error("POST lunCreateWithCliPassthrough Service: Feign Exception has occured");
			throw new FeignException("Unable to create Lun: " + e.getMessage(), "/storage/luns");
		} catch (Exception e) {
			logger.error("POST lunCreateWithCliPassthrough Service: Exception has occured", e);
			throw e;
		}
		return response;
	}

	/**
	 * Sends the unbind request to a URI the caller has fully built; the same wrap-or-rethrow
	 * pattern as the other passthrough calls applies.
	 */
	public void unBindLun(String baseStringURI, String authHeader) throws URISyntaxException {
		logger.info("unBindLun Service: path " + baseStringURI);
		try {
			this.lunFeignClient.unBindLun(new URI(baseStringURI), authHeader);
		} catch (RetryableException e) {
			logger.error("RetryableException occurred while unbinding LUN");
			throw new FeignException("Unable to create Lun: " + e.getMessage(), "/storage/luns");
		} catch (Exception e) {
			logger.error("unBindLun: Exception occurred while unbinding LUN", e);
			throw e;
		}
	}

	/**
	 * Sends the VvolBindingCli body through the client's combined bind/unbind CLI call; the body
	 * contents decide the operation ONTAP performs.
	 */
	public void unBindLunWithCli(String baseStringUrl, String authHeader, VvolBindingCli bindingCli)
			throws URISyntaxException {
		logger.info("unBindLunWithCli Service: path " + baseStringUrl);
		try {
			this.lunFeignClient.LunBindunBindWithCli(new URI(baseStringUrl), authHeader, bindingCli);
		} catch (RetryableException e) {
			logger.error("unBindLunWithCli: RetryableException occurred while unbinding LUN");
			throw new FeignException("Unable to create Lun: " + e.getMessage(), "/storage/luns");
		} catch (Exception e) {
			logger.error("unBindLunWithCli: Exception occurred while unbinding LUN", e);
			throw e;
		}
	}

	/**
	 * Takes a ready URI rather than a string, so no URISyntaxException can arise here; the decoded
	 * binding response is logged and returned.
	 */
	public VvolBindingResponse bindvVol(URI uri, String authHeader, VvolBinding binding) {
		logger.info("POST bindvVol Service: path " + uri);
		VvolBindingResponse response = null;
		try {
			response = this.lunFeignClient.bindvVol(uri, authHeader, binding);
		} catch (RetryableException e) {
			logger.error("POST bindvVol Service: Feign Exception has occured");
			throw new FeignException("Unable to bind Lun: " + e.getMessage(), "/storage/luns");
		} catch (Exception e) {
			logger.error("POST bindvVol Service: Exception has occured", e);
			throw e;
		}
		logger.info("POST bindvVol Service: response " + response);
		return response;
	}

	/**
	 * GETs the binding collection at a caller-built URI; connection failures are tagged with the
	 * "lun-bind" resource.
	 */
	public VvolBindingResponse getVvolBindings(String uri, String authHeader) throws URISyntaxException {
		logger.info("GET VvolBindingResponse Service: path " + uri);
		VvolBindingResponse response = null;
		try {
			response = this.lunFeignClient.getVvolBindings(new URI(uri), authHeader);
		} catch (RetryableException e) {
			logger.error("GET VvolBindingResponse Service: Feign Exception has occured");
			throw new FeignException("Unable to get Lun Bind: " + e.getMessage(), "lun-bind");
		} catch (Exception e) {
			logger.error("GET VvolBindingResponse Service: Exception has occured", e);
			throw e;
		}
		logger.debug("GET VvolBindingResponse Service: response " + response);
		return response;
	}

	/**
	 * Fetches the binding between a protocol endpoint and a vVol, retrying on 404 because the
	 * binding may not be visible yet. Up to 5 attempts are made, and null comes back if none finds
	 * it.
	 */
	public VvolBinding getVvolBinding(StorageBackendMapModel storageBackend, String peUuid, String vvolUuid)
			throws Exception {
		logger.info("LunOntapOperations: getVvolBinding start");
		String baseUri = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),
				storageBackend.getRestConnectionDetails().getPort(), "/api/protocols/san/vvol-bindings");
		VvolBinding response = null;
		// Counts finished attempts; the loop stops on the first non-null response or after the
		// fifth attempt.
		int retryCount = 0;
		do {
			try {
				response = this.lunFeignClient.getVvolBinding(new URI(baseUri),
						storageBackend.getRestConnectionDetails().getAuthHeader(), peUuid, vvolUuid);
			} catch (feign.FeignException e) {
				// retry if not found
				if (e.status() == HttpStatus.NOT_FOUND.value()) {
					// A 404 is logged only, leaving response null, so the loop condition triggers
					// another attempt.
					logger.warn(
							"LunOntapOperations: getVvolBinding: vvol binding not found "
									+ "for pe uuid {}: vvol uuid: {}: error: {}: retrying...",
							peUuid, vvolUuid, e);
				} else {
					// Any other HTTP status ends the retries at once and the original Feign
					// exception is rethrown.
					logger.error(
							"LunOntapOperations: getVvolBinding: FeignException while getting vvol binding for pe uuid {}: vvol uuid: {}: error {} with status code: {}",
							peUuid, vvolUuid, e, e.status());
					throw e;
				}
			} catch (Exception e) {
				logger.error("LunOntapOperations: getVvolBinding: Exception ocurred : ", e);
				throw e;
			}
			// A sleep follows every attempt, the successful one included; for example a 1000 ms
			// property and five misses give about five seconds of sleeping before null is
			// returned.
			retryCount++;
			Thread.sleep(Long.parseLong(env.getProperty("vvol.binding.get.time.to.sleep")));
		} while (response == null && retryCount < 5);

		logger.debug("LunOntapOperations: getVvolBinding : response " + response);
		logger.info("LunOntapOperations: getVvolBinding end");
		return response;
	}

	/**
	 * GETs bindings through the CLI passthrough at a caller-built URI and returns the decoded
	 * response without checking its record count.
	 */
	public VVolBindingCliResponse getLunBindWithCLIPassthrough(String uri, String authHeader)
			throws URISyntaxException {
		logger.info("POST getLunBindWithCLIPassthrough Service: path " + uri);
		VVolBindingCliResponse response = null;
		try {
			response = this.lunFeignClient.getLunBindWithCIPassthrough(new URI(uri), authHeader);
		} catch (RetryableException e) {
			logger.error("POST getLunBindWithCLIPassthrough Service: Feign Exception has occured");
			throw new FeignException("Unable to get Lun Bind: " + e.getMessage(), "lun-bind");
		} catch (Exception e) {
			logger.error("POST getLunBindWithCLIPassthrough Service: Exception has occured", e);
			throw e;
		}
		logger.info("POST getLunBindWithCLIPassthrough Service: response " + response);
		return response;
	}

	/**
	 * Same body as unBindLunWithCli, including its log texts; both forward the VvolBindingCli to
	 * the same client method.
	 */
	public void LunBindUnBindWithCli(String baseStringUrl, String authHeader, VvolBindingCli bindingCli)
			throws URISyntaxException {
		logger.info("unBindLunWithCli Service: path " + baseStringUrl);
		try {
			this.lunFeignClient.LunBindunBindWithCli(new URI(baseStringUrl), authHeader, bindingCli);
		} catch (RetryableException e) {
			logger.error("unBindLunWithCli: RetryableException occurred while unbinding LUN");
			throw new FeignException("Unable to create Lun: " + e.getMessage(), "/storage/luns");
		} catch (Exception e) {
			logger.error("unBindLunWithCli: Exception occurred while unbinding LUN", e);
			throw e;
		}
	}

	/**
	 * Checks the create response against its status. A 201 must carry a Location header, and a 202
	 * must carry a job with a uuid plus a Location header. Any other status passes, and in that
	 * case the fields are left for later steps to check.
	 */
	private boolean isLunResponseInvalid(ResponseEntity<LunCreateResponse> response) {

		if (response.getStatusCode() == HttpStatus.CREATED) {
			if (null == response.getHeaders() || null == response.getHeaders().getLocation()) {
				return true;
			}
		}

		if (response.getStatusCode() == HttpStatus.ACCEPTED) {
			if (null == response || null == response.getBody() || null == response.getBody().getJob()
					|| null == response.getBody().getJob().getUuid() || null == response.getHeaders()
					|| null == response.getHeaders().getLocation()) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Creates a LUN and returns it as ONTAP reports it. The POST may finish at once or hand back a
	 * job; a job is polled to success, then the new uuid is taken from the Location header and the
	 * LUN plus its igroup maps are read back and mapped to the service model.
	 */
	public com.soltevo.storage.service.model.Lun createLunAsync(ONTAPRestConnectionDetails storageBackend, com.soltevo.storage.service.model.Lun lun)
			throws Exception {
		logger.info("createLunAsync: start");

		// The service model is mapped to the ONTAP model before the call; the ONTAP model's SVM
		// uuid is used later only in a log line.
		Lun ontapLun = lunMapper.toOntapModel(lun);
		logger.debug("createLunAsync: ontap lun {}", ontapLun);
		String baseStringURI = storageUriAppenderUtil.createURI(storageBackend.getHostName(), storageBackend.getPort(),
				"/api/storage/luns");

		com.soltevo.storage.service.model.Lun lunResponse = null;
		LunCreateResponse lunCreateResponse = null;
		String createLunLocation = null;

		// call ONTAP to create the lun
		try {
			ResponseEntity<LunCreateResponse> response = this.lunFeignClient.createLunAsync(new URI(baseStringURI),
					storageBackend.getAuthHeader(), ontapLun);
			logger.info("createLunAsync: lun create response {}", response);
			// Rejected responses become DataAccessResourceFailureException, which the catch below
			// logs and rethrows as is.
			if (isLunResponseInvalid(response)) {
				logger.error("createLunAsync: lun create response from ontap is invalid");
				throw new DataAccessResourceFailureException("lun create response is invalid");
			}
			lunCreateResponse = response.getBody();
			// The Location is kept whether or not a job was returned, because it is the only place
			// the new LUN's uuid is read from.
			if (null != response.getHeaders().getLocation()) {
				createLunLocation = response.getHeaders().getLocation().toString();
			}
		} catch (Exception e) {
			logger.error("createLunAsync: Feign Exception has occured. Exception" + e);
			throw e;
		}
		

		// poll the ONTAP job with retries
		if (null != lunCreateResponse && lunCreateResponse.getJob() != null) {
			// Reached only when the body includes a job, as the 202 check requires; a response
			// without a job skips polling and goes straight to the read-back.
			String jobUuid = lunCreateResponse.getJob().getUuid().toString();
			// call ONTAP job GET API
			String jobUrl = storageUriAppenderUtil.createURI(storageBackend.getHostName(), storageBackend.getPort(),
					"/api/cluster/jobs/" + jobUuid);
			// poll ONTAP job GET API with retries till its completed or until
			// max retry
			// time is elapsed
			GetJobByIdDTO job = this.storageClient.getStorageJobStatus(jobUrl, storageBackend.getAuthHeader(),
					Integer.parseInt(env.getProperty("lun.create.job.poll.retry.max.attempt")));
			// A null job from polling counts as a failure here, as does a job whose state is
			// not "success"; otherwise the flow goes on to the LUN GET.
			if (job == null || !job.getState().equals("success")) {
				logger.error("createLunAsync: Job with uuid {} either not found or failed.", jobUuid);
				throw new StorageServiceGenericException(
						messagesLoadConfig.getMessage("job.failed.ontap", jobUuid, job != null ? job.getMessage() : null), "Job");
			}
			logger.info("createLunAsync: lun create job is completed: " + jobUuid);
		}
		
		try {
			// extract lun uuid from ontap lun creation response location
			String lunUuid = null;
			// find() searches anywhere in the Location, so both relative and absolute forms match;
			// for example "/api/storage/luns/0a1b2c3d-0000-1111-2222-333344445555" yields group 1
			// "0a1b2c3d-0000-1111-2222-333344445555".
			Pattern pattern = Pattern
					.compile("/api/storage/luns/([0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12})");
			Matcher matcher = pattern.matcher(createLunLocation);
			if (matcher.find()) {
				lunUuid = matcher.group(1);
			} else {
				String errMsg = String.format("lun create response location header value '%s' is invalid", createLunLocation);
				logger.error(errMsg );
				throw new DataAccessResourceFailureException(errMsg );
			}
			
			// call ONTAP lun GET for the lun created with lun uuid
			Map<String, Object> params = new HashMap<String, Object>();
			// The LUN is read without its maps; the maps come from a separate lun-maps query and
			// are attached below.
			params.put("fields", Constants.strArrayLunWithoutLunMaps);
			String lunGetUri = storageUriAppenderUtil.appendURI(baseStringURI, params);
			Lun ontapLunResponse = lunFeignClient.getLunByUUID(new URI(lunGetUri),
					storageBackend.getAuthHeader(), lunUuid);
			if (null == ontapLunResponse) {
				logger.debug("createLunAsync: Lun GET by uuid response is empty from ontap: uuid {}: svm uuid: {}",
						lunUuid, ontapLun.getSvm().getUuid());
				throw new DataNotFoundException(
						messagesLoadConfig.getMessage("resource.not.found", "lun".toUpperCase()), "lun");
			} else {
				logger.debug("createLunAsync: Lun GET from Ontap: {}", ontapLunResponse.toString());
			}
			// call ONTAP lunMap GET for the lun created with lun uuid
			List<LunLunMaps> ontapLunLunMapsList = getLunLunMapsByLunUuid(storageBackend, ontapLunResponse.getUuid());
			
			// Attached list holds only igroup name and uuid per map, as built by
			// getLunLunMapsByLunUuid.
			ontapLunResponse.setLunMaps(ontapLunLunMapsList);
			
			// The returned service model therefore reflects ONTAP's view after creation, not the
			// input lun.
			lunResponse = lunMapper.toServiceModel(ontapLunResponse);
		} catch (Exception ex) {
			logger.error("createLunAsync: GET Lun failed. Exception ", ex);
			throw ex;
		}
		logger.info("createLunAsync: lun response: {}", lunResponse );
		logger.info("createLunAsync: end");
		return lunResponse;
	}
	
	/**
	 * Deletes a LUN by uuid, where the flag decides whether ONTAP may delete it while it is still
	 * mapped. A 200 means the delete finished and the method returns at once; any other status
	 * must carry a job, which is polled until it succeeds.
	 */
	public void deleteLunAsync(ONTAPRestConnectionDetails storageBackend, com.soltevo.storage.service.model.Lun lun, Boolean allow_delete_while_mapped)
			throws Exception {
		logger.info("deleteLunAsync: start");
		
		String baseStringURI = storageUriAppenderUtil.createURI(storageBackend.getHostName(), storageBackend.getPort(),
				"/api/storage/luns");
		
		ResponseEntity<LunDeleteResponse> lunDeleteResponse = null;
		LunDeleteResponse response = null;

		// call ONTAP to delete the lun
		try {
			lunDeleteResponse = this.lunFeignClient.deleteLunAsync(new URI(baseStringURI),
					storageBackend.getAuthHeader(),lun.getUuid(), allow_delete_while_mapped);
			// A null status is rejected as the service FeignException before the status is
			// compared.
			if(lunDeleteResponse.getStatusCode() == null) {
				logger.error("deleteLunAsync: lun delete response status is empty");
				throw new FeignException("lun delete response status is empty", "lun");
			}
			// Synchronous completion: no body is read and no job is polled.
			if(lunDeleteResponse.getStatusCode() == HttpStatus.OK) {
				return;
			}
			// For non-200 statuses, such as a 202, the body is needed for the job uuid, so an
			// empty body fails here.
			response = lunDeleteResponse.getBody();
			if (null == response) {
				logger.error("deleteLunAsync: lun delete response is empty");
				throw new DataAccessResourceFailureException("lun delete response is empty");
			}
		} catch (Exception e) {
			logger.error("deleteLunAsync: Feign Exception has occurred. Exception" + e);
			throw e;
		}
		
		// poll the ONTAP job with retries
			String jobUuid = response.getJob().getUuid().toString();
			// call ONTAP job GET API
			String jobUrl = storageUriAppenderUtil.createURI(storageBackend.getHostName(), storageBackend.getPort(),
					"/api/cluster/jobs/" + jobUuid);
			// poll ONTAP job GET API with retries till its completed or until
			// max retry
			// time is elapsed
			GetJobByIdDTO job = this.storageClient.getStorageJobStatus(jobUrl, storageBackend.getAuthHeader(),
					Integer.parseInt(env.getProperty("lun.delete.job.poll.retry.max.attempt")));
			// As in the create path, a job that could not be read (null) counts as a failure
			// here.
			if (job == null || !job.getState().equals("success")) {
				// Reached after polling with the lun.delete.job.poll.retry.max.attempt limit; the
				// message carries the job uuid and ONTAP's job message, or null when polling gave
				// no job.
				logger.error("deleteLunAsync: Job with uuid {} either not found or failed.", jobUuid);
				throw new StorageServiceGenericException(
						messagesLoadConfig.getMessage("job.failed.ontap", jobUuid, job != null ? job.getMessage() : null),
						"Job");
			}
			logger.info("deleteLunAsync: lun delete job is completed: " + jobUuid);
			logger.info("deleteLunAsync: end");
	}
	
	/**
	 * Updates a LUN, polls the job if ONTAP returns one, and returns the LUN and its igroup maps
	 * read back from ONTAP. The input lun's uuid identifies the target throughout.
	 */
	public com.soltevo.storage.service.model.Lun updateLun(ONTAPRestConnectionDetails storageBackend, com.soltevo.storage.service.model.Lun lun) throws Exception {
		logger.debug("updateLun: start: Lun {}", lun);
		
		Lun ontapLun = lunMapper.toOntapModel(lun);
		// The uuid is cleared from the request body; the target LUN is named only by the separate
		// lun.getUuid() argument passed to the client.
		ontapLun.setUuid(null);
		logger.debug("updateLun: start: ontapLun {}", ontapLun);
		
		String baseStringURI = storageUriAppenderUtil.createURI(storageBackend.getHostName(), storageBackend.getPort(),
				"/api/storage/luns");
		LunUpdateResponse lunUpdateResponse = null;
		com.soltevo.storage.service.model.Lun lunResponse = null;

		// call ONTAP to update the lun
		try {
			// No status checks here; only the presence of a job in the decoded body decides
			// whether polling happens.
			lunUpdateResponse = this.lunFeignClient.updateLun(new URI(baseStringURI),
					storageBackend.getAuthHeader(), lun.getUuid(), ontapLun);
		} catch (Exception e) {
			logger.error("updateLun: Feign Exception has occurred. Exception" + e);
			throw e;
		}
		
		// poll the ONTAP job with retries
		if (null != lunUpdateResponse && null != lunUpdateResponse.getJob()) {
			// A null job uuid here would fail on toString(); a job block is expected to carry its
			// uuid.
			String jobUuid = lunUpdateResponse.getJob().getUuid().toString();
			logger.info("updateLun: lun uuid {} update received job response, ontap job uuid {} polling...", lun.getUuid(), jobUuid);
			// call ONTAP job GET API
			String jobUrl = storageUriAppenderUtil.createURI(storageBackend.getHostName(), storageBackend.getPort(),
					"/api/cluster/jobs/" + jobUuid);
			// poll ONTAP job GET API with retries till its completed or until
			// max retry
			// time is elapsed
			GetJobByIdDTO job = this.storageClient.getStorageJobStatus(jobUrl, storageBackend.getAuthHeader(),
					Integer.parseInt(env.getProperty("lun.update.job.poll.retry.max.attempt")));
			// Same success test as create and delete, with the limit from
			// lun.update.job.poll.retry.max.attempt.
			if (job == null || !job.getState().equals("success")) {
				logger.error("updateLun: Job uuid {} either not found or failed.", jobUuid);
				throw new StorageServiceGenericException(
						messagesLoadConfig.getMessage("job.failed.ontap", jobUuid, job != null ? job.getMessage() : null),
						"Job");
			}
			logger.info("updateLun: lun uuid {} update job {} is completed: ", lun.getUuid(), jobUuid);
		}
		
		try {
			// Starts empty and is replaced by the map lookup below; the lookup itself never
			// returns null.
			List<LunLunMaps> ontapLunLunMapsList = new ArrayList<LunLunMaps>();
			
			// call ONTAP lun GET for the lun updated using the lun uuid
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("fields", Constants.strArrayLunWithoutLunMaps);
			String lunGetUri = storageUriAppenderUtil.appendURI(baseStringURI, params);
			// The read uses the caller's uuid, because the ONTAP model's uuid was cleared before
			// the PATCH.
			Lun ontapLunResponse = lunFeignClient.getLunByUUID(new URI(lunGetUri),
					storageBackend.getAuthHeader(), lun.getUuid());
			logger.debug("updateLun: Lun GET by uuid from ontap response: {}", ontapLunResponse);
			if (null == ontapLunResponse) {
				logger.error("updateLun: Lun GET by uuid response empty from ontap: uuid {}", lun.getUuid() );
				throw new DataNotFoundException(
						messagesLoadConfig.getMessage("resource.not.found", "lun".toUpperCase()), "lun");
			}

			// call ONTAP lunMap GET for the lun updated with lun uuid
			ontapLunLunMapsList = getLunLunMapsByLunUuid(storageBackend, ontapLunResponse.getUuid());

			// Replaces whatever maps the GET returned with the igroup-only list from the lun-maps
			// query.
			ontapLunResponse.setLunMaps(ontapLunLunMapsList);
			
			// Exceptions from the read-back, including the not-found case, are logged with the
			// uuid and rethrown unchanged.
			lunResponse = lunMapper.toServiceModel(ontapLunResponse);
		} catch (Exception ex) {
			logger.error("updateLun: GET Lun by uuid {} failed. Exception ", lun.getUuid() , ex);
			throw ex;
		}
		logger.debug("updateLun: end");
		return lunResponse;
		
	}
	
	/**
	 * Queries the lun-maps collection filtered by LUN uuid and returns ONTAP's decoded response,
	 * which may be null; errors are logged and rethrown.
	 */
	public LunMapResponse getLunMapsByLunUuid(ONTAPRestConnectionDetails ontapRestConnectionDetails, String lunUuid) throws Exception {
		logger.debug("getLunMapsByLunUuid: start for lunUuid: {}",lunUuid);
		
		LunMapResponse ontapLunMapResponse = null;
		// call ONTAP lunmap GET for the Lun created using the lun uuid
		try {
			Map<String, Object> paramsLunMap = new HashMap<String, Object>();
			// lun.uuid acts as a filter, so only maps of this LUN come back, with the fields
			// listed in Constants.
			paramsLunMap.put("lun.uuid", lunUuid);
			paramsLunMap.put("fields", Constants.strArrayLunMap);
			// The base URI is built first and the query parameters are appended afterwards, with
			// the result assigned back to the same variable.
			String baseStringLunMapURI = storageUriAppenderUtil.createURI(ontapRestConnectionDetails.getHostName(), ontapRestConnectionDetails.getPort(), "/api/protocols/san/lun-maps");
			baseStringLunMapURI = storageUriAppenderUtil.appendURI(baseStringLunMapURI, paramsLunMap);
			
			ontapLunMapResponse = lunFeignClient.getLunMaps(new URI(baseStringLunMapURI),
					ontapRestConnectionDetails.getAuthHeader());
			
			logger.debug("getLunMapsByLunUuid: GET LunMaps by Lun uuid from ontap. response: {}", ontapLunMapResponse);
		} catch (Exception ex) {
			logger.error("getLunMapsByLunUuid: GET LunMaps by Lun uuid {} failed. Exception: {}", lunUuid, ex);
			throw ex;
		}
		logger.debug("getLunMapsByLunUuid: end");
		return ontapLunMapResponse;
	}
	
	/**
	 * Turns the lun-maps response into the LunLunMaps form that is attached to a LUN. It always
	 * returns a list, empty when the response is null or has no records.
	 */
	public List<LunLunMaps> getLunLunMapsByLunUuid(ONTAPRestConnectionDetails ontapRestConnectionDetails, String lunUuid) throws Exception {
		logger.debug("getLunLunMapsByLunUuid: start for lunUuid: {}",lunUuid);
		List<LunLunMaps> ontapLunLunMapsList = new ArrayList<LunLunMaps>();
		LunMapResponse ontapLunMapResponse = getLunMapsByLunUuid(ontapRestConnectionDetails, lunUuid);

		
		// CollectionUtils.isNotEmpty covers both a null and an empty records list.
		if (null != ontapLunMapResponse && CollectionUtils.isNotEmpty(ontapLunMapResponse.getRecords())) {
			for (LunMap ontapLunMap : ontapLunMapResponse.getRecords()) {
				logger.debug("getLunLunMapsByLunUuid: lun uuid: {}, igroup: {}", lunUuid, ontapLunMap.getIgroup());
				LunLunMaps ontapLunLunMap = new LunLunMaps();
				LunIgroup ontapLunIgroup = new LunIgroup();
				// Only the igroup name and uuid are copied; other fields of each map record are
				// dropped. For example two maps give two entries, each holding one igroup.
				ontapLunIgroup.setName(ontapLunMap.getIgroup().getName());
				ontapLunIgroup.setUuid(ontapLunMap.getIgroup().getUuid());

				ontapLunLunMap.setIgroup(ontapLunIgroup);
				ontapLunLunMapsList.add(ontapLunLunMap);
			}
		}
		logger.debug("getLunLunMapsByLunUuid: end");
		
		return ontapLunLunMapsList;
	}
	
	/**
	 * PATCH counterpart of addLunAttributes: the same SVM, disaggregation and backend checks, a
	 * batched request, job polling, and a read-back of all attributes.
	 */
	public List<LunAttribute> modifyLunAttributes(String svmUUID, String lunUuid, List<LunAttribute> lunAttributes)
			throws Exception {
		logger.info("modifyLunAttributes Started for lun: {}", lunUuid);
		logger.debug("modifyLunAttributes:: Attributes for lunUuid: {} attributes: {}", lunUuid, lunAttributes);
		String baseStringLunURI = null;
		Svm svm = ontapSVMRepository.findByuuid(svmUUID);
		List<LunAttribute> lunAttributesListResponse = null;
		if (svm == null) {
			logger.error("modifyLunAttributes: ServiceLayer : unable to get svm details from the db. " + svmUUID);
			throw new DBResourceEntryMissingException(
					messagesLoadConfig.getMessage("resource.not.found.in.db", svmUUID), "svm");
		}
		if (!svm.getDisaggregated()) {
			logger.error("modifyLunAttributes: ServiceLayer : Only disaggregated svm supported. " + svmUUID);
			throw new InvalidRequestBodyException(
					messagesLoadConfig.getMessage("error.svm.not.disaggregated", svmUUID), "svm");
		}
		StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(),
				authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
		if (storageBackend == null) {
			logger.error("modifyLunAttributes: ServiceLayer : No storage backend found. " + svmUUID);
			throw new DBResourceEntryMissingException(
					messagesLoadConfig.getMessage("storage.backend.not.available"), "Storage Backend");
		}
		String authHeader = storageBackend.getRestConnectionDetails().getAuthHeader();
		baseStringLunURI = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),
				storageBackend.getRestConnectionDetails().getPort(), "/api/storage/luns/" + lunUuid + "/attributes");
		LunAttributeResponse lunAttributeResponse = null;
		try {
			OntapBatchRequest<LunAttribute> lunAttributesBatch = new OntapBatchRequest<>(lunAttributes);

			// The client returns Object here as well, so the ResponseEntity cast and body type
			// checks work as in addLunAttributes.
			Object apiResponse = this.lunFeignClient.modifyLunAttribute(new URI(baseStringLunURI),
					storageBackend.getRestConnectionDetails().getAuthHeader(), lunAttributesBatch);
			logger.info("modifyLunAttributes: object api Response : " + apiResponse);
			@SuppressWarnings({ "unchecked", "rawtypes" })
			ResponseEntity<Object> laResponse = (ResponseEntity) apiResponse;
			logger.info("modifyLunAttributes: ResponseEntity : " + laResponse);
			if (laResponse.getBody() == null) {
				logger.info("modifyLunAttributes: getBody null: ");
				throw new StorageServiceGenericException(
						"modifyLunAttributes: Storage exception - empty response body", null);
			} else {
				if (laResponse.getBody() instanceof ErrorResponse) {
					throw new StorageServiceGenericException("modifyLunAttributes: Storage exception - "
							+ ((ErrorResponse) laResponse.getBody()).getError().getMessage() + " with code: "
							+ ((ErrorResponse) laResponse.getBody()).getError().getCode(), null);
				} else {
					if (laResponse.getBody() instanceof JobLinkResponse) {
						GetJobByIdDTO job = null;
						JobLinkResponse jobResponse = (JobLinkResponse) laResponse.getBody();
						if (jobResponse.getJob() == null || jobResponse.getJob().getUuid() == null) {
							logger.error("modifyLunAttributes: Job response was found to be null.");
							throw new StorageServiceGenericException(
									messagesLoadConfig.getMessage("job.response.found.null"), null);
						}

						UUID jobUuid = jobResponse.getJob().getUuid();
						logger.info("modifyLunAttributes: Polling for the job: " + jobUuid);
						String jobUrl = storageUriAppenderUtil.createURI(
								storageBackend.getRestConnectionDetails().getHostName(),
								storageBackend.getRestConnectionDetails().getPort(),
								"/api/cluster/jobs/" + jobUuid);
						// The limit comes from its own property,
						// lun.attributes.modify.job.poll.retry.max.attempt, separate from the one
						// used when adding.
						job = this.storageClient.getStorageJobStatus(jobUrl, authHeader, Integer.parseInt(
								env.getProperty("lun.attributes.modify.job.poll.retry.max.attempt")));
						if (job != null && job.getState().equals("success")) {
							logger.debug("modifyLunAttributes: getting the attributes for lun : " + lunUuid);
							// The read-back is unfiltered, so the result lists every attribute of
							// the LUN after the change.
							lunAttributeResponse = getLunAttributesFromOntap(svmUUID, lunUuid, null, storageBackend);
							if (null != lunAttributeResponse) {
								lunAttributesListResponse = lunAttributeResponse.getRecords();
							}
						} else {
							logger.error("modifyLunAttributes: Job either not found or failed.");
							throw new StorageServiceGenericException(messagesLoadConfig.getMessage(
									"job.failed.ontap", jobUuid, lunUuid, job != null ? job.getMessage() : null),
									"LUN Attributes");
						}
					} else {
						// Unlike addLunAttributes, a body of another type is only logged; nothing
						// is thrown, so the method returns null.
						logger.error("modifyLunAttributes: Job response is not valid.");
					}
				}
			}
		} catch (Exception e) {
			// Failures from the try block, including job failures and read-back errors, are
			// rewrapped with the "Unable to modify Lun attributes : " prefix.
			logger.error("modifyLunAttributes: PATCH modifyLunAttributes: Feign Exception has occured");
			throw new FeignException("Unable to modify Lun attributes : " + e.getMessage(), "LUN Attributes");
		}
		logger.info("modifyLunAttributes Completed for lun: {}", lunUuid);
		return lunAttributesListResponse;
	}
}
