/*
 * Runs a task-manager task that clones a vVol. It reads the vCenter and host GUIDs from the task
 * metadata and converts the task content into a VVol with Jackson. It logs the VVol's fields and
 * passes the GUIDs, the VVol and the task itself to VMManagementService.cloneAndPersistVVol. Any
 * exception inside the try block is logged and returned as a FAILED TaskResponse rather than
 * propagated.
 */
package com.soltevo.vm.management.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vm.management.model.VVol;
import com.soltevo.vm.management.service.VMManagementService;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ClonevVolCallback implements DeliveryCallback {


	private static final Logger logger = LoggerFactory.getLogger(ClonevVolCallback.class);

	/**
	 * One mapper per component instance, reused across calls; only convertValue is used on it.
	 */
	private ObjectMapper objectMapper = new ObjectMapper();

	@Autowired
	private VMManagementService vmService;

	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		logger.info("cloneVVolCallback Started execution...");
		TaskResponse response = new TaskResponse();

		try {
			Object content = task.getContent();
			Map<String, Object> header = task.getMetadata();
			// A null metadata map, or a non-String value under these keys, throws here, and the
			// catch turns that into FAILED.
			String vcGuid = (String) header.get("vcGUID");
			String hostGuid = (String) header.get("hostGUID");
			// Mutates the task's own metadata map in place before the task reaches the service, so
			// the service sees isLastTask as the string "true", not a boolean.
			header.put("isLastTask", "true");
			// Jackson's convertValue returns null for null content, which sends control to the
			// else branch.
			VVol vVolContent = objectMapper.convertValue(content, VVol.class);
			if (vVolContent != null) {
				logger.info("cloneVVolCallback printing vVolRequest : ");
				logger.info(vVolContent.getContainerUuid());
				logger.info(vVolContent.getVolumeUuid());
				logger.info(vVolContent.getQosPolicyName());
				logger.info(vVolContent.getStorageArrayUuid());
				logger.info(vVolContent.getSourceVVolUuid());
				logger.info("is San : {} ", vVolContent.getIsSAN());
				logger.info("SizeinMB : {} ", vVolContent.getSizeInMB());
				logger.info("StorageProfile : {} ", vVolContent.getVmStorageProfile());
				logger.info("vvolType : {} ", vVolContent.getvVolType());
				logger.info("metadata : {} ", vVolContent.getMetadata());
				logger.info("sourceVVolUUID : {} ", vVolContent.getSourceVVolUuid());
				logger.info("ancestor : {} ", vVolContent.getAncestor());
				logger.info("ancestorRelationship : {} ", vVolContent.getAncestorRelationship());
				
				// An exception from the service skips the COMPLETED status below.
				vmService.cloneAndPersistVVol(vcGuid,hostGuid, vVolContent,task);
			} else {
				logger.error("cloneVVolCallback : Invalid content");
				throw new IllegalArgumentException("Invalid vVol content");
			}
			// Null content throws above and so reports FAILED. Only an exception
			// produces FAILED.
			response.setStatus(Status.COMPLETED);
		} catch (Exception e) {
			logger.error("cloneVVolCallback : encountered exception: " + e.getLocalizedMessage(), e);
			response.setStatus(Status.FAILED);
			// When the exception has no message, this text ends in "null".
			response.setErrorMessage("create vVol task failed with: " + e.getMessage());
		}
		logger.info("cloneVVolCallback Completed execution");
		return response;

	}

}
