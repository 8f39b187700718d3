/*
 * Handles the upgrade job's completion delivery by calling registerVmStorageProilesWithVcenter and
 * then upgradeContainersForMigratedFlag on the service, ignoring the task's content and metadata.
 * It returns COMPLETED with MIGRATION_COMPLETE, or FAILED with the exception's localized message.
 */
package com.soltevo.migration.task.manager;

import com.soltevo.migration.service.MigrationApplicationService;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class UpgradeJobCompleteCallBack implements DeliveryCallback {

	private static final Logger logger = LogManager.getLogger(UpgradeJobCompleteCallBack.class);

	@Autowired
	private MigrationApplicationService migrationApplicationService;

	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		logger.info("Executing in UpgradeJobCompleteCallBack subscription callback");

		TaskResponse taskResponse = new TaskResponse();
		try {
			logger.info("Received MigrationRequest object:");
			// The two calls run in this order. If the first throws, the second is skipped and the
			// response is FAILED.
			migrationApplicationService.registerVmStorageProilesWithVcenter();
			
			migrationApplicationService.upgradeContainersForMigratedFlag();
			logger.info("in asaUpgradeTask callback ");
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
