/*
 * Runs a task-manager task that migrates the VM profiles of a vCenter. The task's "vcGUID" and
 * "authHeader" metadata are first stored in the thread-local map on the current thread, each only
 * when it is non-empty. The content is then converted with Jackson into a MigrationRequest and
 * handed to migrateVCenterVmProfiles. On success the TaskResponse is COMPLETED with
 * "MIGRATION_COMPLETE"; on any exception inside the try it is FAILED with the exception's
 * localized message.
 */
package com.soltevo.migration.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.migration.service.MigrationApplicationService;
import com.soltevo.migration.task.manager.model.MigrationRequest;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class VmStorageProfileUpdateCallback implements DeliveryCallback {
	private final static Logger logger = LogManager.getLogger(VmStorageProfileUpdateCallback.class);
	@Autowired
	private MigrationApplicationService migrationApplicationService;

	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		logger.info("Executing in VmStorageProfileUpdateCallback subscription callback");
		// With no metadata, no thread-local entries are written and the migration still runs.
		if (null != task.getMetadata()) {
            String vcGuid = (String) task.getMetadata().get("vcGUID");
            // The casts to String run before the try, so metadata of another type ends the call
            // with ClassCastException rather than a FAILED response.
            String token = (String) task.getMetadata().get("authHeader");
               
            if (StringUtils.isNotEmpty(vcGuid)) {
               logger.debug("executeTask: vcGuid: " + vcGuid);
               ThreadLocalInfo.getThreadLocalMap().put("vcGUID", vcGuid);
            }
               
            if (StringUtils.isNotEmpty(token)) {
               logger.debug("executeTask: token received");
               ThreadLocalInfo.getThreadLocalMap().put("authHeader", token);
            }
        }
		// A new ObjectMapper is built on each call; convertValue maps the content object onto
		// MigrationRequest's properties.
		ObjectMapper objectMapper = new ObjectMapper();
		Object content = task.getContent();
		TaskResponse taskResponse = new TaskResponse();
		try {
			logger.info("Received MigrationRequest object:");
			MigrationRequest migrationRequest = objectMapper.convertValue(content, MigrationRequest.class);
			migrationApplicationService.migrateVCenterVmProfiles(migrationRequest);
			taskResponse.setContent("MIGRATION_COMPLETE");
			taskResponse.setStatus(Status.COMPLETED);
		} catch (Exception e) {
			logger.error(e.getLocalizedMessage());
			taskResponse.setErrorMessage(e.getLocalizedMessage());
			taskResponse.setStatus(Status.FAILED);
		}
		return taskResponse;
	}

}
