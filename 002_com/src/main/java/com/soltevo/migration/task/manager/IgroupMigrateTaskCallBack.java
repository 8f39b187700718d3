/*
 * Runs the igroup migration step for a delivered task. Metadata supplies vcGUID and authHeader,
 * which are stored in the thread-local map. The task content is converted into a MigrationRequest,
 * and its vCenter identifier is passed to populateDatastoreIgroupMapping. Success yields a
 * COMPLETED response with MIGRATION_COMPLETE content. Any exception inside the try block yields
 * FAILED with the exception message.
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
public class IgroupMigrateTaskCallBack implements DeliveryCallback {

	private static final Logger logger = LogManager.getLogger(IgroupMigrateTaskCallBack.class);

	@Autowired
	private MigrationApplicationService migrationApplicationService;

	public TaskResponse executeTask(Task task) throws Exception {

		logger.info("Executing in IgroupMigrateTaskCallBack subscription callback");
		if (null != task.getMetadata()) {
			String vcGuid = (String) task.getMetadata().get("vcGUID");
			String token = (String) task.getMetadata().get("authHeader");

			// Each value is stored only when non-empty. A missing or empty entry leaves whatever
			// the thread-local map already holds for that key untouched.
			if (StringUtils.isNotEmpty(vcGuid)) {
				logger.debug("executeTask: vcGuid: " + vcGuid);
				ThreadLocalInfo.getThreadLocalMap().put("vcGUID", vcGuid);
			}
			if (StringUtils.isNotEmpty(token)) {
				logger.debug("executeTask: token received");
				ThreadLocalInfo.getThreadLocalMap().put("authHeader", token);
			}
		}
		ObjectMapper objectMapper = new ObjectMapper();
		Object content = task.getContent();

		TaskResponse taskResponse = new TaskResponse();


		try {
			logger.info("Received MigrationRequest object:");
			// Jackson maps the content object onto MigrationRequest. Null content converts to
			// null, and the getvCenterIdentifier call that follows then throws into the catch
			// below.
			MigrationRequest migrationRequest = objectMapper.convertValue(content, MigrationRequest.class);
			// Unlike the upgrade callback, the vCenter identifier here comes from the request body
			// rather than from metadata, and the final flag is false.
			migrationApplicationService.populateDatastoreIgroupMapping(task, migrationRequest.getvCenterIdentifier(), false);
			logger.info("in vvoltask callback ");
			taskResponse.setContent("MIGRATION_COMPLETE");
			taskResponse.setStatus(Status.COMPLETED);
		}

		catch (Exception e) {
			logger.error(e.getLocalizedMessage());
			taskResponse.setErrorMessage(e.getLocalizedMessage());
			taskResponse.setStatus(Status.FAILED);

		}
		return taskResponse;

	}

}
