/*
 * Handles a DeliveryCallback task by calling populateExportPolicyDetailsInDatastore for one
 * vCenter. When they are non-empty, vcGUID and authHeader from the task metadata go into the map
 * from ThreadLocalInfo.getThreadLocalMap(). The content is then converted into a MigrationRequest,
 * and the outcome is reported as a COMPLETED or FAILED TaskResponse.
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
public class ExportPolicyMigrateTaskCallback implements DeliveryCallback {


private static final Logger logger = LogManager.getLogger(ExportPolicyMigrateTaskCallback.class);
	
	@Autowired
	private MigrationApplicationService migrationApplicationService;
	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		logger.info("Executing in ExportPolicyMigrateTaskCallback subscription callback");
		// The String casts happen before the try block, so a metadata value of another type throws
		// out of executeTask instead of giving a FAILED response. Nothing stored here is removed
		// afterwards.
		if(null != task.getMetadata()) {
			String vcGuid =(String) task.getMetadata().get("vcGUID");
			String token =(String) task.getMetadata().get("authHeader");
			if(StringUtils.isNotEmpty(vcGuid)) {
				logger.debug("ExportPolicyMigrateTaskCallback: executeTask: vcGuid: " +vcGuid);
				ThreadLocalInfo.getThreadLocalMap().put("vcGUID", vcGuid);
			}
			if(StringUtils.isNotEmpty(token)) {
				logger.debug("ExportPolicyMigrateTaskCallback: executeTask: token received");
				ThreadLocalInfo.getThreadLocalMap().put("authHeader", token);
			}
		}
		ObjectMapper objectMapper = new ObjectMapper();
		Object content = task.getContent();
        TaskResponse taskResponse =  new TaskResponse();
		try {
			logger.info("ExportPolicyMigrateTaskCallback: Received MigrationRequest object");
			MigrationRequest migrationRequest =  objectMapper.convertValue(content, MigrationRequest.class);
			// The task itself is passed along with the identifier, and the identifier comes from
			// the content, not from the metadata vcGUID.
			migrationApplicationService.populateExportPolicyDetailsInDatastore(task, migrationRequest.getvCenterIdentifier(), false);
			logger.info("ExportPolicyMigrateTaskCallback: in vvoltask callback ");
			taskResponse.setContent("MIGRATION_COMPLETE");
			taskResponse.setStatus(Status.COMPLETED);
		} catch(Exception e) {
			// Any conversion or service exception becomes FAILED with its localized message.
			logger.error(e.getLocalizedMessage());
			taskResponse.setErrorMessage(e.getLocalizedMessage());
			taskResponse.setStatus(Status.FAILED);
		}
		return taskResponse;
	}

}
