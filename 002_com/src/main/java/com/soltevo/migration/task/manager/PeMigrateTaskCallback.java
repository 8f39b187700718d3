/*
 * Handles a task-manager delivery by passing the task content, mapped straight onto a
 * MigrationRequest, to migrateProtocolEndpointsWithTask. Before that it copies the non-empty
 * vcGUID and authHeader metadata into the thread-local map, where the service call on this thread
 * can read them. There is no JobData wrapper and no rollback check. A thrown exception yields
 * FAILED with its localized message, and success yields COMPLETED with MIGRATION_COMPLETE.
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
public class PeMigrateTaskCallback  implements DeliveryCallback{

	private static final Logger logger = LogManager.getLogger(PeMigrateTaskCallback.class);
	
	@Autowired
	private MigrationApplicationService migrationApplicationService;
	
	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		logger.info("Executing in MigrationMessageDeliveryCallback subscription callback");		
		// The casts below run outside the try, so a non-string metadata value throws out of
		// executeTask instead of producing a FAILED response.
		if(null != task.getMetadata()) {
			String vcGuid = (String)task.getMetadata().get("vcGUID");
			String token = (String)task.getMetadata().get("authHeader");
			// isNotEmpty treats null and "" the same, so only real values reach the thread-local
			// map.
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
			// convertValue maps an in-memory structure such as a Map onto the request fields and
			// does not parse JSON text. Its errors fall into the catch below.
			MigrationRequest migrationRequest = objectMapper.convertValue(content, MigrationRequest.class);
			migrationApplicationService.migrateProtocolEndpointsWithTask(migrationRequest);
			logger.info("in protocolendpointtask callback ");
			taskResponse.setContent("MIGRATION_COMPLETE");
			taskResponse.setStatus(Status.COMPLETED);
		} catch (Exception e) {
			logger.error(e.getLocalizedMessage());
			// The localized message can be null for exceptions created without one, in which case
			// the response has no error text.
			taskResponse.setErrorMessage(e.getLocalizedMessage());
			taskResponse.setStatus(Status.FAILED);
		}
		return taskResponse;
	}

}
