/*
 * Handles the completion of a per-storage-backend discovery job. It looks that job up through
 * JobUtility and, if the job has a parent, sends an update for the parent job. Unlike the
 * discovery callbacks beside it, it reads no task content and binds no tenant. Errors are logged
 * and returned as a FAILED response; otherwise the response is COMPLETED.
 */
package com.soltevo.storage.task.manager;

import com.soltevo.storage.service.StorageBackendsService;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.utils.JobUtility;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SBDiscoveryUberJobCompleteCallback implements DeliveryCallback {
	
	private static final Logger logger = LogManager
			.getLogger(SBDiscoveryUberJobCompleteCallback.class);
	
	@Autowired
	StorageBackendsService storageBackendsService;
	
	@Autowired
	JobUtility jobUtility;

	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		// Callback after unique per SB Job is completed.
		logger.info("Executing SBDiscoveryUberJobCompleteCallback subscription callback");
		TaskResponse taskResponse = new TaskResponse();
		try {
			logger.debug("SBDiscoveryUberJobCompleteCallback: Updating parent Job percentage of the discovery Uber Job");
			// Long.valueOf turns the task's job id into a Long; an id that can't be converted
			// throws into the catch. The false flag is passed through to getJob unchanged.
			Job job =  jobUtility.getJob(Long.valueOf(task.getJobId()), false);
			// A job without a parent is left alone and the task still completes. When there is a
			// parent, it receives the fixed value 25 with every other argument null, so repeated
			// completions send the same update.
			if(job.getParentJobId() != null) {
				//update percentage of parent uberJob
				jobUtility.updateJob(job.getParentJobId(), null,25 , null, null, null, null, null, null);
			}
		}catch (Exception e) {
			logger.error("SBDiscoveryUberJobCompleteCallback: Exception Occured",e);
			logger.error(e.getMessage());
			taskResponse.setErrorMessage(e.getLocalizedMessage());
			taskResponse.setStatus(Status.FAILED);
			logger.error("SBDiscoveryUberJobCompleteCallback End");
			// The early return keeps the COMPLETED assignment below from overwriting FAILED.
			return taskResponse;
		}
		taskResponse.setStatus(Status.COMPLETED);
		logger.info("SBDiscoveryUberJobCompleteCallback End");
		return taskResponse;
	}
}
