/*
 * Handles a pre-unmount datastore task. It reads the job's stored data to decide whether the
 * request is a plain unmount, converts the task content to a PreUnmountDSTask, maps it to a
 * PreUnmountDS and hands it to PreMountService, which publishes the vCenter unmount step. For an
 * unmount, the service first runs its own pre-unmount step; otherwise the mapped request is saved
 * into the job data before publishing. Every failure, including a non-numeric job ID or a service
 * error, ends as a FAILED TaskResponse rather than a thrown exception.
 */
package com.soltevo.provisioning.taskmanager.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.provisioning.exceptions.ProvisioningException;
import com.soltevo.provisioning.mapper.PreMountMapper;
import com.soltevo.provisioning.model.datastore.PreUnmountDS;
import com.soltevo.provisioning.service.PreMountService;
import com.soltevo.provisioning.taskmanager.ProvisioningTaskProperties;
import com.soltevo.provisioning.util.ProvisioningErrorCodes;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.task.model.PreUnmountDSTask;
import com.soltevo.vasa.commons.utils.JobUtility;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;

import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class PreUnmountDSCallback implements DeliveryCallback {
	private static Logger logger = LogManager.getLogger(PreUnmountDSCallback.class);
	private ObjectMapper objectMapper = new ObjectMapper();

	@Autowired
	private PreMountMapper preMountMapper;

	@Value("${delete.datastore.workflow.timeout.mins}")
	private int deleteDataStoreJobTimeoutMins;

	@Autowired
	private ProvisioningTaskProperties property;

	@Autowired
	JobUtility jobUtil;

	@Qualifier("preMountServiceImpl")
	@Autowired
	private PreMountService preMountService;

	@Override
	public TaskResponse executeTask(Task task) throws Exception {

		TaskResponse response = new TaskResponse();

		logger.info("PreUnmountDSCallback Started execution");
		logger.debug("task data received : " + task);
		try {			
			Map<String, Object> jobDataMap = jobUtil.getJobData(Long.valueOf(task.getJobId()));
			logger.info("PreUnmountDSCallback printing jobDataMap : "+jobDataMap);
			boolean isUnMount = false;
			// Case-sensitive substring test on the job's taskType: "DatastoreUnmount" sets
			// isUnMount, while "unmount" or a missing taskType leaves it false and sends the
			// request down the job-data branch.
			if((jobDataMap.get("taskType")) != null && ((String) jobDataMap.get("taskType")).contains("Unmount")){
				isUnMount = true;
			}

			logger.info("PreUnmountDSCallback isUnMount value : "+isUnMount);
			Object content = task.getContent();

			// Jackson's convertValue returns null for null content, which leads to the FAILED
			// response with a fixed message below rather than an exception.
			PreUnmountDSTask unmountTask = objectMapper.convertValue(content, PreUnmountDSTask.class);
			if (unmountTask != null) {
				// Records the vCenter GUID in the thread-local map before the mapper and service
				// calls that follow on this thread.
				ThreadLocalInfo.getThreadLocalMap().put("vcGUID", unmountTask.getVcguid());
				logger.info("PreUnmountDSCallback printing ds unmount Request : " + unmountTask);

				PreUnmountDS dsContent = preMountMapper.mapUnmountTask(unmountTask);
				logger.info("PreUnmountDSCallback printing mapped unmount Request : "+dsContent);
				try {
					if(isUnMount) {
						preMountService.preUnmountTask(task,dsContent,isUnMount);
						preMountService.publishUnmountDatastoreonVcenterTask(dsContent, task.getJobId(),isUnMount);
					}else {
						// The non-unmount path saves the mapped request under the job data key
						// "preUnMountDS" before publishing the vCenter task, and passes the job ID
						// as a string instead of as-is.
						jobUtil.updateJobData(Long.valueOf(task.getJobId()), dsContent, "preUnMountDS");
						preMountService.publishUnmountDatastoreonVcenterTask(dsContent, task.getJobId().toString(),isUnMount);
					}
				} catch (Exception e) {
					logger.error("DatastoreServiceImpl::removeStorageFromDatastore :  Exception in creating job " + e.getLocalizedMessage());
					// Wraps any service error in a ProvisioningException; the outer catch turns
					// that into a FAILED response whose message carries the original exception
					// text.
					throw new ProvisioningException(ProvisioningErrorCodes.ProvisioningException.errorCodeLevel(), "Exception occured : " + e);
				}
				response.setStatus(Status.COMPLETED);
			}else {
				logger.error("PreUnmountDSCallback : Invalid content");
				response.setStatus(Status.FAILED);
				response.setErrorMessage("pre unmount shrink DS task failed with: invalid pre mount ds content!");
			}
		} catch (Exception e) {
			logger.error("Exception during PreUnmountDSCallback Task: ", e);
			response.setErrorMessage(e.getMessage());
			response.setStatus(Status.FAILED);
		}
		logger.info("PreUnmountDSCallback task status " + response.getStatus());
		return response;
	}

}
