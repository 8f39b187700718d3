/*
 * Handles the task-manager response after an upgrade step that creates an initiator group, and
 * stores that group's details against a datastore. It reads vcGUID, authHeader and datastoreId
 * from the task metadata; the datastore-aware publish overload writes that last key. The non-empty
 * vcGUID and authHeader go into the thread-local map. The content is mapped onto an
 * InitiatorGroup, and if its text contains "Job failure handler task", rollbackUpgrade runs before
 * the update. Exceptions inside that body become a FAILED response.
 */
package com.soltevo.migration.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.migration.service.MigrationApplicationService;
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
public class UpgradeCreateIgroupResponseCallback implements DeliveryCallback {

	private static final Logger logger = LogManager.getLogger(UpgradeCreateIgroupResponseCallback.class);

	@Autowired
	private MigrationApplicationService migrationApplicationService;

	@Override
	public TaskResponse executeTask(Task task) throws Exception {

		logger.info("Executing in UpgradeCreateIgroupResponseCallback subscription callback");

		// The values are read once, up front, so vcGuid and datastoreId are still in scope for the
		// service call. Each is null when metadata is absent.
		String vcGuid = null != task.getMetadata() ? (String) task.getMetadata().get("vcGUID") : null;
		String token = null != task.getMetadata() ? (String) task.getMetadata().get("authHeader") : null;

		String datastoreId = null != task.getMetadata() ? (String) task.getMetadata().get("datastoreId") : null;

		// Only the first two values go into the thread-local map. datastoreId is passed directly
		// to the service instead.
		if (null != task.getMetadata()) {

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

			logger.debug("Executing UpgradeCreateIgroupResponseCallback operation: content: " + content);

			// Mapping errors here are caught below and reported as FAILED.
			InitiatorGroup initiatorGroup = objectMapper.convertValue(content, InitiatorGroup.class);
			logger.info("Executing UpgradeCreateIgroupResponseCallback operation: initiatorGroup: " + initiatorGroup);

			// This is a substring match over the content's text. The rollback does not end the
			// method, so the update below runs afterwards.
			if (task.getContent().toString().contains("Job failure handler task")) {
				logger.debug("UpgradeCreateIgroupResponseCallback: Initiating Complete rollback...");
				migrationApplicationService.rollbackUpgrade();
			}

			// Both identifiers may be null, for example when the task has no metadata, and they
			// are passed on unchanged.
			migrationApplicationService.upgradeIgroupDetailsInDatastore(datastoreId, vcGuid, initiatorGroup);

			taskResponse.setContent("MIGRATION_COMPLETE");
			taskResponse.setStatus(Status.COMPLETED);

		} catch (Exception e) {
			logger.error("Executing UpgradeCreateIgroupResponseCallback operation failed", e);

			taskResponse.setErrorMessage(e.getMessage());
			taskResponse.setStatus(Status.FAILED);
		}

		return taskResponse;
	}

}
