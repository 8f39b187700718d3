/*
 * Applies a created initiator group to a datastore during migration. Metadata supplies vcGUID and
 * authHeader, stored in the thread-local map when non-empty, plus a datastoreId kept locally. The
 * task content is converted into an InitiatorGroup. If the content's string form contains the
 * job-failure marker text, rollbackMigration runs first. upgradeIgroupDetailsInDatastore is then
 * called with the datastoreId, vcGUID and group, and any exception in this sequence yields a
 * FAILED response.
 */
package com.soltevo.migration.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.migration.service.MigrationApplicationService;
import com.soltevo.migration.task.manager.model.MigrationRequest;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.storage.model.InitiatorGroup;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class MigrationCreateIgroupResponseCallback implements DeliveryCallback {

	private static final Logger logger = LogManager.getLogger(MigrationCreateIgroupResponseCallback.class);

	@Autowired
	private MigrationApplicationService migrationApplicationService;

	public TaskResponse executeTask(Task task) throws Exception {

		logger.info("Executing in MigrationCreateIgroupResponseCallback subscription callback");
		String vcGuid = null;
		String token = null;
		String datastoreId = null;

		if (null != task.getMetadata()) {
			vcGuid = (String) task.getMetadata().get("vcGUID");
			token = (String) task.getMetadata().get("authHeader");
			// datastoreId is not checked. When it is missing it stays null and is still handed to
			// upgradeIgroupDetailsInDatastore.
			datastoreId = (String) task.getMetadata().get("datastoreId");

			if (StringUtils.isNotEmpty(vcGuid)) {
				logger.debug("executeTask: vcGuid: " + vcGuid);
				ThreadLocalInfo.getThreadLocalMap().put("vcGUID", vcGuid);
			}
			if (StringUtils.isNotEmpty(token)) {
				logger.debug("executeTask: token received");
				ThreadLocalInfo.getThreadLocalMap().put("authHeader", token);
			}
		}

		TaskResponse taskResponse = new TaskResponse();

		try {
			Object content = task.getContent();
			ObjectMapper objectMapper = new ObjectMapper();
			logger.debug("Executing MigrationCreateIgroupResponseCallback operation: content: " + content);

			// A null content gives a null group. The toString call on the content further down
			// then throws, and the catch marks the task FAILED.
			InitiatorGroup initiatorGroup = objectMapper.convertValue(content, InitiatorGroup.class);

			logger.info("Executing MigrationCreateIgroupResponseCallback operation: initiatorGroup: " + initiatorGroup);

			// The request keeps its default state and is used only by the rollback branch below.
			MigrationRequest migrationRequest = new MigrationRequest();

			// This is a substring match on the content's toString, so the marker text triggers
			// rollback wherever it appears. The upgrade call below still runs once the rollback
			// returns.
			if (task.getContent().toString().contains("Job failure handler task")) {
				logger.debug("MigrationCreateIgroupResponseCallback: Initiating Complete rollback...");
				migrationApplicationService.rollbackMigration(migrationRequest);

			}
			migrationApplicationService.upgradeIgroupDetailsInDatastore(datastoreId, vcGuid, initiatorGroup);

			taskResponse.setContent("MIGRATION_COMPLETE");
			taskResponse.setStatus(Status.COMPLETED);
		}

		catch (Exception e) {
			// Unlike the other callbacks, this logs the full stack trace and reports getMessage
			// rather than getLocalizedMessage.
			logger.error("Executing MigrationCreateIgroupResponseCallback operation failed", e);
			taskResponse.setErrorMessage(e.getMessage());
			taskResponse.setStatus(Status.FAILED);

		}
		return taskResponse;

	}

}
