/*
 * Handles a migration job that the task manager reports as failed. Metadata supplies vcGUID and
 * authHeader for the thread-local map, and the content becomes a JobData. The migration request is
 * rebuilt from the job_data text of the first sub-job when sub-jobs exist, or of the job itself
 * otherwise. Error reports are fetched, the migration is rolled back, and the reports are
 * published with status Failed, in that order. On success the response content reads
 * MIGRATION_FAILED.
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

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class MigrationJobFailedCallBack implements DeliveryCallback {


	private static final Logger logger = LogManager.getLogger(MigrationJobFailedCallBack.class);

	@Autowired
	private MigrationApplicationService migrationApplicationService;

	public TaskResponse executeTask(Task task) throws Exception {

		logger.info("MigrationJobFailedCallBack : executeTask : Executing in MigrationJobFailedCallBack subscription callback");

		// Get vcGuid and authHeader from metadata
		if (null != task.getMetadata()) 
		{
			String vcGuid = (String) task.getMetadata().get("vcGUID");
			String token = (String) task.getMetadata().get("authHeader");
			if (StringUtils.isNotEmpty(vcGuid)) {
				logger.debug("MigrationJobFailedCallBack: executeTask: vcGuid: " + vcGuid);
				ThreadLocalInfo.getThreadLocalMap().put("vcGUID", vcGuid);
			}
			if (StringUtils.isNotEmpty(token)) {
				logger.debug("MigrationJobFailedCallBack: executeTask: token received");
				ThreadLocalInfo.getThreadLocalMap().put("authHeader", token);
			}


		}

		ObjectMapper objectMapper = new ObjectMapper();
		TaskResponse taskResponse = new TaskResponse();

		try {
			Object content = task.getContent();
			logger.debug("MigrationJobFailedCallBack : executeTask : Executing MigrationJobFailedCallBack operation: content: "
					+ content);

			// Null content converts to a null JobData. The toString on the next log line then
			// throws into the catch, so no rollback runs.
			JobData job = objectMapper.convertValue(content, JobData.class);

			logger.debug("MigrationJobFailedCallBack : executeTask : Executing MigrationJobFailedCallBack operation: job: " + job.toString());
			
			// Only the first sub-job is used, and any further sub-jobs are ignored.
			List<JobData> subJobs = job.getSub_jobs();

			MigrationRequest migrationRequest = null;

			if (CollectionUtils.isNotEmpty(subJobs)) {
				// job is replaced by the converted sub-job. On this path the parent's own job_data
				// is never read.
				job = objectMapper.convertValue(subJobs.get(0), JobData.class);
				// Jackson yields null only for a null element. migrationRequest then stays null
				// and is passed as null to the service calls below.
				if (null != job) 
				{
					logger.info("MigrationJobFailedCallBack : executeTask : Executing MigrationJobFailedCallBack operation: job: " + job.toString());
					// A sub-job without job_data leaves this empty request in place, and it is
					// still rolled back and reported.
					migrationRequest = new MigrationRequest();

					if (null != job.getJob_data()) 
					{
						// job_data's toString must be JSON text. Otherwise readValue throws, and
						// the task is marked FAILED with no rollback.
						Map<String,Object> migrationData = objectMapper.readValue(job.getJob_data().toString(),HashMap.class);
						logger.debug("MigrationJobFailedCallBack : executeTask : Executing MigrationJobFailedCallBack operation: migrationData: "+ migrationData);	   
						migrationRequest =MigrationUtility.getMigrationRequest(migrationData, migrationRequest);
						logger.debug("MigrationJobFailedCallBack : executeTask : Executing MigrationJobFailedCallBack operation: migrationRequest: "+migrationRequest);
					}	   

				}
			} else {
				// With no sub-jobs the parent's own job_data is used. If it is null, the empty
				// request stands.
				migrationRequest = new MigrationRequest();

				if (null != job.getJob_data()) 
				{
					logger.debug("MigrationJobFailedCallBack : executeTask : jobData: "+job.getJob_data().toString());

					Map<String, Object> migrationData = objectMapper.readValue(job.getJob_data().toString(),HashMap.class);
					logger.debug("MigrationJobFailedCallBack : executeTask : migrationData: "+migrationData);
					migrationRequest =MigrationUtility.getMigrationRequest(migrationData, migrationRequest);
					logger.debug("MigrationJobFailedCallBack : executeTask : migrationRequest: "+migrationRequest);
				}
			}

			// Fetched before the rollback, and this same list is the one published.
			List<MigrationErrorReport> errors = migrationApplicationService.getMigrationErrorReports(migrationRequest);
			logger.info("MigrationJobFailedCallBack : executeTask : Executing MigrationJobFailedCallBack operation task ");

			logger.info("MigrationJobFailedCallBack : executeTask : task: " + task.getContent().toString());
			logger.debug("MigrationJobFailedCallBack : executeTask : Initiating Complete rollback...");
			// Rollback runs before publishing. If it throws, no report is published and the task
			// is marked FAILED.
			migrationApplicationService.rollbackMigration(migrationRequest);
			migrationApplicationService.publishMigrationReport(errors, JobStatus.Failed, migrationRequest);
			logger.info("MigrationJobFailedCallBack: executeTask: errors: " + errors.toString());
			logger.info("MigrationJobFailedCallBack : executeTask : Published report");
			taskResponse.setContent(MigrationConstants.MIGRATION_FAILED);
			// COMPLETED here means rollback and publishing returned normally. The job's failure is
			// carried by the content and by the Failed report status.
			taskResponse.setStatus(Status.COMPLETED);
		} 

		catch (Exception e) {
			// Any exception from conversion, rollback or publishing ends here. Content stays unset
			// and the exception message becomes the error text.
			logger.error("MigrationJobFailedCallBack : executeTask :" + e.getMessage(), e);
			taskResponse.setErrorMessage(e.getMessage());
			taskResponse.setStatus(Status.FAILED);

		}
		return taskResponse;

	}

}
