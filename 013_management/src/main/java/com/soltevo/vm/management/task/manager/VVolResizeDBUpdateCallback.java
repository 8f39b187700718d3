/*
 * Handles a vVol resize task by writing the new size into the stored vVol record and marking the
 * task's job complete. executeTask converts the task content into VVolResizeMetadata and loads the
 * vVol by UUID. It sets the size in MB, saves the record, then calls jobUtility.updateJob with
 * Completed and progress 100. Failures in parsing or in the update are returned as a FAILED
 * TaskResponse.
 */
package com.soltevo.vm.management.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.task.model.VVolResizeMetadata;
import com.soltevo.vasa.commons.utils.JobUtility;
import com.soltevo.vm.management.model.VVolCollection;
import com.soltevo.vm.management.repositories.VvolRepository;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class VVolResizeDBUpdateCallback implements DeliveryCallback {
	
	private static Logger logger = LogManager.getLogger(VVolResizeDBUpdateCallback.class);
	
	@Autowired
	VvolRepository vvolRepository;
	
	@Autowired
	JobUtility jobUtility;

	public TaskResponse executeTask(Task task) throws Exception {
		logger.info("VVolResizeDBUpdateCallback: executeTask: task = {}", task);
		TaskResponse taskResponse = new TaskResponse();
		VVolResizeMetadata vVolResizeMetadata = null;
		// Parsing is kept separate so a bad payload reports "Failed to parse" and never reaches
		// the repository.
		try {
			ObjectMapper objectMapper = new ObjectMapper();
			vVolResizeMetadata = objectMapper.convertValue(task.getContent(), VVolResizeMetadata.class);
			logger.debug("VVolResizeDBUpdateCallback: executeTask: vVolResizeMatadata {}", vVolResizeMetadata);
		} catch (Exception ex) {
			logger.error("VVolResizeDBUpdateCallback: executeTask: Failed to parse task content as VVolResizeMetadata");
			taskResponse.setStatus(Status.FAILED);
			taskResponse.setErrorMessage("Failed to parse");
			return taskResponse;
		}

		try {
			VVolCollection vvolDAO = vvolRepository.findVvolByvVolUUID(vVolResizeMetadata.getVvolUUID());
			// longValue turns the expected size into the long the record stores; an expected size
			// of 1536 is saved as 1536.
			vvolDAO.setSizeInMB(vVolResizeMetadata.getNewExpectedSizeInMB().longValue());
			logger.info("VVolResizeDBUpdateCallback: executeTask: VVol object being passed for update in db {}",vvolDAO);
			vvolRepository.saveVVol(vvolDAO);
			logger.info("VVolResizeDBUpdateCallback: finished vvol resize for vvol id {}, completing job with id {}",
					vVolResizeMetadata.getVvolUUID(),task.getJobId());
			// The job completes only after saveVVol returns. The job id string is parsed as a
			// long, so "42" becomes 42. A non-numeric id throws into the catch below after the new
			// size is already saved.
			jobUtility.updateJob(Long.parseLong(task.getJobId()), JobStatus.Completed, 100, null,
					null, null, null, null,null);
		} catch (Exception ex) {
			taskResponse.setStatus(Status.FAILED);
			taskResponse.setErrorMessage(
					"VVolResizeDBUpdateCallback: executeTask: Failed to update vvol with vvolid = "
							+ vVolResizeMetadata.getVvolUUID());
			return taskResponse;
	}
		taskResponse.setStatus(Status.COMPLETED);
		return taskResponse;
}
}
