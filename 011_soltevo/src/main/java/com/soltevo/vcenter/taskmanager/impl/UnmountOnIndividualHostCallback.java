/*
 * Runs the unmount of a datastore on a single host. Task content becomes unmount metadata, and the
 * service receives the task's job id, task id, name and correlation id as separate arguments. The
 * service returns the response itself, which this callback passes on unchanged after logging it.
 * It logs at error level when the status is FAILED and at info level otherwise. Any exception,
 * including a null response from the service, is turned into a new FAILED response with the
 * exception's message.
 */
package com.soltevo.vcenter.taskmanager.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.task.model.UnmountDatastoreMetadata;
import com.soltevo.vcenter.service.VcenterService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("UnmountOnIndividualHostCallback")
public class UnmountOnIndividualHostCallback implements DeliveryCallback {

	private static final Logger logger = LoggerFactory.getLogger(UnmountOnIndividualHostCallback.class);

    private ObjectMapper objectMapper = new ObjectMapper();

    @Autowired
    VcenterService vcenterService;
    
   
    @Override
    public TaskResponse executeTask(Task task) throws Exception {
        try {
            Object content = task.getContent();
            UnmountDatastoreMetadata unmountDatastoreMetadata = objectMapper.convertValue(content, UnmountDatastoreMetadata.class);
            // The service, not this callback, decides status, error and progress. The ids and name
            // are passed individually, matching the parameters the task update publisher in this
            // package takes.
            TaskResponse taskResponse = vcenterService.unmountForIndividualHost(task.getJobId(), task.getTaskId(),
            		task.getName(), task.getCorrelationId(), unmountDatastoreMetadata);        
            // If the service returned null, getStatus throws here and the catch reports FAILED.
            if(taskResponse.getStatus() == Status.FAILED) {
            	logger.error("Job Id: {}, Task Id: {}, Task Status: {}, ErrorMessage: {}", task.getJobId(), task.getTaskId(), taskResponse.getStatus(), taskResponse.getErrorMessage());
            }
            else {
            	  logger.info("Job Id: {}, Task Id: {}, Task Status: {}", task.getJobId(),task.getTaskId(), taskResponse.getStatus());
            }
            return taskResponse;          
        } catch (Exception ex) {
        	// The try block's response is out of scope here, so a new one carries the failure.
        	TaskResponse taskResponse=new TaskResponse();
        	taskResponse.setErrorMessage(ex.getLocalizedMessage());
        	taskResponse.setStatus(Status.FAILED);
        	logger.error("Job Id: {}, Task Id: {}, Task Status: {}, ErrorMessage: {}", task.getJobId(), task.getTaskId(), taskResponse.getStatus(), taskResponse.getErrorMessage());       	
        	return taskResponse;           
        }       
    }    
}
