/*
 * Starts the iSCSI pre-mount flow for a VVOL datastore from a task whose content is a
 * PreMountDSTask. The request's vCenter GUID is stored in the thread-local map and set as the
 * task's tenant ID. The request is mapped to PreMountCreateDS with its type forced to VVOL, and
 * the pre-mount service receives it with the task. Null content yields a FAILED response with a
 * fixed message; any exception yields FAILED with its message.
 */
package com.soltevo.provisioning.taskmanager.impl;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.provisioning.mapper.PreMountMapper;
import com.soltevo.provisioning.model.DatastoreTypeEnum;
import com.soltevo.provisioning.model.datastore.PreMountCreateDS;
import com.soltevo.provisioning.service.PreMountService;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.task.model.PreMountDSTask;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
public class PreMountISCSIDSCallback implements DeliveryCallback {
	
	private static Logger logger = LogManager.getLogger(PreMountISCSIDSCallback.class);
	@Lazy
	@Qualifier("preMountServiceImpl")
	@Autowired
	private PreMountService preMountService;
	
	private ObjectMapper objectMapper = new ObjectMapper();

	@Autowired
	private PreMountMapper preMountMapper;
	
	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		TaskResponse response = new TaskResponse();
		// Ignoring unknown properties lets the content carry fields that PreMountDSTask lacks
		// without failing the conversion.
		objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		logger.info("PreMountDS Started execution");
		try {
			Object content = task.getContent();
			PreMountDSTask mountDSTask = objectMapper.convertValue(content, PreMountDSTask.class);
			if (mountDSTask != null) {
				ThreadLocalInfo.getThreadLocalMap().put("vcGUID", mountDSTask.getVcguid());
				logger.info("PreMountDS printing ds Request : " + mountDSTask);
				PreMountCreateDS dsContent = preMountMapper.mapPreMountTask(mountDSTask);
				// This is set after mapping, so VVOL overrides whatever type the mapper produced.
				dsContent.setDatastoreType(DatastoreTypeEnum.VVOL);
				logger.info("PreMountDS printing mapped create Request : " + dsContent);
				// The tenant ID is set before the service call, so the task it receives already
				// carries the vCenter GUID taken from the mapped request.
				task.setTenantId(dsContent.getVcguid());
				preMountService.preMountISCSICreateTask(dsContent, task);
				logger.debug("PreMountCreateDSCallback :Completed publishing create igroup request to storage service for container : {}", dsContent.getDsName());
				response.setStatus(Status.COMPLETED);				
			}
			else {
				logger.error("PreMountDS : Invalid content");
				response.setStatus(Status.FAILED);
				response.setErrorMessage("pre mount DS task failed with: invalid pre mount ds content!");
			}
		}catch(Exception e) {
			logger.error("PreMountDS : Failed callback execution: ", e);
    		response.setErrorMessage(e.getMessage());
			response.setStatus(Status.FAILED);
		}
		logger.info("PreMountDS task status " + response.getStatus());
	    return response;
	}

}
