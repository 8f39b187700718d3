/*
 * Builds job requests for the job service through JobUtility and marks a job completed once its
 * last task is done. createJob copies each argument onto a new Job and returns the job the service
 * sends back. updateJobForLastTask composes the result text from the VMDK name derived from the
 * vvol path.
 */
package com.soltevo.storage.util;

import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.job.model.JobType;
import com.soltevo.vasa.commons.job.model.PluginCode;
import com.soltevo.vasa.commons.job.model.ResourceType;
import com.soltevo.vasa.commons.utils.JobUtility;

import java.net.URISyntaxException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class JobManagerUtil {

	private static final Logger logger = LogManager.getLogger(JobManagerUtil.class);

	@Autowired
	JobUtility jobUtility;

	/**
	 * This method will create Job
	 * @throws URISyntaxException
	 */
	public Job createJob(String name, String description, JobType jobType, JobStatus jobStatus, PluginCode pluginCode,
			ResourceType resourceType, Boolean autoComplete, int timeoutMins, String parentId, String resourceId,
			String tenantId, String failedRoutingKey, String timmeoutRoutingKey, String completeRoutingKey)
			throws URISyntaxException {
		logger.info("JobManagerUtil: job creation started for job name:" + name);
		Job jobCreateRequest = new Job();
		jobCreateRequest.setName(name);
		jobCreateRequest.setJobType(jobType);
		jobCreateRequest.setJobStatus(jobStatus);
		jobCreateRequest.setDescription(description);
		jobCreateRequest.setPluginCode(pluginCode);
		jobCreateRequest.setResourceType(resourceType);
		jobCreateRequest.setJobAutoComplete(autoComplete);
		jobCreateRequest.setJobTimeoutMins(timeoutMins);
		// A null parentId leaves the parent unset; any other value must be a decimal number, or
		// Long.parseLong throws NumberFormatException before the job is sent.
		jobCreateRequest.setParentJobId(parentId != null ? Long.parseLong(parentId) : null);
		jobCreateRequest.setResourceId(resourceId);
		jobCreateRequest.setTenantId(tenantId);
		jobCreateRequest.setFailedRoutingKey(failedRoutingKey);
		jobCreateRequest.setTimedoutRoutingKey(timmeoutRoutingKey);
		jobCreateRequest.setCompletedRoutingKey(completeRoutingKey);
		logger.debug("JobManagerUtil:createJob jobCreateRequest:" + jobCreateRequest);
		// The returned Job, not the request, is given to the caller, so its ID comes from the
		// service.
		Job jobCreateResponse = jobUtility.JobCreate(jobCreateRequest);
		logger.info("JobManagerUtil: job creation completed, return job id:" + jobCreateResponse.getId());
		return jobCreateResponse;
	}

	/**
	 * This method will mark the Job completed after its last Task
	 * @throws Exception
	 */
	public void updateJobForLastTask(Long jobId, String vvolPath,  String parentVVolId, boolean isDirectory)
			throws Exception {
		// The result is prefixed with the parent vvol ID when one is given: for parent "p1" and
		// name "disk.vmdk" the stored result is "p1:disk.vmdk"; with a null parent it is just
		// "disk.vmdk".
		String result = ConversionUtil.getVmdkNameForLunOrFile(vvolPath, isDirectory);
		String jobResponseResult = parentVVolId  == null ? result : parentVVolId + ":" + result;
		// Sets status Completed with the value 100 and stores the vvol path alongside the result;
		// the null arguments are passed through as they are.
		jobUtility.updateJob(jobId, JobStatus.Completed, 100, null, null, jobResponseResult, vvolPath, null, null);
	}

}
