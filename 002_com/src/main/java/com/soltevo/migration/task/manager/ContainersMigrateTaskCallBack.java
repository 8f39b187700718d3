/*
 * Handles a DeliveryCallback task by calling migrateContainersWithTask. When they are non-empty,
 * vcGUID and authHeader from the task metadata are first copied into the map from
 * ThreadLocalInfo.getThreadLocalMap(). The task content is then converted into a MigrationRequest
 * and passed whole to the service, and the outcome becomes a COMPLETED or FAILED TaskResponse.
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
public class ContainersMigrateTaskCallBack implements DeliveryCallback{


	private static final Logger logger = LogManager.getLogger(ContainersMigrateTaskCallBack.class);
	
	@Autowired
	private MigrationApplicationService migrationApplicationService;

	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		logger.info("Executing ContainersMigrateTaskCallBack callback");
		ObjectMapper objectMapper = new ObjectMapper();
		// The String casts sit outside the try block, so a metadata value of another type throws
		// out of executeTask instead of yielding FAILED. Entries added to the thread-local map are
		// not removed here.
		if(null != task.getMetadata()) {
			String vcGuid =(String) task.getMetadata().get("vcGUID");
			String token =(String) task.getMetadata().get("authHeader");
			if(StringUtils.isNotEmpty(vcGuid)) {
				logger.debug("executeTask: vcGuid: " +vcGuid);
				ThreadLocalInfo.getThreadLocalMap().put("vcGUID", vcGuid);
			}
			if(StringUtils.isNotEmpty(token)) {
				logger.debug("executeTask: token received");
				ThreadLocalInfo.getThreadLocalMap().put("authHeader", token);
			}
		}
		Object content = task.getContent();
        TaskResponse taskResponse =  new TaskResponse();
        try {
        		// content.toString() runs inside the try, so null content raises a
        		// NullPointerException that is caught and reported as FAILED.
        		logger.info("calling migrateContainersWithTask with content :" + content.toString());
        		MigrationRequest migrationRequest = objectMapper.convertValue(content, MigrationRequest.class);
        		logger.info("calling migrateContainersWithTask with MigrationRequest :"+migrationRequest);
        		migrationApplicationService.migrateContainersWithTask(migrationRequest);
			logger.info("in containertask callback ");
			taskResponse.setContent("MIGRATION_COMPLETE");
			taskResponse.setStatus(Status.COMPLETED);
		} catch(Exception e) {
			logger.error(e.getLocalizedMessage());
			taskResponse.setErrorMessage(e.getLocalizedMessage());
			taskResponse.setStatus(Status.FAILED);
		}
		return taskResponse;
	}

}
