package com.soltevo.storage.ontap.operations;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.DataNotFoundException;
import com.soltevo.storage.exception.FeignException;
import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.feign.client.JobFeignClient;
import com.soltevo.storage.feign.client.VolumeFeignClient;
import com.soltevo.storage.model.response.GetJobByIdDTO;
import com.soltevo.storage.model.response.VolumeResponseDTO;
import com.soltevo.storage.ontap.model.Snapshot;
import com.soltevo.storage.ontap.model.SnapshotResponse;
import com.soltevo.storage.ontap.model.Volume;
import com.soltevo.storage.util.ONTAPRestConnectionDetails;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageURIAppenderUtil;

import feign.RetryableException;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.dao.DataAccessResourceFailureException;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;

/**
 * This is a class to run volume and snapshot operations on ONTAP using Feign clients
 *
 */
@Component
public class VolumeOntapOperations {

	private static final Logger logger = LogManager.getLogger(VolumeOntapOperations.class);


	@Autowired
	private StorageURIAppenderUtil storageUriAppenderUtil;

	@Autowired
	private VolumeFeignClient volumeOperationFeignClient;

	@Autowired
	private JobFeignClient jobFeignClient;

	@Autowired
	private MessagesLoadConfig messagesLoadConfig;

	@Autowired
	private Environment env;

	String[] strArraySnapshot = { "uuid", "name", "volume.uuid", "volume.name", "create_time", "comment",
	"expiry_time", "svm" };
	
		/**
		 * Method which polls ONTAP for job status every 100 milliseconds while it is
		 * running, queued or paused, for at most job.manager.timeout.min minutes
		 * @param jobUrl to which polling should be done at th regular interval
		 * @param authHeader to authenticate against the jobUrl
		 * @param target the target reported when the job fails
		 * @param continueOnFailure whether a failed job is returned instead of thrown
		 * @return GetjobByIdDTO holding the final job status
		 * @throws Exception if there is any error
		 */
	private GetJobByIdDTO getJobStatus(String jobUrl, String authHeader, String target, boolean continueOnFailure) throws Exception {
		logger.info("calling getJobById API with baser URL: "+jobUrl);
		GetJobByIdDTO getJobByIdDTO;
		try {
			getJobByIdDTO = jobFeignClient.getJobById(new URI(jobUrl), authHeader);
			// Only these three states keep the loop going; any other state, success and failure
			// included, ends it. A job still in one of them after job.manager.timeout.min minutes
			// fails the call. A null state throws NullPointerException.
			long pollDeadline = System.currentTimeMillis() + Long.parseLong(env.getProperty("job.manager.timeout.min")) * 60 * 1000;
			while (getJobByIdDTO.getState().equals("running")
					|| getJobByIdDTO.getState().equals("queued")
					|| getJobByIdDTO.getState().equals("paused")) {
				if (System.currentTimeMillis() > pollDeadline) {
					throw new StorageServiceGenericException(messagesLoadConfig.getMessage("job.did.not.finished",
							getJobByIdDTO.getUuid(), getJobByIdDTO.getState()), target);
				}
				logger.debug("getJobStatus: Polling Job.. Status : " + getJobByIdDTO.getState());
				// There is a 100 ms pause between polls. An interrupt ends polling with
				// InterruptedException, which the catch below logs and rethrows like any other
				// error.
				Thread.sleep(100);
				getJobByIdDTO = jobFeignClient.getJobById(new URI(jobUrl), authHeader);
			}	
		} catch(Exception e) {
			logger.error("getJobStatus: Exception while fetching the job url: {}, Exception: {}", jobUrl, e.getMessage());
			throw e;
		}
		// Only the state "failure" becomes an exception, carrying the job's message and the
		// caller's target. Every other final state is returned as it is. All callers shown here
		// pass false, so a failed job always throws.
		if (!continueOnFailure && getJobByIdDTO.getState().equals("failure")) {
			logger.error("Failed Job Message: " + getJobByIdDTO.getDescription());
			logger.error("Failed Job state: " + getJobByIdDTO.getState());
			logger.error("Failed job uuid: " + getJobByIdDTO.getUuid());
			throw new FeignException(getJobByIdDTO.getMessage(), target);
		}
		logger.info("getJobStatus: Job Status : " + getJobByIdDTO.getState());
		return getJobByIdDTO;
	}
	
