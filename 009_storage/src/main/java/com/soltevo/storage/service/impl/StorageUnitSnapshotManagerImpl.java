/*
 * Creates and deletes storage-unit snapshots through the REST API of the storage backend that
 * serves a given SVM, using Feign clients. Each operation first loads the SVM from MongoDB. It
 * then loads the backend connection details for that SVM under the current tenant and uses them to
 * build the storage-units base URI and get the auth header. The backend answers with either an
 * error body or a job link. For a job link, the job status is fetched through StorageClient with a
 * configured attempt limit, and any state other than success becomes a
 * StorageServiceGenericException. Create also reads the new snapshot back by name to fill in its
 * UUID.
 */
package com.soltevo.storage.service.impl;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.exception.DBOperationFailedException;
import com.soltevo.storage.exception.DBResourceEntryMissingException;
import com.soltevo.storage.exception.FeignException;
import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.feign.client.LunFeignClient;
import com.soltevo.storage.feign.client.StorageUnitSnapshotFeignClient;
import com.soltevo.storage.model.ErrorResponse;
import com.soltevo.storage.model.response.GetJobByIdDTO;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.ontap.mapper.OntapStorageUnitSnapshotMapper;
import com.soltevo.storage.ontap.model.JobLinkResponse;
import com.soltevo.storage.ontap.model.StorageUnitSnapshotResponse;
import com.soltevo.storage.repositories.SVMRepository;
import com.soltevo.storage.service.StorageUnitSnapshotManager;
import com.soltevo.storage.service.model.StorageUnitSnapshot;
import com.soltevo.storage.util.ClusterUtil;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageBackendMapUtility;
import com.soltevo.storage.util.StorageClient;
import com.soltevo.storage.util.StorageURIAppenderUtil;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import feign.RetryableException;

import java.net.URI;
import java.util.UUID;

import org.apache.coyote.BadRequestException;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.core.env.Environment;
import org.springframework.dao.DataAccessResourceFailureException;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;

@Service("StorageUnitSnapshotManagerImpl")
public class StorageUnitSnapshotManagerImpl extends StorageUnitSnapshotManager {

    private static final Logger logger = LogManager.getLogger(StorageUnitSnapshotManagerImpl.class);
    /**
     * Turns the service model into the request body for the backend. It is supplied by constructor
     * injection under the OntapStorageUnitSnapshotMapper qualifier.
     */
    private final OntapStorageUnitSnapshotMapper ontapStorageUnitSnapshotMapper;

    @Autowired
    private StorageURIAppenderUtil storageUriAppenderUtil;

    @Autowired
    private AuthorizationUtil authUtil;

    @Autowired
    private SVMRepository ontapSVMRepository;
    
	@Autowired
	private MessagesLoadConfig messagesLoadConfig;

	@Autowired
    private StorageBackendMapUtility sbMapUtil;

	@Autowired
	private StorageUnitSnapshotFeignClient storageUnitSnapshotFeignClient;
	
	@Autowired
	private StorageClient storageClient;
	
	@Autowired
	Environment env;
	
	@Autowired
	ClusterUtil clusterUtil;

	@Autowired
	LunFeignClient lunFeignClient;

    public StorageUnitSnapshotManagerImpl(@Qualifier("OntapStorageUnitSnapshotMapper") OntapStorageUnitSnapshotMapper ontapStorageUnitSnapshotMapper) {
        this.ontapStorageUnitSnapshotMapper = ontapStorageUnitSnapshotMapper;
    }

