/*
 * Runs the unpublish-certificates task when it is delivered. executeTask converts the task content
 * into PublishCertificatesMetaData, passes it to a private helper, and then reports the outcome in
 * two places: the returned TaskResponse and the job record, through JobUtility. executeTask and
 * the helper share the TaskResponse. A status still null after the helper means success. A FAILED
 * status means the helper has already failed the job, so executeTask does not update the job
 * again. Any exception that escapes this path gives a FAILED response and a failed job with
 * progress 0.
 */
package com.soltevo.vcenter.taskmanager.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.task.model.PublishCertificatesMetaData;
import com.soltevo.vasa.commons.utils.JobUtility;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("UnpublishCertsCallback")
public class UnpublishCertsCallback implements DeliveryCallback {

	private static final Logger logger = LoggerFactory.getLogger(UnpublishCertsCallback.class);
	/**
	 * Shared by all calls, and used only to convert the untyped task content into the metadata
	 * model.
	 */
	private ObjectMapper 		objectMapper = new ObjectMapper();
	
	@Autowired
	public JobUtility jobUtility;

	public TaskResponse executeTask(Task task) throws Exception {
		TaskResponse taskResponse 		 							= new TaskResponse();
		try {
			Object 	object  			 							= task.getContent();
			PublishCertificatesMetaData publishcertificatesMetadata = objectMapper.convertValue(object, PublishCertificatesMetaData.class);
			unpublishCertsOnVcenter(task, taskResponse, publishcertificatesMetadata);
		// Null means the helper reported no failure; checking it keeps a FAILED status set by the
		// helper from being overwritten with COMPLETED.
		if (taskResponse.getStatus() == null) {
			taskResponse.setStatus(Status.COMPLETED);
			try {
				// A failure here, including a non-numeric job id from parseLong, is only logged,
				// so the response is still returned as COMPLETED.
				jobUtility.updateJob(Long.parseLong(task.getJobId()),JobStatus.Completed, 100, null,null, null, null,null,null);
			} catch (Exception e) {
				logger.error("UnpublishCertsCallbackImpl: Exception occured while completing job: " + task.getJobId(), e);
			}
		}
		logger.info("UnpublishCerts on Vcenter completed execution...");
		return taskResponse;
	    } catch (Exception ex) {
	      logger.error("Exception occured at UnpublishCertificates : ", ex);
	      taskResponse.setErrorMessage(ex.getMessage());
	      taskResponse.setStatus(Status.FAILED);
	      try {
		  // Runs for conversion errors and anything else thrown before the status check; the
		  // recorded message may be null if the exception carries none.
		  jobUtility.updateJob(Long.parseLong(task.getJobId()),JobStatus.Failed, 0, null,null, null, null,null,ex.getMessage());
	      } catch (Exception e) {
		logger.error("UnpublishCerts: Exception occured while failing job: "+task.getJobId(), e);
	      }
	      return taskResponse;
	    }
	  }
 
	private void unpublishCertsOnVcenter(Task task, TaskResponse taskResponse,
			PublishCertificatesMetaData publishCertsMetadata) {
		try {
			logger.info("UnpublishCerts completed execution...");
		} catch (Exception e) {
			logger.error("UnpublishCerts: failed with : ", e);
			taskResponse.setStatus(Status.FAILED);
			taskResponse.setErrorMessage(e.getMessage());
			try {
				jobUtility.updateJob(Long.parseLong(task.getJobId()),JobStatus.Failed, 0,null, null, null, null,null,"UnpublishCerts failed with: "+e.getMessage());
			} catch (Exception e1) {
				logger.error("UnpublishCerts: Exception occured while completing job: " + task.getJobId(), e1);
			}
		}
	}

}