	/**
	 * This method is used to delete Volume from backend storage via ONTAP Feign call
	 * @param volumeUuid volume uuid
	 * @return update Job status
	 * @throws DataAccessResourceFailureException if any data retrieval failure
	 * @throws FeignException is any error from ONTAP
	 * @throws URISyntaxException if any error in URL path
	 * @throws Exception if any other error
	 */
	public GetJobByIdDTO volumeDelete(ONTAPRestConnectionDetails storageBackend, String volumeUuid) throws DataAccessResourceFailureException, FeignException, URISyntaxException, Exception {
		
		// The delete call and the job polling have separate try blocks, so the log shows which
		// stage failed. Both rethrow the original exception.
		VolumeResponseDTO responseDTO;
		try {
		    String baseURL = storageUriAppenderUtil.createURI(storageBackend.getHostName(), storageBackend.getPort(), "/api/storage/volumes");
	        responseDTO = volumeOperationFeignClient.deleteVolume(new URI(baseURL),
	                storageBackend.getAuthHeader(), volumeUuid);
	        
	        // A null response becomes DataAccessResourceFailureException with an empty message.
	        // The catch below logs it and rethrows it unchanged.
	        if (null == responseDTO) {
	            throw new DataAccessResourceFailureException("");
	        }
		} catch(Exception e) {
			logger.error("volumeDelete: failed for the volume uuid {}. Generic Exception : {}", volumeUuid, e.getMessage());
			throw e;
		}
		// Get Job Id
		String jobUuid = responseDTO.getJob().getUuid();
		
		try {
			String jobUrl = storageUriAppenderUtil.createURI(storageBackend.getHostName(), storageBackend.getPort(), "/api/cluster/jobs/"+jobUuid);
			logger.info("GET JobById with Job id: " + jobUuid);
			GetJobByIdDTO getJobByIdDTO = getJobStatus(jobUrl, storageBackend.getAuthHeader(), "volume", false);
			return getJobByIdDTO;
		} catch(Exception e) {
			logger.error("volumeDelete: failed while fetching job uuid {} for the volume uuid {} deletion. Generic Exception : {}", jobUuid, volumeUuid, e.getMessage());
			throw e;
		}
		
	}

