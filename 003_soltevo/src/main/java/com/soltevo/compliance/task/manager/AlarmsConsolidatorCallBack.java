/*
 * Hands the content of each alarm consolidation task, as a string, together with the task itself
 * to AlarmsService.processClusterAlarms, and reports the outcome to the task manager.
 */
package com.soltevo.compliance.task.manager;

import com.soltevo.compliance.service.AlarmsService;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AlarmsConsolidatorCallBack implements DeliveryCallback {

	
	@Autowired
	AlarmsService alarmsService;
	
	private Logger logger = LogManager.getLogger(AlarmsConsolidatorCallBack.class );
		
	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		TaskResponse response= new TaskResponse();
		 logger.info("AlarmsProcessor Started execution");		
		 Object content=null;		 
		  try {
			   content=task.getContent();			   
			  // A null content skips processing but still reports COMPLETED.
			  if(null!=content)
			  {			  
				  logger.debug("AlarmsProcessor content"+content.toString());
					alarmsService.processClusterAlarms(content.toString(),task);		
			  }
			
		   response.setStatus(Status.COMPLETED);
		  }catch(Exception e) {
			  // content is declared outside the try so the failing payload can be logged here; if
			  // getContent itself fails, null is logged.
			  logger.error("AlarmsProcessor: error processing alarms for cluster: {}",content,e);	
			  response.setErrorMessage("AlarmProcessor: "+e.getMessage());
			   response.setStatus(Status.FAILED);						
		     }
		     logger.info("AlarmProcessor task status "+ response.getStatus());
					         
		return  response;
	}
}
