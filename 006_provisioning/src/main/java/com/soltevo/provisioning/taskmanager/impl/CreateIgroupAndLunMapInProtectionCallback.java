/*
 * Task-manager delivery callback that turns a task's content into an igroup-and-LUN-map request
 * and hands it to the igroup service. executeTask records the task's tenant id in a thread-local
 * through AuthorizationUtil and converts the content with a lenient ObjectMapper. It then replaces
 * the task's tenant id with the content's vcguid, maps the content to an IgroupLunMap and calls
 * the service with the task and that map. Failures in conversion or in the service call come back
 * as FAILED in the returned TaskResponse instead of being thrown.
 */
package com.soltevo.provisioning.taskmanager.impl;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.provisioning.mapper.IgroupLunMapMapper;
import com.soltevo.provisioning.model.IgroupLunMap;
import com.soltevo.provisioning.service.impl.IgroupServiceImpl;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.task.model.CreateIgroupAndLunMapInProtectionTask;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vasa.commons.utils.JobUtility;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CreateIgroupAndLunMapInProtectionCallback implements DeliveryCallback {

	private static Logger logger = LogManager.getLogger(CreateIgroupAndLunMapInProtectionCallback.class);

	@Autowired
	private IgroupServiceImpl igroupServiceImpl;

	private ObjectMapper objectMapper = new ObjectMapper();

	@Autowired
	private IgroupLunMapMapper igroupLunMapMapper;

	@Autowired
	AuthorizationUtil authUtil;

	@Autowired
	JobUtility jobUtil;

	@Override
	public TaskResponse executeTask(Task task) throws Exception {

		TaskResponse response = new TaskResponse();
		// Unknown JSON properties in the content are ignored, so extra fields do not fail
		// conversion; the setting is applied to the shared mapper on every call.
		objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

		logger.info("CreateIgroupAndLunMapInProtectionCallback Started execution for task with tenant id : {}",
				task.getTenantId());
		logger.debug("CreateIgroupAndLunMapInProtectionCallback:executeTask received task as {}", task);

		if (task.getTenantId() != null) {
			logger.debug("CreateIgroupAndLunMapInProtectionCallback: tenantID: " + task.getTenantId());
			// This runs outside the try, so a failure here propagates to the caller instead of
			// becoming a FAILED response.
			authUtil.setTenantIDinThreadLocal(task.getTenantId());
		}

		try {
			Object content = task.getContent();
			CreateIgroupAndLunMapInProtectionTask createIgroupLunMapTask = null;

			// Convert the task content to a CreateIgroupAndLunMapInProtectionTask object
			createIgroupLunMapTask = objectMapper.convertValue(content, CreateIgroupAndLunMapInProtectionTask.class);

			// convertValue returns null for null content, which leads to the invalid-content
			// branch; content that cannot be converted throws instead and is caught by the outer
			// handler.
			if (createIgroupLunMapTask != null) {
				// From here on the task carries the vcguid from the content as its tenant id, and
				// the service call below receives the task in that state.
				task.setTenantId(createIgroupLunMapTask.getVcguid());
				logger.info(createIgroupLunMapTask.getStorageArrayUUID());
				IgroupLunMap iGroupLunMap = igroupLunMapMapper
						.mapProtectionCreateIgroupToStorage(createIgroupLunMapTask);

				// The inner try separates service failures from conversion and mapping failures,
				// giving them their own log message; both paths set FAILED with the exception
				// message.
				try {
					igroupServiceImpl.createIgroupAndLunMapInProtection(task, iGroupLunMap);
					response.setStatus(Status.COMPLETED);
				} catch (Exception e) {
					logger.error("CreateIgroupAndLunMapInProtectionCallback  : Failed to create Igroup or map lun: ", e);
					response.setErrorMessage(e.getMessage());
					response.setStatus(Status.FAILED);
				}
			} else {
				logger.error("CreateIgroupAndLunMapInProtectionCallback  : Invalid content");
				response.setStatus(Status.FAILED);
				response.setErrorMessage(
						"CreateIgroupAndLunMapInProtectionCallback task failed with: invalid create Igroup Lun map content!");
			}

		} catch (Exception e) {
			logger.error("CreateIgroupAndLunMapInProtectionCallback  : Failed callback execution: ", e);
			response.setErrorMessage(e.getMessage());
			response.setStatus(Status.FAILED);
		}
		logger.info("CreateIgroupAndLunMapInProtectionCallback task status " + response.getStatus());
		return response;
	}
}
