/*
 * Handles a task that creates a vVol. It takes the vCenter and host GUIDs from the task metadata
 * and records the vCenter GUID in the thread-local map. It converts the task content into a VVol,
 * logs its fields and passes it with the task to VMManagementService.createAndPersistVVol. Null
 * content and any exception both yield a FAILED TaskResponse with an error message, so executeTask
 * does not propagate exceptions from its body.
 */
package com.soltevo.vm.management.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;
import com.soltevo.vm.management.model.VVol;
import com.soltevo.vm.management.service.VMManagementService;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CreatevVolCallback implements DeliveryCallback {

	private static final Logger logger = LoggerFactory.getLogger(CreatevVolCallback.class);

	private ObjectMapper objectMapper = new ObjectMapper();

	@Autowired
	private VMManagementService vmService;

	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		logger.info("createVVolCallback Started execution");
		TaskResponse response = new TaskResponse();
		try {
			Object content = task.getContent();
			Map<String, Object> header = task.getMetadata();
			String vcGuid = (String) header.get("vcGUID");
			String hostGuid = (String) header.get("hostGUID");
			// Changes the task's metadata in place, before the task is handed to the service.
			header.put("isLastTask", "true");
			
			// Stored under "vcGUID" for code running later on this thread; a null GUID is stored
			// as null.
			ThreadLocalInfo.getThreadLocalMap().put("vcGUID", vcGuid);
			
			
			// For null content Jackson returns null, which is reported as FAILED without an
			// exception.
			VVol vVolContent = objectMapper.convertValue(content, VVol.class);
			if (vVolContent != null) {
				logger.info("createVVolCallback printing vVolRequest : ");
				logger.info(vVolContent.getContainerUuid());
				logger.info(vVolContent.getVolumeUuid());
				logger.info(vVolContent.getQosPolicyName());
				logger.info(vVolContent.getStorageArrayUuid());
				logger.info(vVolContent.getUuid());
				logger.info("is San : {} ", vVolContent.getIsSAN());
				logger.info("SizeinMB : {} ", vVolContent.getSizeInMB());
				logger.info("StorageProfile : {} ", vVolContent.getVmStorageProfile());
				logger.info("vvolType : {} ", vVolContent.getvVolType());
				logger.info("metadata : {} ", vVolContent.getMetadata());
				vmService.createAndPersistVVol(vcGuid,hostGuid, vVolContent,task);
				// Set only after createAndPersistVVol returns normally.
				response.setStatus(Status.COMPLETED);
			} else {
				logger.error("createVVolCallback : Invalid content");
				response.setStatus(Status.FAILED);
				response.setErrorMessage("create vVol task failed with: invalid vVol content!");
			}
		} catch (Exception e) {
			logger.error("createVVolCallback : encountered exception: ", e);
			response.setStatus(Status.FAILED);
			// Prefixes the exception message; a message-less exception yields "null" after the
			// prefix.
			response.setErrorMessage("create vVol task failed with: " + e.getMessage());
		}
		logger.info("createVVolCallback Completed execution");
		return response;

	}

}
