/*
 * Finishes a migration job once the task manager reports it done. Metadata supplies vcGUID and
 * authHeader for the thread-local map. The task content becomes a JobData whose job_data text is
 * parsed into a map and turned into a MigrationRequest by MigrationUtility. Error reports are
 * fetched for that request, and the job status then selects a path: rollback, or the
 * post-migration updates with rollback if those fail. Finally the reports are published with the
 * resulting JobStatus.
 */
package com.soltevo.migration.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.migration.model.JobData;
import com.soltevo.migration.mongo.model.MigrationErrorReport;
import com.soltevo.migration.service.MigrationApplicationService;
import com.soltevo.migration.task.manager.model.MigrationRequest;
import com.soltevo.migration.util.MigrationConstants;
import com.soltevo.migration.util.MigrationUtility;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class MigrationJobCompleteCallBack implements DeliveryCallback {

	private static final Logger logger = LogManager.getLogger(MigrationJobCompleteCallBack.class);

	@Autowired
	private MigrationApplicationService migrationApplicationService;

	public TaskResponse executeTask(Task task) throws Exception {

		logger.info("Executing in MigrationJobCompleteCallBack subscription callback");

		if (null != task.getMetadata()) {
			String vcGuid = (String) task.getMetadata().get("vcGUID");
			String token = (String) task.getMetadata().get("authHeader");

			if (StringUtils.isNotEmpty(vcGuid)) {
				logger.debug("executeTask: vcGuid: " + vcGuid);
				ThreadLocalInfo.getThreadLocalMap().put("vcGUID", vcGuid);
			}
			if (StringUtils.isNotEmpty(token)) {
				logger.debug("executeTask: token received");
				ThreadLocalInfo.getThreadLocalMap().put("authHeader", token);
			}
		}

		ObjectMapper objectMapper = new ObjectMapper();
		TaskResponse taskResponse = new TaskResponse();

		try {
			Object content = task.getContent();

			// Stays null until a status branch assigns it. When the report is published it holds
			// Failed or Completed.
			JobStatus status = null;
			logger.debug("Executing MigrationJobCompleteCallBack operation: content: " + content);

			JobData job = objectMapper.convertValue(content, JobData.class);
			logger.debug("Executing MigrationJobCompleteCallBack operation: job: " + job.toString());
			MigrationRequest migrationRequest = null;
			Object jobData = job.getJob_data();

			if (null != jobData) {
				logger.debug("Executing MigrationJobCompleteCallBack operation: job: " + jobData.toString());
				migrationRequest = new MigrationRequest();

				// job_data's toString must be JSON text. Otherwise readValue throws and the outer
				// catch marks the task FAILED.
				Map<String, Object> migrationData = objectMapper.readValue(jobData.toString(), HashMap.class);
				logger.debug("Executing MigrationJobCompleteCallBack operation: migrationData: " + migrationData);

				// If the utility returns null, neither branch below runs, and the response goes
				// back with no content or status set.
				migrationRequest = MigrationUtility.getMigrationRequest(migrationData, migrationRequest);
				logger.debug("Executing MigrationJobCompleteCallBack operation: migrationRequest: " + migrationRequest);

				if (null != migrationRequest) {
					// Error reports are fetched before any rollback or post-migration update runs,
					// and this same list is the one published afterwards.
					List<MigrationErrorReport> errors = migrationApplicationService
							.getMigrationErrorReports(migrationRequest);

					logger.info("Executing MigrationJobCompleteCallBack operation task ");

					// job status "3" marks a successfully finished job
					if (!(job.getJob_status()).equalsIgnoreCase("3")) {
						// A null job_status makes the equalsIgnoreCase call above throw, which the
						// outer catch turns into FAILED without any rollback.
						status = JobStatus.Failed;
						logger.debug("Initiating Complete rollback...");
						migrationApplicationService.rollbackMigration(migrationRequest);

					} else if ((job.getJob_status()).equalsIgnoreCase("3")) {
						// The else-if repeats the same test, so with a non-null status exactly one
						// of the two branches runs.
						status = JobStatus.Completed;

						try {
							logger.debug("MigrationJobCompleteCallBack: Initiating Post Migration Data editing...");
							// The three calls run in order with the same vCenter identifier. An
							// exception in any of them skips the rest and lands in the catch
							// below.
							migrationApplicationService.updateLegacyIdForSvms(migrationRequest.getvCenterIdentifier());
							migrationApplicationService
									.updateNASPEsForOntapSvmUuid(migrationRequest.getvCenterIdentifier());
							migrationApplicationService
									.updateSANPEsForOntapSvmUuid(migrationRequest.getvCenterIdentifier());

							taskResponse.setContent("MIGRATION_COMPLETE");
							taskResponse.setStatus(Status.COMPLETED);
						} catch (Exception e) {

							logger.error("MigrationJobCompleteCallBack: Failed in Job Complete Handler Task: ", e);
							logger.error(this.getClass().getName() + ": Migration Failed, initiating rollback...");
							// Rollback runs before the rethrow, and the rethrow skips report
							// publishing. The outer catch then sets FAILED and the error message,
							// leaving content as MIGRATION_FAILED.
							migrationApplicationService.rollbackMigration(migrationRequest);
							status = JobStatus.Failed;
							taskResponse.setContent(MigrationConstants.MIGRATION_FAILED);
							taskResponse.setStatus(Status.FAILED);
							throw e;

						}

					}

					// Reached on both branches when nothing is thrown. The status passed here is
					// the only place the job's failed or completed outcome is recorded.
					migrationApplicationService.publishMigrationReport(errors, status, migrationRequest);

					logger.debug("MigrationJobCompleteCallBack: ExecuteTask: errors: " + errors.toString());
					logger.info("Published report");
					logger.info("completing Migration job with status " + status);
					// The response is COMPLETED on the failed-job path too, after its rollback.
					taskResponse.setContent("MIGRATION_COMPLETE");
					taskResponse.setStatus(Status.COMPLETED);
				}

			} else {

				// Without job_data there is no request to roll back or report on, so only a FAILED
				// response is returned.
				taskResponse.setContent(MigrationConstants.MIGRATION_FAILED);
				taskResponse.setStatus(Status.FAILED);

			}

		} catch (Exception e) {
			// Catches conversion errors as well as the rethrown post-migration failure. The
			// response message comes from getMessage.
			logger.error("Exception occured in MigrationJobCompleteCallBack, " + e.getMessage(), e);
			taskResponse.setErrorMessage(e.getMessage());
			taskResponse.setStatus(Status.FAILED);

		}
		return taskResponse;

	}

}
