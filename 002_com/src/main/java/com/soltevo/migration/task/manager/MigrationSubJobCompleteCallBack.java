/*
 * Handles a task-manager delivery that marks a migration sub-job as finished, and asks the
 * application service to create the next sub-job. First it copies the non-empty vcGUID and
 * authHeader metadata into the thread-local map, where service code on this thread can read them.
 * The content is read as a JobData whose job_data holds JSON text of migration fields, and
 * MigrationUtility turns those fields into a MigrationRequest. If the content text contains "Job
 * failure handler task", a rollback runs first, and sub-job creation still follows. Exceptions in
 * that body become a FAILED response instead of propagating.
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
public class MigrationSubJobCompleteCallBack implements DeliveryCallback {

	private static final Logger logger = LogManager.getLogger(MigrationSubJobCompleteCallBack.class);

	@Autowired
	private MigrationApplicationService migrationApplicationService;
	@Autowired
	Mapper mapper;

	@Override
	public TaskResponse executeTask(Task task) throws Exception {

		logger.info("Executing in MigrationSubJobCompleteCallBack subscription callback");
		
		// With no metadata map, the thread-local setup is skipped rather than failing.
		if(null != task.getMetadata()) {
		// The casts throw ClassCastException for non-string values; this code runs outside the
		// try, so that exception escapes executeTask.
		String vcGuid = (String) task.getMetadata().get("vcGUID");
		String token = (String) task.getMetadata().get("authHeader");
		// isNotEmpty rejects both null and "", so an absent key and an empty value both store
		// nothing.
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

			logger.debug("Executing MigrationSubJobCompleteCallBack operation: content: " + content);

			// Jackson mapping errors here land in the catch below and yield a FAILED response.
			JobData job = objectMapper.convertValue(content, JobData.class);
			logger.info("Executing MigrationSubJobCompleteCallBack operation: job: " + job.toString());
			MigrationRequest migrationRequest = new MigrationRequest();
			// Without job_data there is nothing to build a request from. The exception goes to the
			// catch below, so the response carries this message with FAILED.
			if (null == job.getJob_data()) {
				logger.error("Migration Failed, No Migration MetaData in the job");
				throw new MigrationException("Migration Failed, No Migration MetaData in the job", "500");
			}

			@SuppressWarnings("unchecked")
			Map<String, Object> migrationData = objectMapper.readValue(job.getJob_data().toString(), HashMap.class);

			logger.debug("Executing MigrationSubJobCompleteCallBack operation: migrationData: " + migrationData);

			migrationRequest = MigrationUtility.getMigrationRequest(migrationData, migrationRequest);

			logger.debug("Executing MigrationSubJobCompleteCallBack operation: migrationRequest: " + migrationRequest);

			// This is a substring search over the whole content text, so the phrase matches in any
			// field. After the rollback, execution falls through to the sub-job creation below.
			if (task.getContent().toString().contains("Job failure handler task")) {
				logger.debug("MigrationSubJobCompleteCallBack: Initiating Complete rollback...");
				migrationApplicationService.rollbackMigration(migrationRequest);
			}

			migrationApplicationService.createSubJobForVvolAndThreasholdMigration(migrationRequest);
			taskResponse.setContent("MIGRATION_COMPLETE");
			taskResponse.setStatus(Status.COMPLETED);

		} catch (Exception e) {
			logger.error("Executing MigrationSubJobCompleteCallBack operation failed", e);
			// Only the message is returned; the stack trace appears only in the log line above.
			taskResponse.setErrorMessage(e.getMessage());
			taskResponse.setStatus(Status.FAILED);
		}

		return taskResponse;
	}

}
