/*
 * Handles a DeliveryCallback task. It stores the metadata vcGUID in the map from
 * ThreadLocalInfo.getThreadLocalMap() and turns the result of the two discovery calls into a
 * COMPLETED or FAILED TaskResponse.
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

/**
 * Task callback that runs storage discovery and then datastore discovery, for the vCenter that the
 * task's metadata names.
 */
@Component
public class DatastoreAndStorageDisoveriesTaskCallback implements DeliveryCallback {

	private static final Logger logger = LogManager.getLogger(DatastoreAndStorageDisoveriesTaskCallback.class);

	@Autowired
	private MigrationApplicationService migrationApplicationService;

	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		logger.info("Executing in DatastoreAndStorageDisoveriesTaskCallback subscription callback");
		// The id is stored only when metadata exists and vcGUID is a non-empty string. Otherwise
		// the discoveries still run, with nothing set here.
		if (null != task.getMetadata() && StringUtils.isNotEmpty((String) task.getMetadata().get("vcGUID"))) {
			ThreadLocalInfo.getThreadLocalMap().put("vcGUID", task.getMetadata().get("vcGUID"));
		}

		TaskResponse taskResponse = new TaskResponse();
		try {
			// Storage discovery must finish before datastore discovery starts, and if it throws,
			// datastore discovery is skipped.
			migrationApplicationService.performStorageDiscovery();
			migrationApplicationService.performDatastoreDiscovery();
			logger.info("in DatastoreAndStorageDisoveriesTaskCallback callback ");
			// On success the task's own content is echoed back rather than a fixed marker.
			taskResponse.setContent(task.getContent());
			taskResponse.setStatus(Status.COMPLETED);
		} catch (Exception e) {
			// The full stack trace goes to the info log, and only the message goes to the error
			// log and the response.
			logger.info("DatastoreAndStorageDisoveriesTaskCallback callback failed: ", e);
			logger.error(e.getLocalizedMessage());
			taskResponse.setErrorMessage(e.getLocalizedMessage());
			taskResponse.setStatus(Status.FAILED);
		}
		return taskResponse;
	}

}
