/*
 * Handles a delivered task that reports a created LUN. The LUN is read from the task content, its
 * UUID is written into the job's stored pre-mount datastore data, and the pre-mount service is
 * then asked to publish the mount-datastore task. The tenant ID carried by the task is first put
 * into thread-local context. After that, the task's tenant ID is replaced by the vCenter GUID from
 * its metadata. Every exception is caught and reported as a FAILED response, so the caller only
 * sees COMPLETED or FAILED.
 */
package com.soltevo.provisioning.taskmanager.impl;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.provisioning.model.datastore.PreMountCreateDS;
import com.soltevo.provisioning.service.PreMountService;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.storage.model.Lun;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vasa.commons.utils.JobUtility;

import java.util.Map;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class LunAndLunmapCreatedCallback implements DeliveryCallback {
	
	private static Logger logger = LogManager.getLogger(LunAndLunmapCreatedCallback.class);
	
	@Qualifier("preMountServiceImpl")
	@Autowired 
	private PreMountService preMountService;
	
	private ObjectMapper objectMapper = new ObjectMapper();

	@Autowired
	AuthorizationUtil authUtil;
	
	@Autowired
	JobUtility jobUtil;
	
	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		TaskResponse response = new TaskResponse();
		// Ignoring unknown properties lets content and job-data maps that carry extra fields still
		// convert to Lun and PreMountCreateDS; the shared mapper is reconfigured on every call.
		objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		logger.info("LunAndLunmapCreatedCallback Started execution");
		logger.debug("task data received : " + task);
		try {
			if (task.getTenantId() != null) {
				logger.info("LunmapCreatedCallback: tenantID: {}", task.getTenantId());
				authUtil.setTenantIDinThreadLocal(task.getTenantId());
			}
			Map<String , Object> taskMetadata = task.getMetadata();
			final String vcenterGuid = (String) taskMetadata.get("vcguid");
			// From here on the task carries the vCenter GUID as its tenant ID, and that is what
			// publishMountDatastoreTask receives; a missing "vcguid" entry sets it to null.
			task.setTenantId(vcenterGuid);
			
			Object content=task.getContent();

			Lun lun =  objectMapper.convertValue(content,Lun.class);
			
			// The job ID string is parsed as a long; a non-numeric value throws
			// NumberFormatException and ends as FAILED.
			Map<String, Object> jobDataMap = jobUtil.getJobData(Long.valueOf(task.getJobId()));
			
			Map<String, Object> preMountDSMap = (Map<String, Object>) jobDataMap.get("preMountDS");
			PreMountCreateDS preMountData = preMountDSMap != null ? objectMapper.convertValue(preMountDSMap, PreMountCreateDS.class) : null;
			
			preMountData.setLunUUID(UUID.fromString(lun.getUuid()));
			
			// The updated data is written back under the same "preMountDS" key before publishing,
			// so a later step reading the job data finds the LUN UUID.
			jobUtil.updateJobData(Long.valueOf(task.getJobId()), preMountData, "preMountDS");
			
			// The mount flag is always false here, whereas LunmapCreatedCallback derives it from
			// the job's taskType.
			preMountService.publishMountDatastoreTask(task, lun, false);

			response.setStatus(Status.COMPLETED);
		}catch(Exception e) {
			logger.error("LunAndLunmapCreatedCallback : Failed callback execution: ", e);
    		response.setErrorMessage(e.getMessage());
			response.setStatus(Status.FAILED);
		}
		logger.info("LunAndLunmapCreatedCallback task status " + response.getStatus());
	    return response;
	}

}
