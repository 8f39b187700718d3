/*
 * Handles a delivered task by converting its content into SignedCertificateData and passing the
 * task and that data to VcenterService.initCASignedCertificateOperation. The response is marked
 * COMPLETED once that call returns. Any exception, including a failed conversion, is caught and
 * turned into a FAILED response that carries the exception's localized message, so in practice
 * executeTask reports failure through its return value rather than by throwing.
 */
package com.soltevo.vcenter.taskmanager.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.task.model.SignedCertificateData;
import com.soltevo.vcenter.service.VcenterService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("CASignedCertificateCallback")
public class CASignedCertificateCallback implements DeliveryCallback {
	private static final Logger logger = LoggerFactory.getLogger(CASignedCertificateCallback.class);
	private ObjectMapper objectMapper = new ObjectMapper();
	
	@Autowired
	VcenterService vcenterService;
	
	
	@Override
	    public TaskResponse executeTask(Task task) throws Exception {

		TaskResponse taskResponse = new TaskResponse();
		try {
			logger.info ( "CASignedCertificateCallback : Task : "+task);
			Object content = task.getContent();
			// Jackson convertValue maps the loosely typed content onto the data class; content
			// that does not fit throws IllegalArgumentException, which ends in the FAILED branch.
			SignedCertificateData selfSignedCertificateData = objectMapper.convertValue(content, SignedCertificateData.class);
			logger.info ( "CASigned Certificate Callback : Passing Task to initCASignedCertificateOperation : " + task.toString() );
			task = vcenterService.initCASignedCertificateOperation(task, selfSignedCertificateData);
			
		
			// Only a status is set; no content goes back to the caller on success.
			taskResponse.setStatus(Status.COMPLETED);

			logger.info ( " Returning task response from initCASignedCertificateOperation : " + taskResponse.toString());
			return taskResponse;
		} catch (Exception ex) {
			logger.error ( "CASignedCertificateCallback : Exception occured : " +ex);
			taskResponse.setErrorMessage(ex.getLocalizedMessage());
			taskResponse.setStatus(Status.FAILED);

			return taskResponse;
		}
	}

}
