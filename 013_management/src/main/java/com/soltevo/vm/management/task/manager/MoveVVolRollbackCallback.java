/*
 * Rolls back a failed vVol move. The task content is itself a Task, the one that failed, and it is
 * converted back with Jackson. Its metadata is logged and the "metadata" entry is stripped before
 * VMManagementService.rollbackForVVolMove receives the failed task. The result is COMPLETED unless
 * an exception occurs; null content is only logged and still counts as COMPLETED.
 */
package com.soltevo.vm.management.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vm.management.service.VMManagementService;

import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class MoveVVolRollbackCallback implements DeliveryCallback {


	private static final Logger logger= LoggerFactory.getLogger(MoveVVolRollbackCallback.class);


	@Autowired
	private VMManagementService vmService;
	
	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		logger.info("MoveVVolRollbackCallback Started execution...");
		TaskResponse response;
		try {
			ObjectMapper mapper = new ObjectMapper();
			logger.info("MoveVVolRollbackCallback printing Task details : id {} name {}", task.getTaskId(), task.getName());
			logger.debug("MoveVVolRollbackCallback task with id {} and name {} has metadata {}", task.getTaskId(), task.getName(), task.getMetadata());
			
			// Jackson maps the content into a Task; null content yields null.
			Task failedTask = mapper.convertValue(task.getContent(), Task.class);
			if (failedTask != null) {
				logger.debug("MoveVVolRollbackCallback printing failed task details: {}", mapper.writeValueAsString(failedTask));
				// Logs the vVolUUID entry if the failed task carries a metadata map, and logs its
				// absence otherwise, without failing.
				Optional.ofNullable(failedTask.getMetadata())
				  .ifPresentOrElse(metadata -> logger.debug("MoveVVolRollbackCallback clone vvolid captured in metadata is {}", metadata.get("vVolUUID")),
				                 () -> logger.debug("MoveVVolRollbackCallback metadat not found in failed task"));
				// Returning null from computeIfPresent removes the "metadata" key from the map, so
				// the service never sees it. For example, a map holding metadata and vVolUUID
				// keeps only vVolUUID. A failed task with no metadata map throws here and the
				// response is FAILED.
				failedTask.getMetadata().computeIfPresent("metadata", (k,v) -> {
					logger.debug("MoveVVolRollbackCallback clone vvolid captured in metadata {}", v); return null;
				});
				vmService.rollbackForVVolMove(failedTask);
				
			} else {
				logger.error("MoveVVolRollbackCallback : Invalid content");
			}
			// Reached both after a rollback and after invalid content, so both report COMPLETED.
			response = new TaskResponse();
			response.setStatus(Status.COMPLETED);
		} catch (Exception e) {
			// The FAILED response carries no error message; the exception is only logged.
			response = new TaskResponse();
			response.setStatus(Status.FAILED);
			logger.error("MoveVVolRollbackCallback printing Task details : {}", e);
		}

		logger.info("MoveVVolRollbackCallback Completed execution...");
		return response;
	}

}
