/*
 * Runs a VMFS datastore resize. The task's tenant ID is placed in the thread-local through
 * AuthorizationUtil, the task's tenant field is then replaced with the vCenter GUID from metadata,
 * and the content, converted to ResizeVMFSDatastore, is passed with the task to PreMountService.
 * Any exception, including missing metadata, yields a FAILED response with the exception message.
 */
package com.soltevo.provisioning.taskmanager.impl;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.provisioning.service.PreMountService;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.task.model.ResizeVMFSDatastore;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class ResizeVmfsLunCallback implements DeliveryCallback {
	private static final Logger logger = LogManager.getLogger(ResizeVmfsLunCallback.class);

	@Qualifier("preMountServiceImpl")
	@Autowired
	private PreMountService preMountService;
	
	private ObjectMapper objectMapper = new ObjectMapper();
	
	@Autowired
	AuthorizationUtil authUtil;

	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		TaskResponse response = new TaskResponse();
		// Unknown JSON fields in the content are ignored instead of failing the conversion; the
		// setting is applied to this instance's mapper on every call.
		objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		logger.info("ResizeVmfsLunCallback Started execution");
		logger.debug("task data received : " + task);
		try {
			if(task.getTenantId() != null) {
				logger.info("ResizeVmfsLunCallback: tenantID: {}", task.getTenantId());
				authUtil.setTenantIDinThreadLocal(task.getTenantId());
			}
			
			Map<String, Object> taskMetadata = task.getMetadata();
			// Null metadata throws a NullPointerException here, caught below as FAILED; a missing
			// "vcguid" key sets the task's tenant ID to null.
			String vcenterGuid = (String) taskMetadata.get("vcguid");
			// The original tenant ID was already copied to the thread-local above, so after this
			// overwrite the thread-local holds the tenant while the task carries the vcguid into
			// the service call.
			task.setTenantId(vcenterGuid);
				
			Object content = task.getContent();
			ResizeVMFSDatastore expandTaskContent = objectMapper.convertValue(content, ResizeVMFSDatastore.class);
			preMountService.resizeVmfsLunTask(expandTaskContent, task);
			response.setStatus(Status.COMPLETED);
		} catch (Exception e) {
			logger.error("ResizeVmfsLunCallback : Failed callback execution: ", e);
			response.setErrorMessage(e.getMessage());
			response.setStatus(Status.FAILED);
		}
		logger.info("ResizeVmfsLunCallback task status " + response.getStatus());
		return response;
	}

}