	/**
	 * Returns the same object it received. Its UUID is set only when the backend answered with a
	 * job that succeeded and the snapshot could be read back. The caller must supply storageUnit
	 * with a UUID, which is read without a check when the request is sent.
	 */
	@Override
	public StorageUnitSnapshot create(StorageUnitSnapshot storageUnitSnapshot) throws Exception {
		
		if (null == storageUnitSnapshot || null == storageUnitSnapshot.getSvm()) {
			logger.error("storageUnitCreateSnapshots: Snapshot create Failed, Bad Request... : " + storageUnitSnapshot);
			throw new BadRequestException("Snapshot create Failed, Bad Request.");
		}
        String authHeader ,baseStringURI;
        
        // The SVM must exist in the database; if it is missing, the error message includes its
        // UUID.
        Svm svm = ontapSVMRepository.findByuuid(storageUnitSnapshot.getSvm().getUuid());
		if (svm == null) {
			logger.error("storageUnitCreateSnapshots: ServiceLayer : unable to get svm details from the db. " + storageUnitSnapshot.getSvm().getUuid());
			throw new DBResourceEntryMissingException(
					messagesLoadConfig.getMessage("resource.not.found.in.db",
							storageUnitSnapshot.getSvm().getUuid()),
					"svm");
		}
        
		// The backend is chosen by the SVM's UUID, the tenant returned by AuthorizationUtil and
		// SVM scope; with no match the request cannot be sent anywhere.
		StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(), 
				authUtil.getTenantId(),
				StorageBackendScopeEnumeration.SVM);
		if (storageBackend == null) {
			logger.error("storageUnitCreateSnapshots: ServiceLayer : No storage backend found. " + storageUnitSnapshot.getSvm().getUuid());
			throw new DBResourceEntryMissingException(
					messagesLoadConfig.getMessage("storage.backend.not.available"),
					"Storage Backend");
		}
        // The auth header is read once here for the job poll; the Feign calls read it again from
        // the same connection details.
        authHeader = storageBackend.getRestConnectionDetails().getAuthHeader();
        // This base stops at storage-units; the Feign client gets the storage unit UUID as a
        // separate argument.
        baseStringURI = storageUriAppenderUtil.createURI(
        		storageBackend.getRestConnectionDetails().getHostName(),
        		storageBackend.getRestConnectionDetails().getPort(),
        		"/api/storage/storage-units");
        
