/*
 * Handles a task-manager delivery for export-policy details. The vcGUID from task metadata is
 * copied into the thread-local map, and populateExportPolicyDetailsInDatastore is then called with
 * the task. Exceptions from that call become a FAILED response instead of propagating.
 */
package com.soltevo.migration.task.manager;

import com.soltevo.migration.service.MigrationApplicationService;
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
public class ExportPolicyUpgradeTaskCallback implements DeliveryCallback {

	private static final Logger logger = LogManager.getLogger(ExportPolicyUpgradeTaskCallback.class);

	@Autowired
	private MigrationApplicationService migrationApplicationService;

	public TaskResponse executeTask(Task task) throws Exception {

		logger.info("Executing in ExportPolicyUpgradeTaskCallback subscription callback");
		String vcGuid = null;
		if (null != task.getMetadata()) 
		{
			// The value is cast directly to String. A non-string vcGUID entry therefore throws
			// ClassCastException here, before the try block, and escapes the method instead of
			// producing a FAILED response.
			vcGuid = (String) task.getMetadata().get("vcGUID");
			if (StringUtils.isNotEmpty(vcGuid)) {
				logger.debug("ExportPolicyUpgradeTaskCallback: executeTask: vcGuid: " + vcGuid);
				ThreadLocalInfo.getThreadLocalMap().put("vcGUID", vcGuid);
			}
		}

		TaskResponse taskResponse = new TaskResponse();


		try {
			logger.info("ExportPolicyUpgradeTaskCallback: Received MigrationRequest object");
			// vcGuid is passed as read, even when null or empty. Only the thread-local copy
			// depends on the non-empty check.
			migrationApplicationService.populateExportPolicyDetailsInDatastore(task, vcGuid, true);
			logger.info("ExportPolicyUpgradeTaskCallback: in vvoltask callback");
			taskResponse.setContent("MIGRATION_COMPLETE");
			taskResponse.setStatus(Status.COMPLETED);
		}

		catch (Exception e) {
			// On failure only the error message and status are set, and content stays unset.
			logger.error(e.getLocalizedMessage());
			taskResponse.setErrorMessage(e.getLocalizedMessage());
			taskResponse.setStatus(Status.FAILED);
		}
		return taskResponse;

	}

}
