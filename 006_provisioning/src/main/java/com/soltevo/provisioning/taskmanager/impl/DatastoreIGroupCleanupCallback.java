/*
 * Task-manager callback that removes datastore-to-igroup mappings named in a storage cleanup
 * request. executeTask copies the vcGUID and authHeader metadata values into ThreadLocalInfo's
 * map, converts the content to a StorageCleanupRequest and passes it to
 * IgroupService.cleanupDatastoreIGroupMapping. The thread-local map is cleared in a finally block,
 * so these values last only for this call.
 */
package com.soltevo.provisioning.taskmanager.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.provisioning.service.IgroupService;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.cleanup.model.StorageCleanupRequest;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;

import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DatastoreIGroupCleanupCallback implements DeliveryCallback {

	private static final Logger logger = LogManager.getLogger((DatastoreIGroupCleanupCallback.class));
	
	@Autowired
	IgroupService igroupService;

	public TaskResponse executeTask(Task task) {
		logger.info("Executing DatastoreIGroupCleanupCallback subscription callback");

		TaskResponse taskResponse = new TaskResponse();

		try {
			Map<String, Object> header = task.getMetadata();

			// This reads the metadata key "vcGUID", whose case differs from the "vcguid" key read
			// by the other callbacks, and map keys are case-sensitive.
			if (header != null && header.get("vcGUID") != null) {
				logger.debug("DatastoreIGroupCleanupCallback: vcGuid: " + header.get("vcGUID"));
				String vcGuid = (String) header.get("vcGUID");
				ThreadLocalInfo.getThreadLocalMap().put("vcGUID", vcGuid);
			}

			if (header != null && header.get("authHeader") != null) {
				logger.debug("DatastoreIGroupCleanupCallback: Setting token in thread");
				String token = (String) header.get("authHeader");
				ThreadLocalInfo.getThreadLocalMap().put("authHeader", token);
			}

			// Parse Message
			Object content = task.getContent();
			// Null content throws here on toString, and the catch below turns that into a FAILED
			// response.
			logger.debug("CleanupIGroupJobCallback : Value of content: " + content.toString());
			ObjectMapper objectMapper = new ObjectMapper();
			StorageCleanupRequest storageCleanupRequest = objectMapper.convertValue(content, StorageCleanupRequest.class);

			// Cleanup DatastoreIgroupMapping
			igroupService.cleanupDatastoreIGroupMapping(storageCleanupRequest);

			taskResponse.setStatus(Status.COMPLETED);
		} catch (Exception e) {
			logger.error("DatastoreIGroupCleanupCallback: Exception while processing cleanup request {}",
					e.getMessage(), e);
			taskResponse.setErrorMessage(e.getLocalizedMessage());
			taskResponse.setStatus(Status.FAILED);
			// The finally block still runs before this early return and clears the thread-local
			// map.
			return taskResponse;
		} finally {
			logger.debug("DatastoreIGroupCleanupCallback: clear thread level variables");
			// clear() removes every entry in this thread's map, including any entries set outside
			// this callback.
			ThreadLocalInfo.getThreadLocalMap().clear();
		}

		logger.info("DatastoreIGroupCleanupCallback End");
		return taskResponse;
	}
}
