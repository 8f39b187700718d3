/*
 * Handles a delivered task carrying a LUN result: it converts the content to a Lun, reads the vvol
 * id from the metadata and asks the management service to update the job after the LUN clone.
 */
package com.soltevo.vm.management.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vm.management.externalservice.storage.model.Lun;
import com.soltevo.vm.management.service.VMManagementService;

import java.io.IOException;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class UpdateJobLunCallback implements DeliveryCallback{
	
	private static final Logger logger = LoggerFactory.getLogger(UpdateJobLunCallback.class);
    private ObjectMapper objectMapper = new ObjectMapper();
  
    @Autowired
    private VMManagementService vmService;

    @Override
    public TaskResponse executeTask(Task task) throws IOException  {
    	
    	Object content = task.getContent();
   	 // Conversion runs outside any try block, so content that Jackson cannot map to a Lun leaves
   	 // executeTask as an exception rather than a FAILED response.
   	 Lun lun = objectMapper.convertValue(content, Lun.class);
   	 Map<String,Object> header=task.getMetadata();
   	 String vvolUUID = (String) header.get("vVolUUID");
   	 logger.info("UpdateJobLunCallback : vvolUUID = {}", vvolUUID);
       TaskResponse response = new TaskResponse();
       // COMPLETED is the default; both the catch and the else branch overwrite it, so it survives
       // only when the service call returns normally.
       response.setStatus(Status.COMPLETED);
   	 
   	 if(lun != null) {
   		 logger.info("UpdateJobLunCallback : Lun response has total count = {}", lun);
   	 // A failed update, or null content, is reported as FAILED with its message.
   	 try {
   		 vmService.updateJobAfterLunClone(task,lun,vvolUUID);
   	} catch (Exception e) {
   		logger.error("UpdateJobLunCallback : caught Exception ", e);
   		response.setStatus(Status.FAILED);
   		// The message is the exception's own text with no prefix, so it may be null.
   		response.setErrorMessage(e.getMessage());
   	}
     } else {
           logger.error("UpdateJobLunCallback : Invalid content");
           response.setStatus(Status.FAILED);
           response.setErrorMessage("UpdateJobLunCallback : Invalid content");
       }
       logger.info("UpdateJobLunCallback : Completed execution");
       return response;
    }

}
