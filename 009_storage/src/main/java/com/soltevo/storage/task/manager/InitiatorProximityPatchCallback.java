/*
 * Updates initiator proximity settings from the task content and, when the task names a response
 * routing key, publishes a completion message on it. The tenant is bound to the thread first, then
 * the content is mapped to an InitiatorsProximity request and passed to the protection settings
 * helper. Publishing happens only after the update returns. A publish failure is rethrown to the
 * outer catch, which marks the whole task FAILED with that message.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.storage.model.protection.InitiatorsProximity;
import com.soltevo.storage.task.manager.model.TaskManagerProperty;
import com.soltevo.storage.util.ProtectionSettingsCallbackUtil;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class InitiatorProximityPatchCallback implements DeliveryCallback {

	private static final Logger logger = LogManager.getLogger(InitiatorProximityPatchCallback.class);

	@Autowired
	private ProtectionSettingsCallbackUtil protectionSettingsCallbackUtil;

	@Autowired
	private TaskManagerProperty taskManagerProperty;

	@Autowired
	StorageServiceTaskPublisher storageServicePublisher;

	@Autowired
	AuthorizationUtil authUtil;

	@Override
	public TaskResponse executeTask(Task task) throws Exception {

		logger.debug("InitiatorProximityPatchCallback subscription callback starts");

		ObjectMapper objectMapper = new ObjectMapper();
		Object content = task.getContent();
		TaskResponse taskResponse = new TaskResponse();
		// COMPLETED is the default; only the outer catch replaces it.
		taskResponse.setStatus(Status.COMPLETED);

		try {
			if (task.getTenantId() != null) {
				logger.debug("InitiatorProximityPatchCallback: tenantID: " + task.getTenantId());
				authUtil.setTenantIDinThreadLocal(task.getTenantId());
			}
			logger.info("Executing in InitiatorProximityPatchCallback subscription callback");

			InitiatorsProximity initiatorsProximityPatchRequest = objectMapper.convertValue(content,
					InitiatorsProximity.class);
			// If the update throws, nothing is published and the task ends FAILED.
			InitiatorsProximity initiatorsProximityPatchResponse = protectionSettingsCallbackUtil
					.updateInitiatorsProximity(initiatorsProximityPatchRequest);

			logger.info(
					"InitiatorProximityPatchCallback completed, proceeding for publishing to protection service");
			/**
			 * Publish Initiators Proximity patch request onto responseRoutingKey queue
			 * 
			 */
			if (!StringUtils.isBlank(task.getResponseRoutingKey())) {
				// Reached only when the routing key is not null, empty or whitespace, per
				// StringUtils.isBlank; otherwise the task completes without publishing.
				try {
					logger.info("InitiatorProximityPatchCallback: initiators proximity model response: {}",
							initiatorsProximityPatchResponse.toString());
					// Job and correlation ids are taken from the incoming task, which ties the
					// outgoing message to it.
					storageServicePublisher.publish(task.getJobId(), task.getCorrelationId(),
							"Initiators Proximity Patch Complete", false, task.getResponseRoutingKey(), null, null,
							false, initiatorsProximityPatchRequest);

				} catch (Exception e) {
					logger.error("InitiatorProximityPatchCallback: publishMessageTaskManager: Failed, err: {}",
							e.getMessage());
					throw e;
				}
			}

		} catch (Exception e) {
			logger.error("InitiatorProximityPatchCallback Failed with exception:" + e.getMessage());
			taskResponse.setErrorMessage(e.getMessage());
			taskResponse.setStatus(Status.FAILED);
		}
		logger.debug("InitiatorProximityPatchCallback subscription callback ends");
		return taskResponse;

	}

}