	/**
	 * Method to delete snapshot from the backend storage
	 * @param storageBackend ONTAP backend details
	 * @param volumeUuid parent volume uuid
	 * @param snapshotUuid snapshot uuid to be deleted
	 * @return job status 
	 * @throws DataAccessResourceFailureException
	 * @throws FeignException
	 * @throws URISyntaxException
	 * @throws Exception
	 */
	public GetJobByIdDTO snapshotDelete(StorageBackendMapModel storageBackend,
			String volumeUuid, String snapshotUuid) throws DataAccessResourceFailureException, FeignException, URISyntaxException, Exception {
		VolumeResponseDTO responseDTO;
		// Only RetryableException is wrapped here. Other errors, including the
		// DataAccessResourceFailureException for a null response, reach the caller unwrapped. The
		// base URL stops at the volumes collection, and the volume and snapshot uuids go to the
		// client as separate arguments.
		try {
		    String baseURL = storageUriAppenderUtil
		            .createURI(storageBackend.getRestConnectionDetails().getHostName(),
		            		storageBackend.getRestConnectionDetails().getPort(), "/api/storage/volumes/");
	        responseDTO = volumeOperationFeignClient.deleteSnapshot(new URI(baseURL),
	                storageBackend.getRestConnectionDetails().getAuthHeader(), volumeUuid, snapshotUuid);
	        
	        if (null == responseDTO) {
	            throw new DataAccessResourceFailureException("");
	        }
		} catch (RetryableException e) {
			logger.error("DELETE deleteSnapshot Cluster Unreachable : "+e.getMessage()+" Service: End");
			throw new FeignException(messagesLoadConfig.getMessage("cluster.unreachable",e.getMessage()), "snapshot");
		} 

		// Get Job Id
		String jobUuid = responseDTO.getJob().getUuid();
		String jobUrl = storageUriAppenderUtil
	    		.createURI(storageBackend.getRestConnectionDetails().getHostName(),storageBackend.getRestConnectionDetails().getPort(), "/api/cluster/jobs/"+jobUuid);
	    logger.info("GET JobById with Job id: " + jobUuid);
	    GetJobByIdDTO getJobByIdDTO = getJobStatus(jobUrl, storageBackend.getRestConnectionDetails().getAuthHeader(), "snapshot", false);
		return getJobByIdDTO;
	}
	
/**
 * Method to create a snapshot on the backend storage
 * @param storageBackend ONTAP storage backend details
 * @param volumeUuid parent volume uuid
 * @param snapshot details
 * @return job status 
 * @throws URISyntaxException 
 * @throws Exception if any other error
 */
	public GetJobByIdDTO snapshotCreate(StorageBackendMapModel storageBackend, String volumeUuid, Snapshot snapshot) throws URISyntaxException, Exception {
		
		GetJobByIdDTO getJobByIdDTO=null;
		VolumeResponseDTO createResponseDTO;
		// Only RetryableException is wrapped. A null response surfaces as NullPointerException
		// when the job uuid is read below.
		try {
			String baseURL = storageUriAppenderUtil
					.createURI(storageBackend.getRestConnectionDetails().getHostName(), storageBackend.getRestConnectionDetails().getPort(), "/api/storage/volumes/");
			logger.debug("POST Snapshot snapshotCreate : baseURL "+baseURL);
			createResponseDTO = volumeOperationFeignClient.createSnapshot(new URI(baseURL), 
		    		storageBackend.getRestConnectionDetails().getAuthHeader(), volumeUuid, snapshot);	
		} catch(RetryableException e) {
			logger.error("POST createSnapshot Cluster Unreachable : "+e.getMessage()+" Service: End");
			throw new FeignException(messagesLoadConfig.getMessage("cluster.unreachable",e.getMessage()), "snapshot");
		} 
			// Get Job Id
	    String jobUuid = createResponseDTO.getJob().getUuid();
	    String jobUrl = storageUriAppenderUtil
	    		.createURI(storageBackend.getRestConnectionDetails().getHostName(), storageBackend.getRestConnectionDetails().getPort(), "/api/cluster/jobs/"+jobUuid);
	    logger.info("GET JobById with Job id: " + jobUuid);
	    getJobByIdDTO = getJobStatus(jobUrl, storageBackend.getRestConnectionDetails().getAuthHeader(), "snapshot", false);

		return getJobByIdDTO;
	}
	
/**
 * Method to get Snapshot details for a volume from the backend storage
 * @param storageBackend ONTAP storage backend details
 * @param params query parameters, including the volume uuid
 * @return snapshot details 
 * @throws DataAccessResourceFailureException
 * @throws FeignException
 * @throws URISyntaxException
 * @throws Exception
 */
	public SnapshotResponse snapshotGet(StorageBackendMapModel storageBackend, Map<String, Object> params)
			throws DataAccessResourceFailureException, FeignException, URISyntaxException, Exception {
		SnapshotResponse snapshotResponse =null;
		String uri = storageUriAppenderUtil
				.createURI(storageBackend.getRestConnectionDetails().getHostName(), storageBackend.getRestConnectionDetails().getPort(), "/api/storage/volumes/");
		// params must be non-null and must hold "volume.uuid". appendURI is called on it
		// unconditionally, and the lookup below calls toString on the value, so a missing key
		// throws NullPointerException.
		uri = storageUriAppenderUtil.appendURI(uri, params);
		logger.info("calling getVolume with base URL: "+uri);
		try {
			snapshotResponse = volumeOperationFeignClient.getSnapshot(new URI(uri),
					storageBackend.getRestConnectionDetails().getAuthHeader(), params.get("volume.uuid").toString());

			return snapshotResponse;
		} catch (RetryableException e) {
			logger.error("GET getSnapshot Cluster Unreachable : "+e.getMessage()+" Service: End");
			throw new FeignException(messagesLoadConfig.getMessage("cluster.unreachable",e.getMessage()), "snapshot");
		}
	}

/**
 * Method to get Snapshot by uuid
 * @param volumeUuid  parent volume uuid
 * @param snapshotUuid snapshot uuid to be retrieved
 * @return snapshot details
 * @throws DataAccessResourceFailureException
 * @throws FeignException
 * @throws URISyntaxException
 */
	public Snapshot snapshotGetByUuid(StorageBackendMapModel storageBackend, String volumeUuid, String snapshotUuid)
			throws DataAccessResourceFailureException, FeignException, URISyntaxException {
		// This initial object is never returned: either the client's result is returned or an
		// exception is thrown.
		Snapshot snapshotResponse =new Snapshot();
				
		// A 404 from the cluster, or any other unexpected failure, is reported as
		// DataNotFoundException for "snapshot"; a bad URI or other cluster error is passed on.
		try {
			String uri = storageUriAppenderUtil
					.createURI(storageBackend.getRestConnectionDetails().getHostName(), storageBackend.getRestConnectionDetails().getPort(), "/api/storage/volumes/");
			logger.info("calling getVolumeById with base URL: "+uri);
			snapshotResponse = volumeOperationFeignClient.getSnapshotById(new URI(uri),
					storageBackend.getRestConnectionDetails().getAuthHeader(), volumeUuid, snapshotUuid);
			return snapshotResponse;
		} catch (RetryableException e) {		
			logger.error("GET getSnapshotByUuid Cluster Unreachable : "+e.getMessage()+" Service: End");
			throw new FeignException(messagesLoadConfig.getMessage("cluster.unreachable",e.getMessage()), "snapshot");
		} catch (URISyntaxException ex) {
			logger.error("GET getSnapshotByUuid : Invalid URI : "+ex.getMessage()+" Service: End");
			throw ex;
		} catch (feign.FeignException ex) {
			if (ex.status() != HttpStatus.NOT_FOUND.value()) {
				logger.error("GET getSnapshotByUuid : Cluster error : "+ex.getMessage()+" Service: End");
				throw new FeignException(ex.getMessage(), "snapshot");
			}
			logger.error("GET getSnapshotByUuid : No Snapshots Found : Service: End");
			throw new DataNotFoundException(messagesLoadConfig.getMessage("resource.not.found","snapshot"), "snapshot");
		} catch (Exception ex) {		
			logger.error("GET getSnapshotByUuid : No Snapshots Found : Service: End");
			throw new DataNotFoundException(messagesLoadConfig.getMessage("resource.not.found","snapshot"), "snapshot");
		}
	}
	
