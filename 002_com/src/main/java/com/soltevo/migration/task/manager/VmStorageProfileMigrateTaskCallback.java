/*
 * Runs a task-manager task that migrates VM storage policy data. Before any work, the "vcGUID" and
 * "authHeader" metadata entries are copied into the thread-local map on the calling thread. The
 * task content is then converted with Jackson into a MigrationRequest and passed to the
 * application service's VM storage policy migration. The result goes back as a TaskResponse:
 * COMPLETED with content "MIGRATION_COMPLETE", or FAILED with the exception's localized message.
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
public class VmStorageProfileMigrateTaskCallback implements DeliveryCallback {
	private final static Logger logger = LogManager.getLogger(VmStorageProfileMigrateTaskCallback.class);
	
	@Autowired
    private MigrationApplicationService migrationApplicationService;
	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		logger.info("Executing VmStoragePolicyMigrateTaskCallback callback");
		if (null != task.getMetadata()) {
		    // Both metadata values are cast to String outside the try block, so a value of another
		    // type throws ClassCastException out of executeTask instead of becoming a FAILED
		    // response.
		    String vcGuid = (String) task.getMetadata().get("vcGUID");
		    String token = (String) task.getMetadata().get("authHeader");
		       
		    // A null or empty value is skipped, which leaves whatever the thread-local map already
		    // held under that key unchanged.
		    if (StringUtils.isNotEmpty(vcGuid)) {
		       logger.debug("executeTask: vcGuid: " + vcGuid);
		       ThreadLocalInfo.getThreadLocalMap().put("vcGUID", vcGuid);
		    }
		       
		    if (StringUtils.isNotEmpty(token)) {
		       // Only the arrival of the token is logged, never its value.
		       logger.debug("executeTask: token received");
		       ThreadLocalInfo.getThreadLocalMap().put("authHeader", token);
		    }
		}
		ObjectMapper objectMapper = new ObjectMapper();
		Object content = task.getContent();
		TaskResponse taskResponse = new TaskResponse();
		try {
			// A conversion failure lands in the catch below, so the service is not called for
			// content that does not fit MigrationRequest.
			MigrationRequest migrationRequest = objectMapper.convertValue(content, MigrationRequest.class);
			logger.info("calling migrateVmStoragePolicyWithTask with MigrationRequest :" + migrationRequest);
			migrationApplicationService.migrateVmStoragePolicyEntity(migrationRequest);
			logger.info("in migrateVmStoragePolicyWithTask callback ");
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