        com.soltevo.storage.ontap.model.StorageUnitSnapshot ontapStorageUnitSnapshot = ontapStorageUnitSnapshotMapper.toOntapModel(storageUnitSnapshot);
        try {
        	Object apiResponse = storageUnitSnapshotFeignClient
					.createStorageUnitSnapshot(
							new URI(baseStringURI),
							storageBackend.getRestConnectionDetails().getAuthHeader(),
							storageUnitSnapshot.getStorageUnit().getUuid(),
							ontapStorageUnitSnapshot);

			// The client returns Object, and the cast assumes a ResponseEntity. The body decides
			// the outcome: null, an ErrorResponse, a JobLinkResponse or anything else.
			ResponseEntity suResponse = (ResponseEntity) apiResponse;
			if (suResponse.getBody() == null) {
            	throw new DataAccessResourceFailureException(
            			"storageUnitCreateSnapshots: createStorageUnitSnapshot response is empty");
            }
            // An error body from the backend becomes a generic storage exception that carries the
            // backend's message and code.
            if (suResponse.getBody() instanceof ErrorResponse) {
            	throw new StorageServiceGenericException(
            			"storageUnitCreateSnapshots: Storage exception - " + 
            					((ErrorResponse)suResponse.getBody()).getError().getMessage() + " with code: " +
            					((ErrorResponse)suResponse.getBody()).getError().getCode(),
            			null
            			);
            }
            // A job link means a backend job creates the snapshot, and that job must succeed
            // before the snapshot can be read back.
            if (suResponse.getBody() instanceof JobLinkResponse) {
            	GetJobByIdDTO job = null;
                JobLinkResponse jobResponse = (JobLinkResponse) suResponse.getBody();
                // Without a job UUID there is nothing to poll, so the request counts as failed.
                if (jobResponse.getJob() == null || jobResponse.getJob().getUuid() == null) {
                	logger.error("storageUnitCreateSnapshots: Job response was found to be null.");
    				throw new StorageServiceGenericException(messagesLoadConfig.getMessage("job.response.found.null"), null);
                }
                UUID jobUuid = jobResponse.getJob().getUuid();
                logger.info("storageUnitCreateSnapshots: Polling for the job: "+jobUuid);
                String jobUrl = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(), storageBackend.getRestConnectionDetails().getPort(),"/api/cluster/jobs/" + jobUuid);
                // The attempt limit comes from
                // storage.unit.create.snapshot.job.poll.retry.max.attempt, which must hold an
                // integer; if it is missing or not numeric, parseInt throws.
                job = storageClient.getStorageJobStatus(jobUrl, authHeader,Integer.parseInt(env
                        .getProperty("storage.unit.create.snapshot.job.poll.retry.max.attempt")));
                // Only the exact state string success counts. Any other state, or no job at all,
                // fails with the job's message when there is one.
                if (job == null || !(job.getState()).equals("success")) {
                	logger.error("storageUnitCreateSnapshots: Job either not found or failed.");
                    throw new StorageServiceGenericException(
                    		messagesLoadConfig.getMessage("job.failed.ontap", jobUuid, storageUnitSnapshot.getName(),
                    				job != null ? job.getMessage() : null),
                    		"Storage Unit"
            				);
                }
                
                // The job result has no snapshot UUID, so the snapshot is fetched from the same
                // storage unit by the requested name.
                StorageUnitSnapshotResponse storageUnitSnapshotResponse =  storageUnitSnapshotFeignClient.getStorageUnitSnapshot(
  				      new URI(baseStringURI),
  				      storageBackend.getRestConnectionDetails().getAuthHeader(),
  				      storageUnitSnapshot.getStorageUnit().getUuid(),
  				      storageUnitSnapshot.getName());
                // A null reply, a null or empty record list, or a null first record all mean the
                // snapshot was not found even though the job succeeded.
                if (null == storageUnitSnapshotResponse || 
                		null == storageUnitSnapshotResponse.getRecords() || 
                			storageUnitSnapshotResponse.getRecords().isEmpty() ||
                			null == storageUnitSnapshotResponse.getRecords().get(0)) {
                	logger.error("storageUnitCreateSnapshots: Snapshot not found.");
					throw new StorageServiceGenericException("Snapshot not found.", "Storage Unit");
                }
				// When several records come back, only the first one's UUID is used.
				storageUnitSnapshot.setUuid(storageUnitSnapshotResponse.getRecords().get(0).getUuid());
			} else {
                // Any other body type is only logged; the method still returns the input without a
                // UUID and throws nothing.
                logger.error("storageUnitCreateSnapshots: Job response is not valid.");
			}
		} catch (RetryableException e) {
            logger.error("storageUnitCreateSnapshots: POST createStorageUnit Service: Feign Exception has occured");
            throw new FeignException("Unable to create storageUnit: " + e.getMessage(), "snapshot");
		}
        return storageUnitSnapshot;
	}

	/**
	 * Deletes by snapshot UUID and storage unit UUID, and returns normally only after the backend
	 * job reports success. Unlike create, any reply that is not a job link is an error.
	 */
	@Override
	public void delete(StorageUnitSnapshot storageUnitSnapshot) throws Exception {
		logger.info("StorageUnitSnapshotManager.delete: start");
		
		// Every identifier needed to pick the backend and to make the delete call is checked up
		// front, so later steps read them without null checks. The snapshot argument itself must
		// not be null.
		if (null == storageUnitSnapshot.getUuid() || null == storageUnitSnapshot.getStorageUnit()
				|| null == storageUnitSnapshot.getStorageUnit().getUuid() || null == storageUnitSnapshot.getSvm()
				|| null == storageUnitSnapshot.getSvm().getUuid()) {
			logger.error("StorageUnitSnapshotManager.delete: Storage unit snapshot delete failed, Bad Request: "
					+ storageUnitSnapshot);
			throw new BadRequestException("Storage unit snapshot delete failed, Bad Request");
		}

		String stgSnapshotUUID = storageUnitSnapshot.getUuid();
		Svm svm;
		// The DBResourceEntryMissingException catch comes first, so a missing SVM is reported as
		// missing rather than being caught by the general handler and turned into a database
		// failure.
		try {
			svm = ontapSVMRepository.findByuuid(storageUnitSnapshot.getSvm().getUuid());
			if (null == svm) {
				throw new DBResourceEntryMissingException(
						messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");
			}
		} catch (DBResourceEntryMissingException ex) {
			logger.error("StorageUnitSnapshotManager.delete: unable to get svm details from the db.:"
					+ ex.getMessage());
			throw new DBResourceEntryMissingException(
					messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");
		} catch (Exception ex) {
			logger.error("StorageUnitSnapshotManager.delete: unable to connect to the db :" + ex.getMessage());
			throw new DBOperationFailedException(
					messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(),
					"svm");
		}
		StorageBackendMapModel storageBackend;
		// Any error from this lookup is reported as a database failure. Its message is logged but
		// not added to the exception that is thrown.
		try {
			storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(),
					authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
		} catch (Exception ex) {
			logger.error("StorageUnitSnapshotManager.delete: exception while getStorageBackend: {}", ex.getMessage());
			throw new DBOperationFailedException(
					messagesLoadConfig.getMessage("db.operation.failed"),
					"Storage Backend");
		}
		// A lookup that succeeds but finds no backend is handled separately from a lookup that
		// fails.
		if (storageBackend == null) {
			logger.error("StorageUnitSnapshotManager.delete: No storage backend found."
					+ storageUnitSnapshot.getSvm().getUuid());
			throw new DBResourceEntryMissingException(
					messagesLoadConfig.getMessage("storage.backend.not.available"),
					"Storage Backend");
		}
		String authHeader = storageBackend.getRestConnectionDetails().getAuthHeader();
		String baseStringURI = storageUriAppenderUtil.createURI(
				storageBackend.getRestConnectionDetails().getHostName(),
				storageBackend.getRestConnectionDetails().getPort(),
				"/api/storage/storage-units");
		
		try {
			Object apiResponse = storageUnitSnapshotFeignClient
		      				.deleteStorageUnitSnapshot(
		      						new URI(baseStringURI),
		      						storageBackend.getRestConnectionDetails().getAuthHeader(),
		      						storageUnitSnapshot.getStorageUnit().getUuid(),
		      						stgSnapshotUUID
		      						);
		    ResponseEntity responseDTO = (ResponseEntity) apiResponse;

	        // An empty body is treated as a data access failure, not as a storage error.
	        if (responseDTO.getBody() == null) {
	        	throw new DataAccessResourceFailureException(
						"StorageUnitSnapshotManager.delete: deleteStorageUnitSnapshot response is empty");
	        }
	        if (responseDTO.getBody() instanceof ErrorResponse) {
	            throw new StorageServiceGenericException(
						"StorageUnitSnapshotManager.delete: Storage exception - " +
								((ErrorResponse) responseDTO.getBody()).getError().getMessage() + " with code: " +
										((ErrorResponse) responseDTO.getBody()).getError().getCode(),
						null
				);
	        }
            if (!(responseDTO.getBody() instanceof JobLinkResponse)) {
				logger.error(
						"StorageUnitSnapshotManager.delete: Job response is not valid for " +
								"deleteStorageUnitSnapshot with storageUnitSnapshot uuid: " + storageUnitSnapshot.getUuid());
				throw new StorageServiceGenericException(
						"Job response is not valid for " +
								"deleteStorageUnitSnapshot with storageUnitSnapshot uuid: " + storageUnitSnapshot.getUuid(),
						"Storage Unit Snapshot");
			}
	        GetJobByIdDTO job = null;
	        JobLinkResponse jobResponse = (JobLinkResponse) responseDTO.getBody();
	        if (jobResponse.getJob() == null || jobResponse.getJob().getUuid() == null) {
				logger.error(
						"StorageUnitSnapshotManager.delete: Job response was found to be null.");
				throw new StorageServiceGenericException(
						messagesLoadConfig.getMessage("job.response.found.null"), "Job");
			}
	        UUID jobUuid = jobResponse.getJob().getUuid();
	        logger.info("StorageUnitSnapshotManager.delete: Polling for the job: " + jobUuid);
	        // The job URL uses the same host and port as the delete request.
	        String jobUrl = storageUriAppenderUtil.createURI(
					storageBackend.getRestConnectionDetails().getHostName(),
					storageBackend.getRestConnectionDetails().getPort(),
					"/api/cluster/jobs/" + jobUuid);
	        // Uses its own property, storage.unit.delete.snapshot.job.poll.retry.max.attempt,
	        // which must also hold an integer.
	        job = storageClient.getStorageJobStatus(jobUrl, authHeader,
	                    Integer.parseInt(env.getProperty("storage.unit.delete.snapshot.job.poll.retry.max.attempt")));
	        if (job == null || !((job.getState()).equals("success"))) {
				logger.error("StorageUnitSnapshotManager.delete: Job with uuid {} either not found or failed.",
						jobUuid);
	            throw new StorageServiceGenericException(
	            		messagesLoadConfig.getMessage("job.failed.ontap", jobUuid, storageUnitSnapshot.getName(),
	            				job != null ? job.getMessage() : null),
	            		"Job"
	            );
	        }
	        logger.info("StorageUnitSnapshotManager.delete: storage unit snapshot delete job is completed successfully: " + jobUuid);
		} catch (RetryableException e) {
            logger.error("StorageUnitSnapshotManager.delete: Feign Exception has occured");
            throw new FeignException("Unable to delete storageUnitSnapshot: " + e.getMessage(), "Storage Unit Snapshot");
		}

		logger.info("StorageUnitSnapshotManager.delete: end");
	}
}
