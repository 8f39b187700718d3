/*
 * Handles the delivery that follows a datastore unmount step by acting on the unmount request
 * stored in the job's data. It reads the job data for the task's job ID and sets an unmount flag
 * from the stored taskType. It then converts the stored "preUnMountDS" entry into a
 * PreUnmountDSTask, records that request's vCenter GUID in the thread-local map, and maps it to
 * PreUnmountDS. The result is handed, with the task and flag, to the pre-mount service. A missing
 * entry or any exception produces a FAILED response.
 */
package com.soltevo.provisioning.taskmanager.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.provisioning.externalservice.storage.service.StorageClientService;
import com.soltevo.provisioning.mapper.PreMountMapper;
import com.soltevo.provisioning.model.datastore.PreUnmountDS;
import com.soltevo.provisioning.service.PreMountService;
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
import org.springframework.stereotype.Component;

@Component
public class PostUnmountDSCallback implements DeliveryCallback {
	
	private static Logger logger = LogManager.getLogger(PostUnmountDSCallback.class);
	
	/**
	 * This mapper is not set to ignore unknown properties. Unless PreUnmountDSTask's own
	 * annotations allow them, a stored entry with extra fields makes convertValue throw, and the
	 * task ends as FAILED.
	 */
	private ObjectMapper objectMapper = new ObjectMapper();

	@Autowired
	private PreMountMapper preMountMapper;
	
	@Autowired
	JobUtility jobUtil;
	
	@Qualifier("preMountServiceImpl")
	@Autowired 
	private PreMountService preMountService;
	
	@Autowired
	StorageClientService storageClientService;
	

	
	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		TaskResponse response = new TaskResponse();
		logger.info("PostUnmountDSCallback Started execution");
		logger.debug("task data received : " + task);
		try {
			Map<String, Object> jobDataMap = jobUtil.getJobData(Long.valueOf(task.getJobId()));
			logger.info("PostUnmountDSCallback printing jobDataMap : " + jobDataMap);
			boolean isUnMount = false;
			// This is a case-sensitive substring match: "Unmount" or "PreUnmount" gives true,
			// while "unmount" or a missing key gives false.
			if(jobDataMap.get("taskType") != null && ((String)jobDataMap.get("taskType")).contains("Unmount")) {
				isUnMount = true;
			}
			logger.info("PostUnmountDSCallback isUnMount value : " + isUnMount);
			// The request comes from the job data; the task's own content is not read by this
			// callback.
			Object content = jobDataMap.get("preUnMountDS");
			// Jackson's convertValue returns null for null input, so an absent entry reaches the
			// else branch instead of throwing.
			PreUnmountDSTask unmountTask = objectMapper.convertValue(content, PreUnmountDSTask.class);
			if (unmountTask != null) {
				ThreadLocalInfo.getThreadLocalMap().put("vcGUID", unmountTask.getVcguid());
				logger.info("PostUnmountDSCallback printing ds unmount Request : " + unmountTask);
				PreUnmountDS dsContent = preMountMapper.mapUnmountTask(unmountTask);
				
				logger.info("PostUnmountDSCallback printing mapped unmount Request : " + dsContent);
				preMountService.preUnmountTask(task,dsContent, isUnMount);
				response.setStatus(Status.COMPLETED);
			}
			else {
				logger.error("PostUnmountDSCallback : Invalid content");
				response.setStatus(Status.FAILED);
				response.setErrorMessage("pre unmount shrink DS task failed with: invalid pre mount ds content!");
			}
		}catch(Exception e) {
			logger.error("Exception during PostUnmountDSCallback Task: ", e);
			response.setErrorMessage(e.getMessage());
			response.setStatus(Status.FAILED);
		}
		logger.info("PostUnmountDSCallback task status " + response.getStatus());
	    return response;
	}
}
