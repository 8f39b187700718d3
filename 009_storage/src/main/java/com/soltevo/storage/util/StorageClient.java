/*
 * Polls a storage job by URL until it reaches a final state, and forwards file clone and copy
 * requests, all through Feign clients. getStorageJobStatus loops: fetch the job, return on
 * success, throw on failure, sleep with a growing delay, and keep going only while the state is
 * running, queued or paused, giving up after a set number of polls. The poll limit and the delay
 * base come from properties with defaults. The clone and copy methods turn the string into a URI
 * and pass the request body through unchanged.
 */
package com.soltevo.storage.util;

import com.soltevo.storage.exception.FeignException;
import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.feign.client.FileFeignClient;
import com.soltevo.storage.feign.client.JobFeignClient;
import com.soltevo.storage.model.response.GetJobByIdDTO;
import com.soltevo.storage.ontap.model.FileClone;
import com.soltevo.storage.ontap.model.FileCopy;

import feign.RetryableException;

import java.net.URI;
import java.net.URISyntaxException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class StorageClient {
	
	private static final Logger logger = LogManager.getLogger(StorageClient.class);
	
	@Autowired
	JobFeignClient jobFeignClient;
	
	@Autowired
	private FileFeignClient fileFeignClient;
	
	/**
	 * Default poll limit, used unless the caller passes a non-null retryOverride.
	 */
	@Value("${retry.max.attempts:3}")
	private int retryMaxAttempt;
	
	@Value("${retry.interval.secs:5}")
	private int retryInterval;
	
	/**
	 * Base of the exponential sleep: the wait after poll n (counting from 0) is base^n seconds, so
	 * the default 2 gives 1, 2 and 4 seconds.
	 */
	@Value("${retry.interval.base.secs:2}")
	private int baseRetryInterval;
	
	/**
	 * This method is to get the current status of the job triggered to storage system.
	 * @param jobUrl
	 * @param authHeader
	 * @param retryOverride
	 * @return
	 * @throws StorageServiceGenericException
	 */
	public GetJobByIdDTO getStorageJobStatus(String jobUrl, String authHeader, Integer retryOverride) throws StorageServiceGenericException {
				
		GetJobByIdDTO getJobByIdDTO = null;
		int retryCount = 0;
		logger.debug("getStorageJobStatus: started for :" + jobUrl); 

		// A non-null retryOverride replaces the configured limit for this call only.
		int maxAttempts = this.retryMaxAttempt;
		if (retryOverride != null) {
			maxAttempts = retryOverride;
		}

		while (retryCount < maxAttempts) {
			try {
				// new URI can throw URISyntaxException, which falls into the general catch below
				// and surfaces as StorageServiceGenericException.
				getJobByIdDTO = jobFeignClient.getJobById(new URI(jobUrl), authHeader);
				if (null == getJobByIdDTO) {
					logger.error("Failed because getJobById returned null");
					// This exception is thrown inside the try, so the general Exception catch
					// below catches it and rethrows it as the "Job failed for url" error.
					throw new StorageServiceGenericException("Failed because getJobById returned null", null);
				}
				
                logger.debug("getStorageJobStatus: Service : Job: " + getJobByIdDTO);
				
				// If Job is success
				if (getJobByIdDTO.getState().equals("success")) {
					logger.info("getStorageJobStatus: Returned success for :" + jobUrl); 
					return getJobByIdDTO;
				}				
			} catch (RetryableException e) {
				// RetryableException is a subclass of feign.FeignException, so it must be caught
				// first; it is mapped to the project's own FeignException and ends polling at once
				// instead of retrying.
				logger.error("getStorageJobStatus: Could not retry for url {}, RetryableException: ", jobUrl, e);
				throw new FeignException("getStorageJobStatus: Cluster unreachable for url " + jobUrl, null);
			} catch (feign.FeignException e) {
				logger.error("getStorageJobStatus: Exception for url {}. FeignException occured: ", jobUrl, e);
				// Other Feign errors propagate unchanged rather than being wrapped.
				throw e;
			} catch (Exception e) {
				logger.error("Job failed for url {}", jobUrl, e);
				throw new StorageServiceGenericException("Job failed for url " + jobUrl, null);
			}

			// Reached only with a non-null DTO whose state is not success; a failure state ends
			// polling at once with the job's message.
			if (getJobByIdDTO.getState().equals("failure")) {
				logger.error("Job failed: " + getJobByIdDTO.getCode() + " Message: " + getJobByIdDTO.getMessage());
				throw new StorageServiceGenericException("getStorageJobStatus: Job failed: " + getJobByIdDTO.getMessage(),
						null);
			}
			try {
				// Sleeps even after the last allowed poll: with 3 attempts and base 2 the loop
				// waits 1s, 2s and 4s, about 7 seconds in total before giving up.
				long sleepTimeout = 1000*(long) Math.pow(baseRetryInterval, retryCount);
				logger.info("Sleeping the thread for {} seconds", (sleepTimeout / 1000));
				Thread.sleep(sleepTimeout);
			} catch (InterruptedException e) {
				logger.error("Interrupted exception caught while making thread sleep");
				// Restores the interrupt flag before turning the interrupt into a service
				// exception.
				Thread.currentThread().interrupt();
				throw new StorageServiceGenericException("getStorageJobStatus: Interrupted while polling url " + jobUrl, null);
			}
			retryCount = retryCount + 1;
			logger.info("retryCount: {}, job status: {}", retryCount, getJobByIdDTO.getState().toString());

			// if job is pending(queued), running or paused, continue to poll the status
			if (!getJobByIdDTO.getState().equals("running")
					&& !getJobByIdDTO.getState().equals("queued")
					&& !getJobByIdDTO.getState().equals("paused")) {
				// Any state other than the three in-progress ones, including states the code does
				// not name, stops polling and that DTO is returned as is.
				break;
			}
		}
		// Reached either by the break on an unrecognised state, which is returned, or by running
		// out of attempts while still in progress, which throws with the job uuid and last state.
		if (retryCount >= maxAttempts && (getJobByIdDTO.getState().equals("running")
				|| getJobByIdDTO.getState().equals("queued")
				|| getJobByIdDTO.getState().equals("paused"))) {
			throw new StorageServiceGenericException(
					"getStorageJobStatus: Job did not finish. Job id : " + getJobByIdDTO.getUuid() + " job state : " + getJobByIdDTO.getState(),
					null);
		}
		logger.debug("getStorageJobStatus: completed :" + jobUrl);	

		return getJobByIdDTO;
	}

	/**
	 * Converting the string to a URI means a malformed uri throws URISyntaxException to the
	 * caller; the response is returned untyped.
	 */
	public Object cloneFile(String uri, String authHeader, FileClone fileClone) throws URISyntaxException {
		return fileFeignClient.cloneFile(new URI(uri),authHeader, fileClone);
	}
	public Object copyFile(String uri, String authHeader, FileCopy fileCopy) throws URISyntaxException {
		return fileFeignClient.copyFile(new URI(uri),authHeader, fileCopy);
	}
}
