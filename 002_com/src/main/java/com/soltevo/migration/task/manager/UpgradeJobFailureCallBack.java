/*
 * Handles the upgrade job's failure delivery by calling rollbackUpgrade, ignoring the task's
 * content and metadata. The status is FAILED on both paths: a finished rollback sets the content
 * to MIGRATION_FAILED, while a rollback exception sets the error message instead.
 */
package com.soltevo.migration.task.manager;

import com.soltevo.migration.service.MigrationApplicationService;
import com.soltevo.migration.util.MigrationConstants;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class UpgradeJobFailureCallBack implements DeliveryCallback {

	private static final Logger logger = LogManager.getLogger(UpgradeJobFailureCallBack.class);

	@Autowired
	private MigrationApplicationService migrationApplicationService;

	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		logger.info("Executing in UpgradeJobFailureCallBack subscription callback");

		TaskResponse taskResponse = new TaskResponse();
		try {
			
			migrationApplicationService.rollbackUpgrade();
			logger.info("in UpgradeJobFailureCallBack callback");
			// Because both paths set FAILED, this content value and the error message are the only
			// way to tell a finished rollback from a failed one.
			taskResponse.setContent(MigrationConstants.MIGRATION_FAILED);
			taskResponse.setStatus(Status.FAILED);
		
		} catch (Exception e) {
			logger.error(e.getLocalizedMessage());
			taskResponse.setErrorMessage(e.getLocalizedMessage());
			taskResponse.setStatus(Status.FAILED);
		}
		return taskResponse;
	}

}
