/*
 * Handles a delivered task that reports created LUN maps and turns it into a mount-datastore
 * request. The job data decides the mount flag. The first LUN UUID in the maps' LUN-to-igroups map
 * is looked up through the LUN service on the maps' SVM, and only that LUN's UUID and serial
 * number are copied into the commons Lun passed to the pre-mount service. Tenant handling matches
 * LunAndLunmapCreatedCallback: the incoming tenant ID goes to thread-local context, then the
 * task's tenant ID becomes the metadata's vCenter GUID. Every exception ends as a FAILED response.
 */
package com.soltevo.provisioning.taskmanager.impl;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.provisioning.service.LunService;
import com.soltevo.provisioning.service.PreMountService;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.storage.model.Lun;
import com.soltevo.vasa.commons.storage.model.LunMaps;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vasa.commons.utils.JobUtility;

import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class LunmapCreatedCallback implements DeliveryCallback {
	
	private static final Logger logger = LogManager.getLogger(LunmapCreatedCallback.class);
	
	@Qualifier("preMountServiceImpl")
	@Autowired 
	private PreMountService preMountService;
	
	private ObjectMapper objectMapper = new ObjectMapper();

	@Autowired
	AuthorizationUtil authUtil;
	
    @Autowired
    LunService lunService;
    
    @Autowired
	JobUtility jobUtil;
	
	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		TaskResponse response = new TaskResponse();
		objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		logger.info("LunmapCreatedCallback Started execution");
		logger.debug("LunmapCreatedCallback task data received : " + task);
		try {
			if (task.getTenantId() != null) {
				logger.info("LunmapCreatedCallback: tenantID: {}", task.getTenantId());
				authUtil.setTenantIDinThreadLocal(task.getTenantId());
			}
			
			Map<String, Object> jobDataMap = jobUtil.getJobData(Long.valueOf(task.getJobId()));
			logger.info("PreUnmountDSCallback printing jobDataMap : " + jobDataMap);
			boolean isMount = false;
			// This is a case-sensitive substring match: "Mount" or "PreMount" gives true, while
			// "Unmount" or a missing key leaves false. A non-String value throws
			// ClassCastException and ends as FAILED.
			if(jobDataMap.get("taskType") != null && ((String)jobDataMap.get("taskType")).contains("Mount")) {
				isMount = true;
			}
			
			Map<String , Object> taskMetadata = task.getMetadata();
			final String vcenterGuid = (String) taskMetadata.get("vcguid");
			task.setTenantId(vcenterGuid);
			
			Object content=task.getContent();

			LunMaps lunMaps =  objectMapper.convertValue(content, LunMaps.class);
			
			Lun vasaLun = new Lun();
			
			Set<String> keyset = lunMaps.getLunIgroupsMap().keySet();
			// Only one key is used. An empty map throws ArrayIndexOutOfBoundsException and ends as
			// FAILED; with several keys, the one chosen follows the map's iteration order.
			String lunUUID = (String)keyset.toArray()[0];
			logger.info("LunmapCreatedCallback: lunUUID: " + lunUUID);
			
            // This is the storage service's Lun type, distinct from the commons Lun built above;
            // if the lookup returns null, the toString call below throws and the task ends as
            // FAILED.
            com.soltevo.provisioning.externalservice.storage.model.Lun lun = lunService.getLunByID(lunMaps.getSvm().getUuid(), lunUUID);
            logger.info("LunmapCreatedCallback: Lun :" + lun.toString());
			vasaLun.setUuid(lun.getUuid());
			vasaLun.setSerialNumber(lun.getSerialNumber());
						
			// The task passed on now carries the vCenter GUID as its tenant ID, set a few lines
			// above.
			preMountService.publishMountDatastoreTask(task, vasaLun, isMount);

			response.setStatus(Status.COMPLETED);
		}catch(Exception e) {
			logger.error("LunmapCreatedCallback : Failed callback execution: ", e);
    		response.setErrorMessage(e.getMessage());
			response.setStatus(Status.FAILED);
		}
		logger.info("LunmapCreatedCallback task status " + response.getStatus());
	    return response;
	}

}
