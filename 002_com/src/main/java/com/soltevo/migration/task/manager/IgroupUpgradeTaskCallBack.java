/*
 * Runs the igroup upgrade step for a delivered task. The vcGUID is read from metadata and saved in
 * the thread-local map when non-empty. It is then passed with the task to
 * populateDatastoreIgroupMapping with the flag set to true, and the task content is not read.
 * Exceptions from that call produce a FAILED response carrying the exception message.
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
public class IgroupUpgradeTaskCallBack implements DeliveryCallback {

	private static final Logger logger = LogManager.getLogger(IgroupUpgradeTaskCallBack.class);

	@Autowired
	private MigrationApplicationService migrationApplicationService;

	public TaskResponse executeTask(Task task) throws Exception {

		logger.info("Executing in IgroupMigrateTaskCallBack subscription callback");
		// Declared outside the metadata check so it reaches the service call. With no metadata it
		// stays null and is passed as null.
		String vcGuid = null;
		if (null != task.getMetadata()) 
		{
			vcGuid = (String) task.getMetadata().get("vcGUID");
			if (StringUtils.isNotEmpty(vcGuid)) {
				logger.debug("executeTask: vcGuid: " + vcGuid);
				ThreadLocalInfo.getThreadLocalMap().put("vcGUID", vcGuid);
			}

		}

		TaskResponse taskResponse = new TaskResponse();


		try {
			logger.info("Received MigrationRequest object:");
			migrationApplicationService.populateDatastoreIgroupMapping(task, vcGuid, true);
			logger.info("in vvoltask callback");
			taskResponse.setContent("MIGRATION_COMPLETE");
			taskResponse.setStatus(Status.COMPLETED);
		}

		catch (Exception e) {
			// Content is left unset on failure, so the status, not the content, distinguishes
			// success from failure.
			logger.error(e.getLocalizedMessage());
			taskResponse.setErrorMessage(e.getLocalizedMessage());
			taskResponse.setStatus(Status.FAILED);

		}
		return taskResponse;

	}

}
