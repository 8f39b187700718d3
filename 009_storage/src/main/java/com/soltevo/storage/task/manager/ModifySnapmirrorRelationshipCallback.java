/*
 * Modifies a SnapMirror relationship from a task request and returns the updated relationship as
 * the task's content. The tenant is bound first, then the content is mapped to the task model,
 * copied field by field into the service request, and sent to the SnapMirror service. The
 * service's result is stored on the response. Any exception ends in FAILED with its message and no
 * content, while success keeps the default COMPLETED.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.storage.model.SnapmirrorRelationship;
import com.soltevo.storage.model.protection.ModifySnapmirrorRelationshipRequest;
import com.soltevo.storage.service.SnapmirrorService;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.storage.model.SnapshotConcise;
import com.soltevo.vasa.commons.task.model.ModifySnapmirrorRelationshipTask;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ModifySnapmirrorRelationshipCallback implements DeliveryCallback {

	private static final Logger logger = LogManager.getLogger(ModifySnapmirrorRelationshipCallback.class);

	@Autowired
	StorageServiceTaskPublisher storageServicePublisher;

	@Autowired
	SnapmirrorService snapmirrorService;

	@Autowired
	AuthorizationUtil authUtil;
	
	@Override
	public TaskResponse executeTask(final Task task) throws Exception {
		logger.info("Executing in ModifySnapmirrorRelationshipCallback subscription callback");
		ObjectMapper objectMapper = new ObjectMapper();
		final Object content = task.getContent();
		TaskResponse taskResponse = new TaskResponse();
		taskResponse.setStatus(Status.COMPLETED);

		try {
			if(task.getTenantId() != null) {
				logger.info("ModifySnapmirrorRelationshipCallback: tenantID: "+ task.getTenantId());
				authUtil.setTenantIDinThreadLocal(task.getTenantId());
			}
			final ModifySnapmirrorRelationshipTask taskRequest = objectMapper.convertValue(content, ModifySnapmirrorRelationshipTask.class);
			logger.debug("ModifySnapmirrorRelationshipCallback: Task request content: " + taskRequest);
			final ModifySnapmirrorRelationshipRequest modifySnapmirrorRelationshipRequest = toServiceModel(taskRequest);
			final SnapmirrorRelationship response = snapmirrorService.modifySnapMirrorRelationship(
					modifySnapmirrorRelationshipRequest);
			logger.debug("taskRequest: Task response content: " + response);
			// Content is set only on success, so a FAILED response leaves it unset.
			taskResponse.setContent(response);


		}catch (Exception e) {
			logger.error("ModifySnapmirrorRelationshipCallback Failed with exception: " + e.getMessage());
			taskResponse.setErrorMessage(e.getMessage());
			taskResponse.setStatus(Status.FAILED);
		}
		logger.info("ModifySnapmirrorRelationshipCallback subscription callback ends");
		return taskResponse;
	}

	/**
	 * Copies only non-null fields, so a field missing from the task keeps the request's default
	 * instead of being overwritten with null. For example, a task with just relationshipUUID and
	 * state yields a request with no SVM UUID and no policy. A null task returns null.
	 */
	private ModifySnapmirrorRelationshipRequest toServiceModel(
			ModifySnapmirrorRelationshipTask modifySnapmirrorRelationshipTask) {
		ModifySnapmirrorRelationshipRequest request = new ModifySnapmirrorRelationshipRequest();
		if ( modifySnapmirrorRelationshipTask == null) return null;

		if(modifySnapmirrorRelationshipTask.getSvmUUID() != null) {
			request.setSvmUUID(modifySnapmirrorRelationshipTask.getSvmUUID());
		}

		if(modifySnapmirrorRelationshipTask.getState() != null) {
			request.setState(modifySnapmirrorRelationshipTask.getState());
		}

		if(modifySnapmirrorRelationshipTask.getRelationshipUUID() != null) {
			request.setRelationshipUUID(modifySnapmirrorRelationshipTask.getRelationshipUUID());
		}

		// A new policy object is built rather than reusing the task's, and only name and uuid are
		// carried over; a policy with neither set still yields an empty policy on the request.
		if(modifySnapmirrorRelationshipTask.getPolicy() != null) {
			SnapshotConcise policy = new SnapshotConcise();

			if(modifySnapmirrorRelationshipTask.getPolicy().getName() != null) {
				policy.setName(modifySnapmirrorRelationshipTask.getPolicy().getName());
			}

			if(modifySnapmirrorRelationshipTask.getPolicy().getUuid() != null) {
				policy.setUuid(modifySnapmirrorRelationshipTask.getPolicy().getUuid());
			}
			request.setPolicy(policy);
		}
		return request;
	}
}
