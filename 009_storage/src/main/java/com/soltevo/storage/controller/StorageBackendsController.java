/*
 * Exposes REST handlers for storage backends, each of which logs its start and end, delegates to
 * StorageBackendsService, and wraps the result in a ResponseEntity with a fixed status. Create and
 * discovery first run StorageBackendValidator, and modify first runs its hostname check on the
 * path id. The tenant ID and the parent job ID come from AuthorizationUtil rather than from the
 * request. Discovery picks scheduled or on-demand mode from the request's discoverAll flag and
 * returns a job with a link into the job manager. Exceptions from the validator or the service
 * propagate to the caller.
 */
package com.soltevo.storage.controller;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.api.StorageBackendApi;
import com.soltevo.storage.exception.DiscoveryException;
import com.soltevo.storage.model.Href;
import com.soltevo.storage.model.JobStatusResponse;
import com.soltevo.storage.model.SelfLink;
import com.soltevo.storage.model.StorageBackend;
import com.soltevo.storage.model.StorageBackends;
import com.soltevo.storage.model.StorageDiscovery;
import com.soltevo.storage.model.StorageJob;
import com.soltevo.storage.model.Type;
import com.soltevo.storage.service.StorageBackendsService;
import com.soltevo.storage.validator.StorageBackendValidator;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import io.swagger.annotations.ApiParam;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.time.OffsetDateTime;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.validation.Valid;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Storage Backends Controller Implementation.
 */
@Tag(name = "Storage-Backend", description = "Storage Backend Operations")
@RestController
public class StorageBackendsController implements StorageBackendApi {

	private static final Logger logger = LogManager.getLogger(StorageBackendsController.class);

    /**
     * Set only through the constructor, unlike the other collaborators, which are field-injected.
     */
    StorageBackendsService storageBackendsService;

    @Autowired
	StorageBackendValidator storageBackendValidator;

	@Autowired
	AuthorizationUtil authUtil;

    /**
     * Used only to build the message text of the DiscoveryException thrown during on-demand
     * discovery.
     */
    @Autowired
	private MessagesLoadConfig messages;

	@Autowired
	public StorageBackendsController(StorageBackendsService storageBackendsService) {
		this.storageBackendsService = storageBackendsService;
	}

	/**
	 * Add a new Storage Backends
	 *
	 * @param storageBackend {@link StorageBackend}
	 * @return {@link StorageBackend}
	 * @throws Exception
	 */
	@Override
	public ResponseEntity<StorageBackend> addStorageBackend(
			@ApiParam(value = "", required = true) @Valid @RequestBody StorageBackend storageBackend) throws Exception {
		logger.info("addStorageBackend: StorageBackendsController Start");
			//Validate the Request before Invoking Add Storage
			storageBackendValidator.validateAddStorageBackends(storageBackend);
			// Validation runs first, so a rejected body never reaches the service; a successful
			// add returns the stored backend with 201.
			ResponseEntity<StorageBackend> response = new ResponseEntity<StorageBackend>(
					storageBackendsService.addStorageBackend(storageBackend), HttpStatus.CREATED);
		    logger.info("addStorageBackend: StorageBackendsController End");
		return response;
	}

    /**
	 * Delete a existing Storage Backend.
	 *
	 * @param id {@link String}
	 *
	 * @return {@link Void}
	 *
	 * @throws Exception
	 */
	@Override
	public ResponseEntity<Void> deleteStorageBackend(@PathVariable("id") String id) throws Exception {
		logger.info("deleteStorageBackend: StorageBackendsController Start");
		// No existence check happens here, so the result for an unknown id depends on the service.
		storageBackendsService.deleteStorageBackendByID(id.toString());
		logger.info("deleteStorageBackend: StorageBackendsController End");
		// Returns 204 with no body once the service call returns without throwing.
		ResponseEntity<Void> response = new ResponseEntity<Void>(HttpStatus.NO_CONTENT);
		return response;
	}

	/**
	 * Modify and Existing Storage Backend.
	 *
	 * @param id                {@link String}
	 * @param storageBackend    {@link StorageBackend}
	 * 
	 * @return {@link Void}
	 *
	 * @throws Exception
	 */
	@Override
	public ResponseEntity<Void> modifyStorageBackend(
			@ApiParam(value = "", required = true) @PathVariable("id") String id,
			@ApiParam(value = "", required = true) @Valid @RequestBody StorageBackend storageBackend)
			throws Exception {
		logger.info("modifyStorageBackend: StorageBackendsController Layer Start");
		//Validate the Request before Invoking Modify Storage
		storageBackendValidator.validateStorageBackendHostname(id.toString());
		// The path id and the body are passed separately, and this layer does not reconcile them,
		// so the service decides how they combine.
		storageBackendsService.modifyStorageBackendByID(id.toString(), storageBackend);

		// Returns 204 with no body, matching delete.
		ResponseEntity<Void> response = new ResponseEntity<Void>(HttpStatus.NO_CONTENT);
		logger.info("modifyStorageBackend: StorageBackendsController Layer End");
		return response;
	}