	/**
     * Method which creates clone volume
     * @param baseURL volume creation URL
     * @param clusterIp cluster host
     * @param port cluster port
     * @param authHeader authentication header
     * @param volume clone volume details
     * @return job status
     * @throws URISyntaxException
     * @throws Exception if any other error
     */
	public GetJobByIdDTO cloneVolume(String baseURL, String clusterIp, Long port, String authHeader, Volume volume) 
			throws URISyntaxException, Exception {
		
		// volume must carry a clone with a parent volume. Otherwise this log line throws
		// NullPointerException before any request is sent.
		logger.info("VolumeOntapOperations: cloneVolume: Cloning Volume Start: Parent UUID {}", volume.getClone().getParentVolume().getUuid());	
		GetJobByIdDTO getJobByIdDTO=null;
		try {
			// Unlike the other methods, here the caller supplies the full create URL. clusterIp
			// and port are used only to build the job URL, so they must name the same cluster as
			// baseURL.
			ResponseEntity<VolumeResponseDTO> response = volumeOperationFeignClient.createVolume(new URI(baseURL), authHeader, volume);
			// A null body fails with NullPointerException when the job uuid is read. Inside this
			// try, only RetryableException is wrapped into FeignException.
			VolumeResponseDTO cloneResponseDTO = response.getBody();
			// Get Job Id
			String jobUuid = cloneResponseDTO.getJob().getUuid();
			String jobUrl = storageUriAppenderUtil
		    		.createURI(clusterIp, port, "/api/cluster/jobs/"+jobUuid);
		    logger.info("VolumeOntapOperations: cloneVolume: GET JobById with Job id: " + jobUuid);
			getJobByIdDTO = getJobStatus(jobUrl, authHeader, "volume", false);
		} catch(RetryableException e) {
				logger.error("VolumeOntapOperations: cloneVolume: RetryableException: "+e.getMessage());
				throw new FeignException(messagesLoadConfig.getMessage("cluster.unreachable",e.getMessage()), "volume");
		}
		logger.info("VolumeOntapOperations: cloneVolume: Cloning Volume End: Parent UUID {}", volume.getClone().getParentVolume().getUuid());
		return getJobByIdDTO;
	}

/**
 * Method to modify Volume using ONTAP Rest call
 * @param connDetails
 * @param volumeUuid
 * @param volume
 * @return job status
 * @throws Exception
 */
	public GetJobByIdDTO modifyVolume(ONTAPRestConnectionDetails connDetails, String volumeUuid, Volume volume) throws Exception {
		logger.info("VolumeOntapOperations: modifyVolume: Start PATCH Volume: UUID {}", volumeUuid);
		VolumeResponseDTO responseDTO;

		// Get volume response which contains Job ID
		String basePath = "/api/storage/volumes/" + volumeUuid;
		// The URL is built outside the try, so errors from building it reach the caller without
		// this method's error log.
		String baseURL = storageUriAppenderUtil.createURI(connDetails.getHostName(), connDetails.getPort(), basePath);	
		String authHeader = connDetails.getAuthHeader();

		try {
			responseDTO = volumeOperationFeignClient.modifyVolume(
					new URI(baseURL),
					authHeader, volume);
		} 
		catch(Exception e) {
			logger.error("VolumeOntapOperations: modifyVolume: PATCH volume failed: " + e.getMessage());
			throw e;
		}
		
		// Get Job Id from above response
		String jobUuid = responseDTO.getJob().getUuid();
		String jobUrl = storageUriAppenderUtil.createURI(connDetails.getHostName(), connDetails.getPort(), "/api/cluster/jobs/"+jobUuid);
		GetJobByIdDTO getJobByIdDTO;
		try {
			// Poll for Job ID
			logger.debug("VolumeOntapOperations: modifyVolume: polling job id: {}", jobUuid);
			getJobByIdDTO = getJobStatus(jobUrl, authHeader, "volume", false);
		} 
		catch(Exception e) {
			logger.error("VolumeOntapOperations: modifyVolume: job id {} polling failed for volume uuid {}. Error: {}", jobUuid, volumeUuid, e.getMessage());
			throw e;
		}
		logger.info("VolumeOntapOperations: modifyVolume: End PATCH Volume: UUID {}", volumeUuid);
		return getJobByIdDTO;
	}

}
