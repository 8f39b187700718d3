/*
 * Processes a task that moves a vVol. It reads the source vCenter GUID and source config vVol UUID
 * from the task metadata and converts the task content into a VVolCollection. It passes them with
 * the task to VMManagementService.moveAndPersistVVol. Null content and any exception produce a
 * FAILED TaskResponse; otherwise it returns COMPLETED.
 */
package com.soltevo.vm.management.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vm.management.model.VVolCollection;
import com.soltevo.vm.management.service.VMManagementService;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class MoveVVolCallback implements DeliveryCallback {
	private static final Logger logger= LoggerFactory.getLogger(CreatevVolCallback.class);

	private ObjectMapper objectMapper = new ObjectMapper();
	
	@Autowired
	private VMManagementService vmService;
	
	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		TaskResponse response = new TaskResponse();
		 try{
			logger.info("MoveVVolCallback Started execution");
			Object content = task.getContent();
			
			Map<String, Object> header = task.getMetadata();
			// Stay null when the task has no metadata, and are then passed to the service as null.
			String srcVcguid=null;
			 String srcVMName =null;
			 String srcConfigVvolUuid =null;
			if(null!=header) {
				 srcVcguid = (String) header.get("srcVcGuid");
				 srcConfigVvolUuid = (String) header.get("sourceConfigVVolUuid");
				 srcVMName = (String) header.get("sourceVMName");
			}
			// Null content converts to null and takes the FAILED branch below.
			VVolCollection vVolToMove = objectMapper.convertValue(content, VVolCollection.class);
			if (vVolToMove != null) {
				logger.info("MoveVVolCallback printing vVolRequest : "+vVolToMove);
				// Status COMPLETED is set only if this call returns normally.
				vmService.moveAndPersistVVol(task,vVolToMove,srcVcguid,srcConfigVvolUuid);
				response.setStatus(Status.COMPLETED);
			} else {
				logger.error("MoveVVolCallback : Invalid content");
				response.setStatus(Status.FAILED);
				// The error message embeds the whole task's string form.
				response.setErrorMessage("MoveVVolCallback : Invalid task content: "+task);
			}
		}catch(Exception e){
			logger.error("MoveVVolCallback: failed with exception: ",e);
			response.setStatus(Status.FAILED);
			// Only the exception message is returned, with no prefix.
			response.setErrorMessage(e.getMessage());
		}
		 logger.info("MoveVVolCallback Completed execution");
		return response;
	}

}
