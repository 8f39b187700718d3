/*
 * Handles a DeliveryCallback task by calling populateASADetailsForVmStorageProfile and then
 * populateASAForContainer for one vCenter. The vCenter id comes only from the metadata vcGUID,
 * which is also stored in the map from ThreadLocalInfo.getThreadLocalMap(). The task content and
 * any authHeader are not read.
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
public class ASAUpgradeTaskCallBack implements DeliveryCallback {

	private static final Logger logger = LogManager.getLogger(ASAUpgradeTaskCallBack.class);

	@Autowired
	private MigrationApplicationService migrationApplicationService;

	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		logger.info("Executing in ASAMigrateTaskCallBack subscription callback");
		// Stays null unless the metadata supplies a value, and the empty check inside the try
		// relies on that.
		String vcGuid=null;
		// If metadata lacks vcGUID, the task throws instead of returning FAILED. With no metadata
		// at all, both population calls are skipped and FAILED is returned.
		if (null != task.getMetadata()) {
			vcGuid = (String) task.getMetadata().get("vcGUID");
			if (StringUtils.isNotEmpty(vcGuid)) {
				logger.debug("executeTask: vcGuid: " + vcGuid);
				ThreadLocalInfo.getThreadLocalMap().put("vcGUID", vcGuid);
			}else {
				logger.error("ASAUpgradeTaskCallback: vcGuid not found");
				throw new Exception("vcGuid not found");			}
		}
		
		TaskResponse taskResponse = new TaskResponse();
		try {
			logger.info("Received MigrationRequest object:");
			if (StringUtils.isEmpty(vcGuid)) {
				throw new Exception("vcGuid not found");
			}
			if(StringUtils.isNotEmpty(vcGuid)) {
				// Container population runs only after storage-profile population returns. If the
				// first call throws, the second is skipped and the response is FAILED.
				migrationApplicationService.populateASADetailsForVmStorageProfile(vcGuid, false);
				migrationApplicationService.populateASAForContainer(vcGuid, false);
			}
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
