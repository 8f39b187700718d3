/*
 * Handles a DeliveryCallback task by passing a parent job id from the delivered job to
 * upgradeAllVcenters. The task content is converted into JobData, and the string form of its
 * job_data is parsed as JSON into a map that supplies parentJobId. Every failure, including bad
 * input, becomes a FAILED TaskResponse rather than an exception.
 */
package com.soltevo.migration.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.migration.exception.MigrationException;
import com.soltevo.migration.model.JobData;
import com.soltevo.migration.service.MigrationApplicationService;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;

import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DiscoveriesBeoforeUpgradesResponseCalback implements DeliveryCallback {

	private static final Logger logger = LogManager.getLogger(DiscoveriesBeoforeUpgradesResponseCalback.class);

	@Autowired
	private MigrationApplicationService migrationApplicationService;

	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		logger.info("Executing in DiscoveriesBeoforeUpgradesResponseCalback subscription callback");

		TaskResponse taskResponse = new TaskResponse();
		try {
			Object content = task.getContent();
			ObjectMapper objectMapper = new ObjectMapper();
			logger.debug("Executing DiscoveriesBeoforeUpgradesResponseCalback operation: content: " + content);
			JobData job = objectMapper.convertValue(content, JobData.class);
			logger.info("Executing DiscoveriesBeoforeUpgradesResponseCalback operation: job: " + job.toString());
			// A job without job_data is rejected with a MigrationException, which is caught below
			// and reported as FAILED.
			if (null == job.getJob_data()) {
				logger.error("Upgrade Failed, No MetaData in the job");
				throw new MigrationException("Upgrade Failed, No MetaData in the job", "migration");
			}
			@SuppressWarnings("unchecked")
			Map<String, Object> upgradeData = (Map<String, Object>) objectMapper
					.readValue(job.getJob_data().toString(), HashMap.class);
			logger.debug("Executing DiscoveriesBeoforeUpgradesResponseCalback operation: upgradeData: " + upgradeData);
			migrationApplicationService.upgradeAllVcenters(upgradeData.get("parentJobId").toString());
			taskResponse.setContent(content);
			taskResponse.setStatus(Status.COMPLETED);
		} catch (Exception e) {
			logger.error("Executing MigrationSubJobForContainerAndPEsCompleteCallBack operation failed", e);
			// The error text comes from getMessage(), and on success the original content is
			// echoed back.
			taskResponse.setErrorMessage(e.getMessage());
			taskResponse.setStatus(Status.FAILED);
		}
		return taskResponse;
	}

}
