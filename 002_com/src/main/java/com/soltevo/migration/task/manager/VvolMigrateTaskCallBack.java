/*
 * Runs a task-manager task that migrates VVol entities. It copies the non-empty "vcGUID" and
 * "authHeader" metadata values into the thread-local map on the current thread. It then converts
 * the task content into a MigrationRequest with Jackson and calls migrateVvolEntityWithTask with
 * it. The TaskResponse it returns is COMPLETED with "MIGRATION_COMPLETE" when that call returns
 * normally, and FAILED with the localized exception message otherwise.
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
public class VvolMigrateTaskCallBack implements DeliveryCallback {
	private final static Logger logger = LogManager.getLogger(VvolMigrateTaskCallBack.class);
	@Autowired
	private MigrationApplicationService migrationApplicationService;

	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		logger.info("Executing in MigrationMessageDeliveryCallback subscription callback");
		// Absent metadata is allowed; the thread-local writes are simply skipped.
		if (null != task.getMetadata()) {
            String vcGuid = (String) task.getMetadata().get("vcGUID");
            // These casts sit outside the try, so a non-string metadata value throws
            // ClassCastException to the caller instead of producing a FAILED response.
            String token = (String) task.getMetadata().get("authHeader");
               
            if (StringUtils.isNotEmpty(vcGuid)) {
               logger.debug("executeTask: vcGuid: " + vcGuid);
               ThreadLocalInfo.getThreadLocalMap().put("vcGUID", vcGuid);
            }
               
            if (StringUtils.isNotEmpty(token)) {
               // The token is stored but kept out of the log.
               logger.debug("executeTask: token received");
               ThreadLocalInfo.getThreadLocalMap().put("authHeader", token);
            }
        }
		ObjectMapper objectMapper = new ObjectMapper();
		Object content = task.getContent();
		TaskResponse taskResponse = new TaskResponse();
		try {
			logger.info("Received MigrationRequest object:");
			// If the content cannot be converted, the exception is caught below and the VVol
			// migration is not attempted.
			MigrationRequest migrationRequest = objectMapper.convertValue(content, MigrationRequest.class);
			migrationApplicationService.migrateVvolEntityWithTask(migrationRequest);
			logger.info("in vvoltask callback ");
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