	/**
	 * Get a collection of all the Storage Backends configured on Storage Provider,
	 * filtered by the given parameters. The tenant filter is always taken from the
	 * authorization context.
	 *
	 * @return {@link StorageBackends}
	 * @throws Exception
	 */
	@Override
	public ResponseEntity<StorageBackends> getAllStorageBackends(String id, String name, String hostname,
			UUID storageId, UUID credentialId, String parentId, UUID parentStorageId, Type type,
			UUID metadataTenantId, OffsetDateTime metadataCreateTime, OffsetDateTime metadataUpdateTime)
			throws Exception {
		logger.info("getAllStorageBackends: StorageBackendsController Layer Start");
		// Every filter key is always put, with null for an absent filter, so consumers of the map
		// must treat a null value as no filter; for example, a given storageId becomes its UUID
		// string under "storageID".
		Map<String, Object> params = new HashMap<>();
		params.put("id", null != id ? id.toString() : null);
		params.put("name", name);
		params.put("hostname", hostname);
		params.put("storageID", null != storageId ? storageId.toString() : null);
		params.put("credentialsID", null != credentialId ? credentialId.toString() : null);
		params.put("parentID", null != parentId ? parentId.toString() : null);
		params.put("parentStorageID", null != parentStorageId ? parentStorageId.toString() : null);
		// The metadataTenantId argument is not used; the tenant filter always comes from the
		// authorization context.
		params.put("metadata.tenantID", authUtil.getTenantId());
		params.put("metadata.createTime", null != metadataCreateTime ? metadataCreateTime.toString() : null);
		params.put("metadata.updateTime", null != metadataUpdateTime ? metadataUpdateTime.toString() : null);
		// The enum's getValue() form is passed rather than its constant name.
		params.put("type", null != type ? type.getValue().toString() : null);

		ResponseEntity<StorageBackends> response = new ResponseEntity<StorageBackends>(
				storageBackendsService.getAllStorageBackends(params), HttpStatus.OK);
		logger.info("getAllStorageBackends: StorageBackendsController Layer End");
		return response;
	}

    /**
	 * Get details of a Storage Backend by given ID.
	 *
	 * @param id            {@link String}
	 * @return {@link StorageBackend}
	 * @throws Exception
	 */
	@Override
	public ResponseEntity<StorageBackend> getStorageBackendsByID(
			@ApiParam(value = "", required = true) @PathVariable("id") String id) throws Exception {
		logger.info("getStorageBackendsByID: StorageBackendsController Start");
		// The service result is wrapped as is, with no null check, and returned with 200.
		StorageBackend backend =storageBackendsService.getStorageBackendByID(id.toString());
		ResponseEntity<StorageBackend> response = new ResponseEntity<>(
				backend, HttpStatus.OK);
		logger.info("getStorageBackendsByID: StorageBackendsController End");
		return response;
	}


    /**
	 * Initiate a Storage Backend Discovery.
	 *
	 * @param storageDiscovery
	 * @return storageJob
	 * @throws Exception
	 */
	@Override
	public ResponseEntity<StorageJob> createStorageDiscoveryJob(
			@Valid StorageDiscovery storageDiscovery) throws Exception {
		logger.info("createStorageDiscoveryJob: StorageBackendsController Start");
		StorageJob storageJob = new StorageJob();
		// Stays null if the chosen service call returns null, in which case an empty StorageJob
		// with no id or link is returned with 200.
		Long jobID = null;
		String parentJobId = authUtil.getJobID();
		String tenantID = authUtil.getTenantId();
		// The tenant passed to validation comes from the authorization context, not from the
		// discovery request.
		storageBackendValidator.validateStorageBackendDiscovery(storageDiscovery, tenantID);
		// With discoverAll true, scheduled discovery receives only the request, without the tenant
		// or the parent job ID.
		if (storageDiscovery.getDiscoverAll()) {
			logger.info("createStorageDiscoveryJob: Initiating scheduled discovery");
			jobID = storageBackendsService.initiateScheduledDiscovery(storageDiscovery);
		} else {
			logger.info("createStorageDiscoveryJob: Initiating on demand discovery for the given Storage Backends");
			try {
				logger.info("initiateStorageBackendDiscovery for tenantID: " + tenantID);
			} catch (Exception ex) {
				logger.error("createStorageDiscoveryJob: Exception occured ", ex);
				throw new DiscoveryException(messages.getMessage("tenant.id.not.found"), "x-tenant-id");
			}
			logger.debug("createStorageDiscoveryJob: parentJobId: {}" , parentJobId);
			// A present parent job ID must be numeric, or Long.parseLong throws
			// NumberFormatException; an absent one is passed as null.
			jobID = storageBackendsService.initiateOnDemandDiscovery(tenantID, storageDiscovery, parentJobId!=null?Long.valueOf(Long.parseLong(parentJobId)):null);
		}
		// The id and the link are set together, so a returned job either has both or neither.
		if (jobID != null) {
			storageJob.setId(jobID);
			// The link is built from the job ID; for example, a jobID of 42 gives
			// "/api/jobmanager/v2/jobs/42".
			storageJob.setLink(new SelfLink().self(new Href().href("/api/jobmanager/v2/jobs/" + jobID)));
		}

		ResponseEntity<StorageJob> response = new ResponseEntity<StorageJob>(storageJob,
				HttpStatus.OK);
		logger.info("createStorageDiscoveryJob: StorageBackendsController End");
		return response;
	}

	/**
	 * Cleanup Storage Backends Resources.
	 *
	 * @return {@link JobStatusResponse}
	 * @throws Exception
	 */
	@Override
	public ResponseEntity<JobStatusResponse> cleanupStorageBackendsResources()
			throws Exception
	{
		logger.debug("cleanupStorageBackendsResources StorageBackendsController Start");
		// Returns 202 with the JobStatusResponse from the service, since the cleanup is reported
		// as a job status rather than a finished result.
		ResponseEntity<JobStatusResponse> response = new ResponseEntity<JobStatusResponse>(storageBackendsService.cleanupStorageBackendResources(),
				HttpStatus.ACCEPTED);
		logger.debug("cleanupStorageBackendsResources StorageBackendsController End");
		return response;
	}
}
