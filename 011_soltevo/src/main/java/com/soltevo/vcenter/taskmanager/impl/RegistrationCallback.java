/*
 * Runs a delivered VASA-provider registration task and keeps both the TaskResponse and the job
 * record in step with the outcome. executeTask converts the content to RegistrationRequestMetadata
 * and calls registerVcenterWithVasa, which never throws: on failure it sets the response to FAILED
 * and marks the job Failed itself. executeTask then reads the response status to decide success,
 * setting COMPLETED and marking the job Completed at 100 percent. Exceptions raised before the
 * helper, such as a failed conversion, reach the outer catch, which fails both. Job updates that
 * throw are only logged and never change the returned status.
 */
package com.soltevo.vcenter.taskmanager.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.task.model.RegistrationRequestMetadata;
import com.soltevo.vasa.commons.utils.JobUtility;
import com.soltevo.vcenter.service.VcenterService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("RegistrationCallback")
public class RegistrationCallback implements DeliveryCallback{
	
	private static final Logger logger = LoggerFactory.getLogger(RegistrationCallback.class);
	
	private ObjectMapper objectMapper = new ObjectMapper();
	
	@Autowired
	VcenterService vcenterService;

	@Autowired
	public JobUtility jobUtility;
	

	@Override
	public TaskResponse executeTask(final Task task) throws Exception {
		final TaskResponse taskResponse = new TaskResponse();
		try {
			final Object content = task.getContent();
			final RegistrationRequestMetadata registrationRequestMetadata = objectMapper
					.convertValue(content,
							RegistrationRequestMetadata.class);
			registerVcenterWithVasa(task,taskResponse,registrationRequestMetadata);
			// A status still unset after the helper means success; in the shown code only the
			// helper's failure path sets it before this point.
			if(taskResponse.getStatus() == null){
				taskResponse.setStatus(Status.COMPLETED);
				try{
					// The job id must parse as a long. A non-numeric id throws
					// NumberFormatException, which is logged below while the response stays
					// COMPLETED.
					jobUtility.updateJob(Long.parseLong( task.getJobId()),JobStatus.Completed, 100, null, null, null, null, null, null);
				}catch (Exception e) {
					logger.error("DeleteVVolVijavaCallbackImpl: Exception occured while completing job: "+task.getJobId(), e);
				}
			}
			logger.info("Registration of Vcenter completed execution...");
		} catch (Exception ex) {
			logger.error("Exception occured at Registration : ", ex);
			taskResponse.setErrorMessage(ex.getMessage());
			taskResponse.setStatus(Status.FAILED);
			try{
				// This path records the raw exception message with 0 percent progress; a job
				// update that itself fails is only logged.
				jobUtility.updateJob(Long.parseLong(task.getJobId()), JobStatus.Failed, 0, null, null, null, null, null, ex.getMessage());
			}catch (Exception e) {
				logger.error("Registration: Exception occured while failing job: "+task.getJobId(), e);
			}
		}

		return taskResponse;
	}	

	/**
	 * Registers the VASA provider with vCenter; on failure marks the task response and the job as failed.
	 * @param task
	 * @param taskResponse
	 * @param registrationRequestMetadata
	 */
	private void registerVcenterWithVasa(final Task task,
			final TaskResponse taskResponse,
			RegistrationRequestMetadata registrationRequestMetadata) {
		try{
			vcenterService.registerVasaProvider(task, registrationRequestMetadata);;			
			logger.info("Registration completed execution...");
		}catch (Exception e) {
			logger.error("Registration: failed with : ", e);
			// Setting the status here is the only way executeTask learns of the failure, since the
			// exception is not rethrown.
			taskResponse.setStatus(Status.FAILED);
			taskResponse.setErrorMessage(e.getMessage());
			try{
				// The job message carries a "Registration failed with: " prefix, while the
				// response holds the bare exception message.
				jobUtility.updateJob(Long.parseLong(task.getJobId()), JobStatus.Failed, 0, null, null, null, null, null, "Registration failed with: "+e.getMessage());
			}catch (Exception e1) {
				logger.error("Registration: Exception occured while completing job: "+task.getJobId(), e1);
			}
		}
	}
}
