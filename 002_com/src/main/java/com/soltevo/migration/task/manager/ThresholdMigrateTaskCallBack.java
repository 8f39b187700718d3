/*
 * Handles a task-manager delivery by mapping the content straight onto a MigrationRequest and
 * passing it to migrateThresholdsWithTask. Before the mapping it copies the non-empty vcGUID and
 * authHeader metadata into the thread-local map, where the service call on this thread can read
 * them. There is no JobData unwrapping and no rollback branch. Exceptions from mapping or the
 * service become FAILED with the localized message; otherwise the response is COMPLETED with
 * MIGRATION_COMPLETE.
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
public class ThresholdMigrateTaskCallBack implements DeliveryCallback {

	private static final Logger logger = LogManager.getLogger(ThresholdMigrateTaskCallBack.class);

	@Autowired
	private MigrationApplicationService migrationApplicationService;

	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		logger.info("Executing in ThresholdMigrateTaskCallBack subscription callback");		
		// The metadata reads sit outside the try, so a ClassCastException from a non-string value
		// propagates out of executeTask.
		if(null != task.getMetadata()) {
		String vcGuid = (String)task.getMetadata().get("vcGUID");
		String token = (String)task.getMetadata().get("authHeader");
		// Null and empty values are both skipped, and neither is written to the thread-local map.
		if(StringUtils.isNotEmpty(vcGuid)) {
			logger.debug("executeTask: vcGuid: "+vcGuid );
			ThreadLocalInfo.getThreadLocalMap().put("vcGUID", vcGuid);			
		}
		if(StringUtils.isNotEmpty(token)) {
			logger.debug("executeTask: token received");
			ThreadLocalInfo.getThreadLocalMap().put("authHeader", token);			
		}
		}
		
		ObjectMapper objectMapper = new ObjectMapper();
		Object content = task.getContent();
		TaskResponse taskResponse = new TaskResponse();
		try {
			logger.info("Received MigrationRequest object:");
			// convertValue works on the already-deserialized content object rather than on JSON
			// text. A mismatch throws and is reported as FAILED.
			MigrationRequest migrationRequest = objectMapper.convertValue(content, MigrationRequest.class);
			migrationApplicationService.migrateThresholdsWithTask(migrationRequest);
			logger.info("in thresholdtask callback ");
			taskResponse.setContent("MIGRATION_COMPLETE");
			taskResponse.setStatus(Status.COMPLETED);
		} catch (Exception e) {
			logger.error(e.getLocalizedMessage());
			// Only the localized message goes back, which is null for exceptions built without a
			// message.
			taskResponse.setErrorMessage(e.getLocalizedMessage());
			taskResponse.setStatus(Status.FAILED);
		}
		return taskResponse;
	}

}
