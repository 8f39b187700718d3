/*
 * Handles a task-manager delivery marking the container and endpoint migration sub-job as
 * finished, and continues the migration. Non-empty vcGUID and authHeader metadata go into the
 * thread-local map before any work starts. The content is mapped onto JobData; the JSON text in
 * its job_data is parsed into a map and converted by MigrationUtility into a MigrationRequest. If
 * the content text contains "Job failure handler task", rollbackMigration runs, and
 * createSubJobForVvolAndThreasholdMigration is called in either case. Any exception inside that
 * body yields FAILED with its message, and success yields COMPLETED with MIGRATION_COMPLETE.
 */
package com.soltevo.migration.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.dozermapper.core.Mapper;
import com.soltevo.migration.exception.MigrationException;
import com.soltevo.migration.model.JobData;
import com.soltevo.migration.service.MigrationApplicationService;
import com.soltevo.migration.task.manager.model.MigrationRequest;
import com.soltevo.migration.util.MigrationUtility;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class MigrationSubJobForContainerAndPEsCompleteCallBack implements DeliveryCallback {

	private static final Logger logger = LogManager.getLogger(MigrationSubJobForContainerAndPEsCompleteCallBack.class);

	@Autowired
	private MigrationApplicationService migrationApplicationService;
	@Autowired
	Mapper mapper;

	@Override
	public TaskResponse executeTask(Task task) throws Exception {

		logger.info("Executing in MigrationSubJobForContainerAndPEsCompleteCallBack subscription callback");
		
		// Metadata is optional, and a missing map simply leaves the thread-local map untouched.
		if(null != task.getMetadata()) {
		// A non-string value under either key throws ClassCastException here, outside the try, so
		// it propagates instead of producing a FAILED response.
		String vcGuid = (String) task.getMetadata().get("vcGUID");
		String token = (String) task.getMetadata().get("authHeader");
		// isNotEmpty filters out both null and "", so nothing is stored for a missing or empty
		// value.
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

			logger.debug("Executing MigrationSubJobForContainerAndPEsCompleteCallBack operation: content: " + content);

			// convertValue maps an in-memory value onto JobData and does not parse JSON text.
			// Mapping errors reach the catch below.
			JobData job = objectMapper.convertValue(content, JobData.class);
			logger.info("Executing MigrationSubJobForContainerAndPEsCompleteCallBack operation: job: " + job.toString());
			
			MigrationRequest migrationRequest = new MigrationRequest();
			// This MigrationException passes "migration" as its second argument. The thrown
			// exception is caught below and becomes a FAILED response carrying this message.
			if (null == job.getJob_data()) {
				logger.error("Migration Failed, No Migration MetaData in the job");
				throw new MigrationException("Migration Failed, No Migration MetaData in the job", "migration");
			}

			@SuppressWarnings("unchecked")
			Map<String, Object> migrationData = objectMapper.readValue(job.getJob_data().toString(), HashMap.class);

			logger.debug("Executing MigrationSubJobForContainerAndPEsCompleteCallBack operation: migrationData: " + migrationData);

			migrationRequest = MigrationUtility.getMigrationRequest(migrationData, migrationRequest);

			logger.debug("Executing MigrationSubJobForContainerAndPEsCompleteCallBack operation: migrationRequest: " + migrationRequest);

			// The phrase can match anywhere in the content text. The rollback does not return
			// early, so the sub-job creation below still runs after it.
			if (task.getContent().toString().contains("Job failure handler task")) {
				logger.debug("MigrationSubJobForContainerAndPEsCompleteCallBack: Initiating Complete rollback...");
				migrationApplicationService.rollbackMigration(migrationRequest);
			}

			migrationApplicationService.createSubJobForVvolAndThreasholdMigration(migrationRequest);
			taskResponse.setContent("MIGRATION_COMPLETE");
			taskResponse.setStatus(Status.COMPLETED);

		} catch (Exception e) {
			logger.error("Executing MigrationSubJobForContainerAndPEsCompleteCallBack operation failed", e);

			// The caller receives only getMessage(); the full exception, including its stack
			// trace, appears only in the error log above.
			taskResponse.setErrorMessage(e.getMessage());
			taskResponse.setStatus(Status.FAILED);
		}

		return taskResponse;
	}

}
