/*
 * Runs the vCenter unregistration task when it is delivered. executeTask converts the task content
 * into RegistrationRequestMetadata and passes it to a helper that calls
 * VcenterService.unregisterVasaProvider. The helper catches the service's exceptions itself: it
 * marks the shared TaskResponse FAILED and fails the job with a prefixed message. executeTask
 * completes the job only when the response status is still null. Errors outside the helper, such
 * as content that cannot be converted, are caught by executeTask and give a FAILED response and a
 * failed job with progress 0.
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

@Component("UnregistrationCallback")
public class UnregistrationCallback implements DeliveryCallback {
	
	private static final Logger logger = LoggerFactory.getLogger(UnregistrationCallback.class);
	
	private ObjectMapper 		objectMapper = new ObjectMapper();
	
	@Autowired
	VcenterService vcenterService;
	
	@Autowired
	public JobUtility jobUtility;

	public TaskResponse executeTask(Task task) throws Exception {
		TaskResponse taskResponse 									  		  		 = new TaskResponse();
		try {
			Object 						  object  			 					 	 = task.getContent();
			RegistrationRequestMetadata   registrationRequestMetadata				 = objectMapper.convertValue(object, RegistrationRequestMetadata.class);
			unregisterVcenterWithVasa(task, taskResponse, registrationRequestMetadata);
		// A null status means the unregister call succeeded. A FAILED status set by the helper is
		// kept, and the job is not updated a second time.
		if (taskResponse.getStatus() == null) {
			taskResponse.setStatus(Status.COMPLETED);
			try {
				// Job update errors, including a non-numeric job id, are only logged, so a
				// COMPLETED response can be returned while the job record stays unchanged.
				jobUtility.updateJob(Long.parseLong(task.getJobId()),JobStatus.Completed, 100, null,null, null, null,null,null);
			} catch (Exception e) {
				logger.error("UnregistrationCallback: Exception occured while completing job: " + task.getJobId(), e);
			}
		}
		logger.info("Unregistration of Vcenter completed execution...");
		return taskResponse;
	    } catch (Exception ex) {
	      logger.error("Exception occured at Unregistration : ", ex);
	      taskResponse.setErrorMessage(ex.getMessage());
	      taskResponse.setStatus(Status.FAILED);
	      try {
		  // Reached when conversion fails or something throws outside the helper; the job gets the
		  // bare exception message, which may be null.
		  jobUtility.updateJob(Long.parseLong(task.getJobId()),JobStatus.Failed, 0, null,null, null, null,null,ex.getMessage());
	      } catch (Exception e) {
		logger.error("Unregistration: Exception occured while failing job: "+task.getJobId(), e);
	      }
	      return taskResponse;
	    }
	  }
	
	private void unregisterVcenterWithVasa(Task task, TaskResponse taskResponse,
			RegistrationRequestMetadata registrationRequestMetadata) {
		try {
			vcenterService.unregisterVasaProvider(registrationRequestMetadata);
			logger.info("Unregistration completed execution...");
		} catch (Exception e) {
			logger.error("Unregistration: failed with : ", e);
			taskResponse.setStatus(Status.FAILED);
			taskResponse.setErrorMessage(e.getMessage());
			try {
				// The error text is prefixed: an exception message of timeout is stored as
				// "Unregistration failed with: timeout", and a null message becomes
				// "Unregistration failed with: null".
				jobUtility.updateJob(Long.parseLong(task.getJobId()),JobStatus.Failed, 0,null, null, null, null,null,"Unregistration failed with: "+e.getMessage());
			} catch (Exception e1) {
				logger.error("Unregistration: Exception occured while completing job: " + task.getJobId(), e1);
			}
		}
	}

}
